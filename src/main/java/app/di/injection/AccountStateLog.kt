/*
 * Keeps an account state and builds an onEach message from its toString, but only when invoked.
 */
package app.di.injection

import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Completion

class AccountStateLog(
    private val accountState: ApiState<out Completion>,
) : () -> String {
    override fun invoke(): String = "onEach: accountState=$accountState"
}
