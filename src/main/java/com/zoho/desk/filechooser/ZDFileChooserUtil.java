/*
 * Static helpers for the chooser: copying a content URI into the attachment folder through the
 * shared AttachmentStore, building a MIME-type selection clause, reading a display name,
 * formatting durations, resolving a themed colour, opening a file in an external viewer and
 * setting up the action bar. getInputStream creates AttachmentStore.instance from the first
 * context it receives, and all later calls reuse that stored context's files directory.
 */
package com.zoho.desk.filechooser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.webkit.MimeTypeMap;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ZDFileChooserUtil {

    public static final int SEND_CODE = 100;

    /**
     * Returns the target file under ZDAttachments, or null when the name resolves outside that
     * folder or the URI cannot be opened; the file is returned once a stream opens, whether or not
     * saveAttachment copied it fully.
     */
    public static File getInputStream(Context mContext, Uri uri, String filename) {
        if (AttachmentStore.instance == null) {
            AttachmentStore.instance = new AttachmentStore(mContext);
        }

        File file = null;

        AttachmentStore attachmentStore = AttachmentStore.instance;
        File target = new File(attachmentStore.context.getFilesDir() + File.separator + "ZDAttachments" + File.separator + filename);
        // Checked before any stream is opened, so a name like "../x" returns null without touching
        // the content resolver.
        if (!isInsideDirectory(new File(attachmentStore.context.getFilesDir(), "ZDAttachments"), target)) {
            return null;
        }
        try {
            // This stream only tests that the URI opens; a second one is opened for the copy, and
            // saveAttachment closes that one.
            if(mContext.getContentResolver().openInputStream(uri) != null) {
                attachmentStore.saveAttachment(filename, mContext.getContentResolver().openInputStream(uri));
                file=target;
            }
        } catch (FileNotFoundException e) { }
        return file;
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Example: ["image/png", "video/mp4"] prints as "[image/png, video/mp4]", loses its brackets,
     * gets "','" for each comma and loses all spaces, giving "mime_type
     * in('image/png','video/mp4')". A null or empty list returns null, meaning no filter.
     */
    public static @Nullable String buildMimeSelection(@Nullable ArrayList<String> mimeList) {
        if (mimeList != null && !mimeList.isEmpty()) {
            String mimeSel = "mime_type in('" + mimeList.toString().replace("[", "").replace("]", "").replaceAll(",", "','").replaceAll(" ", "") + "')";
            return mimeSel;
        }
        return null;
    }

    public static int getColorFromAttr(@AttrRes int colorAttr, Context context) {
        int color = Color.BLACK;
        TypedValue typedValue = new TypedValue();
        int currentTheme = typedValue.data;
        int[] attrsArray = new int[]{
                colorAttr
        };
        TypedArray ta = context.obtainStyledAttributes(currentTheme, attrsArray);
        // Falls back to black when the attribute has no colour; recycle hands the TypedArray back
        // for reuse.
        color = ta.getColor(0, color);
        ta.recycle();
        return color;

    }

    /**
     * Queries only the display name and size and returns the name from the first row, or an empty
     * string when the query returns null or throws, as getString does on a cursor with no rows.
     */
    public static String getDataColumn(Context activity, Uri uri) {
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DISPLAY_NAME;
        String column1 = MediaStore.Images.Media.SIZE;
        String[] projection = { column,column1};
        String mname = "";
        try {
            cursor = activity.getContentResolver().query(uri, projection, null, null,
                    null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndex(column);
                cursor.moveToFirst();
                mname = cursor.getString(column_index);
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return mname;
    }

    /**
     * Example: 3725000 ms has 1 hour, so it formats as "01:02:05"; 125000 ms has 0 hours and gives
     * "02:05".
     */
    public static String getDuration(long millis) {
       return  TimeUnit.MILLISECONDS.toHours(millis) == 0 ? String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))) :
               String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millis), TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
   }

    public static void openIntentChooser(Context context, File image) {
        String encodedFileName;
        try {
            // Encoding turns spaces into "%20" so getFileExtensionFromUrl still finds the
            // extension, e.g. "my file.PDF" yields "PDF".
            encodedFileName = URLEncoder.encode(image.getName(), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            encodedFileName = image.getName();
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(encodedFileName);
        if (!TextUtils.isEmpty(extension)) {
            // Lower-casing makes "PDF" and "pdf" hit the same MimeTypeMap entry.
            extension = extension.toLowerCase();
        }
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (!TextUtils.isEmpty(mimeTypeFromExtension)) {
            mimeTypeFromExtension = mimeTypeFromExtension.toLowerCase();
        }

        // The authority must match a FileProvider configured to cover this file, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri fileURI = FileProvider.getUriForFile(context,"zd.file.chooser.provider",image);

        try {
            final Intent viewer = new Intent(Intent.ACTION_VIEW);
            viewer.setDataAndType(fileURI, mimeTypeFromExtension);
            // The read grant lets the viewer app open this content URI.
            viewer.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // With no app able to view the type, the exception is caught and nothing opens.
            context.startActivity(viewer);
        } catch (ActivityNotFoundException anfe) {

        }
    }

    /**
     * A null action bar skips all setup.
     */
    public static void setActionBarIcon(@DrawableRes int iconRes, ActionBar actionBar,String title){
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(iconRes);
            actionBar.setTitle(title);
        }

    }

}
