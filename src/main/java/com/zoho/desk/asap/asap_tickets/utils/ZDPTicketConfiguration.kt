package com.zoho.desk.asap.asap_tickets.utils

/**
 * What the tickets screens let the user do; everything is allowed unless turned off.
 */
class ZDPTicketConfiguration(
    val isAddTicketAllowed: Boolean = true,
    val isReplyAllowed: Boolean = true,
    val isCommentEditAllowed: Boolean = true,
    val isCommentDeleteAllowed: Boolean = true,
    val isCommentAllowed: Boolean = true,
    val isTicketUpdateAllowed: Boolean = true
)
