/*
 * Holds the string ids of view patterns for the home ticket list, its shadowed variant, the last
 * article widget and ticket filter cells, as internal compile-time constants.
 */
package com.zoho.desk.asap.common.platform

class ASAPPatterIds {

    internal class Common {

        companion object {

            const val HOME_TICKETS_LIST = "zpTicketPattern"
            const val HOME_TICKETS_LIST_WITH_SHADOW = "zpTicketWithShadowPattern"
            const val LAST_WIDGET_ARTICLE_PATTERN = "lastArticlePattern"

        }

    }

    internal class Tickets {

        companion object {

            const val FILTER_HEADER_CELL = "filterHeaderCell"
            const val FILTER_CELL = "filterCell"

        }

    }

}
