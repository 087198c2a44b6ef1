/*
 * Base for the holders ComponentAdapter binds.
 */
package component

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws one kind of item; [bind] gets the item this holder showed before, if any. */
abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Written by ComponentAdapter after every bind; null until the first, and after recycling it
     * may be an item from another position.
     */
    internal var bound: Any? = null

    abstract fun bind(previous: T?, current: T)
}
