/*
 * Folds a fetched category's lock flag into the stored entity, then forwards the stored entity
 * rather than the fetched one.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity

internal class OnFetchCategoryLockMerge(private val callback: (CommunityCategoryEntity)-> Unit, private val entity: CommunityCategoryEntity): (CommunityCategoryEntity) -> Unit {
    override fun invoke(it: CommunityCategoryEntity) {
        // A fetched false with a stored true leaves true, and the stored entity changes in place.
        entity.isLocked = it.isLocked || entity.isLocked
        callback(entity)
    }

}
