/*
 * Shows one quantity choice as text. A check mark is drawn at its end when the choice is selected,
 * and a tap passes the text back through the component's callback.
 */
package app.ui.components

import component.BaseViewHolder
import android.view.View
import android.widget.TextView
import com.caldano.focusfunctionalfit.R
import logging.Logger

class QuantityViewHolder(view: View) : BaseViewHolder<QuantityComponent>(view) {
    init {
        Logger.constructed()
    }

    private val quantityTextView: TextView by lazy { view.findViewById(R.id.component_quantity_text) }

    override fun bind(previousComponent: QuantityComponent?, currentComponent: QuantityComponent) {
        Logger.enter()
        quantityTextView.text = currentComponent.text
        // The arguments are left, top, right and bottom drawable resource ids, where 0 means no
        // drawable. A selected row gets only the right-hand check mark, and an unselected row has
        // it cleared.
        quantityTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (currentComponent.isChecked) R.drawable.ic_check_mark else 0, 0)
        quantityTextView.setOnClickListener {
            Logger.verbose { "quantity clicked" }
            currentComponent.onClick(currentComponent.text)
        }
    }
}
