package com.caldano.gritty.ui.reserve

import android.os.Bundle
import booking.ReserveFieldsSource
import booking.ReserveParams

/** A reservation being made, from the fields [source] gives. */
class Reserve(private val source: ReserveFieldsSource)

/** The arguments the reserve fragment opens with. */
class ReserveArguments(val bundle: Bundle = Bundle())

/** The state of the reserve screen, made with [params]. */
class ReserveState(private val params: ReserveParams = ReserveParams())

/** The reservations the reserve screens read. */
class ReserveRepository

/** The view model of the reserve activity. */
class ReserveActivityViewModel
