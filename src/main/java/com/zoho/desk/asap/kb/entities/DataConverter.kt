/*
 * Room type converters that use Gson to store an ASAPUser and a list of tag strings as JSON text
 * and read them back. A null value passes through as null in both directions.
 */
package com.zoho.desk.asap.kb.entities

import androidx.room.TypeConverter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.desk.asap.api.response.ASAPUser
import java.lang.reflect.Type

class DataConverter {
    var gson = Gson()

    @TypeConverter
    fun fromAuthor(user: ASAPUser?): String? {
        return if (user == null) null else gson.toJson(user)
    }

    @TypeConverter
    fun fromTags(tags: List<String>?): String? {
        return if (tags == null) null else gson.toJson(tags)
    }

    @TypeConverter
    fun toAuthor(authorString: String?): ASAPUser? {
        val type: Type = object : TypeToken<ASAPUser>() {}.type
        return if (authorString == null) null else gson.fromJson(authorString, type)
    }

    @TypeConverter
    fun toTags(tagsList: String?): List<String>? {
        // The anonymous TypeToken keeps the generic List<String> type, so Gson returns a list of
        // strings rather than a raw list.
        val type: Type = object : TypeToken<List<String>>() {}.type
        return if (tagsList == null) null else gson.fromJson(tagsList, type)
    }
}
