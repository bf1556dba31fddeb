// Stand-in for es.voghdev.pdfviewpager (PdfViewPager library, not served by any registry):
// the download contract of RemotePDFViewPager.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
