/*
 * Maps a file's extension to a MIME type with MimeTypeMap.
 */
package com.zoho.desk.asap.api.util;

import android.webkit.MimeTypeMap;

import java.io.File;

public class DeskUtil {

    /**
     * The MIME type for the file's extension, or an empty string when it is unknown.
     */
    public static String getMimeType(File file) {
        String name = file.getName();
        // Takes the text after the last dot, lower-cased: "Photo.JPG" gives "jpg". With no dot,
        // lastIndexOf is -1, so the whole name is used.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "" : type;
    }
}
