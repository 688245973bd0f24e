/*
 * Shows one document fetched from the server and lets the user save it. onCreate reads the
 * document id from the intent, binds the views, then calls initUI before setUpPDFView, because the
 * request built there uses the imei value that initUI sets. The first data item of the response
 * decides the path. A non-empty base64 payload is decoded, shown in the PDF viewer and saved by
 * createFile; otherwise the file URL is loaded in a fresh WebView and saved through
 * DownloadManager by downloadPdf. Both save paths name the file with pdfFileName, which uses the
 * untranslated title.
 */
package com.mitavel.mdabali.Activities.viewDocument;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.documents.DocumentListResponse.DocumentListDataItem;
import com.mitavel.mdabali.Activities.viewDocument.DocumentResponse.DocumentDataItem;
import com.mitavel.mdabali.Activities.viewDocument.DocumentResponse.DocumentResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class ViewDocumentActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.pdfView)
    PDFView pdfView;

    @BindView(R.id.backView)
    LinearLayout backView;

    @BindView(R.id.documentTitle)
    TextView documentTitle;

    @BindView(R.id.downloadButton)
    FrameLayout downloadButton;

    @BindView(R.id.webview_rl)
    RelativeLayout mWebViewRl;

    /**
     * Raw title from the response, kept untranslated even when the on-screen title is converted to
     * Nepali, so saved file names are built from it. It stays null until a successful response
     * arrives.
     */
    String documentTitleText;

    DocumentListDataItem document;
    TransparentProgressDialog progressDialog;

    /**
     * imei is filled by initUI from getImsiSIM1. documentId comes from the "documentID" intent
     * extra and is null if that extra is absent.
     */
    String imei, documentId;

    DownloadManager downloadManager;

    TelephonyInfo telephonyInfo;

    String selectedLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_document);
        // Read once here, so a later language change does not retitle an open screen.
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        documentId = getIntent().getStringExtra("documentID");
        progressDialog = new TransparentProgressDialog(this);
        // Must run before initUI, which attaches a listener to the bound backView, and before any
        // response handler touches the other bound views.
        ButterKnife.bind(this);
        downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        initUI();
        setUpPDFView();

    }

    /**
     * Builds the request JSON, encodes it and sends it asynchronously. The progress dialog shown
     * here is dismissed in each branch of the two callbacks.
     */
    private void setUpPDFView(){
        progressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("document_id" , documentId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is turned into a JWT, which is passed to base64EncodeNtimes with a count of 3;
        // the result is the second argument of fetchDocumentDetail.
        String jwtString = AppFunction.encodeToJWT(jsonObject);
        String encodedData = AppFunction.base64EncodeNtimes(jwtString, 3);

        RestClient.getClient().fetchDocumentDetail("https://cooperative.example/mobilebanking/v2/api/ay123opZmV0Y2hEb2N1bWVudERldGFpbHM=",
                encodedData).enqueue(new Callback<DocumentResponse>() {
            @Override
            public void onResponse(Response<DocumentResponse> response) {
                // A missing body ends the flow with a generic error toast and leaves both viewers
                // hidden.
                if (response.body() == null) {
                    progressDialog.dismiss();
                    new CustomToastNew(ViewDocumentActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // Assumes at least one data item; an empty list throws on
                // get(0).
                if (response.body().getStatus().equals("success")){

                    // Only the button's visibility depends on this flag; the click listeners below
                    // are attached either way.
                    if (response.body().getData().get(0).isIsDownloadable()){
                        downloadButton.setVisibility(View.VISIBLE);
                    }

                    documentTitleText = response.body().getData().get(0).getDocumentTitle();
                    // Only the displayed text is converted to Nepali, while documentTitleText
                    // keeps the original.
                    if(selectedLanguage.equalsIgnoreCase("NE")){
                        documentTitle.setText(UnicodeUtils.toNepali(response.body().getData().get(0).getDocumentTitle()));
                    }else {
                        documentTitle.setText(response.body().getData().get(0).getDocumentTitle());
                    }

                    // A non-empty base64 string selects the in-app PDF viewer. An empty one falls
                    // back to a WebView driven by getFileUrl.
                    if (response.body().getData().get(0).getFileBase64().length() > 0){
                        mWebViewRl.setVisibility(View.GONE);
                        pdfView.setVisibility(View.VISIBLE);

                        byte[] decodedString = Base64.decode(response.body().getData().get(0).getFileBase64(), Base64.DEFAULT);
                        Log.d("decodedString", String.valueOf(decodedString));

                        pdfView.fromBytes(decodedString)
                                .enableAnnotationRendering(true)
                                .scrollHandle(new DefaultScrollHandle(ViewDocumentActivity.this))
                                .spacing(10) // in dp
                                .load();

                        // The listener captures the decoded bytes, so saving writes exactly what
                        // is displayed without a second request.
                        downloadButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                createFile(decodedString);
                            }
                        });

                        progressDialog.dismiss();

                    }else {
                        progressDialog.dismiss();
                        mWebViewRl.setVisibility(View.VISIBLE);
                        pdfView.setVisibility(View.GONE);

                        // A new WebView is created for each response and later added to
                        // mWebViewRl. JavaScript and DOM storage are enabled and its cache is
                        // cleared before any load.
                        WebView webView = new WebView(ViewDocumentActivity.this);

                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setDomStorageEnabled(true);
                        webView.clearCache(true);

                        RelativeLayout.LayoutParams relativeParams;
                        webView.setWebViewClient(new WebViewClient() {

                            // The newer callback forwards to the deprecated overload. Its body is
                            // empty, so load errors leave the view unchanged.
                            @Override
                            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                                // Redirect to deprecated method, so you can use it in all SDK versions
                                onReceivedError(view,
                                        error.getErrorCode(), error.getDescription().toString(),
                                        request.getUrl().toString());
                            }

                            @SuppressWarnings("deprecation")
                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            }

                        });

                        if (response.body().getData().get(0).getFileUrl().contains("drive.google.com")){
                            webView.loadUrl(response.body().getData().get(0).getFileUrl());
                            webView.setScrollContainer(false);

                            relativeParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            // setMargins takes pixels, so the Drive page is shifted up by 125 px
                            // and 50 px is left below it.
                            relativeParams.setMargins(0, -125,0,50);

                            if (webView.getParent() != null) {
                                ((ViewGroup) webView.getParent()).removeView(webView);
                            }

                            mWebViewRl.addView(webView, relativeParams);
                            downloadButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String pdfUrl = response.body().getData().get(0).getFileUrl();
                                    // Cuts off the first 32 and the last 5 characters to get the
                                    // file id. For a Drive link ending in /file/d/ABC123/view, the
                                    // scheme, host and /file/d/ make exactly 32 characters and
                                    // /view makes 5, which leaves ABC123.
                                    String pdfUrlForDl = "https://drive.google.com/uc?export=download&id="+pdfUrl.substring(32, pdfUrl.length() - 5);
                                    Log.d("pdfUrlForDl", pdfUrlForDl);
                                    downloadPdf(pdfUrlForDl);

                                }
                            });
                        }else {
                            // Non-Drive URLs are not loaded directly; each one is passed as the
                            // url parameter of the Google Docs embedded viewer.
                            webView.loadUrl("https://docs.google.com/gview?embedded=true&url="+ response.body().getData().get(0).getFileUrl());
                            webView.setScrollContainer(false);

                            relativeParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            relativeParams.setMargins(0, 0, 0,50);

                            if (webView.getParent() != null) {
                                ((ViewGroup) webView.getParent()).removeView(webView);
                            }

                            mWebViewRl.addView(webView, relativeParams);
                            downloadButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String pdfUrl = response.body().getData().get(0).getFileUrl();
                                    // Here the raw file URL goes straight to DownloadManager, with
                                    // no rewriting.
                                    downloadPdf(pdfUrl);
                                }
                            });
                        }
                    }
                }else {
                    progressDialog.dismiss();
                    // A status other than success shows the message the server sent.
                    Log.d("Conv", response.body().getMessage());
                    new CustomToastNew(ViewDocumentActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(ViewDocumentActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Writes the bytes into the public Downloads directory under pdfFileName. A file that already
     * has that name is overwritten, because the result of createNewFile is ignored and
     * FileOutputStream truncates. An IOException is only printed, so the completion toast shows
     * only when the write and close finished.
     */
    private void createFile(byte[] pdfAsBytes) {
        try {
            Toast.makeText(this, "Downloading PDF", Toast.LENGTH_SHORT).show();
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // Points at the same directory as dir, and mkdir creates only its last level.
            File path = new File(dir + File.separator);
            if (!path.exists()) {
                path.mkdir();
            }
            File file = new File(dir, pdfFileName());

            file.createNewFile();

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(pdfAsBytes);
            fileOutputStream.close();
            Toast.makeText(this, "Download complete", Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void downloadPdf(String pdfUrl)
    {
        Uri Download_Uri = Uri.parse(pdfUrl);
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        // Allows Wi-Fi or mobile data but not roaming and shows a notification when the download
        // completes. The file is saved into the public Documents directory, while createFile
        // writes to Downloads.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(false);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS, pdfFileName());
        downloadManager.enqueue(request);

        Toast.makeText(this, "Downloading PDF", Toast.LENGTH_SHORT).show();
    }

    private String pdfFileName() {
        // For example, a title of Loan/Rates becomes Loan_Rates.pdf. Both kinds of slash are
        // replaced so the title cannot add directory levels, and a null title gives null.pdf.
        return (documentTitleText + ".pdf").replace('/', '_').replace('\\', '_');
    }

    private void initUI(){
        telephonyInfo = TelephonyInfo.getInstance(this);
        // Sets the imei field that setUpPDFView puts into the request, which is why onCreate calls
        // this first.
        imei = telephonyInfo.getImsiSIM1();
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back control is routed here; the download button uses its own anonymous
        // listeners.
        if (view.getId()==R.id.backView){
            onBackPressed();
        }
    }
}
