// Stand-in for es.voghdev.pdfviewpager (PdfViewPager library, not served by any registry):
// downloads a URL to a file on a worker thread and reports to the listener on the main thread.
package es.voghdev.pdfviewpager.library.remote;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileUrlConnectionImpl implements DownloadFile {
    private final Handler uiThread = new Handler(Looper.getMainLooper());
    private final Listener listener;

    /**
     * Takes only the listener and posts to the main looper, unlike the library's constructor,
     * which also takes a context and the Handler to post to.
     */
    public DownloadFileUrlConnectionImpl(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void download(final String url, final String destinationPath) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                int total = connection.getContentLength();
                File file = new File(destinationPath);
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    int done = 0;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        final int progress = done;
                        uiThread.post(() -> listener.onProgressUpdate(progress, total));
                    }
                } finally {
                    connection.disconnect();
                }
                uiThread.post(() -> listener.onSuccess(url, destinationPath));
            } catch (Exception e) {
                uiThread.post(() -> listener.onFailure(e));
            }
        }).start();
    }
}
