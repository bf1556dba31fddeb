/*
 * On a successful drafts-count request, passes the returned count to onCountUpdated and, when the
 * binder's isDraft is set, checks the returned topics against the binder's topic id before running
 * onDraftSuccess.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.response.DeskTopicsList

internal class DraftsCountSuccessCallback(private val onCountUpdated: (Int) -> Unit, private val binder: AddEditTopicBinder, private val onDraftSuccess: () -> Unit) :  Function2<DeskTopicsList, Boolean, Unit> {
  override fun invoke(topicsList: DeskTopicsList, isFromLocal: Boolean) {
    onCountUpdated(topicsList.count)
    if (binder.isDraft) {
      topicsList.data.none { it.id == binder.topicData?.id }.let {
        onDraftSuccess()
      }
    }
  }

}
