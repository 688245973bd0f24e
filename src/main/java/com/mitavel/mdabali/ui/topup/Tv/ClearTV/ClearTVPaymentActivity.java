/*
 * Runs a ClearTV payment screen in three steps. The Proceed button checks the customer ID, mobile
 * number and amount. If they pass, it opens a confirmation bottom sheet. The sheet's OK button
 * calls back into confirm(), which opens the PIN dialog. The PIN dialog calls onPinEntered(),
 * which sends the payment request and shows either a success dialog or an error toast. The field
 * values read in the Proceed handler are stored on the activity, so the confirmation text and the
 * later request both use the values taken at the last Proceed click.
 */
package com.mitavel.mdabali.ui.topup.Tv.ClearTV;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class ClearTVPaymentActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback,
    ClearTvPaymentConfirmationDialog.OkayBtnInterface {
  /**
   * Filled from the input fields on each Proceed click and read later by showConfirmationDialog
   * and payClearTV, so these must not be cleared between confirmation and PIN entry.
   */
  String customerID;
  String mobileNumber;
  String amount;
  String amount_for_confirmation;
  String imei;
  @BindView(R.id.iv_clearTVPayment_back)
  AppCompatImageView backView;
  @BindView(R.id.et_clearTVPayment_beneficiaryNum)
  EditText customerIDET;
  @BindView(R.id.clearTVMobileNumberET)
  EditText mobileNumberET;
  @BindView(R.id.clearTVAmountET)
  EditText amounET;
  @BindView(R.id.btn_clearTVPayment_proceed)
  Button proceed;
  @BindView(R.id.clearTVMobileNumberLL)
  LinearLayout mobileNumberLL;
  @BindView(R.id.clearTVAmountLL)
  LinearLayout amountLL;

  TransparentProgressDialog mProgressDialog;
  ClearTvPaymentConfirmationDialog clearTvPaymentConfirmationDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_clear_t_v_payment);
    ButterKnife.bind(this);
    // Read once per onCreate and sent as the IMEI field of every request.
    imei = TelephonyInfo.getInstance(this).getImsiSIM1();
    mProgressDialog = new TransparentProgressDialog(this);

    backView.setOnClickListener(v -> onBackPressed());
    // The mobile and amount rows show only while the customer ID field holds at least one
    // character, so clearing the ID (as the success dialog does) hides them again.
    customerIDET.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().length() > 0) {
          mobileNumberLL.setVisibility(View.VISIBLE);
          amountLL.setVisibility(View.VISIBLE);
        } else {
          mobileNumberLL.setVisibility(View.GONE);
          amountLL.setVisibility(View.GONE);
        }

      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    // Checks run in order and stop at the first failure, so only one error toast is shown per
    // click.
    proceed.setOnClickListener(l -> {
      customerID = customerIDET.getText().toString();
      mobileNumber = mobileNumberET.getText().toString();
      amount = amounET.getText().toString();

      if (customerID.isEmpty()) {
        new CustomToastNew(this).showErrorToast("Please fill all fields");
      } else if (mobileNumber.length() != 10) {
        new CustomToastNew(this).showErrorToast("Invalid Mobile Number");
      } else if (!mobileNumber.startsWith("98")) {
        new CustomToastNew(this).showErrorToast("Invalid Mobile Number");
      } else if (amount.isEmpty() || !(Float.parseFloat(amount) >= 1000 && Float.parseFloat(amount) <= 30000)) {
        new CustomToastNew(this).showErrorToast("Amount should be between 1000Rs and 30000Rs");
      } else {
        showConfirmationDialog();
      }
    });
  }

  private void showConfirmationDialog() {
    // Formats only the text shown in the confirmation sheet, for example "1500" becomes
    // "1,500.00"; the request still sends the raw amount string.
    amount_for_confirmation = formatDecimal(Math.abs(Double.parseDouble(amount)));
    clearTvPaymentConfirmationDialog = new ClearTvPaymentConfirmationDialog(this, customerID, mobileNumber, amount_for_confirmation);
    clearTvPaymentConfirmationDialog.show(getSupportFragmentManager(), clearTvPaymentConfirmationDialog.getTag());
  }

  public String formatDecimal(double amt) {
    DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
    return formatter.format(amt);
  }

  /**
   * Builds the request from the stored form fields plus the PIN and access code, encodes it and
   * posts it. The progress dialog stays up until the callback dismisses it on every path.
   */
  private void payClearTV(String pin, String access_code) {
    mProgressDialog.show();
    JSONObject object = new JSONObject();
    try {
      object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
      object.put("IMEI", imei);
      // The requesting user's mobile comes from the stored user-info JSON in GlobalState, not from
      // the form's mobile field, which is sent separately as mobile_no.
      object.put("req_mobile",
              new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
      object.put("pin", pin);
      object.put("access_code", access_code);
      object.put("service", "CLEARTV");
      object.put("amount", amount);
      object.put("mobile_no", mobileNumber);
      object.put("beneficiary", customerID);

    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Request body is a JWT, Base64-encoded three times
    String payload = AppFunction.encodeToJWT(object);
    String encodePin = AppFunction.base64EncodeNtimes(payload, 3);


    RestClient.getClient().payClearTV("https://coop-bank.example/mobilebanking/api/v2/topuponline", encodePin).enqueue(new Callback<ClearTVPaymentResponse>() {
      @Override
      public void onResponse(Response<ClearTVPaymentResponse> response) {
        // A missing body is treated the same as a network failure, and the method returns early so
        // the status is never read on null.
        if (response.body() == null) {
          mProgressDialog.dismiss();
          new CustomToastNew(ClearTVPaymentActivity.this).showErrorToast("Server/Network Issue");
          return;
        }
        // Any status other than "success" (case-insensitive) shows the server's message as an
        // error toast.
        if (response.body().getStatus().equalsIgnoreCase("success")) {
          showSuccessDialog(response.body().getMessage());
        } else {
          new CustomToastNew(ClearTVPaymentActivity.this).showErrorToast(response.body().getMessage());
        }
        mProgressDialog.dismiss();
      }

      @Override
      public void onFailure(Throwable t) {
        mProgressDialog.dismiss();
        Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
        new CustomToastNew(ClearTVPaymentActivity.this).showErrorToast("Server/Network Issue");
      }
    });
  }

  /**
   * Called back by PinDialogFragment. Both the PIN and the access code must be non-empty before a
   * request is sent.
   */
  @Override
  public void onPinEntered(String pin, String access_code, String balance) {
    if (pin.length() < 1) {
      new CustomToastNew(this).showErrorToast("Please fill all fields");
    } else {
      if (access_code.isEmpty()) {
        new CustomToastNew(this).showErrorToast("Please fill all fields");
      } else {
        payClearTV(pin, access_code);
      }
    }
  }

  private void showPinDialog() {
    // Passes this activity as the PinDialogCallback that receives onPinEntered.
    new PinDialogFragment(this).show(getSupportFragmentManager(), "loan_payment");
  }

  /**
   * Shows a non-cancelable dialog with the server message. It can only be closed by its skip or
   * close button.
   */
  private void showSuccessDialog(String message) {
    final Dialog dialog = new Dialog(this);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.mobile_banking_success_dialog);
    dialog.setCancelable(false);
    Window window = dialog.getWindow();
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    ImageView close = dialog.findViewById(R.id.mobile_banking_success_dialog_close_btn);
    TextView skip = dialog.findViewById(R.id.mobile_banking_success_dialog_skip);
    TextView details = dialog.findViewById(R.id.mobile_banking_success_dialog_text);

    details.setText(message);

    // Both buttons reset the form; emptying the customer ID also hides the mobile and amount rows
    // through the text watcher.
    skip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        customerIDET.setText("");
        amounET.setText("");
        mobileNumberET.setText("");
        dialog.dismiss();
      }
    });
    close.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        customerIDET.setText("");
        amounET.setText("");
        mobileNumberET.setText("");
        dialog.dismiss();
      }
    });
    dialog.show();
  }

  /**
   * Called from the confirmation sheet's OK button, so the PIN is requested only after the user
   * has seen the formatted amount.
   */
  @Override
  public void confirm() {
    showPinDialog();
  }
}
