/*
 * Gathers process-wide helpers behind one lazily created instance that every portal screen reaches
 * through getInstance. The language drives the locale used for strings and dates, and the
 * night-mode flags pick the light or dark theme. An optional ZDPConfiguration switches the menu,
 * chooser and footer, each treated as on while no configuration is set. The other helpers parse
 * server times, shorten counts and sizes, build attachment lists and request bodies, and read
 * asset JSON. It also holds the chat hooks that other modules register.
 */
package com.zoho.desk.asap.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Pair;
import android.util.Patterns;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.model.GlideUrl;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;
import com.zoho.desk.platform.sdk.ui.theme.ZPlatformThemeType;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Helpers shared by every portal screen: localised strings and drawables, the theme, time and
 * count formats, attachments, and the chat and push hooks the other modules register.
 */
public class DeskCommonUtil {

    /**
     * Created on the first getInstance call and shared afterwards, so the language, theme flags
     * and hooks set by one screen are seen by all.
     */
    private static DeskCommonUtil instance;

    private String language;
    private String kbLanguage;
    /**
     * Starts as not-night, so the light theme applies until setNightModeFlags reports night mode.
     */
    private int nightModeFlags = Configuration.UI_MODE_NIGHT_NO;
    private final ZPlatformThemeType themeType = ZPlatformThemeType.SYSTEM;
    /**
     * Both themes are built once up front and only chosen between later, so switching night mode
     * does not rebuild them.
     */
    private final ZDPTheme lightThemeBuilder = new ZDPTheme.Builder(false).build();
    private final ZDPTheme darkThemeBuilder = new ZDPTheme.Builder(true).build();
    /**
     * Null until setConfiguration, and the feature checks below read null as everything enabled.
     */
    private ZDPConfiguration configuration;
    private ZDPortalStartChatInterface chatInterface;
    private ZDPGCStartChatInterface gcInterface;
    private final List<ZDPortalPushNotificationInterface> pushNotificationInterfaces = new ArrayList<>();

    public static DeskCommonUtil getInstance() {
        if (instance == null) {
            instance = new DeskCommonUtil();
        }
        return instance;
    }

    // ---- strings and drawables ----

    /** The resources in the portal's language, or the app's own when none is set. */
    private Resources getLocalisedResources(Context context) {
        // With no language the app's resources are returned as they are. Otherwise a copy of the
        // current configuration gets the portal locale, leaving the context's own configuration
        // untouched, and a new configuration context is made on each call.
        Locale locale = getLocale();
        if (locale == null) {
            return context.getResources();
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config).getResources();
    }

    public String getLocalisedString(Context context, int resId, Object... args) {
        // A null context gives an empty string instead of failing, so text for a detached view
        // comes out blank.
        if (context == null) {
            return "";
        }
        Resources resources = getLocalisedResources(context);
        // The string is formatted only when arguments are given; with none the raw resource text
        // is returned as it is.
        return args.length == 0 ? resources.getString(resId) : resources.getString(resId, args);
    }

    public String getString(Context context, int resId) {
        return getLocalisedString(context, resId);
    }

    public String getString(Context context, int resId, Object... args) {
        return getLocalisedString(context, resId, args);
    }

    /** Text that is already resolved is returned as it is. */
    public String getString(Context context, String text) {
        return text == null ? "" : text;
    }

    /** The singular text for a count of one, the plural otherwise, with the count filled in. */
    public String getString(Context context, int singularRes, int pluralRes, String count, int numericCount) {
        // A count of exactly one takes the singular text, and zero or more than one take the
        // plural. The count string is what gets filled in, so a shortened "1.2K" can be shown
        // while numericCount picks the form.
        return getLocalisedString(context, numericCount == 1 ? singularRes : pluralRes, count);
    }

    public Drawable getDrawable(Context context, int resId) {
        // A resource id of zero means no drawable, so null is returned without asking the
        // resources.
        if (context == null || resId == 0) {
            return null;
        }
        return ContextCompat.getDrawable(context, resId);
    }

    // ---- language ----

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
        // Setting the language also resets the knowledge base language to match.
        this.kbLanguage = language;
    }

    public String getKbLanguage() {
        return kbLanguage;
    }

    public boolean isLanguageChanged(String shownLanguage) {
        // The comparison is null-safe, so a screen shown with no language counts as unchanged
        // while no language is set.
        return !TextUtils.equals(shownLanguage, language);
    }

    public Locale getLocale() {
        // Null or empty means the app's own locale; otherwise the text is parsed as a BCP 47 tag
        // such as "fr" or "pt-BR".
        return TextUtils.isEmpty(language) ? null : Locale.forLanguageTag(language);
    }

    // ---- theme and configuration ----

    public int getNightModeFlags() {
        return nightModeFlags;
    }

    public void setNightModeFlags(int nightModeFlags) {
        this.nightModeFlags = nightModeFlags;
    }

    public ZPlatformThemeType getThemeType() {
        return themeType;
    }

    public boolean isDarkTheme() {
        // Only an exact UI_MODE_NIGHT_YES counts as dark, so callers must pass uiMode masked with
        // UI_MODE_NIGHT_MASK. Unmasked bits would read as light.
        return nightModeFlags == Configuration.UI_MODE_NIGHT_YES;
    }

    public ZDPTheme getLightThemeBuilder() {
        return lightThemeBuilder;
    }

    public ZDPTheme getDarkThemeBuilder() {
        return darkThemeBuilder;
    }

    public ZDPTheme getCurrentThemeBuilder() {
        return isDarkTheme() ? darkThemeBuilder : lightThemeBuilder;
    }

    public void setConfiguration(ZDPConfiguration configuration) {
        this.configuration = configuration;
    }

    public boolean isSideMenuEnabled() {
        return configuration == null || configuration.isSideMenuEnabled();
    }

    /** The chooser is offered only when the portal has more than one language. */
    public boolean isLangChooserEnabled(Context context) {
        // The configuration must allow the chooser, and the portal's saved locales must number
        // more than one. With a single locale the chooser stays hidden even when it is allowed.
        return (configuration == null || configuration.isLangChooserEnabled())
                && ZohoDeskPrefUtil.getInstance(context).getLocales().size() > 1;
    }

    public boolean isPoweredByFooterEnabled() {
        return configuration == null || configuration.isPoweredByFooterEnabled();
    }

    public boolean isClipboardDisabled() {
        return false;
    }

    /** No department and layout are preset, so submitting a ticket starts with the department. */
    public Pair<String, String> getFormToLoad() {
        return null;
    }

    // ---- time and counts ----

    /** Parses a server time ("2024-01-31T10:00:00.000Z", or a plain "2024-01-31" date). */
    public Date getDisplayTime(Context context, String serverTime) {
        if (TextUtils.isEmpty(serverTime)) {
            return null;
        }
        // The order matters because SimpleDateFormat.parse accepts a matching prefix, so the
        // date-only pattern would also take a full timestamp and drop its time. Trying the longest
        // pattern first keeps the time: "2024-01-31T10:00:00Z" fails the millisecond pattern and
        // matches the second.
        String[] formats = {"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd"};
        for (String format : formats) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ENGLISH);
            // The trailing Z is matched only as a literal, so GMT is set here to read the time as
            // UTC.
            parser.setTimeZone(TimeZone.getTimeZone("GMT"));
            try {
                return parser.parse(serverTime);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public String getFullDisplayDate(Context context, Date date) {
        if (date == null) {
            return "";
        }
        Locale locale = getLocale();
        // The device locale is used when no portal language is set, and month names follow that
        // locale.
        return new SimpleDateFormat("dd MMM yyyy hh:mm a", locale == null ? Locale.getDefault() : locale).format(date);
    }

    /** "Just now" within the first minute, otherwise e.g. "5 minutes ago". */
    public String calculateTimeElapsed(Context context, Date date) {
        if (date == null) {
            return "";
        }
        long now = System.currentTimeMillis();
        // A date in the future gives a negative difference and so also reads as just now.
        if (now - date.getTime() < DateUtils.MINUTE_IN_MILLIS) {
            return getString(context, com.zoho.desk.asap.common.R.string.DeskPortal_timeformat_just_now);
        }
        // The span is counted in whole minutes at least, so a date 90 minutes back gives "1 hour
        // ago".
        return DateUtils.getRelativeTimeSpanString(date.getTime(), now, DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public CharSequence getDisplayTimeString(Context context, String serverTime) {
        Date date = getDisplayTime(context, serverTime);
        // Unlike calculateTimeElapsed there is no just-now case, and a time that cannot be parsed
        // gives an empty string.
        return date == null ? "" : DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
    }

    /** Whole years between the given server time and now. */
    public int calculateYearElapsed(Context context, String serverTime) {
        Date date = getDisplayTime(context, serverTime);
        if (date == null) {
            return 0;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - then.get(Calendar.YEAR);
        // One year is taken off when the current day of the year has not yet reached the earlier
        // date's day. For example, day 200 of 2020 seen on day 100 of 2024 counts as 3 years.
        if (now.get(Calendar.DAY_OF_YEAR) < then.get(Calendar.DAY_OF_YEAR)) {
            years--;
        }
        // A future date would give a negative count, so the result is held at zero.
        return Math.max(years, 0);
    }

    /** Time zone ids that the server may send and this device cannot resolve. */
    public Map<String, String> getMissingTZ() {
        return new HashMap<>();
    }

    /** "999" stays as it is; larger counts are shortened, e.g. "1.2K", "3M". */
    public String getFormattedCount(String count) {
        if (TextUtils.isEmpty(count)) {
            return "0";
        }
        try {
            // Parsing as a double lets decimal counts through too, and text that is not a number
            // is returned unchanged.
            double value = Double.parseDouble(count);
            DecimalFormat format = new DecimalFormat("#.#");
            // At most one decimal place is kept and a trailing zero is dropped. "1250" gives 1.25,
            // which DecimalFormat rounds half-even to "1.2K", and "3000000" gives "3M".
            if (value >= 1_000_000) {
                return format.format(value / 1_000_000) + "M";
            } else if (value >= 1_000) {
                return format.format(value / 1_000) + "K";
            }
        } catch (NumberFormatException ignored) {
        }
        return count;
    }

    /** The first letter of the first two words, upper-cased, e.g. "John Smith" gives "JS". */
    public String getPlaceHolderText(String name) {
        if (TextUtils.isEmpty(name) || name.trim().isEmpty()) {
            return "";
        }
        // Runs of whitespace split as one and only the first two words count, so "  anna maria
        // lee" gives "AM" and a lone "anna" gives "A".
        String[] words = name.trim().split("\\s+");
        StringBuilder letters = new StringBuilder();
        for (int i = 0; i < words.length && i < 2; i++) {
            letters.append(words[i].charAt(0));
        }
        return letters.toString().toUpperCase(Locale.getDefault());
    }

    public boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    // ---- attachments ----

    private static String getExtension(String fileName) {
        if (fileName == null || !fileName.contains(".")) {
            return "";
        }
        // The extension is the text after the last dot, lower-cased with a fixed locale so that
        // "PNG" matches the image list. "a.tar.gz" gives "gz", and a trailing dot gives empty.
        return fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ENGLISH);
    }

    /** The MIME type for the file's extension, or null when unknown. */
    public String getAttachmentType(String fileName) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(fileName));
    }

    public boolean isImg(String fileName) {
        switch (getExtension(fileName)) {
            case "png": case "jpg": case "jpeg": case "gif": case "bmp": case "webp":
                return true;
            default:
                return false;
        }
    }

    public static String readableFileSize(long size) {
        if (size <= 0) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        // The unit is the power of 1024 just below the size, capped at GB. For example, 1536 bytes
        // gives group 1 and "1.5 KB", while terabyte sizes stay in GB with a large number.
        int group = Math.min((int) (Math.log10(size) / Math.log10(1024)), units.length - 1);
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    public ArrayList<String> getAttachmentIdsListToSend(List<ASAPAttachment> attachments) {
        ArrayList<String> ids = new ArrayList<>();
        if (attachments != null) {
            for (ASAPAttachment attachment : attachments) {
                // Ids keep the list's order, and a null list gives an empty list rather than null.
                ids.add(attachment.getId());
            }
        }
        return ids;
    }

    /** The body of a topic comment or reply: its content and the ids of its uploaded files. */
    public HashMap<String, Object> formDataObjectForTopic(String content, HashMap<Integer, ASAPAttachmentUploadResponse> uploads, int conversationType) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("content", content);
        ArrayList<String> ids = new ArrayList<>();
        if (uploads != null) {
            // Ids follow the map's iteration order, which need not follow its keys. Null uploads
            // give an empty id list, so the body always carries attachmentIds.
            for (ASAPAttachmentUploadResponse upload : uploads.values()) {
                ids.add(upload.getId());
            }
        }
        data.put("attachmentIds", ids);
        return data;
    }

    public abstract static class ImgURLCallback {
        public abstract void onImgURLConstructed(GlideUrl url);
    }

    /** Hands Glide the URL of a portal image; an empty URL gives null. */
    public void buildLogoURL(Context context, String url, ImgURLCallback callback) {
        callback.onImgURLConstructed(TextUtils.isEmpty(url) ? null : new GlideUrl(url));
    }

    // ---- assets, sharing, events ----

    public JSONObject readJSONFromAsset(Context context, String fileName) {
        try (InputStream stream = context.getAssets().open(fileName)) {
            // The buffer is sized from available(), and the loop keeps reading until the buffer is
            // full or the stream ends, since one read may return fewer bytes.
            byte[] bytes = new byte[stream.available()];
            int read = 0;
            while (read < bytes.length) {
                int n = stream.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return null;
        }
    }

    public void handleShare(String text, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public void checkAndTriggerEvent(ZDeskEvents.ScreenName screenName, ZDeskEvents.Event event,
                                     ZDeskEvents.SourceOfTheEvent source, ZDeskEvents.ActionName actionName,
                                     String itemId, String eventData) {
        // The event becomes one message passed to the SDK logger.
        ZohoDeskPortalSDK.Logger.checkAndLogMessage("Event " + event + " on " + screenName + " from " + source
                + ", action " + actionName + ", item " + itemId);
    }

    // ---- chat and push hooks registered by the other modules ----

    public ZDPortalStartChatInterface getChatInterface() {
        return chatInterface;
    }

    public void setChatInterface(ZDPortalStartChatInterface chatInterface) {
        // The hook stays null until a module registers one, so callers must check for null before
        // starting chat.
        this.chatInterface = chatInterface;
    }

    public ZDPGCStartChatInterface getGcInterface() {
        return gcInterface;
    }

    public void setGcInterface(ZDPGCStartChatInterface gcInterface) {
        this.gcInterface = gcInterface;
    }

    public void addPushNotificationInterface(ZDPortalPushNotificationInterface pushInterface) {
        // Every call adds another entry, so registering the same hook twice keeps both.
        pushNotificationInterfaces.add(pushInterface);
    }
}
