package com.zoho.desk.platform.sdk.util

/** What a screen's view model hands its view: data, a content pattern, or a UI state. */
sealed class UiEvent
