/*
 * Lets Room store nested API objects and lists in single text columns by converting them to and
 * from JSON with Gson. Each save function serializes a value, and its matching restore function
 * parses that text back. An anonymous TypeToken subclass supplies the full generic type, so lists
 * come back with typed elements rather than generic maps.
 */
package com.zoho.desk.asap.asap_community.localdata

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.response.ASAPAttachment
import com.zoho.desk.asap.api.response.ASAPUser
import com.zoho.desk.asap.api.response.CommunityTopicTag
import com.zoho.desk.asap.api.response.CommunityTopicTicketMeta

class ListTypeConverter {

    companion object{
        @TypeConverter
        @JvmStatic
        fun restoreList(listOfString: String?): List<String>? {
            // Gson returns null for a null input string, and a new Gson instance is built on every
            // call.
            return Gson().fromJson(listOfString, object : TypeToken<List<String>>() {}.type)
        }

        @TypeConverter
        @JvmStatic
        fun saveList(listOfString: List<String>?): String? {
            // Gson writes a null list as the text null, which restoreList then reads back as null.
            return Gson().toJson(listOfString)
        }

        @TypeConverter
        @JvmStatic
        fun restoreTicket(ticketMeta: String?): CommunityTopicTicketMeta? {
            return Gson().fromJson(ticketMeta, object : TypeToken<CommunityTopicTicketMeta>() {}.type)
        }

        @TypeConverter
        @JvmStatic
        fun saveTicket(ticketMeta: CommunityTopicTicketMeta?): String? {
            return Gson().toJson(ticketMeta)
        }

        @TypeConverter
        @JvmStatic
        fun restoreTags(listOfString: String?): List<CommunityTopicTag>? {
            return Gson().fromJson(listOfString, object : TypeToken<List<CommunityTopicTag>>() {}.type)
        }

        @TypeConverter
        @JvmStatic
        fun saveTags(listOfString: List<CommunityTopicTag>?): String? {
            return Gson().toJson(listOfString)
        }

        @TypeConverter
        @JvmStatic
        fun restoreASAPUser(userString: String?): ASAPUser? {
            return Gson().fromJson(userString, object : TypeToken<ASAPUser>() {}.type)
        }

        @TypeConverter
        @JvmStatic
        fun saveASAPUser(user: ASAPUser?): String? {
            return Gson().toJson(user)
        }

        @TypeConverter
        @JvmStatic
        fun restoreAttachments(listOfString: String?): List<ASAPAttachment>? {
            // Restoring expects JSON that saveAttachments wrote or that matches the ASAPAttachment
            // fields; on malformed text Gson throws rather than returning null.
            return Gson().fromJson(listOfString, object : TypeToken<List<ASAPAttachment>>() {}.type)
        }

        @TypeConverter
        @JvmStatic
        fun saveAttachments(listOfString: List<ASAPAttachment>?): String? {
            return Gson().toJson(listOfString)
        }

    }

}
