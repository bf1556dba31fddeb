package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.binder.core.data.ZPlatformContentPatternData

/**
 * Represents a successful UI Data event with an additional flag indicating whether it was triggered by a "load-more" action.
 *
 * Extends [UiEvent] and is used when data is loaded or appended.
 * It differentiates between a normal load and a "load-more" scenario based on the `isLoadMore` flag.
 *
 * @property data The actual content pattern data associated with the UI success state.
 * @property isLoadMore A boolean flag indicating if the event is a result of a "load more" action.
 * @see UiEvent for more details on possible UI statuses.
 */
data class DataUpdateEvent(
    val data: ArrayList<ZPlatformContentPatternData>,
    val isLoadMore: Boolean = false
) : UiEvent() {
    /**
     * Prints the whole list, e.g. two items give Success(data=[a, b], isLoadMore=false);
     * data-class equality compares list contents.
     */
    override fun toString(): String = "Success(data=$data, isLoadMore=$isLoadMore)"
}
