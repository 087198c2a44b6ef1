/*
 * Reports the minor flag read from an account state, but only when invoked.
 */
package app.di.injection

import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Account

class MinorSettingUpdateLog(
    private val userAccountState: ApiState<Account>,
) : () -> String {
    /**
     * The cast runs when invoked, so a state that is not a Success at that point throws.
     */
    override fun invoke(): String =
        "Updating userSettings.isAMinor with the api value -> " +
            "${(userAccountState as ApiState.Success).model.isUserAMinor}"
}
