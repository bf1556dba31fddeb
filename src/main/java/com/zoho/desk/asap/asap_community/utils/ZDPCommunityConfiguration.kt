package com.zoho.desk.asap.asap_community.utils

/**
 * What the community screens let the user do; everything is allowed unless turned off.
 */
class ZDPCommunityConfiguration(
    val isTopicEditAllowed: Boolean = true,
    val isTopicDeleteAllowed: Boolean = true,
    val isReplyAllowed: Boolean = true,
    val isReplyEditAllowed: Boolean = true,
    val isReplyDeleteAllowed: Boolean = true
)
