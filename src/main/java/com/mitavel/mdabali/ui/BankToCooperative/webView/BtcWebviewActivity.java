/*
 * Runs a payment through an external gateway page inside a WebView, then confirms it with the
 * cooperative backend. onCreate reads the payment fields from the launching Intent, posts them as
 * a URL-encoded form with OkHttp, and renders the returned HTML in the WebView. The inner
 * WebViewClient keeps every navigation in the WebView and calls checkStatus when a URL contains
 * "status=1". checkStatus sends a JWT built from the same fields to the backend. A zero-status
 * "success" reply is stored in btcStatusResponse before showSuccessDialog reads it to show the
 * receipt or open the slip screen, and other outcomes show an error toast and close the activity.
 */
package com.mitavel.mdabali.ui.BankToCooperative.webView;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.ui.BankToCooperative.BtcStatusResponse.BtcStatusResponse;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BtcWebviewActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * Payment fields copied from the Intent extras in onCreate; they feed both the gateway form
     * post and the later status check, so they must be set before either request is built.
     */
    String processId;
    String merchantId;
    String merchantName;
    String amount;
    String merchantTxnId;
    String TransactionRemarks;
    String InstrumentCode;
    String sourceAccount;
    String requestId;
    String imei;
    /**
     * Set only after a successful status check; showSuccessDialog reads it throughout, so that
     * dialog must not be shown before this field is assigned.
     */
    BtcStatusResponse btcStatusResponse;
    /**
     * One spinner shared by the whole flow: shown on start and again during the status check, and
     * dismissed by a finished page load or by any status or network outcome.
     */
    TransparentProgressDialog mProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_btc_webview);
        ButterKnife.bind(this);
        mProgressDialog=new TransparentProgressDialog(this);
        mProgressDialog.show();

        // The custom client must be installed before anything loads, so that gateway redirects
        // reach shouldOverrideUrlLoading and page completion reaches onPageFinished.
        mWebView.setWebViewClient(new WebViewClient());
        WebAppInterface webAppInterface = new WebAppInterface(BtcWebviewActivity.this);
        // Exposes WebAppInterface to page scripts under the name "Android"; JavaScript must be
        // enabled for the gateway page and for this bridge to work.
        mWebView.addJavascriptInterface(webAppInterface,"Android");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.clearCache(true);
        try {
            // getStringExtra returns null for a missing key; such a null is later sent in the form
            // as the text "null" by formEncode.
            processId = getIntent().getStringExtra("ProcessId");
            merchantId = getIntent().getStringExtra("MerchantId");
            merchantName = getIntent().getStringExtra("MerchantName");
            amount = getIntent().getStringExtra("Amount");
            merchantTxnId = getIntent().getStringExtra("MerchantTxnId");
            TransactionRemarks = getIntent().getStringExtra("TransactionRemarks");
            InstrumentCode = getIntent().getStringExtra("InstrumentCode");
            sourceAccount=getIntent().getStringExtra("source_ac");
            requestId=getIntent().getStringExtra("requestId");
            imei=getIntent().getStringExtra("imei");
        } catch (NullPointerException np) {
            new CustomToastNew(BtcWebviewActivity.this).showErrorToast("Error Getting Detail");
            onBackPressed();
        }
        // Besides being the POST target, this URL becomes the base URL of the loaded HTML, so
        // relative links and form actions in the gateway page resolve against the gateway host.
        String requestUrl = "https://gatewaysandbox.nepalpayment.com/Payment/Index";

        // Post the form to the gateway ourselves and render the returned page in the WebView
        String postRawData = "MerchantId="+formEncode(merchantId)+"&MerchantName="+formEncode(merchantName)+"&ProcessId="+formEncode(processId)+
                "&Amount="+formEncode(amount)+"&MerchantTxnId="+ formEncode(merchantTxnId)+"&TransactionRemarks=test"+"&InstrumentCode="+formEncode(InstrumentCode);
        // Each value is percent-encoded so a special character cannot break the form; for example
        // a merchant name "A&B Co" is sent as MerchantName=A%26B+Co instead of being split at the
        // ampersand.
        Request request = new Request.Builder()
                .url(requestUrl)
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), postRawData))
                .build();
        OkHttpClient client = RestClient.getWebClient();
        // enqueue runs the call off the main thread, so both callbacks below must hand work back
        // to the UI thread before touching views or the dialog.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("error_webview",String.valueOf(e.getMessage()));
                // As the status check's failure: the user is told, and the screen closes.
                runOnUiThread(() -> {
                    new CustomToastNew(BtcWebviewActivity.this).showErrorToast("Server/Network Issue");
                    mProgressDialog.dismiss();
                    finish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Reads the whole gateway page into memory on the background thread; the body can
                // be consumed only once.
                final String htmlString=response.body().string();

                // WebView methods must run on the UI thread, so the load is posted to the view
                // instead of being called from the OkHttp thread.
                mWebView.post(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.clearCache(true);
                       mWebView.loadDataWithBaseURL(requestUrl,htmlString,"text/html","utf-8",null);
                    }
                });

            }
        });

    }
    /**
     * Non-static so it can reach checkStatus and the shared progress dialog; its name hides the
     * framework class, hence the fully qualified superclass.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        // A redirect carrying "status=1" means the gateway finished; verify with the backend
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every navigation inside this WebView
            // instead of handing it to a browser; the status check below starts while that page
            // loads.
            view.loadUrl(url);
            if (url.contains("status=1")) {
                checkStatus();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every page load, so the spinner hides once the gateway page appears;
            // checkStatus shows it again for the backend call.
            mProgressDialog.dismiss();
        }
    };
    /**
     * Builds the status request from the stored payment fields plus the logged-in user's mobile
     * number, then acts on the backend's answer.
     */
    private void checkStatus() {
        mProgressDialog.show();
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("cooperativeID",getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from the stored user-info JSON, deserialized as
            // RegisterReturn.
            jsonObject.put("req_mobile",new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(),RegisterReturn.class).getMobile());
            jsonObject.put("IMEI",imei);
            jsonObject.put("amount",amount);
            jsonObject.put("originating_unique_id",merchantTxnId);
            jsonObject.put("request_id",requestId);
            jsonObject.put("source_ac",sourceAccount);
            jsonObject.put("service_provider","5");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is first turned into a JWT by AppFunction, then passed through
        // base64EncodeNtimes with a count of 3 before it is sent.
        String encodedData= AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject),3);
        RestClient.getClient().checkBtcStatus("https://coop-backend.example/mobilebanking/onepg/api/v1/ay123opQ2hlY2tUcmFuc2FjdGlvblN0YXR1cw==",encodedData).enqueue(new retrofit.Callback<BtcStatusResponse>() {
            @Override
            public void onResponse(retrofit.Response<BtcStatusResponse> response) {
                Log.d("BtcCheckStatusResponse",new Gson().toJson(response.body()));
                // A missing body is handled like a network failure: toast, dismiss and close.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(BtcWebviewActivity.this).showErrorToast("Server/Network Issue");
                    finish();
                    return;
                }
                // Success needs both statusCode 0 and a status of "success" in any letter case;
                // any other combination shows the returned status text as the error and closes the
                // screen.
                if (response.body().getStatusCode()==0){
                    if (response.body().getStatus().equalsIgnoreCase("success")){
                        Log.d("BtcCheckStatusSuccess",response.body().getData().toString());
                        // Stored before the dialog is built, because showSuccessDialog reads every
                        // shown value from this field.
                        btcStatusResponse=response.body();
                        mProgressDialog.dismiss();
                        showSuccessDialog();
                    }
                    else {
                        new CustomToastNew(BtcWebviewActivity.this).showErrorToast(response.body().getStatus());
                        mProgressDialog.dismiss();
                        finish();
                    }
                }
                else {
                    new CustomToastNew(BtcWebviewActivity.this).showErrorToast(response.body().getStatus());
                    mProgressDialog.dismiss();
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(BtcWebviewActivity.this).showErrorToast("Server/Network Issue");
                mProgressDialog.dismiss();
                finish();
            }
        });

    }
    public static class WebAppInterface{
        Context mContext;
        WebAppInterface(Context context){
            mContext=context;
        }
        @JavascriptInterface
        public void startNewActivity(){
            Toast.makeText(mContext,"cool yayyy",Toast.LENGTH_SHORT).show();
        }
    }
    private void showSuccessDialog() {
        final Dialog dialog=new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.btc_success_dialog);
        // Not cancelable, so back and outside taps do nothing; only skip, close or view slip
        // dismiss it, and each of them finishes the activity.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // A transparent window background with full width lets the layout's own shape show edge to
        // edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final ImageView ivClose=dialog.findViewById(R.id.btc_success_dialog_close_btn);
        final TextView tvSkip=dialog.findViewById(R.id.btc_success_dialog_skip);
        final TextView tvInstitution=dialog.findViewById(R.id.btc_success_dialog_institution);
        final TextView tvAmount=dialog.findViewById(R.id.btc_success_dialog_amount);
        final TextView tvDate=dialog.findViewById(R.id.btc_success_dialog_date);
        final TextView tvServiceCharge=dialog.findViewById(R.id.btc_success_dialog_service_charge);
        final TextView tvRemarks=dialog.findViewById(R.id.btc_success_dialog_remarks);
        final TextView tvViewSlip=dialog.findViewById(R.id.btc_success_dialog_view_slip);
        tvInstitution.setText(btcStatusResponse.getData().getData().getInstitution());
        tvDate.setText(btcStatusResponse.getData().getData().getTransactionDate());
        // Amounts arrive as strings; each is parsed, made positive with Math.abs and formatted, so
        // "-25" appears as 25.00.
        tvServiceCharge.setText(formatDecimal(Math.abs(Double.parseDouble(btcStatusResponse.getData().getData().getServiceCharge()))));
        tvRemarks.setText(btcStatusResponse.getData().getData().getTransactionRemarks());
        tvAmount.setText(formatDecimal(Math.abs(Double.parseDouble(btcStatusResponse.getData().getData().getAmount()))));
        tvSkip.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
        ivClose.setOnClickListener(view -> {
            dialog.dismiss();
            finish();
        });
        tvViewSlip.setOnClickListener(view -> {
            // Rows for the receipt are label/value pairs, passed to BaseSlipActivity as one JSON
            // string under "array_list".
            ArrayList<BaseSlipModel> slipModels = new ArrayList<>();
            slipModels.add(new BaseSlipModel(getString(R.string.institution), btcStatusResponse.getData().getData().getInstitution()));
            slipModels.add(new BaseSlipModel(getString(R.string.amount_rs),formatDecimal(Math.abs(Double.parseDouble(btcStatusResponse.getData().getData().getAmount())))));
            slipModels.add(new BaseSlipModel(getString(R.string.remarks),btcStatusResponse.getData().getData().getTransactionRemarks()));
            slipModels.add(new BaseSlipModel(getString(R.string.service_charge), formatDecimal(Math.abs(Double.parseDouble(btcStatusResponse.getData().getData().getServiceCharge())))));
            slipModels.add(new BaseSlipModel(getString(R.string.transaction_date),btcStatusResponse.getData().getData().getTransactionDate()));
            Intent intent = new Intent(BtcWebviewActivity.this, BaseSlipActivity.class);
            intent.putExtra("toolbar_title", getString(R.string.bank_to_cooperative));
            intent.putExtra("slip_title_text", getString(R.string.bank_to_cooperative_payment_receipt));
            intent.putExtra("array_list", new Gson().toJson(slipModels));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // Finishing here means going back from the slip screen does not return to the gateway
            // page.
            finish();
        });
        dialog.show();
    }
    public String formatDecimal(double r) {
        // DecimalFormat uses only the interval of the last grouping separator, here three digits,
        // so 1234567.5 becomes "1,234,567.50" and 0.5 becomes "0.50".
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(r);
    }

    /**
     * String.valueOf turns a null into "null" before encoding; UTF-8 is always available, so the
     * checked exception is only rewrapped as an unchecked one.
     */
    private static String formEncode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

}
