/*
 * Holds which help-desk home modules are turned on. Builder collects the flags, and build() passes
 * them to the private constructor as one immutable object.
 */
package com.zoho.desk.asap

/**
 * Which modules the help-desk home offers. Built only through Builder; every module defaults to
 * enabled.
 */
class ZDPHomeConfiguration private constructor(
    val isKBEnabled: Boolean,
    val isCommunityEnabled: Boolean,
    val isSubmitTicketEnabled: Boolean,
    val isAddTopicEnabled: Boolean,
    val isLiveChatEnabled: Boolean,
    val isChatBotEnabled: Boolean,
    val isMyTicketsEnabled: Boolean
) {

    class Builder {
        private var isKBEnabled = true
        private var isCommunityEnabled = true
        /**
         * Submit ticket, add topic and chat bot have no setter in Builder, so every built
         * configuration has them true.
         */
        private var isSubmitTicketEnabled = true
        private var isAddTopicEnabled = true
        private var isLiveChatEnabled = true
        private var isChatBotEnabled = true
        private var isMyTicketsEnabled = true

        fun isKBEnabled(isEnabled: Boolean): Builder = apply { isKBEnabled = isEnabled }

        fun isCommunityEnabled(isEnabled: Boolean): Builder = apply { isCommunityEnabled = isEnabled }

        fun isLiveChatEnabled(isEnabled: Boolean): Builder = apply { isLiveChatEnabled = isEnabled }

        fun isMyTicketsEnabled(isEnabled: Boolean): Builder = apply { isMyTicketsEnabled = isEnabled }

        /**
         * The arguments are positional and all Boolean, so their order must match the
         * constructor's, or flags swap without a compile error.
         */
        fun build(): ZDPHomeConfiguration = ZDPHomeConfiguration(
            isKBEnabled, isCommunityEnabled, isSubmitTicketEnabled, isAddTopicEnabled,
            isLiveChatEnabled, isChatBotEnabled, isMyTicketsEnabled
        )
    }
}
