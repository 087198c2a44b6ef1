/*
 * Holds five ApiState snapshots and puts them into one message when invoked, so the string is
 * built only if the function is called.
 */
package app.di.injection

import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Account
import com.caldano.gritty.repository.models.Credit
import com.caldano.gritty.repository.models.Membership
import com.caldano.gritty.repository.models.Reservation

class CombinedStatesLog(
    private val userAccountState: ApiState<Account>,
    private val creditsState: ApiState<List<Credit>>,
    private val membershipsState: ApiState<List<Membership>>,
    private val reservationsState: ApiState<List<Reservation>>,
    private val pastReservationState: ApiState<List<Reservation>>,
) : () -> String {
    /**
     * Each state appears through its own toString in a fixed order: account, credits, memberships,
     * reservations, then past reservations.
     */
    override fun invoke(): String =
        "combine/transform: userAccountState=$userAccountState, creditsState=$creditsState, " +
            "membershipsState=$membershipsState, reservationsState=$reservationsState " +
            "pastReservationState=$pastReservationState"
}
