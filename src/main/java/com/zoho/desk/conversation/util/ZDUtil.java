/*
 * General helpers for the conversation UI: copying a layout list by cloning each element,
 * switchable debug logging, resolving a theme color attribute, formatting a millisecond duration
 * as a clock string, guessing a MIME type from a URL's extension, opening a downloaded attachment
 * in a preview screen or an app chooser, and setting the action bar's up icon and title. The
 * methods share no state apart from the static fields attachmentsFolder and DebugLog.enabled.
 */
package com.zoho.desk.conversation.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;

import com.zoho.desk.conversation.pojo.ZDAttachment;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.filechooser.ZDFileChooserDetailedPreviewActivity;
import com.zoho.desk.filechooser.ZDFileChooserImagePreviewActivity;
import com.zoho.desk.filechooser.ZDFileChooserUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ZDUtil {

    public static String attachmentsFolder = "ZDAttachments";

    /**
     * Builds a new list of each element's clone in the same order; an element whose clone throws
     * CloneNotSupportedException is skipped, so the result can be shorter than the input.
     */
    public static ArrayList<ZDLayoutDetail> cloneList(List<ZDLayoutDetail> list) {
        ArrayList<ZDLayoutDetail> clonedList = new ArrayList(list.size());
        for (ZDLayoutDetail layoutDetail : list) {
            try {
                clonedList.add(layoutDetail.clone());
            } catch (CloneNotSupportedException ignored) {}
        }
        return clonedList;
    }

    public static class DebugLog {

        /**
         * Off by default, so log writes nothing until this is set to true.
         */
        public static boolean enabled = false;

        public static boolean isEnabled() {
            return enabled;
        }

        public static void log(String msg) {
            // Null or empty messages are dropped, and so is every message while logging is
            // disabled.
            if (!isEnabled() || TextUtils.isEmpty(msg))
                return;

            Log.d("ZohoDesk v3.0_BETA_0_1", msg);
        }
    }

    public static int getColorFromAttr(@AttrRes int colorAttr, Context context) {

        TypedValue typedValue = new TypedValue();
        int[] attrs = {colorAttr};
        TypedArray typedArray = context.obtainStyledAttributes(typedValue.data, attrs);
        // Falls back to black when the attribute cannot be read as a color; the TypedArray is
        // recycled once the value is read.
        int color = typedArray.getColor(0, Color.BLACK);
        typedArray.recycle();
        return color;
    }

    /**
     * Shows mm:ss under one hour and hh:mm:ss from one hour up, each part being the remainder
     * after the larger unit: 125000 ms gives 02:05, and 3725000 ms gives 01:02:05.
     */
    public static String getDuration(long duration) {

        TimeUnit durationInMillis = TimeUnit.MILLISECONDS;

        if (durationInMillis.toHours(duration) == 0) {
            return String.format("%02d:%02d", durationInMillis.toMinutes(duration)
                            - TimeUnit.HOURS.toMinutes(durationInMillis.toHours(duration)),
                    durationInMillis.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(durationInMillis.toMinutes(duration)));
        } else {
            return String.format("%02d:%02d:%02d", durationInMillis.toHours(duration),
                    durationInMillis.toMinutes(duration) - TimeUnit.HOURS.toMinutes(durationInMillis.toHours(duration)),
                    durationInMillis.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(durationInMillis.toMinutes(duration)));
        }
    }

    public static String getMimeType(String url) {

        // Null gives an empty string, while an unknown or missing extension gives the null that
        // the MIME map returns.
        if (url == null) return "";

        try {
            url = URLEncoder.encode(url, "UTF-8");
            // URLEncoder writes spaces as plus signs, so they are turned into %20 to match URL
            // percent-encoding.
            url = url.replace("+", "%20");
        } catch (UnsupportedEncodingException ignored) {}

        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);

        if (!TextUtils.isEmpty(extension)) {
            // Lowercased so an extension such as PDF looks up the same as pdf.
            extension = extension.toLowerCase();
        }

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        type = mime.getMimeTypeFromExtension(extension);

        return type;
    }

    public static void openDetailView(Context context, File file, ZDChat chat) {

        Class<?> cls = ZDFileChooserDetailedPreviewActivity.class;

        ZDAttachment attachment = chat.getAttachment();

        // An attachment with no type opens nothing.
        if (attachment.getType() == null)
            return;

        String type = attachment.getType();

        // Types are matched by substring: image/png picks the image preview, video/mp4 or
        // audio/mpeg keeps the detailed preview, and anything else, such as application/pdf, goes
        // to the app chooser.
        if (type.contains("image") && !type.contains("video") && !type.contains("audio")) {
            cls = ZDFileChooserImagePreviewActivity.class;
        }

        if (type.contains("video") || type.contains("image") || type.contains("audio")) {

            Intent intent = new Intent(context, cls);
            // The preview screens receive the file's absolute path and name as extras.
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("fileName", file.getName());
            context.startActivity(intent);
        } else {
            try {
                // Failures from the chooser are swallowed, so a file that no app can open is
                // silently ignored.
                ZDFileChooserUtil.openIntentChooser(context, file);
            } catch (Exception ignored) {}
        }
    }

    public static void setActionBarIcon(
            @DrawableRes int draweRes,
            ActionBar actionBar,
            String title
    ) {

        // A null action bar makes this a no-op.
        if (actionBar == null) return;

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(draweRes);
        actionBar.setTitle(title);
    }
}
