package booking

import com.caldano.gritty.ui.reserve.ReserveRepository

/** The booking flow's view model of a reservation, reading [repository]. */
class ReserveViewModel(private val repository: ReserveRepository)
