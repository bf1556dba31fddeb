/*
 * A no-argument function object whose invocation does nothing at all.
 */
package com.zoho.desk.asap.asap_community.databinders

internal object BindItemsEmptyAction: ()-> Unit{
    override fun invoke() {
        // do nothing
    }

}
