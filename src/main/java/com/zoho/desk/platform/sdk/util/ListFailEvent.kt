package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Represents a failure event for a list load.
 *
 * Extends [UiEvent] and captures error states while loading list data.
 *
 * @property errorState The type of UI error state.
 * @property isLoadMore Indicates if the failure event was from a "load more" request.
 * @see UiEvent for other possible UI states.
 */
data class ListFailEvent(val errorState: ZPUIStateType, val isLoadMore: Boolean = false) : UiEvent() {
    /**
     * Shares the Failure label with UIStateEvent; only the isLoadMore field tells them apart, and
     * it defaults to false.
     */
    override fun toString(): String = "Failure(errorState=$errorState, isLoadMore=$isLoadMore)"
}
