package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Represents a successful UI Data event with associated [ZPlatformContentPatternData].
 *
 * Extends [UiEvent] and is used when the result contains data.
 *
 * @property data The actual content pattern data associated with the UI success state.
 * @see UiEvent for more details on possible UI statuses.
 */
data class ContentPatternEvent(val data: ZPlatformContentPatternData) : UiEvent() {
    /**
     * Overrides the data-class default so output reads Success, the same label DataUpdateEvent
     * uses.
     */
    override fun toString(): String = "Success(data=$data)"
}
