/*
 * Shows a customer's details and plans, then pays for the chosen plan. onCreate parses the details
 * JSON and customer id from the Intent and fills the labels and the spinner. The spinner listener
 * stores the chosen plan's package, duration and amount in shared fields. Proceed opens a
 * confirmation dialog, and its confirm() callback opens the PIN dialog. That dialog's onPinEntered
 * callback builds the request from those fields, encodes it and posts it asynchronously. Each
 * response path and the failure path close the progress dialog and show either a success dialog or
 * a toast.
 */
package com.mitavel.mdabali.Activities.ClassicTech;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.ClassicTech.Response.AvailablePlansItem;
import com.mitavel.mdabali.Activities.ClassicTech.Response.ClassicTechGetDetailsResponse;
import com.mitavel.mdabali.Activities.ClassicTech.Response.UtilityPaymentResponse.CTechUtilityPaymentResponse;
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class ClassicTechActivity extends AppCompatActivity implements PinDialogFragment.PinDialogCallback, ClassicTechConfirmationDialog.OkayBtnInterface {

    @BindView(R.id.classic_tech_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.classic_tech_name_tv)
    TextView mNameTv;
    @BindView(R.id.classic_tech_customer_id_tv)
    TextView mCustomerIdTv;
    @BindView(R.id.classic_tech_address_tv)
    TextView mAddressTv;
    @BindView(R.id.classic_tech_amount_tv)
    TextView mAmountTv;
    @BindView(R.id.classic_tech_duration_spinner)
    AppCompatSpinner mDurationSpinner;
    @BindView(R.id.classic_tech_proceed_btn)
    Button mProceedBtn;


    /**
     * Shown while the payment request runs.
     */
    TransparentProgressDialog mProgressDialog;
    String amount_for_confirmation;
    ClassicTechConfirmationDialog classicTechConfirmationDialog;
    String imei;
    /**
     * packageName, amount and duration are set by the spinner listener and read by
     * showConfirmationDialog and onPinEntered; they stay null until the spinner reports a
     * selection.
     */
    String packageName;
    String amount;
    String customerId;
    /**
     * Parsed once in onCreate; supplies the name, address, plans, session id and gateway id.
     */
    ClassicTechGetDetailsResponse classicTechGetDetailsResponse;
    String duration;
    /**
     * Stays null when the details hold no plans, because only the loop body assigns it.
     */
    List<AvailablePlansItem> availablePlansItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classic_tech);
        ButterKnife.bind(this);

        mBackBtn.setOnClickListener(view -> onBackPressed());

        mProgressDialog = new TransparentProgressDialog(this);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        // The details extra must be JSON matching ClassicTechGetDetailsResponse; the customer id
        // is shown on screen and sent as the beneficiary.
        String classicTechDetails = getIntent().getStringExtra("classic_tech_details");
        customerId = getIntent().getStringExtra("classic_tech_customer_id");

        classicTechGetDetailsResponse = new Gson().fromJson(classicTechDetails, new TypeToken<ClassicTechGetDetailsResponse>(){}.getType());
        Log.d("classic_tech_details", new Gson().toJson(classicTechGetDetailsResponse));
        Log.d("ct_customer_id", customerId);

        mNameTv.setText(classicTechGetDetailsResponse.getData().getName());
        mAddressTv.setText(classicTechGetDetailsResponse.getData().getAddress());
        mCustomerIdTv.setText(customerId);


        // Every pass does the same work, so one or more plans leave the spinner with a single
        // adapter over the whole list, and zero plans leave it without an adapter.
        for (int i = 0; i < classicTechGetDetailsResponse.getData().getAvailablePlans().size(); i++) {
            availablePlansItems = classicTechGetDetailsResponse.getData().getAvailablePlans();

            //Creating the ArrayAdapter instance holding the available plans
            ArrayAdapter aa = new ArrayAdapter(this, R.layout.spinner_item_layout, availablePlansItems);
            aa.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            //Setting the ArrayAdapter data on the Spinner
            mDurationSpinner.setAdapter(aa);
            mDurationSpinner.setSelected(true);
            // Selecting position 0 makes the spinner report the first plan through the listener
            // once it is laid out, so the fields are filled without any user action.
            mDurationSpinner.setSelection(0);
        }

        mDurationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // position indexes availablePlansItems, the same list the adapter shows, so the
                // stored fields match the row on screen.
                packageName = availablePlansItems.get(position).getJsonMemberPackage();
                duration = availablePlansItems.get(position).getDuration();
                // The amount is kept as text; showConfirmationDialog parses it back, and
                // onPinEntered sends it unchanged.
                amount = String.valueOf(availablePlansItems.get(position).getAmount());
                mAmountTv.setText(String.valueOf(availablePlansItems.get(position).getAmount()));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Proceed only opens the confirmation; payment starts after the dialog calls confirm().
        mProceedBtn.setOnClickListener(view -> showConfirmationDialog());


    }

    private void showConfirmationDialog() {

        // Parses the stored amount, drops any sign and formats it: "1500" becomes "1,500.00", and
        // "-20" shows as "20.00".
        amount_for_confirmation = formatDecimal(Math.abs(Double.parseDouble(amount)));
        // The dialog receives display text only, and " month" is appended to the duration, so "3"
        // shows as "3 month".
        classicTechConfirmationDialog = new ClassicTechConfirmationDialog(
                this,
                customerId,
                classicTechGetDetailsResponse.getData().getName(),
                classicTechGetDetailsResponse.getData().getAddress(),
                packageName,
                duration + " month",
                amount_for_confirmation
        );
        classicTechConfirmationDialog.show(getSupportFragmentManager(), classicTechConfirmationDialog.getTag());

    }

    /**
     * DecimalFormat uses only the last grouping interval in the pattern, so digits group in threes
     * with two decimals; 1234567.456 gives "1,234,567.46".
     */
    public String formatDecimal(double value) {
        final DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(value);
    }

    /**
     * Reached only through confirm(); the fragment reports the entered values back through
     * onPinEntered.
     */
    private void showPinDialog() {
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "school_payment");
    }

    /**
     * An empty PIN and an empty access code show the same toast and send nothing. Otherwise the
     * request carries the plan fields as they stand when this is called.
     */
    @Override
    public void onPinEntered(String pin, String access_code, String code) {

        if(pin.length() < 1) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        } else if (access_code.isEmpty()){
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        }  else {

            mProgressDialog.show();
            JSONObject jparams = new JSONObject();

            try {
                jparams.put("beneficiary", customerId);
                jparams.put("IMEI", imei);
                // The requester mobile comes from the stored user-info JSON in GlobalState, which
                // is parsed into RegisterReturn on each call.
                jparams.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                jparams.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                jparams.put("access_code", access_code);
                // "CLTECH" is this screen's fixed service code; the gateway and session ids come
                // from the details parsed in onCreate.
                jparams.put("service", "CLTECH");
                jparams.put("pin", pin);
                jparams.put("amount", amount);
                jparams.put("gateway_id", classicTechGetDetailsResponse.getGatewayId());
                jparams.put("ctsession_id", classicTechGetDetailsResponse.getData().getSessionId());
                jparams.put("ctmonth", duration);
                jparams.put("ctpackage", packageName);

            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Request body is JWT-encoded, then base64-encoded three times
            String encryptedString = AppFunction.encodeToJWT(jparams);
            String encodedRequest = AppFunction.base64EncodeNtimes(encryptedString, 3);


            // The call is enqueued, so the method returns at once with the progress dialog
            // showing, and the callbacks below run later.
            RestClient.getClient().confirmClassicTechUtilityPayment("https://mobilebanking.example/mobilebanking/api/v2/confirmUtilityPayment",
                    encodedRequest).enqueue(new Callback<CTechUtilityPaymentResponse>() {
                @Override
                public void onResponse(Response<CTechUtilityPaymentResponse> response) {
                    // A null body (for example an HTTP error) dismisses the dialog and shows an
                    // error.
                    if (response.body() == null) {
                        mProgressDialog.dismiss();
                        new CustomToastNew(ClassicTechActivity.this).showErrorToast("Server/Network Issue");
                        return;
                    }
                    // The status must equal "success" exactly, case included; any other status
                    // shows the server's message as an info toast.
                    if (response.body().getStatus().equals("success")) {

                        mProgressDialog.dismiss();

                        openSuccessDialog(response.body().getMessage());

                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(ClassicTechActivity.this).showInfoToast(response.body().getMessage());
                    }

                }


                @Override
                public void onFailure(Throwable t) {

                    // Covers transport errors such as a lost connection and shows the same text as
                    // a null body.
                    mProgressDialog.dismiss();

                    new CustomToastNew(ClassicTechActivity.this).showErrorToast("Server/Network Issue");

                }
            });
        }
    }

    /**
     * Shows the server message in a cancelable dialog whose single "Yes" button only closes it;
     * the activity stays open.
     */
    public void openSuccessDialog(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(message);
        dialog.setCancelable(true);

        dialog.setPositiveButton(
                "Yes",
                (dialog1, id) -> dialog1.cancel());


        AlertDialog alert11 = dialog.create();
        alert11.show();
    }

    /**
     * Called by the confirmation dialog's okay button through OkayBtnInterface; it is this class's
     * only path to the PIN dialog.
     */
    @Override
    public void confirm() {
        showPinDialog();
    }
}
