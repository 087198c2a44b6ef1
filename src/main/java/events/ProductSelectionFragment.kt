/*
 * The caller builds it with newInstance, which stores the variant id, option list, product name
 * and current pick as arguments, and registers a listener. onViewCreated titles the screen from
 * those arguments and shows one QuantityComponent per option; picking one calls onPicked, which
 * notifies the listener and pops this fragment off its manager's back stack.
 */
package events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.components.ComponentFactory
import app.ui.components.QuantityComponent
import base.BaseFragment
import com.caldano.focusfunctionalfit.R
import com.caldano.gritty.repository.models.Product
import component.ComponentAdapter
import db.withArgs
import logging.Logger

/**
 * Lists the values of one variant of a product, the current pick checked; tapping a value hands it
 * to the listener set with [setOnVariantSelectedListener] and goes back.
 */
class ProductSelectionFragment : BaseFragment() {
    /**
     * Must be set before onViewCreated builds the adapter.
     */
    lateinit var componentFactory: ComponentFactory

    /**
     * Null until set; a pick with no listener still goes back.
     */
    private var onVariantSelected: ((String) -> Unit)? = null

    fun setOnVariantSelectedListener(listener: (String) -> Unit) {
        Logger.enter()
        onVariantSelected = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_product_selection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.enter()
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // The title string takes the variant id first, then the product name.
        view.findViewById<TextView>(R.id.product_selection_title).text =
            getString(R.string.choose_variant, args.getString(VARIANT_ID_KEY), args.getString(PRODUCT_NAME_KEY))
        val chosen = args.getString(CHOSEN_KEY)
        val adapter = ComponentAdapter(componentFactory)
        view.findViewById<RecyclerView>(R.id.product_selection_list).adapter = adapter
        // Options must be present; with options S, M, L and chosen M, only M is checked. A null
        // chosen checks none.
        adapter.setComponents(args.getStringArrayList(OPTIONS_KEY)!!.map { QuantityComponent(it, it == chosen, ::onPicked) })
    }

    private fun onPicked(value: String) {
        Logger.event { "picked $value" }
        onVariantSelected?.invoke(value)
        // popBackStack is asynchronous, so the fragment leaves after the listener has run.
        parentFragmentManager.popBackStack()
    }

    companion object {
        private const val VARIANT_ID_KEY = "VARIANT_ID_KEY+ProductSelectionFragment"
        private const val OPTIONS_KEY = "OPTIONS_KEY+ProductSelectionFragment"
        private const val PRODUCT_NAME_KEY = "PRODUCT_NAME_KEY+ProductSelectionFragment"
        private const val CHOSEN_KEY = "CHOSEN_KEY+ProductSelectionFragment"

        /** Lists [variantOptions] of variant [variantId] of [product], [chosen] checked. */
        fun newInstance(variantId: String, variantOptions: List<String>, product: Product, chosen: String?): ProductSelectionFragment {
            Logger.enter { "variantId=$variantId, chosen=$chosen" }
            // The options are copied into an ArrayList, which is Serializable and read back with
            // getStringArrayList.
            return ProductSelectionFragment().withArgs(
                VARIANT_ID_KEY to variantId,
                OPTIONS_KEY to ArrayList(variantOptions),
                PRODUCT_NAME_KEY to product.name,
                CHOSEN_KEY to chosen,
            )
        }
    }
}
