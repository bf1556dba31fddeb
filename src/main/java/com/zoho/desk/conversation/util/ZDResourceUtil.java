/*
 * Keeps chat labels and the time zone list in static fields shared by the whole process. setLabels
 * fills the label map from stored rows, and renderLabel reads that map by the enum constant's
 * name, falling back to the constant's default text. setTimeZones replaces the contents of
 * timeZoneList in place, so any holder of that list sees the new names.
 */
package com.zoho.desk.conversation.util;

import com.zoho.desk.conversation.database.ZDLabelEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Labels of the chat window, read from the resources the host stored (ZDLabelEntity rows); a label
 * the server has not sent yet shows its English text.
 */
public class ZDResourceUtil {

    /**
     * Keyed by the ZDResourceName constant name, so a stored row's key must equal that name
     * exactly to override its text.
     */
    public static final HashMap<String, String> labels = new HashMap<>();
    public static final ArrayList<String> timeZoneList = new ArrayList<>();

    public enum ZDResourceName {
        ACCEPTED_TYPE("Accepted file types: {0}"),
        ASK_AGENT("Ask an agent"),
        CANCEL("Cancel"),
        CHAT_WITH_AGENT("Chat with agent"),
        CHAT_WITH_US("Chat with us"),
        CONFIRM("Confirm"),
        CURRENCY_PLACEHOLDER("Enter amount ({0})"),
        DELETE("Delete"),
        EMAIL_PLACEHOLDER("Enter email"),
        EMAIL_VALIDATION("Enter a valid email address"),
        EMPTY("This field can't be empty"),
        FULL_CONVERSATION("View full conversation"),
        IS_HELPFUL("Was this helpful?"),
        MESSAGE_FAILED("Message failed"),
        MESSAGE_FAILED_INFO("The message could not be sent"),
        NO_INFO_FOUND("No information found"),
        PREVIEW("Preview"),
        REMOVE("Remove"),
        RESEND("Resend"),
        SELECT_TIME_ZONE("Select time zone"),
        SENDING("Sending..."),
        SHOW_LESS("Show less"),
        SHOW_MORE("Show more"),
        SKIP("Skip"),
        SKIPPED("Skipped"),
        SUBMIT_AS_TICKET("Submit as ticket"),
        SUBMIT_TICKET("Submit ticket"),
        TEXT_LENGTH_VALIDATION("Text is too long"),
        TEXT_PLACEHOLDER("Type here"),
        THANKS_FOR_RATING("Thanks for rating"),
        TIME_ZONE("Time zone"),
        TIME_ZONE_NO_MATCH("No matching time zone"),
        UPLOAD_AUDIO("Upload audio"),
        UPLOAD_FILE("Upload file"),
        UPLOAD_IMAGE("Upload image"),
        UPLOAD_VIDEO("Upload video"),
        URL_LENGTH_VALIDATION("URL is too long"),
        URL_PLACEHOLDER("Enter URL"),
        URL_VALIDATION("Enter a valid URL"),
        YOU("You");

        /**
         * Shown whenever the stored label is missing or empty; some texts carry a {0} placeholder
         * that renderLabel(name, value) fills.
         */
        public final String defaultText;

        ZDResourceName(String defaultText) {
            this.defaultText = defaultText;
        }
    }

    public static String renderLabel(ZDResourceName name) {
        String label = labels.get(name.name());
        // An empty stored value counts as missing, so the default text wins over a blank label.
        return label == null || label.isEmpty() ? name.defaultText : label;
    }

    /**
     * A label with a placeholder ({0}) filled with the given value.
     */
    public static String renderLabel(ZDResourceName name, String value) {
        String label = renderLabel(name);
        // Example: CURRENCY_PLACEHOLDER with value USD gives Enter amount (USD); a label without
        // {0}, such as YOU with value x, gets the value appended after a space: You x. Every {0}
        // in the label is replaced.
        return label.contains("{0}") ? label.replace("{0}", value) : label + " " + value;
    }

    /**
     * Adds or overwrites entries without clearing first; a key repeated in the list keeps its last
     * value, and keys absent from the list keep their earlier values.
     */
    public static void setLabels(List<ZDLabelEntity> entities) {
        for (ZDLabelEntity entity : entities) {
            labels.put(entity.getKey(), entity.getValue());
        }
    }

    public static void setTimeZones(List<String> timeZones) {
        // Clearing before adding leaves exactly the given names, with nothing left over from an
        // earlier call.
        timeZoneList.clear();
        timeZoneList.addAll(timeZones);
    }
}
