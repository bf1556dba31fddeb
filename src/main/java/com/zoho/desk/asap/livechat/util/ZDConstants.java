/*
 * Shared string keys and values for chat payload maps, layout types and the chat database; the
 * parser reads a payload's message, layout and app id entries with these keys, and the attachment
 * code matches INPUT layouts and their size entry. Every name ending in _C holds an upper-case
 * value, while the others hold lower-case or camel-case keys and words, plus the database file
 * name.
 */
package com.zoho.desk.asap.livechat.util;

public class ZDConstants {

    public static final String GC_DATABASE_NAME="zd_gc.db";

    /**
     * APP_ID must be present in an incoming payload: the parser calls toString on its value and
     * passes it to hashTableToChat.
     */
    public static final String APP_ID="appId";
    public static final String ID="id";
    /**
     * The value keeps its capital L, and map lookups are case-sensitive, so a key spelled
     * "payload" would not match.
     */
    public static final String PAYLOAD="payLoad";
    public static final String EXTERNAL_INFO="externalInfo";
    /**
     * MESSAGE names the payload entry that must be a Hashtable for the parser to go on; otherwise
     * the payload is dropped.
     */
    public static final String MESSAGE="message";
    public static final String SERVICE="service";
    public static final String ACTION="action";
    public static final String PHOTO_URL="photoUrl";
    public static final String CREATED_TIME="createdTime";
    public static final String CHAT="chat";
    public static final String STATUS="status";
    public static final String ATTACHMENTS="attachments";
    public static final String ACTOR="actor";
    public static final String DIRECTION="direction";
    public static final String SOURCE="source";
    public static final String TEXT="text";
    public static final String LAYOUT_ID="layoutId";
    public static final String LANGUAGE="language";
    public static final String NAME="name";
    public static final String TIMEZONES="timeZones";
    public static final String URI="uri";
    public static final String LIMIT="limit";
    public static final String INDEX="index";
    public static final String VALUE="value";
    public static final String META="meta";
    public static final String PREFERENCES="preferences";
    /**
     * Several values appear twice, once lower-case and once upper-case (input and INPUT, emoji and
     * EMOJI, button and BUTTON); String.equals is case-sensitive, so the two forms can't stand in
     * for each other.
     */
    public static final String MIME_TYPES_C="MIME_TYPES";
    public static final String INFO_C="INFO";
    public static final String INTEG_ORG_TYPE_C="ZOHO_DESK";
    public static final String IM_TALK="imTalk";
    public static final String IM_TALK_C="IM_TALK";
    public static final String GC_BOT="gcBot";
    public static final String DESK_GC_BOT_C="DESK_GC_BOT";
    public static final String ZIA_BOT="ziaBot";
    public static final String DESK_ZIA_BOT_C="DESK_ZIA_BOT";
    public static final String EMOJI="emoji";
    public static final String EMOJI_C="EMOJI";
    public static final String ZIA_BOT_C="ZIA_BOT";
    public static final String BOT_REPLY_STATUS_C="BOT_REPLY_STATUS";
    public static final String GC_SELECTED_C="GC_SELECTED";
    public static final String GC_SKIPPED_C="GC_SKIPPED";
    public static final String NO_ANSWER_C="NO_ANSWER";
    public static final String IN="in";
    public static final String OUT="out";
    public static final String FROM="from";
    public static final String INITIATE="initiate";
    public static final String REINITIATE="reinitiate";
    public static final String TRANSFER="transfer";
    public static final String SKIP="skip";
    public static final String RATE="rate";
    public static final String START="start";
    public static final String URL="url";
    /**
     * LAYOUT names the entry inside a message map that the parser hands to getLayoutList.
     */
    public static final String LAYOUT="layout";
    public static final String RESOURCES="resources";
    public static final String TITLE="title";
    public static final String CARD="card";
    public static final String ARRANGEMENT="arrangement";
    public static final String HTML="html";
    public static final String ATTACHMENT="attachment";
    public static final String IMAGE="image";
    public static final String AUDIO="audio";
    public static final String VIDEO="video";
    public static final String ATTACH="attach";
    public static final String FILE_NAME="fileName";
    public static final String SLIDER_C="SLIDER";
    public static final String ANIMATION_C="ANIMATION";
    public static final String BUTTON="button";
    public static final String CONVERSATION="conversation";
    public static final String AUDIO_C="AUDIO";
    public static final String EMAIL_C="EMAIL";
    public static final String DATETIME_C="DATETIME";
    public static final String DATE_C="DATE";
    public static final String URL_C="URL";
    public static final String NUMBER_C="NUMBER";
    public static final String CURRENCY_C="CURRENCY";
    public static final String TIME_C="TIME";
    public static final String CARD_C="CARD";
    public static final String IMAGE_C="IMAGE";
    public static final String TEXT_C="TEXT";
    public static final String VIDEO_C="VIDEO";
    public static final String IM_C="IM";
    public static final String INPUT="input";
    /**
     * getAllowedFileSize compares layout types with INPUT_C, so a layout typed "input" in lower
     * case is not treated as the file input.
     */
    public static final String INPUT_C="INPUT";
    public static final String CHAT_TAG="chatTag";
    public static final String INFO="info";
    public static final String BUTTON_C="BUTTON";
    public static final String DEFAULT_C="DEFAULT";
    public static final String LABELS="labels";
    public static final String SELECT_C="SELECT";
    public static final String REPLY_C="REPLY";
    public static final String REACTION_C="REACTION";
    public static final String TYPE="type";
    public static final String SELECTED_ELEMENT_IDS="selectedElementIds";
    public static final String DISPLAY_MESSAGE="displayMessage";
    public static final String ERROR_C="ERROR";
    public static final String IN_PROGRESS_C="IN_PROGRESS";
    /**
     * Key read from the parsed INPUT layout content; its value goes through Long.parseLong, so it
     * has to be whole-number text such as "5000000".
     */
    public static final String SIZE="size";
    public static final String FILE_C="FILE";

    public static final String ORIENTATION_CHANGED="orientationChanged";
}
