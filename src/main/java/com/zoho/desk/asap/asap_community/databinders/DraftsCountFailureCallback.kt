/*
 * On a failed drafts-count request, reports a count of zero and still runs onDraftSuccess when the
 * binder's isDraft is set.
 */
package com.zoho.desk.asap.asap_community.databinders

import com.zoho.desk.asap.api.ZDPortalException

internal class DraftsCountFailureCallback(private val onCountUpdated: (Int) -> Unit, private val binder: AddEditTopicBinder, private val onDraftSuccess: () -> Unit) :  Function1<ZDPortalException, Unit> {
  override fun invoke(it: ZDPortalException) {
    onCountUpdated(0)
    if (binder.isDraft)
      onDraftSuccess()
  }

}
