/*
 * Shows a one-level list of status filters for a community topic type and returns the picked
 * status to the screen that opened it. The platform calls initialize first, which reports success
 * and asks for the list segment. getZPlatformListData then supplies the fixed rows for the type,
 * and bindListItem marks the row whose key matches topicStatus. When a row is tapped, doPerform
 * sends the type and that row's key back under requestKey and finishes.
 */
package com.zoho.desk.asap.asap_community.databinders

import android.content.Context
import android.os.Bundle

import com.zoho.desk.asap.common.databinders.ZDPortalListBinder
import com.zoho.desk.asap.common.utils.ZDPCommonConstants
import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformPatternData
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnListUIHandler
import com.zoho.desk.platform.binder.core.handlers.ZPlatformOnNavigationHandler
import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants

import com.zoho.desk.asap.asap_community.R

/**
 * topicType picks which fixed status set is listed and is sent back unchanged. topicStatus holds
 * the key of the status already in force, or null when none is, in which case no row is marked.
 * requestKey names the result sent on selection.
 */
class TopicsSubFilterBinder(
    c: Context,
    var topicType : String,
    var topicStatus : String?,
    private val requestKey: String
):
    ZDPortalListBinder(c, ZDPCommonConstants.COMMUNITY_ID){


    /**
     * Runs the parent binder's handling first, then handles selection; any other action key gets
     * only the parent's handling.
     */
    override fun doPerform(actionKey: String, data: ZPlatformPatternData?) {
        super.doPerform(actionKey, data)
        when(actionKey){
            "selectSubListItem" -> {
                // Nothing is sent and the screen does not finish when no navigation handler is
                // set.
                navHandler?.run {
                    val bundle= Bundle()
                    bundle.putString("currentFilter",topicType)
                    // The row data is the Pair built in getZPlatformListData, so the first element
                    // is the status key, such as "answered", not the localized label.
                    bundle.putString("currentFilterStatus",
                        ((data as? ZPlatformContentPatternData)?.data as Pair<String, String>).first)
                    setResultAndFinish(requestKey, bundle)
                }
            }
        }
    }


    /**
     * Each row carries a Pair of status key and label, and a row counts as selected only when
     * topicStatus is non-null and equals its key. For example, with topicStatus "answered" the
     * ANSWERED row shows the tick and the list-selector colour, while every other row hides the
     * tick and uses the item background.
     */
    override fun bindListItem(data: ZPlatformContentPatternData, items: ArrayList<ZPlatformViewData>): ArrayList<ZPlatformViewData>? {
        var item = data.data as Pair<String,String?>?
        var isSelected = topicStatus!=null && topicStatus == item?.first
        items.forEach {
            when(it.key){
                "zpTickIcon" -> {
                    it.isHide = !isSelected
                    // The tick drawable is set on every row; only its visibility changes with
                    // selection.
                    it.setImageData(null,deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_select),null,null)
                }
                "zpCommunityFilterItem" -> {
                    with(deskCommonUtil.getCurrentThemeBuilder()){
                        it.dataColor = if(isSelected) listSelector else itemBackground
                    }
                }
                "zpSubItemTitle" -> {
                    // The title shows the localized label, which is the Pair's second element.
                    it.setData(item?.second)
                }
            }
        }
        return items
    }

    /**
     * Builds the rows synchronously from fixed tables and reports them through onListSuccess;
     * search and isLoadMore are not used and onFail is never called. Each row id is unique within
     * its type. The Pair key is shared across types, such as "nostatus", and it is what
     * bindListItem compares and doPerform returns.
     */
    override fun getZPlatformListData(onListSuccess: (ArrayList<ZPlatformContentPatternData>) -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, search: String?, isLoadMore: Boolean) {
        val list = arrayListOf<ZPlatformContentPatternData>()
        // A topicType other than QUESTION, IDEA or PROBLEM matches no branch, so an empty list is
        // reported as a success.
        when(topicType){
            "QUESTION" -> {
                list.add(ZPlatformContentPatternData("QN_NO_STATUS", Pair<String,String?>("nostatus", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_NOSTATUS))))
                list.add(ZPlatformContentPatternData("QN_MOST_VOTED", Pair<String,String?>("mostvoted", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_MOSTVOTED))))
                list.add(ZPlatformContentPatternData("QN_NEED_MORE_INFO", Pair<String,String?>("needmoreinfo", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_NEEDMOREINFO))))
                list.add(ZPlatformContentPatternData("QN_ANSWERED", Pair<String,String?>("answered", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_ANSWERED))))
                list.add(ZPlatformContentPatternData("QN_UN_ANSWERED", Pair<String,String?>("unanswered", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_UNANSWERED))))
                list.add(ZPlatformContentPatternData("QN_WORKING_ON_IT", Pair<String,String?>("workingonit", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_WORKINGONIT))))
            }
            "IDEA" -> {
                list.add(ZPlatformContentPatternData("ID_NO_STATUS", Pair<String,String?>("nostatus", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_NOSTATUS))))
                list.add(ZPlatformContentPatternData("ID_MOST_VOTED", Pair<String,String?>("mostvoted", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_MOSTVOTED))))
                list.add(ZPlatformContentPatternData("MAY_BE_LATER", Pair<String,String?>("maybelater", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_MAYBELATER))))
                list.add(ZPlatformContentPatternData("ID_UNDER_REVIEW", Pair<String,String?>("underreview", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_UNDERREVIEW))))
                list.add(ZPlatformContentPatternData("ID_WORKING_ON_IT", Pair<String,String?>("workingonit", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_WORKINGONIT))))
                list.add(ZPlatformContentPatternData("ID_IMPLEMENTED", Pair<String,String?>("implemented", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_IMPLEMENTED))))
                list.add(ZPlatformContentPatternData("ID_WILL_NOT_IMPLEMENT", Pair<String,String?>("willnotimplement", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_WILLNOTIMPLEMENT))))
            }
            "PROBLEM" -> {
                list.add(ZPlatformContentPatternData("PR_NO_STATUS", Pair<String,String?>("nostatus", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_NOSTATUS))))
                list.add(ZPlatformContentPatternData("PR_MOST_VOTED", Pair<String,String?>("mostvoted", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_MOSTVOTED))))
                list.add(ZPlatformContentPatternData("PR_NOT_A_PROB", Pair<String,String?>("notaproblem", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_NOTAPROBLEM))))
                list.add(ZPlatformContentPatternData("PR_TEMP_FIX", Pair<String,String?>("temporaryfix", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_TEMPORARYFIX))))
                list.add(ZPlatformContentPatternData("PR_NO_SOLVED", Pair<String,String?>("solved", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_SOLVED))))
                list.add(ZPlatformContentPatternData("PR_NO_NEED_MORE_INFO", Pair<String,String?>("needmoreinfo", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_NEEDMOREINFO))))
                list.add(ZPlatformContentPatternData("PR_UNSOLVED", Pair<String,String?>("unsolved", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_UNSOLVED))))
                list.add(ZPlatformContentPatternData("PR_ANALYSING", Pair<String,String?>("analyzing", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_ANALYZING))))
                list.add(ZPlatformContentPatternData("PR_WORKING_ON_IT", Pair<String,String?>("workingonit", deskCommonUtil.getString(context, R.string.DeskPortal_Community_topic_status_WORKINGONIT))))
            }
        }
        onListSuccess(list)
    }


    /**
     * Calls the parent first, then reports success and asks the list UI handler, if one is set, to
     * render the list-item segment.
     */
    override fun initialize(arguments: Bundle?, onSuccess: () -> Unit, onFail: (ZPlatformUIProtoConstants.ZPUIStateType) -> Unit, listUIHandler: ZPlatformOnListUIHandler, navigationHandler: ZPlatformOnNavigationHandler) {
        super.initialize(arguments, onSuccess, onFail, listUIHandler, navigationHandler)
        onSuccess()
        uiHandler?.renderSegmentUI(ZPlatformUIProtoConstants.ZPSegmentType.listItem)
    }
}
