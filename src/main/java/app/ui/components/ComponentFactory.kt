/*
 * Builds list view holders from layout ids: create inflates the layout under the parent without
 * attaching it, then hands the view to the holder factory registered for that id.
 */
package app.ui.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import component.BaseViewHolder
import logging.Logger

/**
 * Makes the view holder for a layout id: every list holder of the app is joined here, by the
 * composition root's [holders] (layout id → holder for the inflated view).
 */
class ComponentFactory(private val holders: Map<Int, (View) -> BaseViewHolder<*>>) {
    init {
        Logger.created()
    }

    fun create(parent: ViewGroup, layoutId: Int): BaseViewHolder<*> {
        Logger.enter { "layoutId=$layoutId" }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // An id with no registered factory throws IllegalStateException naming the layout's
        // resource; inflation runs first, so an id that is not a layout fails there instead.
        val holder = holders[layoutId] ?: error("no holder for ${parent.resources.getResourceName(layoutId)}")
        return holder(view)
    }
}
