/*
 * Runs the last step of a flight booking. onCreate reads the booking ids, the chosen outbound
 * flight, the fare and the passenger JSON from the intent. It shows the passenger lines and the
 * formatted total, and prefills the contact from the stored user record. On confirm,
 * postAirlinesDetailsWithPayment builds and encodes the request and posts it with the raw
 * passenger JSON. A success answer opens TicketConfirmActivity and closes this screen.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.FlightReceipantPojo;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.QuestionPojo;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Confirms the passengers (extra "passengerList", Gson JSON) and the fare ("total_amount") of a
 * flight booking, with the search and the chosen flights as extras; the contact, access code and
 * PIN pay for it.
 */
public class PassengerDetailActivity extends BaseActivity {
    /**
     * Outbound flight chosen earlier; only its flight id is sent.
     */
    FlightListReturn.Data.Outbound individualDepartFlightList;
    /**
     * Carried unchanged from the intent into the request; passengerList stays raw JSON and is sent
     * alongside the encoded data.
     */
    String booking_id, gateway_id, log_id, return_flight_ticket_id, passengerList;
    Double totalAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passenger_info);

        individualDepartFlightList = (FlightListReturn.Data.Outbound) getIntent().getSerializableExtra("individualDepartFlightList");
        booking_id = getIntent().getStringExtra("booking_id");
        gateway_id = getIntent().getStringExtra("gateway_id");
        log_id = getIntent().getStringExtra("log_id");
        return_flight_ticket_id = getIntent().getStringExtra("return_flight_ticket_id");
        // total_amount must be a numeric string; a missing or non-numeric extra throws here, and
        // the screen fails to open.
        totalAmount = Double.valueOf(getIntent().getStringExtra("total_amount"));
        passengerList = getIntent().getStringExtra("passengerList");

        StringBuilder passengers = new StringBuilder();
        // passengerList must hold a JSON array of passenger objects.
        for (QuestionPojo passenger : new Gson().fromJson(passengerList, QuestionPojo[].class)) {
            // Example: title MR, names A and B and type T give the line MR A B (T). The trim after
            // the loop drops the final newline, and the total line always shows two decimals, 5000
            // as 5,000.00.
            passengers.append(passenger.getTitle()).append(" ").append(passenger.getFirstname()).append(" ")
                    .append(passenger.getLastname()).append(" (").append(passenger.getType()).append(")\n");
        }
        ((TextView) findViewById(R.id.activity_passenger_list_text_view)).setText(passengers.toString().trim());
        ((TextView) findViewById(R.id.activity_passenger_total_text_view)).setText(getString(R.string.rs) + " " + new DecimalFormat("#,##,##,##,##,##0.00").format(totalAmount));

        EditText mPassengerName = findViewById(R.id.activity_passenger_name_edit_text);
        EditText mPassengerPhoneNumber = findViewById(R.id.activity_passenger_phone_number_edit_text);
        EditText mPassengerAccesCode = findViewById(R.id.activity_passenger_accesscode);
        EditText mPassengerPin = findViewById(R.id.activity_passenger_pin);

        // Needs a stored user record; its name and mobile prefill the contact fields, which the
        // customer may change.
        RegisterReturn registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        mPassengerName.setText(registerReturn.getUsername());
        mPassengerPhoneNumber.setText(registerReturn.getMobile());

        // The access code is picked from the fixed options a to e; the choice replaces the field's
        // text and closes the dialog.
        mPassengerAccesCode.setOnClickListener(view -> {
            String[] items = new String[]{"a", "b", "c", "d", "e"};
            new AlertDialog.Builder(PassengerDetailActivity.this)
                    .setTitle("Select Access Code")
                    .setItems(items, (dialogInterface, i) -> {
                        mPassengerAccesCode.setText(items[i]);
                        dialogInterface.dismiss();
                    })
                    .create().show();
        });

        findViewById(R.id.activity_passenger_confirmBtn).setOnClickListener(view -> {
            // Every field is required; nothing is sent while one is blank.
            if (mPassengerName.getText().toString().isEmpty() ||
                    mPassengerPhoneNumber.getText().toString().isEmpty() ||
                    mPassengerAccesCode.getText().toString().isEmpty() ||
                    mPassengerPin.getText().toString().isEmpty()) {
                Toast.makeText(PassengerDetailActivity.this, "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                // Fields are checked untrimmed, so one holding only spaces passes and is sent as
                // is.
                postAirlinesDetailsWithPayment(mPassengerName.getText().toString(),
                        mPassengerPhoneNumber.getText().toString(),
                        mPassengerAccesCode.getText().toString(),
                        mPassengerPin.getText().toString());
            }
        });
        // Cancel leaves without sending anything.
        findViewById(R.id.activity_passenger_cancelBtn).setOnClickListener(view -> finish());
    }

    /**
     * Sends the booking with payment details; the outcome only arrives later, through the
     * callback.
     */
    private void postAirlinesDetailsWithPayment(String contact_name, String contact_phone, String accessCode, String pin) {
        // req_mobile comes from the stored user, not from the phone typed on the form, which goes
        // in contact_phone.
        RegisterReturn registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The IMEI key carries getImsiSIM1() of TelephonyInfo.
            jsonObject.put("IMEI", TelephonyInfo.getInstance(PassengerDetailActivity.this).getImsiSIM1());
            jsonObject.put("req_mobile", registerReturn.getMobile());
            jsonObject.put("access_code", accessCode);
            jsonObject.put("pin", pin);
            jsonObject.put("flight_id", individualDepartFlightList.getFlight_id());
            // org.json's put drops a key whose value is null, so any id extra that was absent is
            // simply left out of the request.
            jsonObject.put("return_flight_id", return_flight_ticket_id);
            jsonObject.put("booking_id", booking_id);
            // Sent as a number, not as the string received.
            jsonObject.put("total_amount", totalAmount);
            jsonObject.put("log_id", log_id);
            jsonObject.put("gateway_id", gateway_id);
            jsonObject.put("contact_name", contact_name);
            jsonObject.put("contact_phone", contact_phone);
        } catch (JSONException e) {
            // On failure the request still goes out, without the keys after the failing one.
            e.printStackTrace();
        }
        // The JSON becomes a token through encodeToJWT, and that string goes through
        // base64EncodeNtimes with a count of 3.
        String finalData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        final TransparentProgressDialog progressDialog = new TransparentProgressDialog(this);
        progressDialog.show();
        String url = "https://coop-bank.example/mobilebanking/api/v2/confirmbBookFlight";
        RestClient.getClient().sendFlightPassengerDetail(url, finalData, passengerList).enqueue(new Callback<FlightReceipantPojo>() {
            @Override
            public void onResponse(Response<FlightReceipantPojo> response) {
                progressDialog.dismiss();
                // body() is null for an unsuccessful HTTP response, which then falls to the
                // generic message.
                FlightReceipantPojo answer = response.body();
                // Only the exact status success counts; finishing keeps Back from returning to the
                // filled payment form.
                if (answer != null && "success".equals(answer.getStatus())) {
                    Toast.makeText(PassengerDetailActivity.this, answer.getMessage(), Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(PassengerDetailActivity.this, TicketConfirmActivity.class));
                    finish();
                } else {
                    // The screen stays open with its fields filled, so the customer can retry.
                    Toast.makeText(PassengerDetailActivity.this, answer != null ? answer.getMessage() : "Server/Network Issue", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // No connection or an unreadable answer ends here.
                progressDialog.dismiss();
                Toast.makeText(PassengerDetailActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
