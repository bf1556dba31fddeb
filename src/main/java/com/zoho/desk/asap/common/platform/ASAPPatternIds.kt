/*
 * Collects the string ids of view patterns, such as the no-network and no-data states, attachment
 * holders, home menu cards and ticket form holders, in internal nested classes split by feature
 * area. Their companion objects hold only constants, so nothing is stored at runtime.
 */
package com.zoho.desk.asap.common.platform

class ASAPPatternIds {

    internal class Common {

        companion object {

            const val NO_NETWORK = "zpNoNetworkPattern"
            const val NO_DATA = "zpNoDataPattern"

            const val ZDP_PATTERN_ATTACH_HOLDER = "attachmentsHolder"
            const val ZDP_PATTERN_SELECTED_CELL = "selectedCell"
            /**
             * These two names use camelCase unlike their neighbours, but they are reached the same
             * way, as Common.patternKeyUploadSuccess.
             */
            const val patternKeyUploadSuccess = "zpUpLoadAttachmentPattern"
            const val patternKeyUploadFailed = "zpErrorAttachmentPattern"

            const val HOME_MENU_CARD = "cardCell"

            const val HOME_MENU_CARD_WITH_BTN = "cardCellWithBtn"

            const val HOME_MENU_SINGLE = "zpSingleItemHolder"

            const val HOME_MENU_DOUBLE = "zpDoubleItemHolder"

        }

    }

    internal class Community {

        companion object {

            const val ZDP_VIEW_PATTERN_CONTRIBUTOR_WITH_SHADOW = "zpContributorWithShadowPattern"

        }
    }

    internal class Tickets {

        companion object {

            /**
             * This value and the other Disable values start with a capital letter, and Kotlin
             * string comparison is case-sensitive.
             */
            const val ZDP_PATTERN_DISABLE_CHIP_HOLDER = "DisableChipHolder"
            const val ZDP_PATTERN_CC_CONTACT = "contactHolder"
            const val ZDP_PATTERN_CC_SEARCHING = "SearchingHolder"
            const val ZDP_PATTERN_MULTI_PICK = "multiPickListHolder"
            const val ZDP_PATTERN_DISABLE_HOLDER = "DisableHolder"
            const val ZDP_PATTERN_DISABLE_SWITCH_HOLDER = "DisableSwitchHolder"
            const val ZDP_PATTERN_BOOLEAN_HOLDER = "booleanHolder"

        }

    }




}
