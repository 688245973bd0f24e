/*
 * Robolectric tests for the documents flow: DocumentListActivity opened from the dashboard's
 * documents button, and ViewDocumentActivity opened from a row of that list. open logs in the
 * given customer and follows the dashboard's intent. view builds on open, clicks a row and waits
 * for the document title before returning. The tests check list order and the empty case, then
 * three kinds of document. One is a PDF carried in the answer and written to the public Downloads
 * folder. Another is given by address, loaded in a web view and handed to DownloadManager. The
 * last is marked not for download, and another customer's document is refused.
 */
package com.mitavel.mdabali.Activities.documents;

import static com.mitavel.mdabali.ServerTestSupport.loggedInAs;
import static com.mitavel.mdabali.ServerTestSupport.row;
import static com.mitavel.mdabali.ServerTestSupport.startServer;
import static com.mitavel.mdabali.ServerTestSupport.text;
import static com.mitavel.mdabali.ServerTestSupport.waitForToast;
import static com.mitavel.mdabali.ServerTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.viewDocument.ViewDocumentActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.server.StandInServer;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's documents: the customer's list, then a document viewed and downloaded as a PDF
 * in the answer or from its address.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentListActivityTest {

    /**
     * Started for each test; the login is left to open, since the tests use different customers.
     */
    StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private DocumentListActivity open(String mobile) {
        // The customer is set before the dashboard is built, so the documents are fetched for this
        // customer.
        loggedInAs(server.bank().customer(mobile));
        Dashboard_V2_Activity dashboard = Robolectric.buildActivity(Dashboard_V2_Activity.class).setup().visible().get();
        dashboard.findViewById(R.id.view_documents_btn).performClick();
        // The list activity is built from the intent the dashboard started, so it gets whatever
        // extras the button put there.
        return Robolectric.buildActivity(DocumentListActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }

    /** Opens the list's row at the position and waits for the document's title. */
    private ViewDocumentActivity view(String mobile, int position) {
        DocumentListActivity documents = open(mobile);
        RecyclerView list = documents.findViewById(R.id.documentsRecylerView);
        waitUntil(() -> list.getAdapter() != null);
        row(list, position).performClick();
        ViewDocumentActivity document = Robolectric.buildActivity(ViewDocumentActivity.class, shadowOf(documents).getNextStartedActivity()).setup().get();
        // The title filling in shows the document's details have arrived; checks on the viewer's
        // parts are made only after that.
        waitUntil(() -> text(document.getWindow().getDecorView(), R.id.documentTitle).length() > 0);
        return document;
    }

    @Test
    public void listsTheCustomersDocumentsNewestFirst() {
        DocumentListActivity documents = open("9800000001");
        RecyclerView list = documents.findViewById(R.id.documentsRecylerView);
        waitUntil(() -> list.getAdapter() != null);
        // Newest first: the row uploaded 5 days ago comes before the one uploaded 40 days ago.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Annual Report", text(row(list, 0), R.id.documents_rv_name));
        // The date text is "Uploaded on " followed by the ISO form of the day.
        assertEquals("Uploaded on " + LocalDate.now().minusDays(5), text(row(list, 0), R.id.uploadDateTextView));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.uploadDateTextView).getVisibility());
        assertEquals("Share Certificate", text(row(list, 1), R.id.documents_rv_name));
        assertEquals("Uploaded on " + LocalDate.now().minusDays(40), text(row(list, 1), R.id.uploadDateTextView));
    }

    @Test
    public void aCustomerWithoutDocumentsSeesTheEmptyLayout() {
        // The bank holds no documents for customer 9800000004.
        DocumentListActivity documents = open("9800000004");
        View empty = documents.findViewById(R.id.emptyLayoutDocumentListActivity);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        // With no documents, the list's scroll view must be gone while the empty layout shows.
        assertEquals(View.GONE, documents.findViewById(R.id.document_list_scrollview).getVisibility());
    }

    @Test
    public void showsThePdfAndDownloadsItIntoDownloads() throws Exception {
        // Row 1 is the Share Certificate, whose PDF comes as base64 data in the answer.
        ViewDocumentActivity document = view("9800000001", 1);
        assertEquals("Share Certificate", text(document.getWindow().getDecorView(), R.id.documentTitle));
        assertEquals(View.VISIBLE, document.findViewById(R.id.pdfView).getVisibility());

        document.findViewById(R.id.downloadButton).performClick();
        assertEquals("Download complete", waitForToast());
        // The saved file is named after the document title plus ".pdf", in the public Downloads
        // folder.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Share Certificate.pdf");
        // The saved bytes must equal the bank's first stored document decoded from base64; the
        // list shows that document second, because it is the older one.
        assertArrayEquals(Base64.getDecoder().decode(server.bank().documents.get(0).file), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void showsALinkedDocumentInTheWebViewAndDownloadsItsAddress() {
        // Row 0, the Annual Report, comes with an address instead of data.
        ViewDocumentActivity document = view("9800000001", 0);
        ViewGroup web = document.findViewById(R.id.webview_rl);
        assertEquals(View.VISIBLE, web.getVisibility());
        String address = server.baseUrl() + "/documents/302.pdf";
        // The address is wrapped in the Google Docs viewer's embed URL and loaded into the web
        // view, the first child of webview_rl.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + address, shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl());

        document.findViewById(R.id.downloadButton).performClick();
        DownloadManager downloads = (DownloadManager) document.getSystemService(Context.DOWNLOAD_SERVICE);
        // Downloading this document queues a DownloadManager request for the plain address, not
        // the viewer URL.
        assertEquals(address, shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void aDocumentNotForDownloadHasNoDownloadAndAnotherCustomersIsRefused() {
        // For customer 9800000005 the first row is a Loan Agreement marked not for download, so
        // its download button is hidden.
        ViewDocumentActivity document = view("9800000005", 0);
        assertEquals("Loan Agreement", text(document.getWindow().getDecorView(), R.id.documentTitle));
        assertEquals(View.GONE, document.findViewById(R.id.downloadButton).getVisibility());

        // Document 301 is requested directly while the login is still 9800000005, and the refusal
        // must come back as a toast.
        Intent someoneElses = new Intent().putExtra("documentID", "301");
        Robolectric.buildActivity(ViewDocumentActivity.class, someoneElses).setup();
        assertEquals("Document not found", waitForToast());
    }
}
