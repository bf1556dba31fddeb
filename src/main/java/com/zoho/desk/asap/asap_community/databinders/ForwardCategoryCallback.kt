/*
 * Wraps a CommunityCategoryEntity callback and passes each received entity straight to it, as the
 * same object and unchanged.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity

internal class ForwardCategoryCallback(private val callback: (CommunityCategoryEntity) -> Unit): (CommunityCategoryEntity) -> Unit {
    override fun invoke(it: CommunityCategoryEntity) {
        callback(it)
    }

}
