/*
 * Opens a payment page in a WebView by form-posting transaction fields to a gateway URL. onCreate
 * parses a JSON extra into WepayTransactionData, removes a prefix from each field, Base64-decodes
 * it, URL-encodes the result into a form body and posts it with postUrl. A progress dialog shown
 * before loading is dismissed by the nested WebViewClient when a page finishes. That client closes
 * the activity once a finished URL contains MerchantTxnId.
 */
package com.mitavel.mdabali.Activities.wepay.webView;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.wepay.wepayTransactionResponse.WepayTransactionData;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.databinding.ActivityWePayWebViewBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WePayWebViewActivity extends BaseActivity {
    /**
     * Parsed from the we_pay_data extra; each field is read through substring(6), so each must be
     * non-null and at least six characters long, or onCreate throws.
     */
    WepayTransactionData wepayTransactionData;
    TransparentProgressDialog mProgressDialog;
    private ActivityWePayWebViewBinding binding;

    String token;
    private String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWePayWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        final String weData = getIntent().getStringExtra("we_pay_data");
        // The anonymous TypeToken subclass gives Gson the full type; a missing extra makes
        // fromJson return null, and the first getter call below then throws.
        wepayTransactionData = new Gson().fromJson(weData, new TypeToken<WepayTransactionData>() {
        }.getType());
        mProgressDialog = new TransparentProgressDialog(this);
        // Shown before any page loads; onPageFinished in the nested client dismisses it.
        mProgressDialog.show();

        // Third-party cookie control exists only from API 21, so older devices fall back to
        // accepting cookies globally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }

        // Installed before postUrl, so the first page's finish callback already reaches the
        // dismiss and exit logic.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // every field carries a 6-character prefix before its Base64 value
        final String sandboxUrl = base64Decode(wepayTransactionData.getSandboxUrl().substring(6));
        // The decoded username and password are joined with a colon, and the pair is
        // Base64-encoded into token; decoded "a" and "b" give the encoding of "a:b".
        String basicToken = base64Decode(wepayTransactionData.getUsername().substring(6)) + ":" + base64Decode(wepayTransactionData.getPassword().substring(6));
        token = base64Encode(basicToken);
        // Each decoded value is URL encoded so that an "&" or "=" inside it stays within its form
        // field.
        String postData = "Amount=" + formEncode(base64Decode(wepayTransactionData.getAmount().substring(6))) +
                "&CustomerMobileNo=" + formEncode(base64Decode(wepayTransactionData.getCustomerMobile().substring(6))) +
                "&CustomerName=" + formEncode(base64Decode(wepayTransactionData.getCustomerName().substring(6))) +
                "&MerchantApiUsername=" + formEncode(base64Decode(wepayTransactionData.getMerchantApiUsername().substring(6)).trim()) +
                "&MerchantId=" + formEncode(base64Decode(wepayTransactionData.getMerchantId().substring(6))) +
                "&MerchantName=" + formEncode(base64Decode(wepayTransactionData.getMerchantName().substring(6))) +
                "&MerchantTxnId=" + formEncode(base64Decode(wepayTransactionData.getMerchantTxId().substring(6))) +
                "&PaymentType=" + formEncode(base64Decode(wepayTransactionData.getPaymentType().substring(6))) +
                "&Remarks=" + formEncode(base64Decode(wepayTransactionData.getRemarks().substring(6))) +
                "&ReturnURL=" + formEncode(base64Decode(wepayTransactionData.getReturnUrl().substring(6))) +
                "&TransactionId=" + formEncode(base64Decode(wepayTransactionData.getTransactionId().substring(6))) +
                "&Signature=" + formEncode(base64Decode(wepayTransactionData.getSignature().substring(6))) +
                "&ValidityTime=" + formEncode(base64Decode(wepayTransactionData.getValidityTime().substring(6)));
        Log.d("postData", postData);
        // The body is plain ASCII after URL encoding, so the charset used by getBytes does not
        // change the posted bytes.
        binding.webView.postUrl(sandboxUrl, postData.getBytes());
    }

    /**
     * Named WebViewClient, so inside this activity it hides the framework class it extends, and
     * the constructor call in onCreate refers to this one.
     */
    public class WebViewClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the URL in this same view and returns false, so navigation stays inside the
            // WebView instead of going to an outside browser.
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, including each redirect, so dismiss is reached more
            // than once.
            mProgressDialog.dismiss();
            Log.d("wepay_url", url);
            // A plain substring test, so MerchantTxnId anywhere in the URL, including its query,
            // triggers the exit.
            if (url.contains("MerchantTxnId")) {
                // the return URL carries MerchantTxnId; leave the payment page
                WePayWebViewActivity.this.onBackPressed();
            }
        }
    }

    /**
     * Decodes with Base64.DEFAULT and reads the bytes as UTF-8; any failure, such as malformed
     * input, is logged and becomes null, which formEncode then posts as the text null.
     */
    public String base64Decode(String value) {
        try {
            byte[] authEncByte = Base64.decode(value, Base64.DEFAULT);
            return new String(authEncByte, "UTF-8");
        } catch (Exception e) {
            Log.d("Error==>", e.toString());
            return null;
        }
    }

    /**
     * NO_WRAP keeps a trailing newline out of the result; null comes back only if UTF-8 encoding
     * were unavailable.
     */
    public static String base64Encode(String value) {
        try {
            byte[] authEncByte = value.getBytes("UTF-8");
            return Base64.encodeToString(authEncByte, Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses form encoding in UTF-8, so "a b&c" becomes "a+b%26c"; String.valueOf turns a null value
     * into the four letters null.
     */
    private static String formEncode(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
