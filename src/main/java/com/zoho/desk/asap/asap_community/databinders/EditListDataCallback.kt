/*
 * Applies a loaded category list to the topic binder: stores it as a map, keeps the current
 * category id if the list contains it or else takes the first entry, then looks up that category's
 * name.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.asap_community.entities.CommunityCategoryEntity
import com.zoho.desk.asap.common.utils.ASAPDispatcherGroup

internal class EditListDataCallback (private val group: ASAPDispatcherGroup, private val binder: AddEditTopicBinder) : Function1<ArrayList<CommunityCategoryEntity>?, Unit>{
  override fun invoke(cateList: ArrayList<CommunityCategoryEntity>?) {
    cateList?.let {
      binder.currentCateList = with(binder) { cateList.toHashMap() }
      binder.currentCategId?.run {
        cateList.find { cateEntity ->
          cateEntity.id == binder.currentCategId
        }?.let {
          binder.currentCategId = it.id
        } ?: run {
          binder.currentCategId = cateList[0].id
        }
      } ?: run {
        binder.currentCategId = cateList[0].id
      }
      binder.currentCategName = binder.currentCateList[binder.currentCategId!!]
    }
    // Runs for a null list too, so each invocation leaves the dispatcher group once.
    group.leave()
  }
}
