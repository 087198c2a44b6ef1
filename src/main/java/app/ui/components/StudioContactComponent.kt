/*
 * Studio contact row and its holder. The holder resolves the address, e-mail and phone views once,
 * through lazy finders. On each bind it writes the studio name, then shows each contact field or
 * hides it when unknown.
 */
package app.ui.components

import adapter.Identifiable
import adapter.Layout
import android.view.View
import android.widget.TextView
import app.checkin.setVisibleIf
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.Location
import component.BaseViewHolder
import logging.Logger

/** A studio and how to reach it. */
@Layout(layoutId = R.layout.component_studio_contact)
data class StudioContactComponent(val location: Location) : Identifiable {
    /**
     * The id follows the location, so the same studio keeps its row across updates.
     */
    override val id: String get() = location.id

    override fun isContentSame(otherComponent: Any): Boolean = otherComponent == this
}

/** Draws a [StudioContactComponent]: the studio's name, then its address, e-mail and phone number where known. */
class StudioContactHolder(private val view: View) : BaseViewHolder<StudioContactComponent>(view) {
    /**
     * Each finder runs on first use in bind and its view is cached for the holder's lifetime.
     */
    private val address: TextView by lazy(StudioAddressLabelFinder(view))
    private val email: TextView by lazy(StudioEmailLabelFinder(view))
    private val phone: TextView by lazy(StudioPhoneLabelFinder(view))

    override fun bind(previous: StudioContactComponent?, current: StudioContactComponent) {
        Logger.enter()
        val location = current.location
        view.findViewById<TextView>(R.id.label_studio_name).text = location.name
        address.show(location.address)
        email.show(location.email)
        phone.show(location.phoneNumber)
    }

    /**
     * A null value hides the view instead of showing an empty line.
     */
    private fun TextView.show(value: String?) {
        text = value
        setVisibleIf(value != null)
    }
}
