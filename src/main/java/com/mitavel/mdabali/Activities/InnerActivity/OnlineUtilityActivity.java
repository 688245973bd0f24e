/*
 * Runs a utility bill payment in three steps. onCreate builds the form and the amount suggestions.
 * The pay button checks both fields and opens a PIN dialog. onPinEntered builds UtilityParameters
 * and hands them to UtilityPaymentPresenterImpl. The presenter answers through the
 * IUtilityPaymentView methods, which toggle the progress dialog and show the outcome.
 * utilityParameters stays in a field between the request and the success callback, which writes it
 * to the local database.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.UtilityParameters;
import com.mitavel.mdabali.Presenter.UtilityPaymentPresenter;
import com.mitavel.mdabali.PresenterImpl.UtilityPaymentPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IUtilityPaymentView;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;

/**
 * Pays an online utility bill (dish, subisu or SIM, as the extra "type" says; none means subisu):
 * the customer ID and amount, then the account and PIN, then the payment is posted through the
 * utility payment presenter. A successful payment is saved as the last one the utility menu shows.
 */
public class OnlineUtilityActivity extends BaseActivity implements IUtilityPaymentView, PinDialogFragment.PinDialogCallback, AmountAdapter.AmountInterface {

    EditText mCustomerIdEdt, mAmountEdt;
    String service, imei;
    RegisterReturn registerReturn;
    UtilityParameters utilityParameters;
    UtilityPaymentPresenter utilityPaymentPresenter;
    TransparentProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_utility);
        String type = getIntent().getStringExtra("type") == null ? "subisu" : getIntent().getStringExtra("type");
        // Maps the type extra to the service code that is sent: "dish" gives "DTH", "SIM" gives
        // "SIM", and anything else, including "subisu" or no extra, gives "Subi".
        service = type.equals("dish") ? "DTH" : type.equals("SIM") ? "SIM" : "Subi";
        // The saved user profile supplies the mobile number sent with the payment.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // Read once, on create, and reused for every payment made from this screen.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(this);
        utilityPaymentPresenter = new UtilityPaymentPresenterImpl(this);
        mCustomerIdEdt = findViewById(R.id.online_utility_customer_id_edt);
        mAmountEdt = findViewById(R.id.online_utility_amount_edt);
        RecyclerView amountRv = findViewById(R.id.online_utility_amount_rv);

        ((TextView) findViewById(R.id.online_utility_title)).setText(service);
        amountRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Suggested amounts come from the "subisu" list for Subi and from the "tv" list for both
        // DTH and SIM.
        amountRv.setAdapter(new AmountAdapter(this, amountLoad(this, amountRv, service.equals("Subi") ? "subisu" : "tv")));
        findViewById(R.id.online_utility_back_btn).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.online_utility_pay_btn).setOnClickListener(v -> {
            // Only emptiness is checked here, not the amount's format.
            if (mCustomerIdEdt.getText().length() < 1 || mAmountEdt.getText().length() < 1) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else {
                new PinDialogFragment(this).show(getSupportFragmentManager(), "utility_payment");
            }
        });
    }

    @Override
    public void Amount(String amount) {
        mAmountEdt.setText(amount);
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String extra) {
        // The PIN and the access code chosen in the dialog must both be non-empty; the third
        // argument is ignored.
        if (pin.length() < 1 || accessCode.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            // Built from the fields at PIN time, so edits made after the dialog opened are
            // included.
            utilityParameters = new UtilityParameters(imei, mCustomerIdEdt.getText().toString(), registerReturn.getMobile(),
                    accessCode, mAmountEdt.getText().toString(), service, pin, getResources().getString(R.string.COOPERATIVE_ID));
            utilityPaymentPresenter.PostDataForUtilityPayment(utilityParameters);
        }
    }

    @Override
    public void onSuccessUtilityPayment(MessageAndStatus messageAndStatus) {
        // Saved before the dialog is shown; the record is the same object that was posted.
        new DatabaseAccessHelper(this).insertutilitytransaction(utilityParameters);
        new AlertDialog.Builder(this)
                .setMessage(messageAndStatus.getMessage())
                .setPositiveButton("Okay", (dialog, id) -> dialog.dismiss())
                .show();
    }

    @Override
    public void onInvalidResponseUtilityPayment(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showInfoToast(messageAndStatus.getMessage());
    }

    @Override
    public void onScreenPause() {
        utilityPaymentPresenter.onScreenPause();
    }

    @Override
    public void showProgress(GlobalServiceCase globalServiceCase) {
        // The case argument is ignored; every service case shares one dialog.
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress(GlobalServiceCase globalServiceCase) {
        mProgressDialog.dismiss();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        new CustomToastNew(this).showNetworkToast("Server/Network Issue");
    }
}
