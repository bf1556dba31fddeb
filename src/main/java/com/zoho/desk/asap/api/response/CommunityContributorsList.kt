/*
 * The list here is nullable and starts null, unlike the data lists elsewhere.
 */
package com.zoho.desk.asap.api.response

/**
 * The top contributors of the community, as ZDPortalCommunityAPI.getTopContributors reports them.
 */
class CommunityContributorsList {
    var contributorsList: ArrayList<ASAPUser>? = null
}
