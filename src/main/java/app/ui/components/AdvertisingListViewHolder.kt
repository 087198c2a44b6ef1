/*
 * Binds an AdvertisingListComponent by passing its nested components to a child RecyclerView. The
 * adapter and snap helper are set up once, when the holder is built. Each bind replaces the
 * adapter's whole list and makes that child list visible.
 */
package app.ui.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.caldano.focusfunctionalfit.R
import component.BaseViewHolder
import component.ComponentAdapter
import logging.Logger

class AdvertisingListViewHolder(
    view: View,
    snapHelper: SnapHelper,
    private val componentAdapter: ComponentAdapter
) : BaseViewHolder<AdvertisingListComponent>(view) {

    private val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recycler_view_advertising)

    init {
        Logger.enter()
        // The snap helper and adapter are attached before any bind, so the first setComponents
        // call already renders into a wired list.
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = componentAdapter
    }

    override fun bind(previous: AdvertisingListComponent?, current: AdvertisingListComponent) {
        Logger.log()
        componentAdapter.setComponents(current.components)
        recyclerView.visibility = View.VISIBLE
    }
}
