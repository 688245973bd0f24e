/*
 * A screen where the user changes their PIN. It is an activity, despite its name. declarations
 * wires the three PIN fields, the button and the back icon. A click or the keyboard's Done action
 * runs onButtonClick. That method validates the input locally, builds a JSON object, turns it into
 * a JWT, base64-encodes it three times and sends it through RestClient. The reply is shown as a
 * toast. The IChangePinView callbacks show toasts and the progress dialog only for the CHANGE_PIN
 * case. onBackPressed also closes an inner layout through a local broadcast.
 */
package com.mitavel.mdabali.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.ClassicTech.Response.UtilityPaymentResponse.CTechUtilityPaymentResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.ChangePinPresenter;
import com.mitavel.mdabali.PresenterImpl.ChangePinPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IChangePinView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.communication.SetViewPagerListener;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class ChangePinFragment extends BaseActivity implements TextView.OnEditorActionListener, IChangePinView {

    View view;
    EditText mOldPin, mNewPin, mConfirmNewPin;
    Button mChangePinButton;
    ChangePinPresenter changePinPresenter;
    String imei;
    /**
     * Set once in declarations, so each click uses the connectivity state from when the screen was
     * created.
     */
    Boolean isConnected;
    Gson gson;
    /**
     * Parsed from the stored user-info JSON in onCreate; its mobile number goes into the request
     * as req_mobile.
     */
    RegisterReturn registerReturn;
    String cooperativeId;
    ImageView ivBack;
    GlobalState state;
    TransparentProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_change_pin);
        gson = new Gson();
        state = GlobalState.singleton;
        // This must run before declarations and before any click, since onButtonClick reads the
        // mobile number from it.
        registerReturn = gson.fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        declarations();
    }

    /**
     * Must run after setContentView, because every findViewById here looks inside that layout.
     */
    public void declarations() {
        mOldPin = (EditText) findViewById(R.id.fragment_change_pin_old_pin_edit_text);
        mNewPin = (EditText) findViewById(R.id.fragment_change_pin_new_pin_edit_text);
        mConfirmNewPin = (EditText) findViewById(R.id.fragment_change_pin_confirm_new_pin_edit_text);
        mChangePinButton = (Button) findViewById(R.id.fragment_change_pin_button);
        ivBack = (ImageView) findViewById(R.id.iv_suggestionBox_back);
        cooperativeId = getResources().getString(R.string.COOPERATIVE_ID);
        ivBack.setOnClickListener(v -> onBackPressed());
        isConnected = new ConnectionDetector(ChangePinFragment.this).isConnected();
        // The value later sent under the "IMEI" key comes from getImsiSIM1.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(ChangePinFragment.this);
        changePinPresenter = new ChangePinPresenterImpl(this);
        // Pressing Done on the last field goes through onEditorAction to the same onButtonClick
        // path as the button.
        mConfirmNewPin.setOnEditorActionListener(this);
        mChangePinButton.setOnClickListener(v -> onButtonClick());

    }

    /**
     * The checks run in order, and the first that fails shows its own toast: connection, all three
     * fields non-empty, new PIN exactly 5 characters, new and confirm equal. For example, old "1",
     * new "1234", confirm "1234" gives "PIN must be 5 characters long". The old PIN only needs one
     * character.
     */
    public void onButtonClick() {
        if (isConnected.equals(true)) {
            if (mOldPin.getText().length() >= 1 && mNewPin.getText().length() >= 1 && mConfirmNewPin //check all fields
                    .getText().length() >= 1) {
                // Length counts characters, not digits. With new "12345" and confirm "12346" this
                // passes, and the mismatch toast comes from the next check.
                if (mNewPin.getText().length() == 5 && mConfirmNewPin.getText().length() >= 1) {
                    if (mNewPin.getText().toString().equals(mConfirmNewPin.getText().toString())) {

                        // Shown before the request starts; every branch of the callback below
                        // dismisses it.
                        mProgressDialog.show();
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("IMEI", imei);
                            jsonObject.put("req_mobile", registerReturn.getMobile());
                            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                            jsonObject.put("oldpin", mOldPin.getText().toString());
                            // The new PIN is read from the confirm field; after the equality check
                            // it holds the same text as mNewPin.
                            jsonObject.put("newpin", mConfirmNewPin.getText().toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The JSON is passed to AppFunction.encodeToJWT, and that string then goes
                        // through base64EncodeNtimes with a count of 3. The result is the second
                        // argument of the call below.
                        String url = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

                        // The call uses the confirmClassicTechUtilityPayment client method with an
                        // explicit URL. Only the status and message of the
                        // CTechUtilityPaymentResponse are read.
                        RestClient.getClient().confirmClassicTechUtilityPayment("https://coop-bank.example/mobilebanking/v2/api/ay123opY2hhbmdlUGlu", url).enqueue(new Callback<CTechUtilityPaymentResponse>() {
                            @Override
                            public void onResponse(Response<CTechUtilityPaymentResponse> response) {
                                // A missing body is treated as a server issue; only the exact
                                // "success" string clears the fields.
                                if (response.body() == null) {
                                    mProgressDialog.dismiss();
                                    new CustomToastNew(ChangePinFragment.this).showErrorToast("Server/Network Issue");
                                    return;
                                }
                                if (response.body().getStatus().equals("success")) {
                                    mProgressDialog.dismiss();
                                    new CustomToastNew(ChangePinFragment.this).showSuccessToast(response.body().getMessage());
                                    // Clearing all three fields means a repeat click without new
                                    // input stops at "Please fill all fields".
                                    mOldPin.setText("");
                                    mNewPin.setText("");
                                    mConfirmNewPin.setText("");
                                } else {
                                    // Any other status keeps the entered PINs in place, so the
                                    // user can correct them and try again.
                                    mProgressDialog.dismiss();
                                    new CustomToastNew(ChangePinFragment.this).showInfoToast(response.body().getMessage());
                                }
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                // A transport failure gives the same toast as a missing body.
                                mProgressDialog.dismiss();
                                new CustomToastNew(ChangePinFragment.this).showErrorToast("Server/Network Issue");
                            }
                        });
                    } else {
                        new CustomToastNew(this).showErrorToast("New PIN and Confirm New PIN must match");
                    }
                } else {
                    new CustomToastNew(this).showErrorToast("PIN must be 5 characters long");
                }
            } else {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            }
        } else {
            new CustomToastNew(this).showErrorToast("Sorry, No Internet Connection");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action submits. Returning false leaves the event unconsumed, so the
        // system's default Done handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE)
            onButtonClick();
        return false;
    }

    //-----------------------------------------------Interface View Listeners-----------------------------------------------//
    @Override
    public void onSuccessChangePin(MessageAndStatus messageAndStatus) {
        // Shows the server message first, then asks SetViewPagerListener to open the dashboard.
        new CustomToastNew(this).showInfoToast(messageAndStatus.getMessage());
        ((SetViewPagerListener) this).openDashBoard();
    }

    @Override
    public void onInvalidResponseFromChangePin(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showInfoToast(messageAndStatus.getMessage());
    }

    @Override
    public void onScreenPause() {
        // Forwards the pause straight to the presenter created in declarations.
        changePinPresenter.onScreenPause();
    }

    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        // Only CHANGE_PIN shows the dialog; every other case is ignored.
        switch (globalServiceCase) {
            case CHANGE_PIN:
                mProgressDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case CHANGE_PIN:
                // The null check allows a dismiss before declarations has created the dialog.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case CHANGE_PIN:
                new CustomToastNew(this).showErrorToast("Server/Network Issue");
                break;
            default:
                break;
        }
    }
    //-----------------------------------------------Interface View Listeners-----------------------------------------------//

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        GlobalState state = GlobalState.singleton;
        // When the stored flag is "InnerTrue" (any case), a local CLOSE_LAYOUT broadcast goes out
        // and the flag is set to "InnerFalse" before the activity goes back.
        if (state.getPrefsIsInnerFragment().equalsIgnoreCase("InnerTrue")) {
            Intent intent = new Intent("CLOSE_LAYOUT");
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            state.setPrefsIsInnerFragment("InnerFalse", 1);
        }
        super.onBackPressed();
    }
}
