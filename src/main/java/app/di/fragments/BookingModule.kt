/*
 * Factory methods: view models are built eagerly, a new one per call, while Reserve and
 * ReserveState are deferred inside LazyValue lambdas that capture their argument.
 */
package app.di.fragments

import androidx.lifecycle.LifecycleOwner
import booking.BookingViewModel
import booking.ReserveFieldsSource
import booking.ReserveParams
import checkin.LazyValue
import com.caldano.gritty.ui.reserve.Reserve
import com.caldano.gritty.ui.reserve.ReserveState
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import timetable.ScheduleViewModel

/** Makes the booking screen's view models, and its reservation and state on first use. */
class BookingModule {
    fun provideBookingViewModel(scope: CoroutineScope, lifecycle: LifecycleOwner): BookingViewModel {
        Logger.enter()
        // Nothing is cached: each call makes a new BookingViewModel from scope and lifecycle.
        return BookingViewModel(scope, lifecycle)
    }

    fun provideScheduleViewModel(scope: CoroutineScope, lifecycle: LifecycleOwner): ScheduleViewModel {
        Logger.enter()
        // As above, for ScheduleViewModel; the two view models are built independently.
        return ScheduleViewModel(scope, lifecycle)
    }

    /** The reservation is made from [source] when the wrapper is first read, not here. */
    fun provideReserve(source: ReserveFieldsSource): LazyValue<Reserve> {
        Logger.enter()
        // Only the lambda is made now; it holds source until the wrapper is first read.
        return LazyValue { Reserve(source) }
    }

    /** The state is made from [params] when the wrapper is first read, not here. */
    fun provideReserveState(params: ReserveParams): LazyValue<ReserveState> {
        Logger.enter()
        return LazyValue { ReserveState(params) }
    }
}
