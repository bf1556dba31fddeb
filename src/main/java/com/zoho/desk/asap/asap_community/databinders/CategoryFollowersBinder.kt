/*
 * Supplies the followers of one community category to the shared users-list binder. The category
 * id is read from the arguments after base initialization and falls back to "-1" when the bundle
 * or key is missing. Each fetch asks the repository for followers of that category starting at
 * fromIdx.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

class CategoryFollowersBinder(c: Context) : ZDPUsersListBaseBinder(c) {

  private var categId: String = "-1"

  override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
    super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
    categId = arguments?.getString("communityCategId", "-1") ?: "-1"
  }

  override fun triggerDataFetch(
      onSuccess: (list: List<ASAPUser>, canLoadMore: Boolean) -> Unit,
      onFailure: (ZDPortalException) -> Unit
  ) {
    // Empty-state text is reset on every fetch: a no-followers header with an empty description.
    noDataErrorHeaderRes = R.string.DeskPortal_Errormsg_no_followers
    noDataErrorDescRes = ""
    communityRepository.getCategoryFollowers(categId, fromIdx, onSuccess, onFailure)
  }
}
