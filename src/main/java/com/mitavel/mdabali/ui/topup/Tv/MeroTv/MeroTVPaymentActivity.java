/*
 * Lets the user look up a TV subscriber by customer ID, pick an offer and a package or type a
 * top-up amount, confirm, enter a PIN and submit the payment. Proceed sends an encoded details
 * request, and a successful reply fills the name and balance views and the offer spinner. Nested
 * selection listeners then fill the package spinner and the amount. The reply and the selections
 * leave their results in shared fields (meroTVUserList, gateway, session, package ID and amount)
 * that the payment request reads later. Submit opens MeroTvConfirmationDialog, its confirm
 * callback opens the PIN dialog, and onPinEntered sends the payment, so the steps must run in that
 * order.
 */
package com.mitavel.mdabali.ui.topup.Tv.MeroTv;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Websurfer_Payment_Model;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.ui.topup.Tv.MeroTv.meroTvResponse.meroTvUserResponse.MeroTvUserData;
import com.mitavel.mdabali.ui.topup.Tv.MeroTv.meroTvResponse.meroTvUserResponse.MeroTvUserOfferListItem;
import com.mitavel.mdabali.ui.topup.Tv.MeroTv.meroTvResponse.meroTvUserResponse.MeroTvUserPackageListItem;
import com.mitavel.mdabali.ui.topup.Tv.MeroTv.meroTvResponse.meroTvUserResponse.MeroTvUserResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements both dialog callbacks so that the confirmation dialog and the PIN dialog report back
 * to this screen, which then moves the flow to the next step.
 */
public class MeroTVPaymentActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback, MeroTvConfirmationDialog.OkayBtnInterface {

    @BindView(R.id.iv_MeroTVPayment_back)
    AppCompatImageView ivBack;
    @BindView(R.id.spinner_MeroTVOffers)
    Spinner spOffers;
    @BindView(R.id.spinner_MeroTVPackage)
    Spinner spPackage;
    @BindView(R.id.et_MeroTVPayment_beneficiaryNum)
    AutoCompleteTextView etCustomerID;
    @BindView(R.id.ll_contents)
    CardView llContents;
    @BindView(R.id.tv_MeroTV_username)
    TextView tvUsername;
    @BindView(R.id.tv_MeroTV_purse)
    TextView tvPurse;
    @BindView(R.id.btn_MeroTVPayment_proceed)
    Button btnProceed;
    @BindView(R.id.btn_MeroTVPayment_submut)
    Button btnSubmit;
    @BindView(R.id.ll_offers_spinner)
    LinearLayout llOffersSpinner;
    @BindView(R.id.ll_spinner)
    LinearLayout llSpinner;
    @BindView(R.id.ll_MeroTVPayment_amount)
    LinearLayout llAmount;
    @BindView(R.id.et_MeroTVPayment_amount)
    TextInputEditText etAmount;

    /**
     * Packages of the offer now selected; this is replaced with a fresh list each time an offer is
     * chosen in spOffers.
     */
    ArrayList<MeroTvUserPackageListItem> package_list = new
            ArrayList<MeroTvUserPackageListItem>();
    /**
     * Offers from the last successful details reply, in the same order as the offer spinner's
     * entries, so a spinner position indexes both.
     */
    ArrayList<MeroTvUserOfferListItem> offers_list = new
            ArrayList<MeroTvUserOfferListItem>();
    TransparentProgressDialog mProgressDialog;
    /**
     * mCustomerID is captured when Proceed is pressed, mGatewayID and mSessionID come from the
     * details reply, and mPackageID and mPackageAmount come from the package selection or the
     * typed amount. confirmMeroTVPayment sends all five as they stand, so editing the customer ID
     * field after Proceed does not change the beneficiary that is paid.
     */
    String mCustomerID, mPackageID, mPackageAmount, mGatewayID, mSessionID;

    TelephonyInfo telephonyInfo;
    /**
     * Filled from TelephonyInfo.getImsiSIM1 only when READ_PHONE_STATE is already granted when
     * initUI runs; otherwise it is still null when the payment request is built.
     */
    String imei;
    /**
     * Subscriber data from the last successful details reply, null until then;
     * showConfirmationDialog dereferences it, so Submit must not run before a successful lookup.
     */
    MeroTvUserData meroTVUserList;
    RegisterReturn registerReturn;

    /**
     * A new instance is built on every Submit; the field is kept so that its tag can be passed to
     * show().
     */
    MeroTvConfirmationDialog meroTvConfirmationDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mero_tv_payment);
        // Binding must come before initUI, because initUI attaches listeners to the bound views
        // and would find them null otherwise.
        ButterKnife.bind(this);

        initUI();
    }

    private void initUI() {
        mProgressDialog = new TransparentProgressDialog(this);

        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        // The request code only tags the permission request; the identifier is read only on the
        // else branch, when the permission is already held.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }


        ivBack.setOnClickListener(view -> onBackPressed());

        // An empty customer ID is rejected with a toast and no request is sent. Any non-empty text
        // is sent untrimmed, so an ID of two spaces counts as filled and goes to the server.
        btnProceed.setOnClickListener(v -> {
            if (etCustomerID.getText().toString().isEmpty()) {
                new CustomToastNew(MeroTVPaymentActivity.this).showErrorToast("Please fill all fields");
            } else {
                mCustomerID = etCustomerID.getText().toString();
                getMeroTVUserDetails(mCustomerID);
            }
        });

        btnSubmit.setOnClickListener(view -> {
            showConfirmationDialog();
        });

    }

    private void showConfirmationDialog() {
        // Keeps the raw field text for display in the dialog only; for a package this is the
        // grouped form such as "1,500.00", while the amount actually sent is mPackageAmount.
        amount_for_confirmation = etAmount.getText().toString();
        // The field is enabled only for the wallet top-up, whose amount is the one typed.
        if (etAmount.isEnabled()) {
            mPackageAmount = amount_for_confirmation;
        }

        // Shows the subscriber's full name, wallet balance and amount. This activity is passed as
        // the dialog's OkayBtnInterface, so its okay action comes back through confirm().
        meroTvConfirmationDialog = new MeroTvConfirmationDialog(this, meroTVUserList.getFirstName()+" "+ meroTVUserList.getLastName(),String.valueOf(meroTVUserList.getWalletBalance()),amount_for_confirmation);
        meroTvConfirmationDialog.show(getSupportFragmentManager(), meroTvConfirmationDialog.getTag());

    }

    String amount_for_confirmation;

    /**
     * Formats with groups of three digits and exactly two decimals. DecimalFormat uses only the
     * last grouping interval of the pattern, so 1500 becomes "1,500.00" and 1234567.5 becomes
     * "1,234,567.50".
     */
    public String formatDecimal(double number) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(number);

    }

    private void showPinDialog() {
        // Passing this registers the activity as the PinDialogCallback, so the entered PIN and
        // access code return through onPinEntered.
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "MEROTV");
    }

    /**
     * Builds the payment request from the fields left by the lookup and the selections, plus the
     * PIN and access code from the PIN dialog. It then encodes the request and posts it; every
     * response and failure path dismisses the progress dialog shown here.
     */
    private void confirmMeroTVPayment(String accessCode, String mpin) {
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        // A JSONException is only logged, so the request is still sent with whatever keys were
        // added before it.
        try {

            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("IMEI", imei);
            jsonObject.put("beneficiary", mCustomerID);

            // Parses the stored user-info JSON again only to get the requester's mobile number.
            String mUser_mobile = new Gson()
                    .fromJson(
                            GlobalState.singleton.getPREFS_VALID_USER_INFO(),
                            RegisterReturn.class)
                    .getMobile();
            jsonObject.put("req_mobile", mUser_mobile);
            jsonObject.put("access_code", accessCode);
            jsonObject.put("service", "MEROTV");


            jsonObject.put("pin", mpin);
            // This is the unformatted price saved on package selection, not the grouped text shown
            // in etAmount; for the wallet top-up it is the typed amount.
            jsonObject.put("amount", mPackageAmount);
            jsonObject.put("gateway_id", mGatewayID);
            jsonObject.put("msession_id", mSessionID);
            jsonObject.put("mpackage_id", mPackageID);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is turned into a JWT by AppFunction.encodeToJWT and then Base64-encoded three
        // times by base64EncodeNtimes; the call sends this one string.
        String encodeString = AppFunction.base64EncodeNtimes(AppFunction
                .encodeToJWT(jsonObject), 3);


        RestClient.getClient().confirmMeroTVPayment("https://mobilebanking.example/mobilebanking/api/v2/confirmUtilityPayment", encodeString).enqueue(new Callback<Confirm_Websurfer_Payment_Model>() {
            @Override
            public void onResponse(Response<Confirm_Websurfer_Payment_Model> response) {

                Log.d("mero_tv_response", new Gson().toJson(response.body()));

                // A null body or null status makes the comparison throw, which lands in the catch
                // and shows the generic network error instead of a server message.
                try {

                    // Only the exact lowercase string "success" counts; any other status shows the
                    // server's message as an error toast and keeps the form as it is.
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        // On success the customer ID is cleared and the details card hidden before
                        // the non-cancelable success dialog appears.
                        etCustomerID.setText("");
                        llContents.setVisibility(View.GONE);
                        showSuccessAlertDialog(response.body().getMessage());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(MeroTVPaymentActivity.this).showErrorToast(response.body().getMessage());
                    }
                } catch (Exception e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    new CustomToastNew(MeroTVPaymentActivity.this).showErrorToast("Server/Network Issue");
                }

            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(MeroTVPaymentActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Looks up the subscriber for customerID and, on success, fills the details views and both
     * spinners. The request carries the beneficiary, cooperative ID, requester mobile and service
     * code, encoded as in confirmMeroTVPayment.
     */
    private void getMeroTVUserDetails(String customerID) {
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("beneficiary", customerID);
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            String mUser_mobile = new Gson()
                    .fromJson(
                            GlobalState.singleton.getPREFS_VALID_USER_INFO(),
                            RegisterReturn.class)
                    .getMobile();
            jsonObject.put("req_mobile", mUser_mobile);
            jsonObject.put("service","MEROTV");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodeString = AppFunction.base64EncodeNtimes(AppFunction
                .encodeToJWT(jsonObject), 3);


        RestClient.getClient().getMeroTVUserDetails("https://mobilebanking.example/mobilebanking/api/v2/getUserDetailsForPayment", encodeString).enqueue(new Callback<MeroTvUserResponse>() {
            @Override
            public void onResponse(Response<MeroTvUserResponse> response) {
                Log.d("merotv_response", new Gson().toJson(response));
                Log.d("merotv_response", new Gson().toJson(response.body()));

                try {
                    // As in confirmMeroTVPayment, a null body or status falls to the outer catch
                    // and shows the generic error toast.
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();

                        Log.d("hihuhuhuhhuuh", new Gson().toJson(response.body()));
                        // Exceptions while filling the views are caught here and only dismiss the
                        // progress dialog, with no toast.
                        try {
                            meroTVUserList = response.body().getData();
                            // The cast needs getOfferList to return an ArrayList at runtime; any
                            // other List type throws ClassCastException into the inner catch.
                            offers_list = (ArrayList<MeroTvUserOfferListItem>) response.body().getData().getOfferList();
                            mGatewayID = String.valueOf(response.body().getGatewayId());
                            mSessionID = String.valueOf(response.body().getData().getSessionId());

                            // Showing the details card swaps Proceed for Submit, so the next
                            // button press goes to the confirmation step.
                            llContents.setVisibility(View.VISIBLE);
                            if (llContents.getVisibility() == View.VISIBLE) {
                                btnProceed.setVisibility(View.GONE);
                                btnSubmit.setVisibility(View.VISIBLE);
                            } else {
                                btnProceed.setVisibility(View.VISIBLE);
                                btnSubmit.setVisibility(View.GONE);
                            }
                            tvUsername.setText(meroTVUserList.getFirstName() + " " + meroTVUserList.getLastName());
                            tvPurse.setText(String.valueOf(meroTVUserList.getWalletBalance()));

                            // Spinner labels are the offer names in offers_list order, so a
                            // spinner position maps straight back to the same index in the reply's
                            // offer list.
                            ArrayList<String> offers = new ArrayList<>();
                            for (MeroTvUserOfferListItem offer : offers_list) {
                                offers.add(offer.getOfferName());
                            }

                            ArrayAdapter<String> offersAdapter = new ArrayAdapter<String>(
                                    MeroTVPaymentActivity.this,
                                    R.layout.spinner_item_header,
                                    offers);
                            offersAdapter
                                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                            // Apply the adapter to the spinner
                            spOffers.setAdapter(offersAdapter);

                            // Setting a non-empty adapter makes the spinner select position 0 and
                            // call onItemSelected, so the first offer's packages load without user
                            // action. An empty offer list triggers no selection and leaves the
                            // package spinner unfilled.
                            spOffers
                                    .setOnItemSelectedListener(
                                            new AdapterView.OnItemSelectedListener() {

                                                @Override
                                                public void onItemSelected(
                                                        AdapterView<?> arg0,
                                                        View arg1, int pos, long id) {
                                                    // Each selection builds a fresh package adapter and
                                                    // listener, so the pos captured by the inner
                                                    // listener is always the offer now selected.
                                                    package_list = (ArrayList<MeroTvUserPackageListItem>) response.body().getData().getOfferList().get(pos).getPackageList();

                                                    ArrayList<String> packages = new ArrayList<>();
                                                    for (MeroTvUserPackageListItem mPackage : package_list) {
                                                        packages.add(mPackage.getName());
                                                    }

                                                    ArrayAdapter<String> packageAdapter = new ArrayAdapter<String>(
                                                            MeroTVPaymentActivity.this,
                                                            R.layout.spinner_item_header,
                                                            packages);

                                                    packageAdapter
                                                            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                                    // Apply the adapter to the spinner
                                                    spPackage.setAdapter(packageAdapter);

                                                    // The same first-item rule applies here: the offer's
                                                    // first package is selected automatically and its
                                                    // price fills the amount.
                                                    spPackage
                                                            .setOnItemSelectedListener(
                                                                    new AdapterView.OnItemSelectedListener() {

                                                                        @Override
                                                                        public void onItemSelected(AdapterView<?> arg0,
                                                                                                   View arg1, int arg2,
                                                                                                   long arg3) {

                                                                            // arg2 indexes the chosen offer's package list in
                                                                            // spinner order. The ID and the unformatted price
                                                                            // are stored for the request, while etAmount shows
                                                                            // the grouped form from formatDecimal; for example,
                                                                            // a price of 1500 is displayed as "1,500.00", but
                                                                            // mPackageAmount holds String.valueOf of the price.
                                                                            mPackageID = String.valueOf(
                                                                                    meroTVUserList.getOfferList().get(pos).getPackageList().get(arg2).getId());
                                                                            mPackageAmount = String.valueOf(meroTVUserList.getOfferList().get(pos).getPackageList().get(arg2).getPrice());

                                                                            etAmount.setText(String.valueOf(formatDecimal(meroTVUserList.getOfferList().get(pos).
                                                                                    getPackageList().get(arg2).getPrice())));
                                                                        }

                                                                        @Override
                                                                        public void onNothingSelected(AdapterView<?> arg0) {

                                                                        }
                                                                    });


                                                    // The top-up offer is recognised only by its name,
                                                    // ignoring case. For it the amount field is cleared
                                                    // and editable and mPackageAmount starts empty; for
                                                    // every other offer the field is read-only.
                                                    if ((meroTVUserList.getOfferList().get(pos).getOfferName().equalsIgnoreCase("MeroTV Wallet Topup"))) {
                                                        etAmount.setEnabled(true);
                                                        etAmount.setText("");
                                                        mPackageAmount = etAmount.getText().toString();
                                                    } else {
                                                        etAmount.setEnabled(false);
                                                    }
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> arg0) {

                                                }

                                            });
                            mProgressDialog.dismiss();

                        } catch (Exception e) {
                            mProgressDialog.dismiss();
                            e.printStackTrace();
                        }
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(MeroTVPaymentActivity.this).showErrorToast(response.body().getMessage());
                    }

                } catch (Exception e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    new CustomToastNew(MeroTVPaymentActivity.this).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("meroTV_failure", String.valueOf(t.getLocalizedMessage()));
                mProgressDialog.dismiss();
                new CustomToastNew(MeroTVPaymentActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Called by PinDialogFragment. An empty PIN or an empty access code gets the same toast;
     * otherwise the payment is sent with auth as the access code.
     */
    @Override
    public void onPinEntered(String pin, String auth, String msg) {
        if (pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else if (auth.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else {
            confirmMeroTVPayment(auth, pin);
        }

    }

    /**
     * The dialog is non-cancelable, so the user must press Okay, which closes it and runs the back
     * action.
     */
    private void showSuccessAlertDialog(String message) {
        Log.d("notify", message);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", (dialog, which) -> {
            dialog.dismiss();
            onBackPressed();
        });
        builder.create().show();

    }


    /**
     * Okay callback of MeroTvConfirmationDialog; the PIN step starts only from here, after the
     * user has seen the name, balance and amount.
     */
    @Override
    public void confirm() {
        showPinDialog();
    }
}
