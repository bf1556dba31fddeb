/*
 * Delivers a page of products to onSuccess. It caches only the first unfiltered page in the
 * repository's productsMap under cacheKey.
 */
package com.zoho.desk.asap.asap_tickets.repositorys

import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.Product
import com.zoho.desk.asap.api.response.ProductsList

import java.util.ArrayList

class GetProductsListCallback(
    val page: Int, val searchText: String?, val repo: TicketsAPIRepo, val cacheKey: String,
    val onSuccess: (ArrayList<Product>) -> Unit,
    val onError: (ZDPortalException?) -> Unit
) : ZDPortalCallback.ProductsCallback {
    override fun onException(exception: ZDPortalException?) {
        onError(exception)
    }

    override fun onProductsDownloaded(productsList: ProductsList?) {
        // A null response and an empty product list both reach onError with a null exception, so
        // callers cannot tell these cases apart from an exception that was itself null.
        if (productsList == null || productsList.data.isNullOrEmpty()) {
            onError(null)
        } else
            productsList.data?.let {
                // For example, page 1 with search "" is cached, while page 2, or page 1 with
                // search "abc", only passes through.
                if (page == 1 && searchText.isNullOrBlank())
                    repo.productsMap[cacheKey] = it
                onSuccess(it)
            }
    }
}
