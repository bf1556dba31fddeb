/*
 * Maps a comma list of file extensions, each optionally prefixed "file/", to the MIME types
 * Android knows for them.
 */
package com.zoho.desk.asap.livechat.util;

import android.webkit.MimeTypeMap;

import java.util.ArrayList;

public final class ZDMimeUtil {

    public static String[] getAcceptedType(String accept_type) {
        // For "file/pdf,file/png" this gives ["application/pdf", "image/png"]; unknown extensions
        // are dropped and order is kept.
        String removedFile = accept_type.replaceAll("file/", "");
        String[] split = removedFile.split(",");
        ArrayList<String> array = new ArrayList<>();
        for (String start : split) {
            if (MimeTypeMap.getSingleton().hasExtension(start)) {
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                array.add(mime.getMimeTypeFromExtension(start));
            }
        }
        return array.toArray(new String[array.size()]);
    }
}
