/*
 * Copies an input stream into a caller-named file under the app's private "ZDAttachments" folder,
 * creating the folder if needed. saveAttachment first checks with isInsideDirectory that the
 * target's canonical path lies inside that folder, then copies in 4096-byte chunks and closes both
 * streams in finally. Callers create the static instance lazily and share it.
 */
package com.zoho.desk.filechooser;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

public class AttachmentStore {
    public static AttachmentStore instance;

    public Context context;

    public AttachmentStore(Context context) {
        this.context = context;
    }

    /**
     * Errors during the copy are caught, so callers get no exception; input is closed even on the
     * early return.
     */
    public void saveAttachment(String asName, InputStream input) {
        File dir = new File(context.getFilesDir(), "ZDAttachments");
        if (!dir.exists()) {
            dir.mkdir();
        }

        File file = new File(dir, asName);

        OutputStream output = null;

        try {
            // For example, "../x" resolves beside the folder rather than in it, so nothing is
            // written.
            if (!isInsideDirectory(dir, file)) {
                return;
            }
            file.createNewFile ();

            byte[] buffer = new byte[4096];
            int size;
            URLConnection.guessContentTypeFromStream(input);
            output = new FileOutputStream(file);
            while ((size = input.read(buffer)) != -1) {
                output.write(buffer, 0, size);
            }
            output.flush();
        } catch (Exception e) { }
        finally {
            if (input != null) {
                try { input.close(); } catch (IOException e) { }
            }
            if (output != null) {
                try { output.close(); } catch (IOException e) { }
            }
        }
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as "ZDAttachments2" from matching the
            // prefix.
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }
}
