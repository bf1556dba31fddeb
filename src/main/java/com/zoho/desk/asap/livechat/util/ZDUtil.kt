/*
 * Gathers the live-chat module's helpers in one companion object: tint color lists, locale code
 * normalization, opening the chat screen after a config sync, converting raw chat messages into
 * ZDChat and ZDLayoutDetail objects, saving attachments and wiping chat data. A message table goes
 * through hashTableToChat, which stores its layout as a JSON string. getLayoutDetailList later
 * parses that string into one ZDLayoutDetail per item and runs onAction on each, which raises
 * confirmation and skip flags on the same ZDChat. Attachments are written under the conversation
 * SDK's attachments folder and removed by clearLocalData. Two companion flags are checked before
 * the clear-data and start-chat hooks are registered.
 */
package com.zoho.desk.asap.livechat.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.zoho.desk.asap.api.ZDPortalCallback
import com.zoho.desk.asap.api.ZDPortalException
import com.zoho.desk.asap.api.ZohoDeskPortalSDK
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil
import com.zoho.desk.asap.common.utils.DeskCommonUtil
import com.zoho.desk.asap.common.utils.ZDPGCStartChatInterface
import com.zoho.desk.asap.common.utils.ZDPTheme
import com.zoho.desk.asap.livechat.ZDChatActivity
import com.zoho.desk.asap.livechat.ZDPortalLiveChat
import com.zoho.desk.asap.livechat.database.ZDGCDatabase
import com.zoho.desk.conversation.ZDChatSDK
import com.zoho.desk.conversation.chatinterface.ZDClearDataInterface
import com.zoho.desk.conversation.pojo.ZDActorInfo
import com.zoho.desk.conversation.pojo.ZDAttachment
import com.zoho.desk.conversation.pojo.ZDChat
import com.zoho.desk.conversation.pojo.ZDLayoutDetail
import com.zoho.desk.conversation.util.ZDTheme
import com.zoho.desk.conversation.util.ZDThemeUtil
import com.zoho.messenger.api.PEXLibrary

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayList
import java.util.HashMap
import java.util.Hashtable

import okhttp3.ResponseBody

class ZDUtil {
    /**
     * Members live in the companion so callers use them as ZDUtil.x without an instance, which
     * makes the two flags process-wide state shared by every caller.
     */
    companion object {

        /**
         * Set to true by clearDataCallback once the clear-data contract is registered; while it is
         * true, later calls skip that registration. It is public, so other code can read or reset
         * it.
         */
        var isClearCallbackRegistered = false
        /**
         * Checked at the top of setChatInterface; while it is true, that method registers nothing.
         */
        private var isInitInterfaceRegistered = false

        /**
         * Builds a two-entry list that is matched in order. An enabled view matches the first
         * entry and gets colorEnabled. The negated attribute in the second entry matches when
         * state_enabled is absent, so a disabled view gets colorDisabled.
         */
        fun getTintColorList(
            @ColorInt colorEnabled: Int,
            @ColorInt colorDisabled: Int
        ): ColorStateList? {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                colorEnabled, colorDisabled
            )
            return ColorStateList(states, colors)
        }

        /**
         * Single-entry variant: only the enabled state is listed, so this list maps only enabled
         * views to color.
         */
        fun getTintColorList(
            @ColorInt color: Int
        ): ColorStateList? {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                color
            )
            return ColorStateList(states, colors)
        }

        /**
         * Applies the selector straight to the TextView's text color. Enabled text uses color at
         * its own alpha. Disabled text keeps the same RGB with alpha 77 of 255, about 30% opacity,
         * so 0xFF2196F3 becomes 0x4D2196F3.
         */
        fun createTapToSendSelector(@ColorInt color: Int, textView: TextView) {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                color,
                ColorUtils.setAlphaComponent(color, 77)
            )
            val list = ColorStateList(states, colors)
            textView.setTextColor(list)
        }

        /**
         * Normalizes a portal locale code to language_REGION form. The table accepts three
         * spellings per locale: bare language ("de"), lowercase hyphenated ("de-de") and lowercase
         * underscored ("de_de"), and all three give "de_DE". The lookup is exact and
         * case-sensitive, so "DE" or "de-DE" is not found. The map is rebuilt on each call.
         */
        fun getConvertedLocalFromMap(asapLocale: String): String {
            val localeMap: MutableMap<String, String> = HashMap()
            localeMap["af"] = "af_ZA"
            localeMap["ar"] = "ar_EG"
            localeMap["bg"] = "bg_BG"
            localeMap["bn"] = "bn_IN"
            localeMap["ca"] = "ca_ES"
            localeMap["cs"] = "cs_CZ"
            localeMap["da"] = "da_DK"
            localeMap["de"] = "de_DE"
            localeMap["el"] = "el_GR"
            localeMap["en"] = "en_US"
            // The regional variants en-gb, fr-ca and zh-tw are listed only in hyphenated form, so
            // "en_gb" or "zh_tw" fall through to the en_US default.
            localeMap["en-gb"] = "en_GB"
            localeMap["es"] = "es_ES"
            localeMap["fa"] = "fa_IR"
            localeMap["fi"] = "fi_FI"
            localeMap["fr"] = "fr_FR"
            localeMap["fr-ca"] = "fr_CA"
            localeMap["gu"] = "gu_IN"
            localeMap["he"] = "he_IL"
            localeMap["hi"] = "hi_IN"
            localeMap["hr"] = "hr_HR"
            localeMap["hu"] = "hu_HU"
            localeMap["id"] = "id_ID"
            localeMap["it"] = "it_IT"
            localeMap["ja"] = "ja_JP"
            localeMap["ka"] = "ka_GE"
            localeMap["kk"] = "kk_KZ"
            localeMap["kn"] = "kn_IN"
            localeMap["ko"] = "ko_KR"
            localeMap["ml"] = "ml_IN"
            localeMap["mr"] = "mr_IN"
            localeMap["ms"] = "ms_MY"
            localeMap["nb"] = "nb_NO"
            localeMap["nl"] = "nl_NL"
            localeMap["pl"] = "pl_PL"
            localeMap["pt"] = "pt_PT"
            localeMap["ro"] = "ro_RO"
            localeMap["ru"] = "ru_RU"
            localeMap["sk"] = "sk_SK"
            localeMap["sl"] = "sl_SI"
            localeMap["sv"] = "sv_SE"
            localeMap["ta"] = "ta_IN"
            localeMap["te"] = "te_IN"
            localeMap["th"] = "th_TH"
            localeMap["tr"] = "tr_TR"
            localeMap["uk"] = "uk_UA"
            localeMap["ur"] = "ur_PK"
            localeMap["vi"] = "vi_VN"
            localeMap["zh"] = "zh_CN"
            localeMap["zh-tw"] = "zh_TW"
            localeMap["af-za"] = "af_ZA"
            localeMap["ar-eg"] = "ar_EG"
            localeMap["bg-bg"] = "bg_BG"
            localeMap["bn-in"] = "bn_IN"
            localeMap["ca-es"] = "ca_ES"
            localeMap["cs-cz"] = "cs_CZ"
            localeMap["da-dk"] = "da_DK"
            localeMap["de-de"] = "de_DE"
            localeMap["el-gr"] = "el_GR"
            localeMap["en-us"] = "en_US"
            localeMap["es-es"] = "es_ES"
            localeMap["fa-ir"] = "fa_IR"
            localeMap["fi-fi"] = "fi_FI"
            localeMap["fr-fr"] = "fr_FR"
            localeMap["gu-in"] = "gu_IN"
            localeMap["he-il"] = "he_IL"
            localeMap["hi-in"] = "hi_IN"
            localeMap["hr-hr"] = "hr_HR"
            localeMap["hu-hu"] = "hu_HU"
            localeMap["id-id"] = "id_ID"
            localeMap["it-it"] = "it_IT"
            localeMap["ja-jp"] = "ja_JP"
            localeMap["ka-ge"] = "ka_GE"
            localeMap["kk-kz"] = "kk_KZ"
            localeMap["kn-in"] = "kn_IN"
            localeMap["ko-kr"] = "ko_KR"
            localeMap["ml-in"] = "ml_IN"
            localeMap["mr-in"] = "mr_IN"
            localeMap["ms-my"] = "ms_MY"
            localeMap["nb-no"] = "nb_NO"
            localeMap["nl-nl"] = "nl_NL"
            localeMap["pl-pl"] = "pl_PL"
            localeMap["pt-pt"] = "pt_PT"
            localeMap["ro-ro"] = "ro_RO"
            localeMap["ru-ru"] = "ru_RU"
            localeMap["sk-sk"] = "sk_SK"
            localeMap["sl-si"] = "sl_SI"
            localeMap["sv-se"] = "sv_SE"
            localeMap["ta-in"] = "ta_IN"
            localeMap["te-in"] = "te_IN"
            localeMap["th-th"] = "th_TH"
            localeMap["tr-tr"] = "tr_TR"
            localeMap["uk-ua"] = "uk_UA"
            localeMap["ur-pk"] = "ur_PK"
            localeMap["vi-vn"] = "vi_VN"
            localeMap["zh-cn"] = "zh_CN"
            localeMap["af_za"] = "af_ZA"
            localeMap["ar_eg"] = "ar_EG"
            localeMap["bg_bg"] = "bg_BG"
            localeMap["bn_in"] = "bn_IN"
            localeMap["ca_es"] = "ca_ES"
            localeMap["cs_cz"] = "cs_CZ"
            localeMap["da_dk"] = "da_DK"
            localeMap["de_de"] = "de_DE"
            localeMap["el_gr"] = "el_GR"
            localeMap["en_us"] = "en_US"
            localeMap["es_es"] = "es_ES"
            localeMap["fa_ir"] = "fa_IR"
            localeMap["fi_fi"] = "fi_FI"
            localeMap["fr_fr"] = "fr_FR"
            localeMap["gu_in"] = "gu_IN"
            localeMap["he_il"] = "he_IL"
            localeMap["hi_in"] = "hi_IN"
            localeMap["hr_hr"] = "hr_HR"
            localeMap["hu_hu"] = "hu_HU"
            localeMap["id_id"] = "id_ID"
            localeMap["it_it"] = "it_IT"
            localeMap["ja_jp"] = "ja_JP"
            localeMap["ka_ge"] = "ka_GE"
            localeMap["kk_kz"] = "kk_KZ"
            localeMap["kn_in"] = "kn_IN"
            localeMap["ko_kr"] = "ko_KR"
            localeMap["ml_in"] = "ml_IN"
            localeMap["mr_in"] = "mr_IN"
            localeMap["ms_my"] = "ms_MY"
            localeMap["nb_no"] = "nb_NO"
            localeMap["nl_nl"] = "nl_NL"
            localeMap["pl_pl"] = "pl_PL"
            localeMap["pt_pt"] = "pt_PT"
            localeMap["ro_ro"] = "ro_RO"
            localeMap["ru_ru"] = "ru_RU"
            localeMap["sk_sk"] = "sk_SK"
            localeMap["sl_si"] = "sl_SI"
            localeMap["sv_se"] = "sv_SE"
            localeMap["ta_in"] = "ta_IN"
            localeMap["te_in"] = "te_IN"
            localeMap["th_th"] = "th_TH"
            localeMap["tr_tr"] = "tr_TR"
            localeMap["uk_ua"] = "uk_UA"
            localeMap["ur_pk"] = "ur_PK"
            localeMap["vi_vn"] = "vi_VN"
            localeMap["zh_cn"] = "zh_CN"

            // Any unknown code falls back to en_US, which is read from the table itself. For
            // example, "pt-br" returns "en_US" because only pt, pt-pt and pt_pt are listed.
            if (localeMap.containsKey(asapLocale)) {
                return localeMap[asapLocale]!!
            }
            return localeMap["en_us"]!!

        }


        /**
         * When the cached portal settings have Zia guide or Zia bot enabled, this opens the chat
         * screen and refreshes the ASAP config without reacting to the result. Otherwise it logs,
         * and if needSync is false it syncs with reactOnSuccess true. A successful sync then calls
         * back here with needSync true. That second pass may open the chat if the setting is now
         * on, but it can only start a non-reacting sync, so the recursion ends after one round.
         */
        fun checkAndShow(
            activity: Activity,
            needSync: Boolean
        ) {
            val serviceStatus = ZohoDeskPrefUtil.getInstance(activity.applicationContext)
            val ziaStatus =
                serviceStatus.isZiaGuideEnabled() || serviceStatus.isZiaBotEnabled()
            if (ziaStatus) {
                val intent = Intent(activity.applicationContext, ZDChatActivity::class.java)
                activity.startActivity(intent)
                // Syncs with reactOnSuccess false so that a successful sync does not re-enter
                // checkAndShow and start a second ZDChatActivity.
                initSyncAndStartHelpCenter(activity, false)
                return
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Chat not enabled")
            }
            if (!needSync)
                initSyncAndStartHelpCenter(activity, true)
        }

        /**
         * Delegates to checkAndSyncASAPConfig. Only onASAPSyncSuccess acts, and only when
         * reactOnSuccess is true. serverHitNeeded and onException do nothing, so a failed sync
         * leads to no further step. The callback captures the activity and reuses it for the
         * follow-up checkAndShow.
         */
        fun initSyncAndStartHelpCenter(activity: Activity, reactOnSuccess: Boolean) {

            ZohoDeskAPIImpl.getInstance(activity.applicationContext).checkAndSyncASAPConfig(object : ZDPortalCallback.ASAPSyncCallback {
                override fun serverHitNeeded() {
                }

                override fun onASAPSyncSuccess() {
                    if (reactOnSuccess) {
                        checkAndShow(activity, true)
                    }
                }

                override fun onException(exception: ZDPortalException) {

                }
            })
        }

        /**
         * Copies a message held as a Hashtable into a new ZDChat. Scalar fields are copied through
         * toString only when their key is present, so absent keys leave ZDChat defaults. Nested
         * text, info, externalInfo and layout are re-encoded as JSON strings with Gson. appId may
         * be null and is stored as given.
         */
        fun hashTableToChat(
            msgTable: Hashtable<String, Any>,
            sessionId: String,
            appId: String?
        ): ZDChat {
            val chat = ZDChat()
            chat.appId = appId
            if (msgTable.containsKey("id"))
                chat.messageId = msgTable["id"].toString()
            if (msgTable.containsKey("displayMessage"))
                chat.message = msgTable["displayMessage"].toString()
            if (msgTable.containsKey("index"))
                // index must print as a whole number. "12" gives 12, while a value such as "12.0"
                // or any non-numeric text makes toLong throw NumberFormatException.
                chat.index = msgTable["index"].toString().toLong()
            if (msgTable.containsKey("type"))
                chat.type = msgTable["type"].toString()
            if (msgTable.containsKey("createdTime"))
                chat.createdTime = msgTable["createdTime"].toString()
            if (msgTable.containsKey("direction")) {
                chat.direction = msgTable["direction"].toString()
            }
            // Only the first meta entry is read. The cast assumes a list of string tables, and an
            // empty list throws on metaList[0].
            if (msgTable.containsKey("meta")) {
                val metaList = msgTable["meta"] as ArrayList<Hashtable<String, String>>
                val metaData = metaList[0]
                val name: String? = metaData["name"]
                val selectedValue: String? = metaData["value"]
                // These cases run after displayMessage was copied. GC_SELECTED therefore replaces
                // the shown message with the selected value, and BOT_REPLY_STATUS compares against
                // the copied message. Any other name changes nothing here.
                when (name) {
                    "GC_SELECTED" -> {
                        chat.message = selectedValue
                        chat.value = selectedValue
                        chat.isSkipped = false
                        chat.isClickable = false
                    }
                    "GC_SKIPPED" -> {
                        chat.isSkipped = true
                        chat.isClickable = false
                    }
                    "REACTION" -> {
                        chat.isRated = true
                        // REACTION needs a numeric value: "4" sets rating 4. A null value fails
                        // the !!, and non-numeric text throws NumberFormatException.
                        chat.rating = Integer.parseInt(selectedValue!!)
                    }
                    "BOT_REPLY_STATUS" -> {
                        // Offers ticket submission when the bot had no answer, unless the message
                        // is exactly this clarification prompt. Any other wording counts as a real
                        // no-answer, including different spacing before the question mark.
                        if (selectedValue == "NO_ANSWER" && chat.message != "Can you please elaborate your query ?") {
                            chat.showSubmitTicket = true
                        }
                    }
                }
            } else {
                // A chat without meta stays clickable. GC_SELECTED and GC_SKIPPED chats are set
                // false above and stay that way.
                chat.isClickable = true
            }
            // Actor fields are copied only when present. The service value set here later decides
            // how layout item ids are built in getLayoutList and getLayoutDetailList.
            if (msgTable.containsKey("actor")) {
                val actor = msgTable["actor"] as Hashtable<String, String>
                val actorInfo = ZDActorInfo()
                if (actor.containsKey("service"))
                    actorInfo.service = actor["service"]
                if (actor.containsKey("name"))
                    actorInfo.name = actor["name"]
                if (actor.containsKey("type"))
                    actorInfo.type = actor["type"]
                if (actor.containsKey("id"))
                    actorInfo.id = actor["id"]
                if (actor.containsKey("photoUrl"))
                    actorInfo.photoUrl = actor["photoUrl"]
                chat.actorInfo = actorInfo
            }
            // Maps a single attachment object, and each value that is present is stored through
            // toString.
            if (msgTable.containsKey("attachment")) {
                val attachmentTable = msgTable["attachment"] as Hashtable<String, Any>
                val attachment = ZDAttachment()
                if (attachmentTable.containsKey("url"))
                    attachment.url = attachmentTable["url"].toString()
                if (attachmentTable.containsKey("name"))
                    attachment.name = attachmentTable["name"].toString()
                if (attachmentTable.containsKey("size"))
                    attachment.size = attachmentTable["size"].toString()
                if (attachmentTable.containsKey("type"))
                    attachment.type = attachmentTable["type"].toString()
                if (attachmentTable.containsKey("createdTime"))
                    attachment.createdTime = attachmentTable["createdTime"].toString()
                if (attachmentTable.containsKey("id"))
                    attachment.id = attachmentTable["id"].toString()
                chat.attachment = attachment
            }

            // This recomputation is the clickability value that stands. GC_SELECTED and GC_SKIPPED
            // give false, while REACTION, BOT_REPLY_STATUS, any other name or no meta give true.
            // The as? cast yields null when meta is missing or not a list, and null also counts as
            // clickable.
            val metaName = (msgTable["meta"] as? ArrayList<Hashtable<String, String>>)?.firstOrNull()?.get("name")
            chat.isClickable = metaName != "GC_SELECTED" && metaName != "GC_SKIPPED"
            // Every converted chat starts unsubmitted and is tied to the caller's session id.
            chat.submitted = false
            chat.sessionId = sessionId
            val gson = Gson()
            if (msgTable.containsKey("text")) {
                chat.text = gson.toJson(msgTable["text"])
            }
            if (msgTable.containsKey("info")) {
                chat.info = gson.toJson(msgTable["info"])
            }

            if (msgTable.containsKey("externalInfo")) {
                chat.externalInfo = gson.toJson(msgTable["externalInfo"])
            }
            // Layout is stored as a JSON string so it can later be passed as layoutString to
            // getLayoutDetailList.
            if (msgTable.containsKey("layout")) {
                chat.layout = gson.toJson(msgTable["layout"])
            }
            return chat
        }

        /**
         * Flattens an already parsed layout map into one ZDLayoutDetail per item. Each top-level
         * value is a list of rows. Each row is a table holding an optional "arrangement" plus one
         * list of item tables per content key, and rowIndex is the row's position in its list. A
         * null layout gives an empty list, while a null row list or item list fails the !!. Chat
         * flags set by onAction build up across the whole layout.
         */
        fun getLayoutList(layout: Map<String, Any?>?, chat: ZDChat): ArrayList<ZDLayoutDetail> {
            val layoutDetailList: ArrayList<ZDLayoutDetail> = ArrayList()
            if(layout == null) {
                return layoutDetailList
            }
            for (key in layout.keys) {
                val arrangementArray =
                    layout[key] as ArrayList<Hashtable<String, Any?>>?
                for (cNo in arrangementArray!!.indices) {
                    val cl = arrangementArray[cNo]
                    val typeSet: Set<String> = cl.keys
                    // Reset for each row. Each item takes the value this variable holds when the
                    // item's key is visited.
                    var arrangement = ""
                    for (type in typeSet) {
                        if (type == "arrangement") {
                            arrangement =
                                cl[type].toString()
                        } else {
                            val detailList =
                                cl[type] as ArrayList<Hashtable<String, Any?>>?
                            val nos = detailList!!.size
                            for (no in detailList.indices) {
                                val detailMap = detailList[no]
                                val layoutDetail = ZDLayoutDetail()
                                layoutDetail.arrangement = arrangement
                                // Zia bot items get the row and position appended to their id, so
                                // id "yes" in row 1 at position 0 becomes "yes_1_0" and equal ids
                                // in different rows stay distinct. Items from other services keep
                                // the raw id.
                                if (chat.actorInfo.service != "DESK_ZIA_BOT") {
                                    layoutDetail.id = detailMap["id"].toString()
                                } else {
                                    layoutDetail.id = detailMap["id"].toString() + "_" + cNo.toString() + "_" + no.toString()
                                }
                                layoutDetail.messageId = chat.messageId
                                if (detailMap.containsKey("type"))
                                    layoutDetail.type = detailMap["type"].toString()
                                layoutDetail.rowIndex = cNo
                                // The content checks run in a fixed order and each one overwrites
                                // the last. An item holding several keys therefore keeps the JSON
                                // of the last one matched, and url is checked last here.
                                if (detailMap.containsKey("html")) {
                                    layoutDetail.content = Gson().toJson(detailMap["html"])
                                }
                                if (detailMap.containsKey("text")) {
                                    layoutDetail.content = Gson().toJson(detailMap["text"])
                                }
                                if (detailMap.containsKey("button")) {
                                    layoutDetail.content = Gson().toJson(detailMap["button"])
                                }
                                if (detailMap.containsKey("emoji")) {
                                    layoutDetail.content = Gson().toJson(detailMap["emoji"])
                                }
                                if (detailMap.containsKey("input")) {
                                    layoutDetail.content = Gson().toJson(detailMap["input"])
                                }
                                if (detailMap.containsKey("image")) {
                                    layoutDetail.content = Gson().toJson(detailMap["image"])
                                }
                                if (detailMap.containsKey("video")) {
                                    layoutDetail.content = Gson().toJson(detailMap["video"])
                                }
                                if (detailMap.containsKey("audio")) {
                                    layoutDetail.content = Gson().toJson(detailMap["audio"])
                                }
                                if (detailMap.containsKey("card")) {
                                    layoutDetail.content = Gson().toJson(detailMap["card"])
                                }
                                if (detailMap.containsKey("url")) {
                                    layoutDetail.content = Gson().toJson(detailMap["url"])
                                }
                                // onAction reads the type and content set above, so it must run
                                // after them and before the item is stored.
                                onAction(layoutDetail, chat)

                                layoutDetailList.add(layoutDetail)
                            }
                        }
                    }
                }
            }
            return layoutDetailList
        }

        /**
         * Parses the layout JSON stored by hashTableToChat and builds the same per-item list as
         * getLayoutList, plus selection state. Gson's untyped parsing turns nested objects into
         * LinkedTreeMap and arrays into ArrayList, and the casts below rely on that. A null or
         * empty string returns an empty list without touching chat.
         */
        fun getLayoutDetailList(
            layoutString: String?,
            chat: ZDChat
        ): ArrayList<ZDLayoutDetail> {
            val layoutDetailList: ArrayList<ZDLayoutDetail> = ArrayList()
            if (layoutString == null || layoutString.isEmpty()) {
                return layoutDetailList
            }
            val gson = Gson()
            val layoutMap = gson.fromJson(
                layoutString,
                Hashtable::class.java
            ) as Hashtable<String, ArrayList<LinkedTreeMap<String, Any>>>
            val keySet: MutableSet<String> = layoutMap.keys
            for (key in keySet) {
                val arrangementList: ArrayList<LinkedTreeMap<String, Any>>? =
                    layoutMap[key]
                // Every top-level key must map to a row list; a null value fails the !!.
                for (cNo in arrangementList!!.indices) {
                    val arrangementMap = arrangementList[cNo]
                    val typeSet = arrangementMap.keys
                    var arrangement = ""
                    for (type in typeSet) {
                        if (type == "arrangement") {
                            arrangement = arrangementMap[type].toString()
                        } else {
                            // Every key other than "arrangement" must map to an item list. This
                            // cast is non-nullable, so a JSON null here throws.
                            val detailList = arrangementMap[type] as ArrayList<LinkedTreeMap<String, Any>>
                            for (no in detailList.indices) {
                                val detailMap = detailList[no]
                                val layoutDetail = ZDLayoutDetail()
                                layoutDetail.arrangement = arrangement
                                if (chat.actorInfo.service != "DESK_ZIA_BOT") {
                                    layoutDetail.id = detailMap["id"].toString()
                                } else {
                                    layoutDetail.id = detailMap["id"].toString() + "_" + cNo.toString() + "_" + no.toString()
                                }
                                layoutDetail.messageId = chat.messageId
                                if (detailMap.containsKey("type")) layoutDetail.type = detailMap["type"].toString()
                                layoutDetail.rowIndex = cNo
                                if (detailMap.containsKey("html")) {
                                    layoutDetail.content = gson.toJson(detailMap["html"])
                                }
                                if (detailMap.containsKey("text")) {
                                    layoutDetail.content = gson.toJson(detailMap["text"])
                                }
                                // In this method url is checked before the selectable kinds. When
                                // an item holds several content keys, card wins because it is
                                // checked last.
                                if (detailMap.containsKey("url")) {
                                    layoutDetail.content = gson.toJson(detailMap["url"])
                                }
                                // An item is selected when its value appears in the chat's comma-separated value
                                if (detailMap.containsKey("button")) {
                                    // chat.value must be non-null whenever a button, emoji, image,
                                    // video, audio or card item appears, because each split uses
                                    // !!. For example, value "red,blue" splits into red and blue,
                                    // so a button with value "blue" is selected. A chat value of
                                    // ["blue"] is matched through the bracketed form.
                                    layoutDetail.content = gson.toJson(detailMap["button"])
                                    val button =
                                        detailMap["button"] as LinkedTreeMap<String, String>?
                                    val skippedList: List<String> =
                                        chat.value!!.split(",".toRegex())
                                    val skippedListValue = button!!["value"]
                                    layoutDetail.isSelected =
                                        skippedList.contains(skippedListValue) || skippedList.contains(
                                            "[\"" + skippedListValue + "\"]"
                                        )
                                }
                                // Emoji, image, video, audio and card items follow the same rule
                                // as buttons: content is overwritten and isSelected is recomputed
                                // from chat.value.
                                if (detailMap.containsKey("emoji")) {
                                    layoutDetail.content = gson.toJson(detailMap["emoji"])
                                    val button =
                                        detailMap["emoji"] as LinkedTreeMap<String, String>?
                                    val skippedList: List<String> =
                                        chat.value!!.split(",".toRegex())
                                    val skippedListValue = button!!["value"]
                                    layoutDetail.isSelected =
                                        skippedList.contains(skippedListValue) || skippedList.contains(
                                            "[\"" + skippedListValue + "\"]"
                                        )
                                }
                                if (detailMap.containsKey("input")) {
                                    layoutDetail.content = gson.toJson(detailMap["input"])
                                }
                                if (detailMap.containsKey("image")) {
                                    layoutDetail.content = gson.toJson(detailMap["image"])
                                    val button =
                                        detailMap["image"] as LinkedTreeMap<String, String>?
                                    val skippedList: List<String> =
                                        chat.value!!.split(",".toRegex())
                                    val skippedListValue = button!!["value"]
                                    layoutDetail.isSelected =
                                        skippedList.contains(skippedListValue) || skippedList.contains(
                                            "[\"" + skippedListValue + "\"]"
                                        )
                                }
                                if (detailMap.containsKey("video")) {
                                    layoutDetail.content = gson.toJson(detailMap["video"])
                                    val button =
                                        detailMap["video"] as LinkedTreeMap<String, String>?
                                    val skippedList: List<String> =
                                        chat.value!!.split(",".toRegex())
                                    val skippedListValue = button!!["value"]
                                    layoutDetail.isSelected =
                                        skippedList.contains(skippedListValue) || skippedList.contains(
                                            "[\"" + skippedListValue + "\"]"
                                        )
                                }
                                if (detailMap.containsKey("audio")) {
                                    layoutDetail.content = gson.toJson(detailMap["audio"])
                                    val button =
                                        detailMap["audio"] as LinkedTreeMap<String, String>?
                                    val skippedList: List<String> =
                                        chat.value!!.split(",".toRegex())
                                    val skippedListValue = button!!["value"]
                                    layoutDetail.isSelected =
                                        skippedList.contains(skippedListValue) || skippedList.contains(
                                            "[\"" + skippedListValue + "\"]"
                                        )
                                }
                                if (detailMap.containsKey("card")) {
                                    layoutDetail.content = gson.toJson(detailMap["card"])
                                    val button =
                                        detailMap["card"] as LinkedTreeMap<String, String>?
                                    val skippedList: List<String> =
                                        chat.value!!.split(",".toRegex())
                                    val skippedListValue = button!!["value"]
                                    layoutDetail.isSelected =
                                        skippedList.contains(skippedListValue) || skippedList.contains(
                                            "[\"" + skippedListValue + "\"]"
                                        )
                                }
                                // Each item passes through onAction once its content is final,
                                // then is appended in row order.
                                onAction(layoutDetail, chat)
                                layoutDetailList.add(layoutDetail)
                            }
                        }
                    }
                }
            }
            return layoutDetailList
        }

        // Decides whether the chat needs a confirmation step for the given layout item
        private fun onAction(ld: ZDLayoutDetail, chat: ZDChat) {
            // Parses the item's content JSON back into a table. Empty content gives an empty
            // table, whose missing keys become the string "null" below and match no case.
            val gson = Gson()
            val type = ld.type
            val content: Hashtable<String, Any>
            content = if (ld.content.isEmpty()) {
                Hashtable()
            } else {
                gson.fromJson(
                    ld.content,
                    Hashtable::class.java
                ) as Hashtable<String, Any>
            }
            // Any item whose id is exactly "skip" marks the chat skippable.
            if (ld.id == "skip") {
                chat.skippable = true
            }
            // Flags are only set to true here and are not cleared, so one qualifying item is
            // enough for the whole chat. INPUT items ask for confirmation for the listed input
            // subtypes. Selectable media ask when their action is SELECT or REPLY and they are not
            // the skip item. CARD always asks, and other types leave the chat unchanged.
            when(type) {
                "INPUT" -> {
                    when (content["type"].toString()) {
                        "TEXT", "EMAIL", "NUMBER", "DATE", "TIME", "DATETIME", "CURRENCY", "SLIDER", "URL", "FILE" -> {
                            chat.showConfirmation = true
                        }
                    }
                }
                "BUTTON", "EMOJI", "IMAGE", "VIDEO", "AUDIO" -> {
                    val action = content["action"].toString()
                    if (ld.id != "skip" && (action == "SELECT" || action == "REPLY")) {
                        chat.showConfirmation = true
                    }
                }
                "CARD" -> {
                    chat.showConfirmation = true
                }
            }
        }

        /**
         * Clears focus first, then asks the input method manager to hide the keyboard for the
         * view's window. Flag 0 sets no restriction on how the keyboard was shown.
         */
        fun closeKeyBoard(view: View) {

            view.clearFocus()
            val imm = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }


        /**
         * Streams a response body into the attachments folder under the app's private files
         * directory and returns the file's absolute path. The folder is created on first use. Copy
         * failures are caught: both streams are closed, the partial file is deleted and no
         * exception reaches the caller. Only the name check below throws.
         */
        fun saveDownloadedFile(context: Context, fileName: String?, body: ResponseBody): String {
            val asset: File
            val path = File(context.filesDir.absolutePath, com.zoho.desk.conversation.util.ZDUtil.attachmentsFolder)
            if (!path.exists()) {
                path.mkdir()
            }
            asset = File(path, fileName)
            // Rejects names that resolve outside the folder. Canonical paths fold ".." segments,
            // so "../x" lands outside path and throws IOException before any file is created. The
            // separator suffix also rejects a name that resolves to the folder itself.
            if (!asset.canonicalPath.startsWith(path.canonicalPath + File.separator)) {
                throw IOException("Invalid attachment file name")
            }
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            try {
                asset.createNewFile()
                // Copies in 4096-byte chunks. read returns -1 at end of stream, and only the bytes
                // actually read are written.
                val fileReader = ByteArray(4096)
                inputStream = body.byteStream()
                outputStream = FileOutputStream(asset)
                while (true) {
                    val read = inputStream!!.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }
                outputStream.flush()
                // The close is wrapped so that a close error cannot reach the outer catch, which
                // would delete a fully written file. The finally block closes both streams too.
                try {
                    inputStream.close()
                } catch (ignored: IOException) { }

            } catch (ex: Exception) {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (ignored: IOException) {
                    }
                }

                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (ignored: IOException) {
                    }
                }
                asset.delete()
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close()
                    } catch (ignored: IOException) {
                    }
                }

                if (outputStream != null) {
                    try {
                        outputStream.close()
                    } catch (ignored: IOException) {
                    }

                }
            }

            // Returns the absolute path; a failed copy deletes the file, so that path then names
            // no file.
            return asset.absolutePath
        }

        /**
         * Disconnects the messaging session for the current live-chat user if one is open, then
         * asks the conversation SDK to clear its data. This module's database tables are cleared
         * only after that request succeeds. clearDataInterface hears success once the tables are
         * gone, or failure from either step. clearLocalData runs right after the request is
         * issued, not from the callback, so attachment files are deleted whatever the callback
         * reports.
         */
        fun clearData(clearDataInterface: ZDClearDataInterface) {
            if (PEXLibrary.isConnected(ZDPortalLiveChat.userId)) {
                PEXLibrary.disconnect(ZDPortalLiveChat.userId)
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("PEX Disconnected")
            }
            ZDChatSDK.clearData(object : ZDClearDataInterface {
                override fun onClearedSuccess() {
                    val context = ZDChatSDK.getInstance().context
                    val db = ZDGCDatabase.getDatabase(context)
                    val compositeDisposable = CompositeDisposable()
                    // clearAllTables runs on the io scheduler and its outcome is delivered on the
                    // main thread, so the clearDataInterface callbacks run there. The disposable
                    // is disposed after success.
                    compositeDisposable.add(Completable.fromRunnable { db.clearAllTables() }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                        clearDataInterface.onClearedSuccess()
                        if (!compositeDisposable.isDisposed)
                            compositeDisposable.dispose()
                    }, { error -> clearDataInterface.onFailed(error) }))
                    // This log is written as soon as the work is scheduled, before the tables are
                    // actually cleared.
                    ZohoDeskPortalSDK.Logger.checkAndLogMessage("DataBase Cleared")
                }

                override fun onFailed(throwable: Throwable) {
                    clearDataInterface.onFailed(throwable)
                }
            })
            clearLocalData()
        }

        /**
         * Deletes each direct entry of the attachments folder. listFiles returns null when the
         * folder is missing, which skips the loop. File.delete does not remove a non-empty
         * subdirectory, and any exception inside the try is swallowed.
         */
        fun clearLocalData() {
            val compositeDisposable = CompositeDisposable()
            var asset: File? = null

            try {
                val path = File(ZDChatSDK.getInstance().context.filesDir.absolutePath, com.zoho.desk.conversation.util.ZDUtil.attachmentsFolder)
                if (path.listFiles() != null) {
                    for (file in path.listFiles()) {
                        asset = file
                        asset.delete()
                    }
                }
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Local Files Cleared")
            } catch (ex: Exception) {
                //NoOp
            } finally {
                compositeDisposable.dispose()
            }
        }

        /**
         * Registers a handler so the portal SDK's clear-data event wipes chat data through
         * clearData. It registers only when the API instance exists and while
         * isClearCallbackRegistered is false. Both hooks pass empty callbacks, so the outcome of
         * those wipes is dropped.
         */
        fun clearDataCallback() {

            if (ZohoDeskAPIImpl.getInstance() != null && !isClearCallbackRegistered) {
                ZohoDeskAPIImpl.getInstance().registerClearDataContract {
                    clearData(object : ZDClearDataInterface{
                        override fun onClearedSuccess() {

                        }

                        override fun onFailed(throwable: Throwable) {

                        }
                    })
                }
                isClearCallbackRegistered = true
            }
            // Runs on every call, regardless of the flag check above.
            registerAuthenticationContract()
        }

        /**
         * Registers a handler on the portal API's authentication contract that wipes chat data
         * through clearData and ignores the result.
         */
        private fun registerAuthenticationContract() {
            ZohoDeskAPIImpl.getInstance().registerAuthenticationContract {
                clearData(object : ZDClearDataInterface{
                    override fun onClearedSuccess() {

                    }

                    override fun onFailed(throwable: Throwable) {
                    }
                })
            }
        }

        /**
         * Gives the common module a way to start live chat. The registered interface forwards
         * startChat to ZDPortalLiveChat.show with the caller's activity.
         */
        fun setChatInterface() {
            if (isInitInterfaceRegistered) {
                return
            }
            DeskCommonUtil.getInstance().setGcInterface(object :ZDPGCStartChatInterface{
                override fun startChat(activity: Activity) {
                    ZDPortalLiveChat.show(activity)
                }
            })
        }

        /**
         * Copies the portal theme's dark-mode flag and each of its colors into a new chat theme,
         * then hands it to the ZDThemeUtil instance as its theme builder.
         */
        fun setThemeBuilder(theme: ZDPTheme) {
            val chatTheme = ZDTheme.Builder(theme.isDarkMode())
                .setColorPrimary(theme.getColorPrimary())
                .setColorPrimaryDark(theme.getColorPrimaryDark())
                .setColorAccent(theme.getColorAccent())
                .setWindowBackground(theme.getWindowBackground())
                .setItemBackground(theme.getItemBackground())
                .setTextColorPrimary(theme.getTextColorPrimary())
                .setTextColorSecondary(theme.getTextColorSecondary())
                .setColorOnPrimary(theme.getColorOnPrimary())
                .setIconTint(theme.getIconTint())
                .setDivider(theme.getDivider())
                .setListSelector(theme.getListSelector())
                .setHint(theme.getHint())
                .build()
            ZDThemeUtil.getInstance().setThemeBuilder(chatTheme)
        }

        /**
         * Prefixes the file name with the attachment id and an underscore, so "42" and "log.txt"
         * give "42_log.txt".
         */
        fun getAttachmentFileName(attachmentId:String,fileName: String):String{ return attachmentId +"_"+fileName }
    }
}
