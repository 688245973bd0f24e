/*
 * Lets the user change their PIN: the old PIN is prefilled from the Intent, the new PIN is typed
 * twice, and a submission that passes local checks is handed to the presenter. The presenter
 * answers through the view callbacks below, which show or dismiss progress, report success, an
 * invalid response or a network issue. On success the user is marked logged in and confirmed in
 * GlobalState and the dashboard opens, closing this screen. Connectivity is sampled during
 * onCreate and is not checked again on submit.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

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
import com.mitavel.mdabali.Activities.DashboardActvity;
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

public class NewConfirmPINActivity extends AppCompatActivity implements TextView.OnEditorActionListener, IChangePinView {

    EditText mOldPin, mNewPin, mConfirmNewPin;
    RegisterReturn registerReturn;
    /**
     * Shared singleton: read for the stored user info and written when the PIN change succeeds.
     */
    GlobalState state = GlobalState.singleton;
    TransparentProgressDialog mProgressDialog;
    Button mChangePinButton;
    ChangePinPresenter changePinPresenter;
    String oldPin;
    String imei;
    ConnectionDetector connectionDetector;
    /**
     * Set only during onCreate, so a connection lost or regained later is not seen by
     * onButtonClick.
     */
    Boolean isConnected;
    Toolbar mToolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pin);
        // Must run after setContentView, since it looks up the views in that layout.
        declarations();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("Change PIN");
        registerReturn = new Gson().fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // If the "oldPin" extra is absent the field shows empty text, which then fails the
        // fill-all-fields check until the user types it.
        oldPin = getIntent().getStringExtra("oldPin");
        mOldPin.setText(oldPin);
        connectionDetector = new ConnectionDetector(this);
        isConnected = connectionDetector.isConnected();
    }

    public void declarations() {
        mOldPin = (EditText) findViewById(R.id.activity_confirm_pin_old_pin_edit_text);
        mNewPin = (EditText) findViewById(R.id.activity_confirm_pin_new_pin_edit_text);
        mConfirmNewPin = (EditText) findViewById(R.id.activity_confirm_pin_confirm_new_pin_edit_text);
        mChangePinButton = (Button) findViewById(R.id.activity_confirm_pin_submit_button);
        mOldPin.setFocusable(true);
        mOldPin.setFocusableInTouchMode(true);
        mOldPin.setClickable(true);
        // Only the confirm field reacts to the keyboard's Done action.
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
        // Checks run in order: connection, all three fields non-empty, new PIN exactly 5
        // characters, new equals confirm. Example: new "1234" gives the length toast; new "12345"
        // with confirm "12354" gives the match toast.
        if (isConnected.equals(true)) {
            if (mOldPin.getText().length() < 1 || mNewPin.getText().length() < 1 || mConfirmNewPin.getText().length() < 1) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else {
                // Only the new PIN's length is held to 5; the confirm PIN's length follows from
                // the match check below.
                if (mNewPin.getText().length() != 5 || mConfirmNewPin.getText().length() < 1) {
                    new CustomToastNew(this).showErrorToast("PIN must be 5 characters long");
                } else {
                    if (!mNewPin.getText().toString().equals(mConfirmNewPin.getText().toString())) {
                        new CustomToastNew(this).showErrorToast("New PIN and Confirm New PIN must match");
                    } else {
                        // Sends the stored mobile number, the SIM value, the old PIN, the confirm
                        // PIN (equal to the new one by now) and the cooperative id from resources.
                        changePinPresenter.postDataForChangePin(new ChangePinParameters(registerReturn.getMobile(), imei, mOldPin.getText().toString(), mConfirmNewPin.getText().toString(), getResources().getString(R.string.COOPERATIVE_ID)));
                    }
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
            // Returns false even after handling Done, so the editor's default Done handling still
            // runs.
            return false;
        }
        return false;
    }

    @Override
    public void onSuccessChangePin(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showInfoToast(messageAndStatus.getMessage());
        Intent intent = new Intent(NewConfirmPINActivity.this, DashboardActvity.class);
        // The flags are stored before the dashboard starts, and finish keeps this screen out of
        // the back stack.
        state.setPrefsIsLoggedIn("true", 1);
        state.setConfirmStatus("true", 1);
        startActivity(intent);
        finish();
    }

    @Override
    public void onInvalidResponseFromChangePin(MessageAndStatus messageAndStatus) {
        // A null result from the presenter gets a generic "Error" toast instead of a server
        // message.
        if (messageAndStatus == null) {
            new CustomToastNew(this).showErrorToast("Error");
        } else {
            new CustomToastNew(this).showInfoToast(messageAndStatus.getMessage());
        }
    }

    @Override
    public void onScreenPause() {
        changePinPresenter.onScreenPause();
    }

    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        // Only the CHANGE_PIN case is handled; other service cases show nothing.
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
                // Guards against a dismiss call arriving while the dialog field is still null.
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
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
