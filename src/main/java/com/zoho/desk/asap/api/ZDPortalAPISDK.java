/*
 * Shared helpers for the API classes: copying an attachment stream, reading the stored SDK context
 * and turning a field map into a Gson request body.
 */
package com.zoho.desk.asap.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Helpers the API layer shares.
 */
public class ZDPortalAPISDK {

    /**
     * Copies a downloaded attachment of the given length into the output stream.
     */
    public static void fillTheAttachmentFile(InputStream is, OutputStream os, long length) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        // A negative length copies until the end of the stream, and a length of 0 never reads.
        // Neither stream is closed here, so the caller owns both.
        while ((length < 0 || total < length) && (read = is.read(buffer)) != -1) {
            os.write(buffer, 0, read);
            total += read;
        }
    }

    /**
     * The application context the SDK was set up with (ZohoDeskPortalSDK.initDesk).
     */
    static Context getContext() {
        return ZohoDeskAPIImpl.getInstance().context;
    }

    /**
     * The request body for a map of field names to values.
     */
    static JsonObject toJson(Map<String, ?> data) {
        Gson gson = new Gson();
        // The map is serialized to JSON text and parsed back. Gson drops null-valued entries by
        // default, and a null map gives {}.
        return data == null ? new JsonObject() : gson.fromJson(gson.toJson(data), JsonObject.class);
    }
}
