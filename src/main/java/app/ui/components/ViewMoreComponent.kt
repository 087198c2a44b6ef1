package app.ui.components

import adapter.Identifiable
import adapter.Layout
import app.injection.ViewMoreType
import com.caldano.focusfunctionalfit.R

/** The "view more" row of a filter list, drawn by [ViewMoreViewHolder]: one row per [type]. */
@Layout(layoutId = R.layout.component_view_more)
data class ViewMoreComponent(val type: ViewMoreType, val count: Int, val canViewAll: Boolean) : Identifiable {
    override val id: String get() = type.name

    override fun isContentSame(otherComponent: Any): Boolean = otherComponent == this
}
