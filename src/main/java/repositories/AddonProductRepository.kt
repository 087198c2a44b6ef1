/*
 * Wraps two API reads in apiFlow: the product sections, mapping each array element with
 * toProductSection, and the cart object, mapped with toCart. Each call builds a new flow over one
 * endpoint.
 */
package repositories

import app.api.ApiClient
import app.api.apiFlow
import app.api.objects
import app.api.toCart
import app.api.toProductSection
import com.caldano.gritty.api.models.ApiState
import com.caldano.gritty.repository.models.Cart
import com.caldano.gritty.repository.models.ProductSection
import kotlinx.coroutines.flow.Flow
import logging.Logger

/** The add-on products for sale and the member's cart, from the API. */
class AddonProductRepository(private val api: ApiClient) {
    fun fetchProducts(): Flow<ApiState<List<ProductSection>>> {
        Logger.logCall()
        return apiFlow { api.getArray("products/").objects { it.toProductSection() } }
    }

    fun cartFlow(): Flow<ApiState<Cart>> {
        Logger.logCall()
        return apiFlow { api.getObject("cart/").toCart() }
    }
}
