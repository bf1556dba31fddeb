// Stand-in for es.voghdev.pdfviewpager (PdfViewPager library, not served by any registry):
// shows each page of a local PDF (a path, or a name in the cache directory) as an image.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

public class PDFPagerAdapter extends PagerAdapter {
    private final Context context;
    private final File file;
    private PdfRenderer renderer;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        File direct = new File(pdfPath);
        this.file = direct.exists() ? direct : new File(context.getCacheDir(), pdfPath);
    }

    private PdfRenderer renderer() throws IOException {
        if (renderer == null) {
            renderer = new PdfRenderer(
                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        }
        return renderer;
    }

    @Override
    public int getCount() {
        try {
            return renderer().getPageCount();
        } catch (IOException | RuntimeException e) {
            // An unreadable document, or a platform that cannot render PDFs, has no pages.
            return 0;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        try (PdfRenderer.Page pdfPage = renderer().openPage(position)) {
            // Each page is drawn once, at its own size, onto white, with no render-quality scaling
            // or zoom. The library's adapter scales the bitmap by its render quality and makes the
            // view zoomable.
            Bitmap bitmap = Bitmap.createBitmap(pdfPage.getWidth(), pdfPage.getHeight(),
                    Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.setImageBitmap(bitmap);
        } catch (IOException ignored) {
            // An unreadable page stays blank.
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
    }
}
