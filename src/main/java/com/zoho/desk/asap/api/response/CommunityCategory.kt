/*
 * One community category, with counts kept as strings. child holds sub-categories that are
 * CommunityCategory objects again, so the tree can nest to any depth.
 */
package com.zoho.desk.asap.api.response

import com.google.gson.JsonObject

class CommunityCategory {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var parentCategoryId: String? = null
    var photoUrl: String? = null
    var isFollowing = false
    var isLocked = false
    var followersCount: String? = null
    var topicsCount: String? = null
    /** What the user may do in the category ({"topicPost": true}), as CommunityCategoryEntity reads it. */
    var permission: JsonObject? = null
    var child = ArrayList<CommunityCategory>()
}
