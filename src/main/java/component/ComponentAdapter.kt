/*
 * Item classes carry their layout id in a @Layout annotation, which becomes the view type, and the
 * factory builds a holder from that id; each bind hands the holder the item it drew before.
 */
package component

import adapter.Identifiable
import adapter.Layout
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.ui.components.ComponentFactory
import logging.Logger

/**
 * Shows a list of items, each with the holder [componentFactory] makes for its [Layout]. Rows are
 * matched by [Identifiable.id] and redrawn unless [Identifiable.isContentSame].
 */
class ComponentAdapter(
    private val componentFactory: ComponentFactory,
) : ListAdapter<Identifiable, BaseViewHolder<Any>>(Diff) {

    fun setComponents(components: List<Identifiable>) {
        Logger.verbose { "setComponents ${components.size}" }
        submitList(components)
    }

    override fun getItemViewType(position: Int): Int =
        getItem(position).javaClass.getAnnotation(Layout::class.java)?.layoutId
            ?: error("${getItem(position).javaClass.name} has no @Layout")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        Logger.enter()
        // The factory must return a BaseViewHolder for the item class of that layout, or bind
        // fails with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return componentFactory.create(parent, viewType) as BaseViewHolder<Any>
    }

    override fun onBindViewHolder(holder: BaseViewHolder<Any>, position: Int) {
        val item = getItem(position)
        holder.bind(holder.bound, item)
        holder.bound = item
    }

    private object Diff : DiffUtil.ItemCallback<Identifiable>() {
        /**
         * Comparing classes keeps items of different types with equal ids from being treated as
         * the same row.
         */
        override fun areItemsTheSame(oldItem: Identifiable, newItem: Identifiable) =
            oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Identifiable, newItem: Identifiable) =
            oldItem.isContentSame(newItem)
    }
}
