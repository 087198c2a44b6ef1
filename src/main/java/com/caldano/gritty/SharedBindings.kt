package com.caldano.gritty

import android.view.View
import com.caldano.focusfunctionalfit.R
import component.BaseViewHolder
import components.SubtitleViewHolder
import separators.DividerViewHolder
import separators.SpacerViewHolder

/** The holders of the list items every screen uses. */
fun AppGraph.sharedHolders(): Map<Int, (View) -> BaseViewHolder<*>> = mapOf(
    R.layout.item_spacer to ::SpacerViewHolder,
    R.layout.item_divider to ::DividerViewHolder,
    R.layout.item_subtitle to ::SubtitleViewHolder,
)
