/*
 * Lets the user pay for, or look up, one internet service picked by the "internet_type" intent
 * extra, in one of two flows. For Subi, NTFTTH and NTWIMAX, onCreate fills a row of amount chips
 * and the submit button checks the beneficiary and amount. A confirmation dialog then shows the
 * formatted amount, confirm opens a PIN dialog, and onPinEntered hands the request to the utility
 * or top-up presenter, whose results come back through the view callbacks further down. For CLTECH
 * and TECHMIND only a customer id is asked for: submit sends an encoded lookup and, on success,
 * opens a detail activity with the reply as JSON. service_type, set once in onCreate, routes every
 * later step.
 */
package com.mitavel.mdabali.ui.utilities.Internet;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Amount.AmountAdapter;
import com.mitavel.mdabali.Activities.Amount.AmountModel;
import com.mitavel.mdabali.Activities.ClassicTech.ClassicTechActivity;
import com.mitavel.mdabali.Activities.ClassicTech.Response.ClassicTechGetDetailsResponse;
import com.mitavel.mdabali.Activities.Techmind.Response.TechMindGetDetailsResponse;
import com.mitavel.mdabali.Activities.Techmind.TechMindActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.Pojo.UtilityParameters;
import com.mitavel.mdabali.Presenter.TopUpOnlinePresenter;
import com.mitavel.mdabali.Presenter.UtilityPaymentPresenter;
import com.mitavel.mdabali.PresenterImpl.TopUpOnlinePresenterImpl;
import com.mitavel.mdabali.PresenterImpl.UtilityPaymentPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.TopUpConfirmationDialog;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.ITopupOnlineView;
import com.mitavel.mdabali.View.IUtilityPaymentView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class InternetPaymentActivity extends BaseActivity implements TextView.OnEditorActionListener, IUtilityPaymentView, ITopupOnlineView, AmountAdapter.AmountInterface, PinDialogFragment.PinDialogCallback, TopUpConfirmationDialog.OkayBtnInterface {

    /**
     * Request code passed with the READ_PHONE_STATE permission request in initUI.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;

    @BindView(R.id.rv_internetPayment_amount)
    RecyclerView rvAmount;
    @BindView(R.id.activity_internet_payment_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.activity_internet_payment_amount_edt)
    EditText etAmount;
    @BindView(R.id.activity_internet_payment_beneficiary_number_tv)
    TextView mBeneficiaryNumberTv;
    @BindView(R.id.activity_internet_payment_beneficiary_number_edt)
    EditText etBenificiaryNumber;

    @BindView(R.id.activity_internet_payment_customer_id_tv)
    TextView mCustomerIdTv;
    @BindView(R.id.activity_internet_payment_customer_id_edt)
    EditText etCustomerId;

    @BindView(R.id.internet_payment_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.activity_internet_payment_image)
    ImageView mImage;
    @BindView(R.id.activity_internet_payment_name)
    TextView mName;
    @BindView(R.id.internet_payment_submit_btn)
    Button btnSubmit;
    AppCompatImageView ivBackInternetPayment;


    /**
     * Both presenters are created in initUI with this activity as their view. Subi payments go
     * through the utility presenter, and NTFTTH and NTWIMAX through the top-up presenter.
     */
    UtilityPaymentPresenter utilityPaymentPresenter;
    TopUpOnlinePresenter topUpOnlinePresenter;

    /**
     * Logged-in user, parsed from stored JSON in initUI. Its mobile number is sent as the
     * requester in each payment.
     */
    RegisterReturn registerReturn;
    /**
     * service_type holds the code chosen in onCreate and is also sent as the service field of
     * payment requests.
     */
    String service_type, phone, imei;
    TransparentProgressDialog mProgressDialog;
    /**
     * Contact rows gathered by getNumberFromPhone, one map with "Name" and "Phone" keys per phone
     * number.
     */
    ArrayList<Map<String, String>> mPeopleList;
    SimpleAdapter mAdapter;
    ConnectionDetector connectionDetector;
    Boolean isConnected;
    TelephonyInfo telephonyInfo;
    TopUpConfirmationDialog topUpConfirmationDialog;
    /**
     * Absolute amount, formatted by formatDecimal, that the confirmation dialog displays.
     */
    String amount_for_confirmation;
    String topUpType;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_payment);
        initUI();


        mBackBtn.setOnClickListener(v -> onBackPressed());

        // The extra picks both the branding and the flow. The code values set here are what
        // onButtonClick and onPinEntered compare against.
        String intenetType = getIntent().getStringExtra("internet_type");
        if (intenetType.equals("Subi")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.sub_isu));
            mName.setText(getResources().getString(R.string.subisu));
            service_type = "Subi";
            // Subi loads the "subisu" amount set, while the two NT types share the "internet" set.
            getAmount("subisu");


        } else if (intenetType.equals("NTFTTH")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.ntcfiber));
            mName.setText(getResources().getString(R.string.ntfiber_top_up));
            service_type = "NTFTTH";
            getAmount("internet");
        } else if (intenetType.equals("NTWIMAX")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.ntcwimax));
            mName.setText(getResources().getString(R.string.ntwimax_top_up));
            service_type = "NTWIMAX";
            getAmount("internet");
        } else if (intenetType.equals("CLTECH")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.classictech));
            mName.setText(getResources().getString(R.string.classictech));
            service_type = "CLTECH";
            // The lookup types hide the amount and beneficiary inputs, show the customer id field
            // and relabel submit, because onButtonClick checks only the customer id for them.
            mAmountTv.setVisibility(View.GONE);
            etAmount.setVisibility(View.GONE);
            rvAmount.setVisibility(View.GONE);
            mBeneficiaryNumberTv.setVisibility(View.GONE);
            etBenificiaryNumber.setVisibility(View.GONE);
            mCustomerIdTv.setVisibility(View.VISIBLE);
            etCustomerId.setVisibility(View.VISIBLE);
            btnSubmit.setText(getResources().getString(R.string.get_details));
        } else if (intenetType.equals("TECHMIND")) {
            mImage.setImageDrawable(getResources().getDrawable(R.drawable.techminds_network_logo));
            mName.setText(getResources().getString(R.string.techmind));
            service_type = "TECHMIND";
            mAmountTv.setVisibility(View.GONE);
            etAmount.setVisibility(View.GONE);
            rvAmount.setVisibility(View.GONE);
            mBeneficiaryNumberTv.setVisibility(View.GONE);
            etBenificiaryNumber.setVisibility(View.GONE);
            mCustomerIdTv.setVisibility(View.VISIBLE);
            etCustomerId.setVisibility(View.VISIBLE);
            btnSubmit.setText(getResources().getString(R.string.get_details));
        }


    }

    private void getAmount(String amountType) {
        // Shows the amounts returned by amountLoad for the given type as a horizontal list. The
        // adapter reports a chosen chip through Amount, which writes it into etAmount.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(InternetPaymentActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rvAmount.setLayoutManager(horizontalLayoutManager);
        List<AmountModel> amountModels = amountLoad(InternetPaymentActivity.this, rvAmount, amountType);
        AmountAdapter adapter = new AmountAdapter(InternetPaymentActivity.this, amountModels);
        rvAmount.setAdapter(adapter);
        Handler handler = new Handler();
        // Preselect the first amount once the list has been laid out
        handler.postDelayed(() -> {
            try {
                // If the first holder is not laid out within 100 ms,
                // findViewHolderForAdapterPosition returns null. The NullPointerException is
                // swallowed and the amount field is left for the user to fill.
                rvAmount.findViewHolderForAdapterPosition(0).itemView.performClick();
            } catch (NullPointerException e) {

            }
        }, 100);
    }


    @Override
    public void Amount(String amount) {
        // Receives the chosen amount from the adapter. onButtonClick and onPinEntered both read
        // the value back from this field.
        etAmount.setText(amount);
    }


    @Override
    public void onPinEntered(String callbackType, String pin, String fingerPrint) {
        // Both the PIN and the callback type must be non-empty. If either is empty, only a toast
        // is shown and nothing is sent.
        if (pin.length() >= 1 && callbackType.length() >= 1) {
            // CLTECH and TECHMIND never reach showConfirmationDialog in this class, so only the
            // three payment types have a branch here.
            if (service_type.equals("Subi")) {
                // The beneficiary and amount are read again from the fields, so the amount sent is
                // the text as entered, not the absolute, formatted value shown in the confirmation
                // dialog.
                utilityPaymentPresenter.PostDataForUtilityPayment(new UtilityParameters(imei, etBenificiaryNumber.getText().toString(), registerReturn.getMobile(),
                        pin, etAmount.getText().toString(), service_type, callbackType, getResources().getString(R.string.COOPERATIVE_ID)));

            } else if (service_type.equals("NTFTTH")) {
                // NTFTTH and NTWIMAX build identical TopUpParameters, with only service_type
                // telling them apart.
                topUpOnlinePresenter.postDataForTopUpOnlinePresenter(new TopUpParameters(etBenificiaryNumber.getText().toString(),
                        registerReturn.getMobile(), pin, etAmount.getText().toString(), service_type, imei, callbackType,
                        getResources().getString(R.string.COOPERATIVE_ID)));
            } else if (service_type.equals("NTWIMAX")) {
                topUpOnlinePresenter.postDataForTopUpOnlinePresenter(new TopUpParameters(etBenificiaryNumber.getText().toString(),
                        registerReturn.getMobile(), pin, etAmount.getText().toString(), service_type, imei, callbackType,
                        getResources().getString(R.string.COOPERATIVE_ID)));
            }
        } else {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void confirm() {
        // Moves the flow from the confirmation dialog created in showConfirmationDialog on to PIN
        // entry.
        internetPaymentDialog();
    }


    private void initUI() {
        // Binding must come first, because every later step here and in onCreate uses the bound
        // views.
        ButterKnife.bind(this);
        mPeopleList = new ArrayList<>();
        mProgressDialog = new TransparentProgressDialog(this);
        utilityPaymentPresenter = new UtilityPaymentPresenterImpl(this);
        topUpOnlinePresenter = new TopUpOnlinePresenterImpl(this);
        Gson gson = new Gson();
        // Parsed once here; onPinEntered later takes the mobile number from it.
        registerReturn = gson.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        mProgressDialog = new TransparentProgressDialog(this);
        connectionDetector = new ConnectionDetector(this);
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // imei is only set when READ_PHONE_STATE is already granted. Otherwise it stays null and is
        // passed as null in payment requests.
        if (ContextCompat.checkSelfPermission(InternetPaymentActivity.this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(InternetPaymentActivity.this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_WRITE_PHONE_STATE);
        } else {
            // Permission has already been granted
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
        btnSubmit.setOnClickListener(v -> onButtonClick());
    }

    private void onButtonClick() {
        // Connectivity is checked on every press. With no connection, only a toast is shown.
        isConnected = connectionDetector.isConnected();
        if (isConnected.equals(true)) {
            if (service_type.equals("CLTECH")) {
                // Only the customer id is checked for the lookup types. The progress dialog shown
                // next is dismissed in every branch of the request callbacks.
                if (etCustomerId.getText().length() < 1) {
                    new CustomToastNew(this).showErrorToast("Please fill all fields");
                } else {
                    mProgressDialog.show();
                    getUserDetailsForClassicTech();
                }
            } else if (service_type.equals("TECHMIND")) {
                if (etCustomerId.getText().length() < 1) {
                    new CustomToastNew(this).showErrorToast("Please fill all fields");
                } else {
                    mProgressDialog.show();
                    getUserDetailsForTechMind();
                }
            } else {
                // Beneficiary and amount must both be non-empty before any per-service check runs.
                if (etBenificiaryNumber.getText().length() < 1 || etAmount.getText().length() < 1) {
                    new CustomToastNew(this).showErrorToast("Please fill all fields");
                } else if (service_type.equalsIgnoreCase("Subi")) {
                    // Subisu amounts from 400 to 25000 inclusive are accepted. A decimal such
                    // as "500.5" is compared as entered.
                    if (Double.parseDouble(etAmount.getText().toString()) < 400 || Double.parseDouble(etAmount.getText().toString()) > 25000) {
                        new CustomToastNew(this).showInfoToast("Amount should be greater than 400 or smaller than 25000");
                    } else {
                        showConfirmationDialog();
                    }
                } else if (service_type.equals("NTFTTH")) {
                    // NTFTTH and NTWIMAX have no amount range check and go straight to
                    // confirmation.
                    showConfirmationDialog();
                } else if (service_type.equals("NTWIMAX")) {
                    showConfirmationDialog();
                }
            }
        } else {
            new CustomToastNew(this).showNetworkToast("Sorry, No Internet Connection");
        }
    }

    private void showConfirmationDialog() {
        // Shows the absolute value, so an entry of "-500" is displayed as 500.00. etAmount itself
        // is not changed.
        double abs_amount = Math.abs(Double.parseDouble(etAmount.getText().toString()));
        amount_for_confirmation = formatDecimal(abs_amount);
        // The dialog gets this activity as its first argument, along with the beneficiary number,
        // the formatted amount and a label string.
        topUpConfirmationDialog = new TopUpConfirmationDialog(InternetPaymentActivity.this, etBenificiaryNumber.getText().toString(), amount_for_confirmation, getString(R.string.benefiacy_num));
        topUpConfirmationDialog.show(getSupportFragmentManager(), topUpConfirmationDialog.getTag());
    }

    public String formatDecimal(double number) {
        // Always prints two fraction digits, with grouping separators from the pattern and
        // DecimalFormat's default half-even rounding. With '.' as the decimal point, 500 gives
        // "500.00" and 500.5 gives "500.50".
        DecimalFormat mDecimalFormat = new DecimalFormat("#,##,##,##,##,##0.00");
        return mDecimalFormat.format(number);
    }

    private void getUserDetailsForTechMind() {
        // The request body holds the customer id as beneficiary, a fixed service code, the user's
        // mobile number and the cooperative id string resource.
        JSONObject jsonObject = new JSONObject();
        final String customerID = etCustomerId.getText().toString();
        try {
            jsonObject.put("beneficiary", customerID);
            jsonObject.put("service", "TECHMIND");
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The payload is JWT-encoded and then Base64-encoded three times.
        String baseVal = AppFunction.encodeToJWT(jsonObject);
        String base64Conv = AppFunction.base64EncodeNtimes(baseVal, 3);
        // The call is asynchronous. Either onResponse or onFailure dismisses the progress dialog
        // shown in onButtonClick.
        RestClient.getClient().getUserDetailsForTechMind("https://coop-banking.example/mobilebanking/api/v2/getUserDetailsForPayment", base64Conv).enqueue(new Callback<TechMindGetDetailsResponse>() {
            @Override
            public void onResponse(Response<TechMindGetDetailsResponse> response) {
                Log.d("12234234", new Gson().toJson(response));
                // An HTTP error with no body is reported as a server issue.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetPaymentActivity.this).showInfoToast("Server/Network Issue");
                    return;
                }
                // On "success", the whole body is passed as JSON, with the customer id, to the
                // TechMind screen. Any other status text becomes the toast itself.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();

                    startActivity(new Intent(InternetPaymentActivity.this, TechMindActivity.class).putExtra("tech_mind_details", new Gson().toJson(response.body())).putExtra("tech_mind_customer_id", customerID));
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetPaymentActivity.this).showInfoToast(response.body().getStatus());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // getLocalizedMessage may be null, so it goes through String.valueOf for Log.d.
                Log.d("techmind", String.valueOf(t.getLocalizedMessage()));
                mProgressDialog.dismiss();
                new CustomToastNew(InternetPaymentActivity.this).showInfoToast("Server/Network Issue");
            }
        });


    }

    /**
     * Same lookup as getUserDetailsForTechMind but with the CLTECH service code. A non-success
     * reply shows the body's message rather than its status, and the log writes only the body
     * instead of the whole response.
     */
    private void getUserDetailsForClassicTech() {
        JSONObject jsonObject = new JSONObject();
        final String customerID = etCustomerId.getText().toString();
        try {
            jsonObject.put("beneficiary", customerID);
            jsonObject.put("service", "CLTECH");
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String baseVal = AppFunction.encodeToJWT(jsonObject);
        String base64Conv = AppFunction.base64EncodeNtimes(baseVal, 3);
        RestClient.getClient().getUserDetailsForClassicTech("https://coop-banking.example/mobilebanking/api/v2/getUserDetailsForPayment", base64Conv).enqueue(new Callback<ClassicTechGetDetailsResponse>() {
            @Override
            public void onResponse(Response<ClassicTechGetDetailsResponse> response) {
                Log.d("12234234", new Gson().toJson(response.body()));
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetPaymentActivity.this).showInfoToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();

                    // The detail screen receives the body as JSON and the customer id under the
                    // classic_tech keys.
                    startActivity(new Intent(InternetPaymentActivity.this, ClassicTechActivity.class).putExtra("classic_tech_details", new Gson().toJson(response.body())).putExtra("classic_tech_customer_id", customerID));
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetPaymentActivity.this).showInfoToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(InternetPaymentActivity.this).showInfoToast("Server/Network Issue");
            }
        });
    }

    public void internetPaymentDialog() {
        // The dialog reports the entered PIN back through onPinEntered. "internet_payment" is the
        // fragment's tag in the manager.
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "internet_payment");
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the editor action to the default handling.
        return false;
    }


    @Override
    public void onSuccessTopUpOnline(MessageAndStatus response) {
        openSuccessDialog(response);
    }

    @Override
    public void onInvalidResponseFromTopUpOnline(MessageAndStatus response) {
        new CustomToastNew(this).showInfoToast(response.getMessage());
    }

    @Override
    public void onSuccessUtilityPayment(MessageAndStatus response) {
        openSuccessDialog(response);
    }

    /**
     * Success from either presenter ends here, in a cancelable dialog that shows the server's
     * message.
     */
    public void openSuccessDialog(MessageAndStatus response) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(response.getMessage());
        dialogBuilder.setCancelable(true);
        dialogBuilder.setPositiveButton("Yes", (dialog, id) -> dialog.cancel());
        dialogBuilder.create().show();
    }

    @Override
    public void onInvalidResponseUtilityPayment(MessageAndStatus response) {
        new CustomToastNew(this).showInfoToast(response.getMessage());
    }

    @Override
    public void showProgress(GlobalServiceCase gsc) {
        // Only the two payment cases show the dialog. The top-up case logs any exception from show
        // instead of letting it propagate.
        switch (gsc) {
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
            default:
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        switch (gsc) {
            case UTILITY_PAYMENT:
            case ONLINE_TOPUP:
                // Both payment cases share this branch, and the dialog is checked for null before
                // it is dismissed.
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onScreenPause() {
        // Only the utility presenter is notified of the pause.
        utilityPaymentPresenter.onScreenPause();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        // The same toast is shown for every service case; gsc is not consulted.
        new CustomToastNew(this).showInfoToast("Server/Network Issue");
    }


    /**
     * Rebuilds mPeopleList from the contacts provider. For each contact flagged as having a phone
     * number, a second query reads its phone rows and adds one Name/Phone map per row, so a
     * contact with two numbers gives two entries. Reading contacts needs the contacts permission,
     * and both cursors are closed after iterating.
     */
    public void getNumberFromPhone() {
        mPeopleList.clear();
        Uri uri = ContactsContract.Contacts.CONTENT_URI;
        String name = "";
        String phoneNumber = "";
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        while (cursor.moveToNext()) {
            name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            // get the phone number
            if (Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))) > 0) {
                Cursor pCur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null,
                        null);

                while (pCur.moveToNext()) {
                    phoneNumber = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    String phoneType = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));

                    Map<String, String> namePhoneType = new HashMap<>();

                    // adding each child node to HashMap key => value

                    namePhoneType.put("Name", name);
                    namePhoneType.put("Phone", phoneNumber);
                    // adding contact to contact list
                    mPeopleList.add(namePhoneType);
                }
                pCur.close();
            }
        }
        cursor.close();

    }

    /**
     * Runs getNumberFromPhone off the main thread and returns null. The result is left in
     * mPeopleList.
     */
    class runBackgroundNumber extends AsyncTask<String, String, String> {
        @Override
        protected String doInBackground(String... args) {
            getNumberFromPhone();
            return null;
        }
    }

}
