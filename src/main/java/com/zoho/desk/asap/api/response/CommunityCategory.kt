package com.zoho.desk.asap.api.response

class CommunityCategory {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var parentCategoryId: String? = null
    var photoUrl: String? = null
    var isFollowing = false
    var followersCount: String? = null
    var topicsCount: String? = null
    var permission: String? = null
    var child = ArrayList<CommunityCategory>()
}
