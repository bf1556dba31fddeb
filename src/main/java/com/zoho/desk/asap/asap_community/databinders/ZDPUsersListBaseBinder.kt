/*
 * Base list binder for community users. Subclasses supply the fetch through triggerDataFetch and
 * may react through onListLoaded. getZPlatformListData fetches only on load-more or when nothing
 * is cached. Otherwise it replays currentListData and turns off load-more. Each fetched page is
 * appended to currentListData and moves fromIdx forward. A tap on a row sends the user as JSON
 * under "userData" to navigation. initialize sets the empty-list visuals and renders the top bar,
 * list and bottom bar segments.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.asap_community.R
import com.zoho.desk.asap.asap_community.repositorys.CommunityAPIRepo
import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformNavigationData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

open class ZDPUsersListBaseBinder constructor(
   c: Context,
   currentModuleId : String = ZDPCommonConstants.COMMUNITY_ID
) : ZDPortalListBinder(c,currentModuleId) {

   /**
    * Holds only the last page fetched, because each success replaces it rather than appending.
    */
   var usersList: List<ASAPUser> = emptyList()
   var communityRepository : CommunityAPIRepo = CommunityAPIRepo.getInstance(c)

   override fun bindListItem(data: ZPlatformContentPatternData, items: java.util.ArrayList<ZPlatformViewData>): java.util.ArrayList<ZPlatformViewData>? {
      zdpCommonUtil.bindParticipantsListItem(data.data as? ASAPUser,items);
      return items
   }

   override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
      // Base handling runs first, then the item and info taps below.
      super.doPerform(actionKey, data)

      when (actionKey) {
         "onItemClick", "onInfoClick" -> {
            val userData = (data as ZPlatformContentPatternData).data as? ASAPUser
            // With no navigation handler set, the tap does nothing.
            navHandler?.let { handler ->
               val navData = ZPlatformNavigationData().add()
                  .passData(Bundle().apply { putString("userData", gson.toJson(userData)) }).build()
               handler.startNavigation(navData)
            }
         }
      }
   }

   override fun initialize(
      arguments: Bundle?,
      onSuccess: () -> Unit,
      onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
      listUIHandler: ZPlatformOnListUIHandler,
      navigationHandler: ZPlatformOnNavigationHandler
   ) {
      super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
      // Search is turned off for user lists.
      isSearchAvailale = false
      noDataErrorImg = R.drawable.zdp_ic_no_users_error
      noDataErrorImgDark = R.drawable.zdp_ic_no_users_error_night
      noDataErrorHeaderRes = R.string.DeskPortal_Errormsg_no_users
      noDataErrorDescRes = ""
      uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.topNavigationBar);
      uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem);
      uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.bottomNavigationBar);
   }



   override fun getLoadMoreOffset(): Int {
      // The base list binder receives this fixed offset of 25 through getLoadMoreOffset.
      return 25
   }

   override fun retryAction() {
      uiHandler?.refresh()
   }

   open fun onListLoaded(){}

   open fun triggerDataFetch(
      onSuccess : (List<ASAPUser>, Boolean)-> Unit,
      onFailure: (ZDPortalException)-> Unit
   ){}

   override fun getZPlatformListData(
      onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit,
      onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit,
      search: String?,
      isLoadMore: Boolean
   ) {
      /*
      * on a fresh load with data already present, the current list is reused
      * and load more is disabled
      * */
      if (isLoadMore || currentListData.isEmpty()) {
         triggerDataFetch({ userList, hasMore ->
            this.usersList = userList
            val usersListData = ArrayList<ZPlatformContentPatternData>()
            userList.forEach {
               // Each user's id becomes the row key, so it must be non-null.
               usersListData.add(ZPlatformContentPatternData(it.id!!, it))
            }
            // After a 25-user page, fromIdx has grown by 25 and the next fetch starts past those
            // rows.
            fromIdx += usersListData.size
            currentListData.addAll(usersListData)
            onListLoaded()
            // Only the new page is passed here, while the cached branch passes the whole list.
            onListSuccess(usersListData)
            uiHandler?.enableLoadMore(hasMore)
         }, {
            when {
               // Error 101 on a list that already has rows goes to invokeOnFail with the extra
               // true flag.
               currentListData.isNotEmpty() && it.errorCode == 101 -> invokeOnFail(
                  onFail,
                  it,
                  true
               )

               // Error 106 or 104 with rows present and fromIdx not 1 only stops load-more and
               // reports no failure.
               currentListData.isNotEmpty() && fromIdx != 1 && (it.errorCode == 106 || it.errorCode == 104) -> {
                  uiHandler?.enableLoadMore(false)
               }

               else -> invokeOnFail(onFail, it)
            }
         })
      }else{
         // The cached rows are shown again without a fetch, and load-more is disabled.
         onListLoaded()
         onListSuccess(currentListData)
         uiHandler?.enableLoadMore(false)
      }
   }
}
