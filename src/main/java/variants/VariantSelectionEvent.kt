package variants

/** The member picked [selectedValue] for the product variant [variantId] (e.g. size: M). */
data class VariantSelectionEvent(val variantId: String, val selectedValue: String)
