// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer). The original is not served by Maven Central;
// the fork com.github.mhiew:android-pdf-viewer 3.2.0-beta.3 is, but it renders through pdfium-android, whose
// native libraries are built for Android (arm/x86 .so files loaded by System.loadLibrary in PdfiumCore), so they
// cannot load in a JVM under Robolectric.
// The app calls pdfView.fromBytes(bytes).enableAnnotationRendering(true).scrollHandle(new DefaultScrollHandle(ctx))
// .spacing(10).load() (ViewDocumentActivity). This view renders every page of those bytes with the platform's
// android.graphics.pdf.PdfRenderer into images stacked in a vertical scroll, spacing dp apart; where the
// renderer cannot read the bytes (or is not available, as under Robolectric) it shows a line of text instead.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Unlike the library's PDFView, a RelativeLayout with pinch and double-tap zoom, this is a
 * ScrollView with no zoom, and every page is drawn up front rather than in parts as they scroll
 * into view.
 */
public class PDFView extends ScrollView {

    private final LinearLayout pages;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new LinearLayout(context);
        pages.setOrientation(LinearLayout.VERTICAL);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    public final class Configurator {
        private final byte[] bytes;
        private int spacingDp;

        Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        /** Pages are drawn in PdfRenderer's display mode whatever this says. */
        public Configurator enableAnnotationRendering(boolean annotations) {
            return this;
        }

        public Configurator scrollHandle(DefaultScrollHandle handle) {
            setVerticalScrollBarEnabled(true);
            setScrollbarFadingEnabled(false);
            return this;
        }

        public Configurator spacing(int spacingDp) {
            this.spacingDp = spacingDp;
            return this;
        }

        /**
         * Renders on the calling thread before returning, where the library decodes in a
         * background task and draws later; a failure shows text here instead of reaching an
         * onError listener.
         */
        public void load() {
            pages.removeAllViews();
            try {
                render(bytes, spacingDp);
            } catch (IOException | RuntimeException | LinkageError e) {
                Log.w("PDFView", "cannot render the PDF", e);
                pages.removeAllViews();
                TextView text = new TextView(getContext());
                text.setText("PDF document, " + bytes.length + " bytes (cannot be shown here)");
                pages.addView(text);
            }
        }
    }

    private void render(byte[] bytes, int spacingDp) throws IOException {
        File file = File.createTempFile("pdfview", ".pdf", getContext().getCacheDir());
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            int width = getResources().getDisplayMetrics().widthPixels;
            int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingDp, getResources().getDisplayMetrics());
            try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                for (int i = 0; i < renderer.getPageCount(); i++) {
                    try (PdfRenderer.Page page = renderer.openPage(i)) {
                        int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        ImageView image = new ImageView(getContext());
                        image.setAdjustViewBounds(true);
                        image.setImageBitmap(bitmap);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.topMargin = i == 0 ? 0 : gap;
                        pages.addView(image, params);
                    }
                }
            }
        } finally {
            file.delete();
        }
    }
}
