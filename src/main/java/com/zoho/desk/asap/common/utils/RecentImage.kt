/*
 * Pairs an attachment with a mutable selection flag, which starts unselected.
 */
package com.zoho.desk.asap.common.utils

data class RecentImage(
    var attachment: Attachment,
    var isSelected:Boolean = false
)
