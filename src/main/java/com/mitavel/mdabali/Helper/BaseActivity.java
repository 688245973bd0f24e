/*
 * Gives subclasses one lazily made progress dialog and a base64 helper that hands straight off to
 * AppFunction.
 */
package com.mitavel.mdabali.Helper;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.Wiring.AppFunction;

/**
 * Base of the older screens: one progress dialog they show and hide around their calls, and the
 * base64 step of the older wrapped payloads.
 */
public class BaseActivity extends AppCompatActivity {

    TransparentProgressDialog progressDialog;

    public void showProgressDialog(Context context) {
        // The dialog is made once, with the context of the first call, and reused by every later
        // call.
        if (progressDialog == null) {
            progressDialog = new TransparentProgressDialog(context);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog was made yet or it is not showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public String base64Encode(String value) {
        return AppFunction.base64Encode(value);
    }
}
