/*
 * Lets a user set a new PIN after the current PIN has been passed in from the previous screen,
 * then signs them in to the dashboard. Setup reads the stored user record, the old PIN, a device
 * identifier and the network state. The submit button and the keyboard's Done action both run one
 * validation routine, which hands a ChangePinParameters to the presenter. The presenter reports
 * back through the IChangePinView callbacks, which show or hide the progress dialog, show errors,
 * or move on to the dashboard.
 */
package com.mitavel.mdabali.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.ChangePinParameters;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.ChangePinPresenter;
import com.mitavel.mdabali.PresenterImpl.ChangePinPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IChangePinView;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

public class ConfirmPINActivity extends AppCompatActivity implements TextView.OnEditorActionListener, IChangePinView {
    Button mChangePinButton;
    EditText mOldPin, mNewPin, mConfirmNewPin;
    String oldPin;
    Toolbar mToolbar;
    ChangePinPresenter changePinPresenter;
    ConnectionDetector connectionDetector;
    Boolean isConnected;
    TransparentProgressDialog mProgressDialog;
    /**
     * Shared app-wide state; it supplies the stored user record and receives the logged-in flag
     * after success.
     */
    GlobalState state = GlobalState.singleton;
    RegisterReturn registerReturn;
    String imei, cooperativeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pin);

        declarations();


        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("Change PIN");



        // The mobile number in this stored JSON user record is what identifies the account in the
        // change request.
        registerReturn = new Gson().fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        // The old PIN comes from the launching intent and is shown read-only, so it always passes
        // the empty-field check unless the extra is missing.
        oldPin = getIntent().getStringExtra("oldPin");
        mOldPin.setText(oldPin);
        mOldPin.setEnabled(false);

        connectionDetector = new ConnectionDetector(this);
        // Connectivity is read here and in declarations() only at creation, so onButtonClick uses
        // this snapshot rather than the network state at click time.
        isConnected = connectionDetector.isConnected();
        cooperativeID = getResources().getString(R.string.COOPERATIVE_ID);

    }

    /**
     * Binds the views and creates the dialog and presenter; it must run before anything that
     * touches mOldPin or the presenter.
     */
    public void declarations() {
        mOldPin = findViewById(R.id.activity_confirm_pin_old_pin_edit_text);
        mNewPin = findViewById(R.id.activity_confirm_pin_new_pin_edit_text);
        mConfirmNewPin = findViewById(R.id.activity_confirm_pin_confirm_new_pin_edit_text);
        mChangePinButton = findViewById(R.id.activity_confirm_pin_submit_button);
        mConfirmNewPin.setOnEditorActionListener(this);
        mProgressDialog = new TransparentProgressDialog(this);
        changePinPresenter = new ChangePinPresenterImpl(this);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        connectionDetector = new ConnectionDetector(this);
        isConnected = connectionDetector.isConnected();

        mChangePinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick();
            }
        });
    }

    public void onButtonClick() {
        if (isConnected.equals(true)) {

            if (mOldPin.getText().length() < 1 ||
                    mNewPin.getText().length() < 1 || mConfirmNewPin.getText().toString().length() < 1) {
                new CustomToastNew(ConfirmPINActivity.this).showErrorToast("Please fill all fields");
            } else {
                // The new PIN must be exactly 5 characters. For example "1234" or "123456" gives
                // the length error, while "12345" with a confirm of "12346" gives the mismatch
                // error.
                if (mNewPin.getText().length() == 5 && mConfirmNewPin.getText().length() >= 1) {
                    if (!mNewPin.getText().toString().equals(mConfirmNewPin.getText().toString())) {
                        new CustomToastNew(ConfirmPINActivity.this).showErrorToast("New PIN and Confirm New PIN must match");
                    } else {
                        // Sends the intent's oldPin rather than the field text, and the confirm
                        // text, which equals the new PIN at this point.
                        changePinPresenter.postDataForChangePin(new ChangePinParameters
                                (registerReturn.getMobile(), imei, oldPin, mConfirmNewPin.getText().toString(), cooperativeID)
                        );
                    }
                } else {
                    new CustomToastNew(ConfirmPINActivity.this).showErrorToast("PIN must be 5 characters long");
                }

            }

        } else {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            onButtonClick();
        }
        // Returning false leaves the event unconsumed, so the keyboard's default Done handling
        // still runs after validation.
        return false;
    }

    @Override
    public void onSuccessChangePin(MessageAndStatus messageAndStatus) {
        new CustomToastNew(ConfirmPINActivity.this).showSuccessToast(messageAndStatus.getMessage());
        Intent intent = new Intent(this, Dashboard_V2_Activity.class);
        // Marks the user as logged in before opening the dashboard. finish() then removes this
        // screen so Back does not return to it.
        state.setPrefsIsLoggedIn("true", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onInvalidResponseFromChangePin(MessageAndStatus messageAndStatus) {
        // A null response still gives the user a generic error instead of failing on getMessage().
        if (messageAndStatus == null) {
            new CustomToastNew(this).showErrorToast("Error");
        } else {
            new CustomToastNew(this).showErrorToast(messageAndStatus.getMessage());
        }
    }

    @Override
    public void onScreenPause() {
        // Passes the pause on to the presenter so it can deal with any request still in flight.
        changePinPresenter.onScreenPause();

    }

    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        // Only CHANGE_PIN drives the dialog; any other service case is ignored here and in the
        // other callbacks.
        switch (globalServiceCase) {
            case CHANGE_PIN:
                mProgressDialog.show();
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case CHANGE_PIN:
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        switch (globalServiceCase) {
            case CHANGE_PIN:
                new CustomToastNew(this).showErrorToast("Server/Network Issue");
                break;
        }
    }
}
