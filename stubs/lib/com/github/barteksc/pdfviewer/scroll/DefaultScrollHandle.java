// Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer). The original is not served by Maven Central;
// the fork com.github.mhiew:android-pdf-viewer 3.2.0-beta.3 is, but it renders through pdfium-android, whose
// native libraries are built for Android (arm/x86 .so files loaded by System.loadLibrary in PdfiumCore), so they
// cannot load in a JVM under Robolectric.
// The app passes new DefaultScrollHandle(context) to PDFView.Configurator.scrollHandle (ViewDocumentActivity);
// here that turns on PDFView's always-visible scroll bar.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {

    /**
     * The context is ignored; the library's handle is a draggable view showing the page number.
     */
    public DefaultScrollHandle(Context context) {
    }
}
