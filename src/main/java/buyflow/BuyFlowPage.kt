package buyflow

/** What is being bought. */
sealed class BuyFlowType {
    /** Add-ons for reservation [reservationId] at location [locationId]. */
    data class AddOns(val reservationId: String, val locationId: String) : BuyFlowType()
}

/** A page of the buy flow, where [com.caldano.gritty.ui.navigation.Navigator.startBuyFlowAt] opens it. */
sealed class BuyFlowPage {
    /** The checkout of the cart, for [type]. */
    data class CheckoutPage(val type: BuyFlowType) : BuyFlowPage()
}
