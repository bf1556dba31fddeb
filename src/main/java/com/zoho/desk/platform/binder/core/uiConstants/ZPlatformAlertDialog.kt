package com.zoho.desk.platform.binder.core.uiConstants

/**
 * ZPlatformAlertDialog is a group of keys used to handle
 * ZPAlert dialog display and its callback
 */
enum class ZPlatformAlertDialog(val key: String) {
    /** title */
    TITLE("title"),

    /** message */
    MESSAGE("message"),

    /** positiveButton */
    POSITIVE_BUTTON("positiveButton"),

    /** negativeButton */
    NEGATIVE_BUTTON("negativeButton"),

    /** neutralButton */
    NEUTRAL_BUTTON("neutralButton"),

    /** dialogCancelled */
    DIALOG_CANCELLED("dialogCancelled");
}
