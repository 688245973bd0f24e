/*
 * Collects the details of each passenger on a chosen flight booking, one fragment at a time, and
 * then passes the booking on. onCreate reads the departure flight, the optional return flight and
 * the search data from the intent, adds up their fares, and builds one MainFragment per index.
 * increaseFragment moves the static position counter forward and swaps in the next fragment. Once
 * every passenger has been shown, it starts PassengerDetailActivity with the booking ids, the
 * total and, as JSON, the passengers gathered by savePassengerDetail.
 * postAirlinesDetailsWithPayment sends an encoded booking request with that list, and the reply
 * sends the user to a confirmation screen or the dashboard.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DashboardActvity;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.AirlinesPassengerPojo;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.FlightReceipantPojo;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.MainFragment;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.QuestionPojo;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class AirlinesPassengerDetailActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {
    @BindView(R.id.iv_back_passenger_detail)
    LinearLayout mBackBtn;
    FlightSearchInfo flightSearchInfo;
    FlightListReturn.Data.Outbound individualDepartFlightList;
    FlightListReturn.Data.Inbound individualReturnFlightList;
    String returnFlightID;
    List<QuestionPojo> questionPojoList;
    /**
     * amount1 is the departure fare, amount2 is the return fare (0.0 when there is no return
     * flight), and amount3 is their sum, which is sent as the booking total.
     */
    Double amount1, amount2, amount3;
    String booking_id, gateway_id, log_id;
    /**
     * Empty when ways is "1", otherwise the inbound flight id; it is sent as return_flight_id and
     * forwarded to the next screen.
     */
    String return_flight_ticket_id;

    /**
     * Static, so this count and pos below are shared by every instance of this activity; onCreate
     * resets pos to 0 so a new booking starts at the first passenger.
     */
    private static int mTotalFragments;
    private ArrayList<Fragment> mFragmentArrayList = new ArrayList<>();
    FragmentManager mFragmentManager;
    static int pos = 0;
    /**
     * Passengers in the order savePassengerDetail receives them; the list is turned into JSON when
     * it leaves this screen and is cleared after any booking reply.
     */
    List<AirlinesPassengerPojo.passengerList> passengerList = new ArrayList<>();

    GlobalState state;
    RegisterReturn registerReturn;
    Gson gson = new Gson();
    String username, mobileno;
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airlines_passenger_detail);
        ButterKnife.bind(this);
        pos = 0;
        mBackBtn.setOnClickListener(view -> {
            onBackPressed();
        });

        state = GlobalState.singleton;

        // Logged-in user info is stored as JSON in GlobalState; its username and mobile prefill
        // the confirmation dialog.
        registerReturn = gson.fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        username = registerReturn.getUsername();
        mobileno = registerReturn.getMobile();

        flightSearchInfo = (FlightSearchInfo) getIntent().getSerializableExtra("flightSearchInfo");
        individualDepartFlightList = (FlightListReturn.Data.Outbound) getIntent().getSerializableExtra("individualDepartFlightList");

        individualReturnFlightList = (FlightListReturn.Data.Inbound) getIntent().getSerializableExtra("individualReturnFlightList");

        Log.d("individualReturightList", new Gson().toJson(individualReturnFlightList));
        Log.d("flightSearchInfo", new Gson().toJson(flightSearchInfo));

        // Example: a departure fare of 1500 with no inbound flight gives amount3 = 1500.0 + 0.0 =
        // 1500.0.
        amount1 = Double.valueOf(individualDepartFlightList.getFare_total());
        if (individualReturnFlightList == null) {
            amount2 = 0.0;
        } else {
            amount2 = Double.valueOf(individualReturnFlightList.getFare_total());
        }
        amount3 = amount1 + amount2;
        Log.d("flight_total", String.valueOf(amount3));

        booking_id = getIntent().getStringExtra("booking_id");
        Log.d("bookingID", booking_id);
        gateway_id = getIntent().getStringExtra("gateway_id");
        log_id = getIntent().getStringExtra("log_id");

        // Any ways value other than "1" reads the inbound flight here, so the inbound extra must
        // be present in that case.
        returnFlightID = flightSearchInfo.getWays();
        if (returnFlightID.equals("1")) {
            return_flight_ticket_id = "";
        } else {
            return_flight_ticket_id = individualReturnFlightList.getFlight_id();
        }
        questionPojoList = new ArrayList<>();


        // Adult and child counts arrive as strings; for example, "2" and "1" give 3 passengers.
        mTotalFragments = (Integer.parseInt(flightSearchInfo.getAdult()) + Integer.parseInt(flightSearchInfo.getChild()));
        Log.d("----mTotalFragments----", String.valueOf(mTotalFragments));
        mFragmentManager = getSupportFragmentManager();
        mFragmentArrayList.clear();
        int i;
        // The loop runs up to mTotalFragments inclusive, so it builds one more fragment than there
        // are passengers. Because increaseFragment increments pos before showing a fragment,
        // indexes 1..mTotalFragments are shown and index 0 is not. Example: 3 passengers build
        // fragments 0–3 and show 1, 2 and 3.
        for (i = 0; i <= mTotalFragments; i++) {
            Bundle args = new Bundle();
            // Each fragment receives its index as a string argument under "position".
            args.putString("position", String.valueOf(i));
            MainFragment fragment = new MainFragment();
            fragment.setArguments(args);
            mFragmentArrayList.add(fragment);
        }
        // Shows the first passenger fragment, which is index 1.
        increaseFragment();
    }

    /**
     * Turns one passenger's answers into a passengerList entry and appends it; there is no
     * duplicate check, so saving the same passenger twice adds two entries.
     */
    public void savePassengerDetail(QuestionPojo questionPojo) {

        Log.d("passengerInfo", new Gson().toJson(questionPojo));
        AirlinesPassengerPojo pojo = new AirlinesPassengerPojo();
        // passengerList is an inner (non-static) class, so it has to be created through an
        // AirlinesPassengerPojo instance.
        AirlinesPassengerPojo.passengerList passengerInfo = pojo.new passengerList(questionPojo.getFirstname(), questionPojo.getLastname(), questionPojo.getType(), questionPojo.getTitle(), questionPojo.getGender());

        passengerList.add(passengerInfo);
    }

    /**
     * Example with 3 passengers: calls made while pos is 0, 1 and 2 show fragments 1, 2 and 3, and
     * the call made while pos is 3 starts PassengerDetailActivity. This activity is not finished
     * at that point and pos stays at the total.
     */
    public void increaseFragment() {
        Log.d("sbksadjfbasf", String.valueOf(pos));
        Log.d("sbksadjfbasfd", String.valueOf(mTotalFragments));

        if (pos < mTotalFragments) {
            pos = pos + 1;
            Log.e("Pos","Start passenger detail: "+pos);
            setFragment(mFragmentArrayList.get(pos));
        } else {
            Intent i = new Intent(AirlinesPassengerDetailActivity.this, PassengerDetailActivity.class);
            i.putExtra("flightSearchInfo", flightSearchInfo);
            i.putExtra("individualDepartFlightList", individualDepartFlightList);
            i.putExtra("individualReturnFlightList", individualReturnFlightList);
            i.putExtra("booking_id", booking_id);
            i.putExtra("gateway_id", gateway_id);
            i.putExtra("log_id", log_id);
            i.putExtra("return_flight_ticket_id", return_flight_ticket_id);
            // The total is passed as the string form of the double, for example "1500.0".
            i.putExtra("total_amount", String.valueOf(amount3));
            // Passengers are passed on as a Gson JSON string rather than as a serialized list.
            i.putExtra("passengerList", new Gson().toJson(passengerList));
            startActivity(i);
        }
    }

    /**
     * Builds a dialog for contact name, phone, access code and PIN; confirming with all four
     * filled sends the booking through postAirlinesDetailsWithPayment.
     */
    private void displayConfirmationDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(AirlinesPassengerDetailActivity.this);
        View v = getLayoutInflater().inflate(R.layout.activity_passenger_info, null);

        builder.setView(v);

        // The button handlers below dismiss this local dialog, not the alertDialog field.
        AlertDialog alertDialog = builder.create();

        alertDialog.show();

        EditText mPassengerName = (EditText) v.findViewById(R.id.activity_passenger_name_edit_text);
        EditText mPassengerPhoneNumber = (EditText) v.findViewById(R.id.activity_passenger_phone_number_edit_text);
        EditText mPassengerAccesCode = (EditText) v.findViewById(R.id.activity_passenger_accesscode);
        EditText mPassengerPin = (EditText) v.findViewById(R.id.activity_passenger_pin);
        Button mPassengerConfirmButton = (Button) v.findViewById(R.id.activity_passenger_confirmBtn);
        Button mPassengerCancelButton = (Button) v.findViewById(R.id.activity_passenger_cancelBtn);

        mPassengerName.setText(username);
        mPassengerPhoneNumber.setText(mobileno);
        // Touching the field makes it focusable, and returning false lets the touch still reach
        // the view's normal handling.
        mPassengerName.setOnTouchListener((view, motionEvent) -> {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            return false;
        });

        mPassengerPhoneNumber.setOnTouchListener((view, motionEvent) -> {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            return false;
        });

        // The access code is picked from a fixed list and written into the field rather than
        // typed.
        mPassengerAccesCode.setOnClickListener(view -> {
            String[] items = new String[]{"a", "b", "c", "d", "e"};
            AlertDialog.Builder builder1 = new AlertDialog.Builder(AirlinesPassengerDetailActivity.this);
            builder1.setTitle("Select Access Code");
            builder1.setItems(items, (dialogInterface, i) -> {
                mPassengerAccesCode.setText(items[i]);
                dialogInterface.dismiss();
            });
            builder1.create().show();
        });

        mPassengerConfirmButton.setOnClickListener(view -> {
            // If any field is empty, the toast is shown and the dialog still closes, so the user
            // has to reopen it to try again.
            if (mPassengerName.getText().toString().isEmpty() ||
                    mPassengerPhoneNumber.getText().toString().isEmpty() ||
                    mPassengerAccesCode.getText().toString().isEmpty() ||
                    mPassengerPin.getText().toString().isEmpty()) {
                Toast.makeText(AirlinesPassengerDetailActivity.this, "Please fill all fields", Toast.LENGTH_SHORT).show();
                alertDialog.dismiss();
            } else {
                postAirlinesDetailsWithPayment(mPassengerName.getText().toString(),
                        mPassengerPhoneNumber.getText().toString(),
                        mPassengerAccesCode.getText().toString(),
                        mPassengerPin.getText().toString());
                alertDialog.dismiss();
            }
        });

        mPassengerCancelButton.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Builds the booking request JSON from the selected flights, the ids and the user's inputs,
     * encodes it, and posts it with the passenger list JSON; the reply decides whether the user
     * goes to ticket confirmation or the dashboard.
     */
    public void postAirlinesDetailsWithPayment(final String contact_name, final String contact_phone, final String accessCode, final String pin) {

        final RegisterReturn registerReturn;
        Gson gson = new Gson();
        // Re-reads the stored user info instead of using the field; req_mobile comes from this,
        // not from contact_phone.
        registerReturn = gson.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(AirlinesPassengerDetailActivity.this);
        // Hides the soft keyboard while the request is in progress.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        String imsi = telephonyInfo.getImsiSIM1();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("IMEI", imsi);
            jsonObject.put("req_mobile", registerReturn.getMobile());
            jsonObject.put("access_code", accessCode);
            jsonObject.put("pin", pin);
            jsonObject.put("flight_id", individualDepartFlightList.getFlight_id());
            jsonObject.put("return_flight_id", return_flight_ticket_id);
            jsonObject.put("booking_id", booking_id);
            jsonObject.put("total_amount", amount3);
            jsonObject.put("log_id", log_id);
            jsonObject.put("gateway_id", gateway_id);
            jsonObject.put("contact_name", contact_name);
            jsonObject.put("contact_phone", contact_phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON goes through AppFunction.encodeToJWT, and the result goes to base64EncodeNtimes
        // with a count of 3; that string becomes the request's data argument.
        String data_response = AppFunction.encodeToJWT(jsonObject);

        String finalData = AppFunction.base64EncodeNtimes(data_response, 3);

        Log.d("passenger_", new Gson().toJson(passengerList));
        Log.d("data_confirm_flight", new Gson().toJson(passengerList));

        final TransparentProgressDialog progressDialog = new TransparentProgressDialog(this);
        progressDialog.show();
        String url = "https://coop-bank.example/mobilebanking/api/v2/confirmbBookFlight";

        // The passenger list is sent as a separate JSON argument, built from the list as it is at
        // send time; enqueue runs the call asynchronously and later delivers onResponse or
        // onFailure.
        RestClient.getClient().sendFlightPassengerDetail(url, finalData, new Gson().toJson(passengerList)).enqueue(new Callback<FlightReceipantPojo>() {
            @Override
            public void onResponse(Response<FlightReceipantPojo> response) {
                Log.d("smanksbnas", new Gson().toJson(response));
                Log.d("smanksbnas1", new Gson().toJson(response.body()));
                try {
                    if (response.body() != null) {
                        // Only the exact status "success" counts as success; any other status
                        // shows the server's message and keeps the user on this screen.
                        if (response.body().getStatus().equals("success")) {
                            try {
                                passengerList.clear();
                                progressDialog.dismiss();
                                Toast.makeText(AirlinesPassengerDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                startActivity(new Intent(AirlinesPassengerDetailActivity.this, TicketConfirmActivity.class));
                                finish();
                            } catch (Exception e) {
                                passengerList.clear();
                                progressDialog.dismiss();
                                Toast.makeText(AirlinesPassengerDetailActivity.this, "Internal Server Error", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            passengerList.clear();
                            progressDialog.dismiss();
                            Toast.makeText(AirlinesPassengerDetailActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            Log.d("errormessage", response.body().getMessage());
                        }
                    } else {
                        // This branch runs only when body() is null, so no server message is
                        // available and a generic error is shown.
                        passengerList.clear();
                        progressDialog.dismiss();
                        Toast.makeText(AirlinesPassengerDetailActivity.this, "Internal Server Error", Toast.LENGTH_SHORT).show();
                        Log.d("ihhsasiasaishia", "empty response body");
                    }
                } catch (Exception e) {
                    passengerList.clear();
                    progressDialog.dismiss();
                    Toast.makeText(AirlinesPassengerDetailActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                    Log.d("yyuyiuiuyyui", String.valueOf(e.getLocalizedMessage()));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                progressDialog.dismiss();
                passengerList.clear();
                Toast.makeText(AirlinesPassengerDetailActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                startActivity(new Intent(AirlinesPassengerDetailActivity.this, DashboardActvity.class));
                pos = 0;
                finish();
            }
        });
    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which breaks the output into lines with
     * newlines; it returns null only if the UTF-8 exception is caught, and a null token throws.
     */
    public static String base64Encode(String token) {
        String base64encoded = null;
        try {
            base64encoded = Base64.encodeToString(token.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64encoded;
    }

    @Override
    public void onPinEntered(String otp1, String otp2, String otp3) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Uses replace without addToBackStack, so each passenger fragment replaces the previous one
     * and back leaves the activity; commit is applied asynchronously.
     */
    private void setFragment(Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.activity_main_frame_layout, fragment).commit();
    }

    /**
     * Shows a message that cannot be dismissed by cancelling; its Okay button closes it and then
     * performs back navigation.
     */
    private void showSuccessAlertDialog(String message) {
        Log.d("notify", message);
        AlertDialog.Builder builder = new AlertDialog.Builder(AirlinesPassengerDetailActivity.this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(
                "Okay",
                (dialog, id) -> {
                    dialog.cancel();
                    onBackPressed();

                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
}
