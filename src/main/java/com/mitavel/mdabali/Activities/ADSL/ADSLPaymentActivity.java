/*
 * Runs a payment form for an internet plan: the user picks a plan type from a spinner and fills a
 * beneficiary number and an amount. The number can be typed or picked from contacts, and the
 * amount can be typed or tapped from an amount list. Submitting opens a PIN dialog. The spinner
 * listener sets service_type, the submit click turns it into the ServiceTypee code, and
 * onPinEntered packs the form fields, the stored user's mobile, the IMSI held in imei and the PIN
 * into TopUpParameters for the presenter. The presenter answers through the ITopupOnlineView
 * callbacks, which show or hide the shared progress dialog, show toasts, or show a success dialog
 * and clear the form.
 */
package com.mitavel.mdabali.Activities.ADSL;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.AccessCode.AccessCodeAdapter;
import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.Activities.Amount.AmountModel;
import com.mitavel.mdabali.Adapter.UtilitytopAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.Pojo.UtilityParameters;
import com.mitavel.mdabali.Presenter.TopUpOnlinePresenter;
import com.mitavel.mdabali.PresenterImpl.TopUpOnlinePresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.ITopupOnlineView;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;

import java.util.ArrayList;
import java.util.List;

public class ADSLPaymentActivity extends BaseActivity implements ITopupOnlineView,
        AccessCodeAdapter.AccessCode, AmountAdapter.AmountInterface, PinDialogFragment.PinDialogCallback {
    @BindView(R.id.rv_internet_accessCode)
    RecyclerView rvAccessCode;

    @BindView(R.id.rv_internet_amount)
    RecyclerView rvAmount;

    @BindView(R.id.findContacts)
    ImageView getContacts;

    @BindView(R.id.iv_back_adsl)
    AppCompatImageView ivBackADSL;
    @BindView(R.id.adslSpinner)
    Spinner adslSpinner;
    @BindView(R.id.et_ADSL_amount)
    EditText etAmount;
    @BindView(R.id.et_ADSL_beneficiaryNum)
    AutoCompleteTextView etBeneficiaryNum;
    @BindView(R.id.et_ADSL_pin)
    EditText etPin;
    @BindView(R.id.btn_ADSL_submit)
    Button btnSubmit;

    /**
     * Set only by the spinner listener, to "Unlimited", "Volume Based" or ""; the submit click
     * reads it, so it stays null until the spinner reports a selection.
     */
    String service_type;

    RecyclerView recyclerView;
    DatabaseAccessHelper db;
    boolean isnumbervalid = true;

    AlertDialog alertDialog;
    /**
     * access_code receives the item tapped in the access-code list; ServiceTypee is the service
     * code that onPinEntered sends, set by the submit click.
     */
    String access_code, ServiceTypee;
    RegisterReturn registerReturn;
    UtilityParameters utilityParameters;
    ArrayList<UtilityParameters> mutilityparameters = new ArrayList<>();
    /**
     * An item click copies the item's ID into the beneficiary field and its amount into the amount
     * field; the views are read only at click time, so the field initializer can reference them
     * before binding.
     */
    UtilitytopAdapter adapter = new UtilitytopAdapter(mutilityparameters, ADSLPaymentActivity.this, new UtilitytopAdapter.UtilityInterface() {
        @Override
        public void itemClicked(UtilityParameters utilityParameters) {
            Log.e("Asdasd",new Gson().toJson(utilityParameters));
            etBeneficiaryNum.setText(utilityParameters.getID());
            etAmount.setText(utilityParameters.getAmount());


        }
    });
    TelephonyInfo telephonyInfo;
    String imei;
    TransparentProgressDialog mProgressDialog;
    TopUpOnlinePresenter topUpOnlinePresenter;

    /**
     * Request code passed with the READ_PHONE_STATE permission request in initUI.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;



    /**
     * Binding must run before initUI and the list setup, since they all use the bound views;
     * "adsl" is passed on to amountLoad to choose which amounts are listed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adsl_payment);
        ButterKnife.bind(ADSLPaymentActivity.this);
        initUI();


        getSelectedSpinnerValue();
        getAccessCode();
        getAmount("adsl");


    }

    private void initUI() {
        mProgressDialog = new TransparentProgressDialog(this);
        topUpOnlinePresenter = new TopUpOnlinePresenterImpl(this);

        ivBackADSL.setOnClickListener(v -> onBackPressed());

        // onPinEntered reads the mobile number from this parsed user record, so the stored
        // user-info JSON must hold a user before a PIN is entered.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        mProgressDialog = new TransparentProgressDialog(this);
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The IMSI used as imei is read only when phone-state permission is already granted;
        // otherwise imei stays null until the activity is recreated.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();

        } else {
            // A results handler matching on this request code must expect a phone-state result.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_WRITE_PHONE_STATE);
        }
        // Beneficiary and amount must both be non-empty; the PIN itself is taken from the dialog,
        // not from etPin.
        btnSubmit.setOnClickListener(v -> {

            if(etBeneficiaryNum.getText().length()<1||etAmount.getText().length()<1)
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            else{
                // Maps the plan to a service code: "Volume Based" gives "ntadl" and "Unlimited"
                // gives "ntad"; with any other value the dialog opens and ServiceTypee keeps
                // whatever it held before.
                if (service_type.equals("Volume Based")) {
                    ServiceTypee = "ntadl";
                        showPinDialog();

                } else if (service_type.equals("Unlimited")) {
                    ServiceTypee = "ntad";
                    showPinDialog();

                } else {
                    showPinDialog();
                }
            }

        });


        // Opens the phone-number picker with request code 1, which onActivityResult matches.
        getContacts.setOnClickListener(arg0 -> {
            Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            i.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
            startActivityForResult(i, 1);
        });

    }

    /**
     * Handles only request code 1 with RESULT_OK and a returned URI; the first row's number fills
     * the beneficiary field, and the cursor is closed whether or not a row was found.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Cursor cursor = getContentResolver().query(data.getData(),
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    etBeneficiaryNum.setText(cursor.getString(0));
                }
                cursor.close();
            }
        }
    }

    private void getSelectedSpinnerValue() {

        adslSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedItemtext = String.valueOf(adapterView.getItemAtPosition(i));
                Log.d("sasanksnka",selectedItemtext);

                // Translates the spinner label into service_type, e.g. "ADSL Volume-Based" becomes
                // "Volume Based"; any other label gives "".
                if (selectedItemtext.equals("ADSL Unlimited"))
                    service_type = "Unlimited";
                else if (selectedItemtext.equals("ADSL Volume-Based"))
                    service_type = "Volume Based";
                else
                    service_type = "";


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Lays the access-code list out horizontally and has loadAccessCode fill it; a tapped code
     * comes back through AccessCode.
     */
    private void getAccessCode() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ADSLPaymentActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvAccessCode.setLayoutManager(linearLayoutManager);
        loadAccessCode(ADSLPaymentActivity.this, rvAccessCode);
    }

    @Override
    public void AccessCode(String access_code) {
        this.access_code=access_code;
    }

    /**
     * The parameter hides the service_type field; the amounts from amountLoad are shown in a
     * horizontal list, and a tap arrives in Amount, which writes it into etAmount.
     */
    private void getAmount(String service_type) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ADSLPaymentActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvAmount.setLayoutManager(linearLayoutManager);
        List<AmountModel> amountModels = amountLoad(ADSLPaymentActivity.this, rvAmount, service_type);
        AmountAdapter amountAdapter = new AmountAdapter(ADSLPaymentActivity.this, amountModels);
        rvAmount.setAdapter(amountAdapter);
    }

    @Override
    public void Amount(String amount) {
        etAmount.setText(amount);
    }



    private void SubmitData() {




    }


    /**
     * Shows the server message, then clears the number, amount and PIN fields so a repeat payment
     * starts from an empty form.
     */
    @Override
    public void onSuccessTopUpOnline(MessageAndStatus messageAndStatus) {
        openSuccessDialog(messageAndStatus);
        etBeneficiaryNum.setText("");
        etAmount.setText("");
        etPin.setText("");
    }

    @Override
    public void onInvalidResponseFromTopUpOnline(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showInfoToast(messageAndStatus.getMessage());
    }

    /**
     * Both cases show the same dialog, but only ONLINE_TOPUP catches and logs an exception from
     * show(); other enum values do nothing.
     */
    @Override
    public void showProgress(GlobalServiceCase fromwhere) {
        switch (fromwhere) {
            case UTILITY_PAYMENT:
                mProgressDialog.show();
                break;
            case ONLINE_TOPUP:
                try {
                    mProgressDialog.show();
                } catch (Exception e) {
                    Log.d("Exception_e", e.toString());

                }
                break;
        }
    }

    /**
     * Both cases dismiss the same dialog, checking for null first.
     */
    @Override
    public void dismissProgress(GlobalServiceCase fromwhere) {
        switch (fromwhere) {
            case UTILITY_PAYMENT:
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;
            case ONLINE_TOPUP:
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                break;

        }
    }

    /**
     * Passes the pause on to the presenter.
     */
    @Override
    public void onScreenPause() {
        topUpOnlinePresenter.onScreenPause();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase globalServiceCase) {
        new CustomToastNew(this).showNetworkToast("Server/Network Issue");
    }

    /**
     * Cancelable message dialog whose "Yes" button only closes it.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage(messageAndStatus.getMessage());
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                (dialog, id) -> {
                    dialog.cancel();

                });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Shows the PIN dialog under the tag "adsl"; the entered PIN comes back through onPinEntered.
     */
    public void showPinDialog() {
        PinDialogFragment fragment = PinDialogFragment.newInstance(this);
        fragment.show(getSupportFragmentManager(), "adsl");
    }

    /**
     * tag becomes the third TopUpParameters argument and tagg is not used. The number and amount
     * are read now, not at submit time, so edits made while the PIN dialog is open are what gets
     * sent.
     */
    @Override
    public void onPinEntered(String pin, String tag,String tagg) {
        topUpOnlinePresenter.postDataForTopUpOnlinePresenter(new TopUpParameters(
                etBeneficiaryNum.getText().toString(),registerReturn.getMobile(), tag, etAmount.getText().toString(), ServiceTypee, imei,
                pin, getResources().getString(R.string.COOPERATIVE_ID)));
    }
}
