package app.ui.components

import adapter.Identifiable
import adapter.Layout
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.Product

/**
 * The choice of one variant of [product]: [id] is the variant (e.g. "Size"), [variantOptions] its
 * values, and [selectionState] the values picked so far, by variant.
 */
@Layout(layoutId = R.layout.component_variant_selection)
data class VariantSelectionComponent(
    override val id: String,
    val selectionState: SelectionState,
    val variantOptions: List<String>,
    val product: Product,
) : Identifiable {
    override fun isContentSame(otherComponent: Any) = otherComponent == this

    /** The values picked, by variant. */
    data class SelectionState(val selectedValues: Map<String, String>)
}
