/*
 * Builds a filter message with the given membership's toString embedded.
 */
package app.di.injection

import com.caldano.gritty.repository.models.Membership

class MembershipFilterLog(
    private val membership: Membership,
) : () -> String {
    override fun invoke(): String = "filter: Membership=$membership"
}
