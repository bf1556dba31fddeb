package com.zoho.desk.platform.sdk.util

import com.zoho.desk.platform.proto.ZPlatformUIProtoConstants.ZPUIStateType

/**
 * Represents a failed UI state event.
 *
 * Extends [UiEvent] and captures error states of the UI.
 *
 * @property errorState The type of UI error state.
 * @see UiEvent for other possible UI states.
 */
data class UIStateEvent(val errorState: ZPUIStateType) : UiEvent() {
    /**
     * Labels this as Failure, the same prefix ListFailEvent prints, not the class name.
     */
    override fun toString(): String = "Failure(errorState=$errorState)"
}
