// Stand-in for es.voghdev.pdfviewpager (PdfViewPager library, not served by any registry):
// file name helpers.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    /** The last path segment of a URL, without any query: the name a download is stored under. */
    public static String extractFileNameFromURL(String url) {
        String path = url;
        // Drops any query, which the library's version keeps.
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
