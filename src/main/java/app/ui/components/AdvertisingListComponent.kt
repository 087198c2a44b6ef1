package app.ui.components

import com.caldano.focusfunctionalfit.R
import adapter.Identifiable
import adapter.Layout
import logging.Logger

@Layout(layoutId = R.layout.component_advertisement_list)
data class AdvertisingListComponent(val components: List<Identifiable>) : Identifiable {

    /**
     * All instances share the class name as id. Distinct lists are told apart only by
     * isContentSame.
     */
    override val id: String = javaClass.name

    override fun isContentSame(otherComponent: Any): Boolean {
        Logger.log()
        return otherComponent == this
    }

    init {
        Logger.enter()
    }
}
