/*
 * Turns ticket data into UI payloads: it packs reply and comment editor arguments into a Bundle of
 * Gson JSON strings and flags, and fills platform view tiles, chosen by key, with ticket, field
 * and tab values. One shared instance, built from the first Context given to getInstance, holds
 * the helpers and the in-memory tickets database used for department lookups. Each render method
 * acts only on the tile keys it matches and leaves other tiles untouched.
 */
package com.zoho.desk.asap.asap_tickets.utils

import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import com.google.gson.Gson
import com.zoho.desk.asap.api.response.ASAPContact
import com.zoho.desk.asap.api.response.TicketField
import com.zoho.desk.asap.asap_tickets.R
import com.zoho.desk.asap.asap_tickets.entities.TicketCommentEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketEntity
import com.zoho.desk.asap.asap_tickets.entities.TicketThreadEntity
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.platform.binder.core.data.ZPlatformViewData

class TicketBinderUtil(private val context: Context) {
    private val deskCommonUtil : DeskCommonUtil = DeskCommonUtil.getInstance()
    private val ticketUtil : TicketUtil = TicketUtil.getInstance()
    private val ticketsDB : DeskTicketsDatabase = DeskTicketsDatabase.getInMemoryDatabase(context)

     companion object{
        private var instance: TicketBinderUtil? = null

        // The first call fixes the instance and its Context; later calls return that same instance
        // and ignore the Context they pass.
        fun getInstance(c: Context): TicketBinderUtil {
            if (instance == null) {
                instance = TicketBinderUtil(c)
            }
            return instance!!
        }
    }

    private var gson: Gson = Gson()

    /**
     * Setting Data For Ticket Reply Widget
     * @param action: Particular action of the Widget
     * @param ticketId: Ticket Id
     * @param threadData: If Action is related to Thread Get the Thread data
     * @param commentData: If Action is related to Comment Get the Comment data
     */
    fun passDataToTicketReply(action: String, ticketId: String, threadData: TicketConversationEntity?, commentData:TicketCommentEntity?,enableCC:Boolean,contactsData: List<ASAPContact>? = null,channel : String?):Bundle {
        val bundle = Bundle()
        when(action){
            "zpReply", "editDraft" -> {
                if(threadData != null){
                    bundle.putString("conversation", gson.toJson(threadData))
                }
                else{
                    //Add First Thread as draft
                    val thread = TicketThreadEntity()
                    thread.id = "firstThread"
                    bundle.putString("conversation", gson.toJson(thread))
                }
                // The contacts key is added only for a non-empty list; a null or empty list leaves
                // it absent.
                if (contactsData?.isNotEmpty() == true) { // Null Safe Access
                    bundle.putString("contactsData",gson.toJson(contactsData))
                }
                bundle.putString("reqKey",action)
                bundle.putString("ticketId", ticketId)
                // convType tells the conversation kind: 0 for both reply actions here and 1 for
                // both comment actions below.
                bundle.putInt("convType", 0)
                // eventType is 1 only for editing, so "editDraft" gives 1 and "zpReply" gives 0.
                bundle.putInt("eventType",if(action == "editDraft") 1 else 0)
                bundle.putBoolean("isCCEnabled",enableCC)
                bundle.putString("ticketChannel",channel)}
            "zpComment", "commentEdit" -> {
                // Unlike replies, a null comment adds no "conversation" key, and the CC flag,
                // channel and contacts are never put for comments.
                if(commentData != null){
                    bundle.putString("conversation", gson.toJson(commentData))
                }
                bundle.putString("reqKey",action)
                bundle.putString("ticketId", ticketId)
                bundle.putInt("convType", 1)
                bundle.putInt("eventType",if(action == "commentEdit") 1 else 0)
            }
        }
        return bundle
    }

    /**
     *  Render Ticket Field Data
     *  @param item: Current Tile
     *  @param ticketProperty: Ticket Field Property
     */
    fun renderTicketField(item: ZPlatformViewData, ticketProperty: TicketProperty?) {
        // A null ticketProperty or field leaves the label empty and hides the ePHI tiles, the
        // tooltip and the info icon.
        val field = ticketProperty?.field
        when(item.key){
            "zpStaticToolTip" -> {
                // The static tooltip shows only for a non-null tooltip of type "placeHolder",
                // while the info icon needs type "icon", so at most one of the two is visible.
                item.isHide = field?.toolTip == null || field.toolTipType != "placeHolder"
                item.setData(field?.toolTip)
            }
            "zplabel" -> {
                item.setData(field?.displayLabel)
            }
            "zpePHIlabel" -> {
                item.isHide = field?.isPHI != true
                item.setData(deskCommonUtil.getString(context, R.string.DeskPortal_Ticket_Label_ephi ))
            }
            "zpePHIIcon" -> {
                item.isHide = field?.isPHI != true
                item.setImageData(null,deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_field_ephi),null,null)
            }
            "zpinfoIcon" -> {
                item.isHide = field?.toolTip == null || field.toolTipType != "icon"
                item.setData(null,field?.toolTip,null)
                item.setImageData(null,deskCommonUtil.getDrawable(context, R.drawable.zdp_ic_field_info),null,null)
            }
        }
    }

    /**
     *  Render Ticket Meta Data
     *  @param item: Current Tile
     *  @param ticketResponse: Ticket Data
     */
    fun renderTicketMeta(ticketResponse: TicketEntity?, item: ZPlatformViewData, isFullTime: Boolean = false, currentStatus : String? = null) {
        when (item.key) {
            "zpsubject" -> {
                item.setData(ticketResponse?.subject)
            }
            "zpticketnumber" -> {
                item.setData("#${ticketResponse?.ticketNumber}")
            }
            "zpticketstatus" -> {
                // This tile always gets the overdue label; whether it is seen depends on
                // "zpTicketStatusHolder", which hides unless the ticket is overdue.
                item.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Tickets_Label_overdue))
            }
            "zpdepartmentname" -> {
                // The department's customer-portal name is looked up in the in-memory database by
                // departmentId; an empty or missing name hides the tile.
                val departmentName=ticketsDB.departmentDAO().getDeptNameInCustPortal(ticketResponse?.departmentId)?.nameInCustomerPortal
                item.setData(departmentName)
                item.isHide = TextUtils.isEmpty(departmentName)
            }
            "zptime" -> {
                val displayTime = deskCommonUtil.getDisplayTime(context,ticketResponse?.createdTime)
                // The created time is first converted for display, then shown as a full date when
                // isFullTime is true, otherwise as elapsed time.
                item.setData(if(isFullTime) deskCommonUtil.getFullDisplayDate(context,displayTime) else deskCommonUtil.calculateTimeElapsed(context,displayTime))
            }
            "zprepliescount" -> {
                // count is the raw threadCount text, or an empty string when absent, while pCount
                // is its integer value, 0 when absent, used to choose the singular or plural
                // string; for threadCount "3", count is "3" and pCount is 3.
                val count = ticketResponse?.threadCount ?: ""
                val pCount =  ticketResponse?.threadCount?.toInt() ?: 0
                item.setData(deskCommonUtil.getString(context,R.string.DeskPortal_Ticket_Label_Reply,R.string.DeskPortal_Ticket_Label_Replies,count,pCount))
                // A thread count of exactly "0" hides both this tile and the replies-count
                // separator.
                if(ticketResponse?.threadCount == "0"){
                    item.isHide = true}
            }
            "zprepliescountseparator"->{
                if(ticketResponse?.threadCount == "0"){
                    item.isHide = true}
            }
            "zptimeseparator"->{
                // This uses the same department lookup as "zpdepartmentname", so the separator
                // hides exactly when the department name tile hides.
                val departmentName=ticketsDB.departmentDAO().getDeptNameInCustPortal(ticketResponse?.departmentId)?.nameInCustomerPortal
                item.isHide = TextUtils.isEmpty(departmentName)
            }
            "zpchannelicon" -> {
                item.setImageData(null,deskCommonUtil.getDrawable(context,ticketUtil.getChannelImgSrc(ticketResponse?.channel)), null, null)
            }
            "zpticketowner" -> {
                item.setData(ticketResponse?.creatorName)
            }
            "zpUserImage"->{
                val image = ticketResponse?.assigneePhotoURL
                // The default agent drawable is passed along with the assignee photo URL; the tile
                // is hidden when the URL is null or empty.
                item.setImageData(null,deskCommonUtil.getDrawable(context,R.drawable.zdp_ic_agent_default),image,null).isHide = image == null || image.isEmpty()
            }
            "zpTicketStatusHolder"->{
                // The holder is shown only when TicketUtil judges currentStatus and the due date
                // to be overdue.
                item.isHide = TicketUtil.getInstance().isOverDue(currentStatus, ticketResponse?.dueDate).not()
            }
        }
    }


    /**
     *  Render Ticket Tab Data
     *  @param item: Current Tile
     *  @param data: Tab Label
     */
    fun renderTicketTab(item: ZPlatformViewData, data: String?) {
        when(item.key){
            "tabviewLabel" -> {
                item.setData(data)
            }
        }
    }


    // Update Tooltip for CC Field
    fun updateTooltipForCC(field: TicketField) {
        // Setting the type to "icon" makes renderTicketField show this text on the "zpinfoIcon"
        // tile instead of the static tooltip.
        field.toolTip = deskCommonUtil.getString(context,R.string.DeskPortal_Tickets_Toast_cc_tooltip)
        field.toolTipType = "icon"
    }

}
