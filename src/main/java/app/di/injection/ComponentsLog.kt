/*
 * Builds a message that lists the components through the list's toString.
 */
package app.di.injection

import adapter.Identifiable

class ComponentsLog(
    private val components: List<Identifiable>,
) : () -> String {
    override fun invoke(): String = "components=$components"
}
