/*
 * Binds the gift card detail form: bind only logs and writes nothing, so text the member has typed
 * stays in the fields when the holder is bound again.
 */
package app.ui.components

import android.view.View
import component.BaseViewHolder
import logging.Logger

/**
 * Draws a [GiftCardDetailComponent]: the recipient's name and e-mail and the message, as fields
 * the member fills in; the screen reads them with [RecipientNameFinder], [RecipientEmailFinder]
 * and [GiftCardMessageFinder]. The component carries nothing to show.
 */
class GiftCardDetailHolder(view: View) : BaseViewHolder<GiftCardDetailComponent>(view) {
    override fun bind(previous: GiftCardDetailComponent?, current: GiftCardDetailComponent) {
        Logger.enter()
    }
}
