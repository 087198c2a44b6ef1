package app.ui.components

import com.caldano.focusfunctionalfit.R
import component.Identifiable
import component.Layout
import logging.Logger

@Layout(layoutId = R.layout.component_advertisement_list)
data class AdvertisingListComponent(val components: List<Identifiable>) : Identifiable {

    /**
     * All instances share the class name as id. Distinct lists are told apart only by
     * sameComponentAs.
     */
    override val id: String = javaClass.name

    override fun sameComponentAs(otherComponent: Any): Boolean {
        Logger.log()
        return otherComponent as? AdvertisingListComponent == this
    }

    init {
        Logger.enter()
    }
}
