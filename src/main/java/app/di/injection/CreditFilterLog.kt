/*
 * Builds a filter message with the given credit's toString embedded.
 */
package app.di.injection

import com.caldano.gritty.repository.models.Credit

class CreditFilterLog(
    private val credit: Credit,
) : () -> String {
    override fun invoke(): String = "filter: Credit=$credit"
}
