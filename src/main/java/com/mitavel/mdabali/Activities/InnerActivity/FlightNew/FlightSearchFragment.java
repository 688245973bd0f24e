/*
 * Collects a flight search and sends it to the server. onCreateView binds the views and wires up
 * the trip-type toggle, the passenger counters, the origin/destination swap and the search button.
 * searchFlight reads the form into a FlightSearchInfo and stops with a toast if a required field
 * is blank. Otherwise it builds a JSON request with the customer's fields, wraps it as a JWT
 * passed three times through base64 encoding, and enqueues it. A success answer opens
 * DepartureListActivity with both the search and the returned flight list as extras. The passenger
 * counts live in fields that the counter buttons change and searchFlight reads.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.DepartureListActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * The flight search form: trip type, places, dates, numbers of adults and children, and
 * nationality. The server's answer opens the outbound flight list.
 */
public class FlightSearchFragment extends Fragment {
    @BindView(R.id.activity_airlines_ticketing_main_depart_date_edit_text)
    EditText mDepartDateEditText;
    @BindView(R.id.activity_airlines_ticketing_main_return_date_edit_text)
    EditText mReturnDateEditText;
    @BindView(R.id.activity_airlines_ticketing_main_from_edit_text)
    EditText mFlightFromEditText;
    @BindView(R.id.activity_airlines_ticketing_main_to_edit_text)
    EditText mFlightToEditText;
    @BindView(R.id.activity_airlines_ticketing_main_seach_button)
    Button mSearchFlightButton;
    @BindView(R.id.tripRadioGroup)
    RadioGroup tripRadioGroup;
    @BindView(R.id.adult_passengers)
    TextView mAdultTv;
    @BindView(R.id.child_passenger)
    TextView mChildTv;
    @BindView(R.id.locationInterchangeview)
    ImageView mlocationChangeView;
    @BindView(R.id.adult_increase_btn)
    ImageView mAdultIncreasebtn;
    @BindView(R.id.adult_decrease_btn)
    ImageView mAdultDecreasebtn;
    @BindView(R.id.child_increase_btn)
    ImageView mChildIncreasebtn;
    @BindView(R.id.child_decrease_btn)
    ImageView mChilddecreasebtn;
    @BindView(R.id.return_date_textview)
    TextView mReturnDateTextview;
    @BindView(R.id.appCompatSpinner)
    AppCompatSpinner mNationalitySpinner;
    @BindView(R.id.chipGroupDate)
    ChipGroup chipGroupCal;

    /**
     * Shared by the counter buttons and searchFlight; each button changes the field first and then
     * shows it, so the text views follow these values after any tap.
     */
    int adults = 1, children = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_search, container, false);
        // Fills every @BindView field from the inflated view; the listeners below read those
        // fields, so this must run first.
        ButterKnife.bind(this, view);

        // Only a return trip asks for the return date.
        tripRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the return button hides the return date, including -1 when
            // the group is cleared.
            int visibility = checkedId == R.id.trip_return_radio ? View.VISIBLE : View.GONE;
            mReturnDateTextview.setVisibility(visibility);
            mReturnDateEditText.setVisibility(visibility);
        });

        // At least one adult travels; children may be none.
        mAdultIncreasebtn.setOnClickListener(v -> mAdultTv.setText(String.valueOf(++adults)));
        // Decrements only while more than one adult remains, so the count never drops below 1; at
        // 1 a tap changes nothing.
        mAdultDecreasebtn.setOnClickListener(v -> {
            if (adults > 1) mAdultTv.setText(String.valueOf(--adults));
        });
        // The pre-increment updates the field before it is shown, so from 0 the first tap shows 1.
        mChildIncreasebtn.setOnClickListener(v -> mChildTv.setText(String.valueOf(++children)));
        mChilddecreasebtn.setOnClickListener(v -> {
            // Guards at zero so the child count never goes negative.
            if (children > 0) mChildTv.setText(String.valueOf(--children));
        });

        // The origin text is copied to a String first because setting the origin field would
        // otherwise lose it before it reaches the destination.
        mlocationChangeView.setOnClickListener(v -> {
            String from = mFlightFromEditText.getText().toString();
            mFlightFromEditText.setText(mFlightToEditText.getText());
            mFlightToEditText.setText(from);
        });

        mSearchFlightButton.setOnClickListener(v -> searchFlight());
        return view;
    }

    /**
     * Validates the form, then builds and encodes the request and shows a progress dialog that
     * either callback closes.
     */
    private void searchFlight() {
        // "1" one way, "2" return, as the flight screens read it.
        String ways = tripRadioGroup.getCheckedRadioButtonId() == R.id.trip_return_radio ? "2" : "1";
        // One-way searches send an empty return date, so text left in the hidden return field is
        // ignored.
        String returnDate = ways.equals("2") ? mReturnDateEditText.getText().toString().trim() : "";
        // Counts go as strings; 2 adults and 1 child become "2" and "1".
        FlightSearchInfo searchInfo = new FlightSearchInfo(ways,
                mFlightFromEditText.getText().toString().trim(),
                mFlightToEditText.getText().toString().trim(),
                mDepartDateEditText.getText().toString().trim(),
                returnDate, String.valueOf(adults), String.valueOf(children));
        // From, to and departure date are always required; the return date only when ways is "2".
        if (searchInfo.getFrom().isEmpty() || searchInfo.getTo().isEmpty() || searchInfo.getDepartureDate().isEmpty()
                || (ways.equals("2") && returnDate.isEmpty())) {
            Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
            return;
        }

        // If reading the identifier throws, the error is only logged and imei stays null;
        // JSONObject.put with a null value removes the key, so the request then has no "IMEI".
        String imei = null;
        try {
            imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from the logged-in user's info, kept as JSON in GlobalState
            // and parsed with Gson.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("ways", ways);
            jsonObject.put("from", searchInfo.getFrom());
            jsonObject.put("to", searchInfo.getTo());
            jsonObject.put("departure_date", searchInfo.getDepartureDate());
            jsonObject.put("return_date", returnDate);
            jsonObject.put("adult", searchInfo.getAdult());
            jsonObject.put("child", searchInfo.getChild());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server receives this string: the JWT of the request run through
        // AppFunction.base64EncodeNtimes with a count of 3.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);

        final TransparentProgressDialog progressDialog = new TransparentProgressDialog(getActivity());
        progressDialog.show();
        RestClient.getClient().searchFlight("https://coop-bank.example/mobilebanking/api/v2/searchFlight", encodedData).enqueue(new Callback<FlightListReturn>() {
            @Override
            public void onResponse(Response<FlightListReturn> response) {
                progressDialog.dismiss();
                // Once the fragment is detached, getActivity() returns null, so the answer is
                // dropped after the dialog is closed.
                if (!isAdded()) {
                    return;
                }
                FlightListReturn flights = response.body();
                // Only a status of exactly "success" counts; comparing from the literal keeps a
                // null status from throwing.
                if (flights != null && "success".equals(flights.getStatus())) {
                    startActivity(new Intent(getActivity(), DepartureListActivity.class)
                            .putExtra("searchData", searchInfo)
                            .putExtra("depFlightList", flights));
                } else {
                    // With no body, the message falls back to a generic network text.
                    Toast.makeText(getActivity(), flights != null ? flights.getMessage() : "Server/Network Issue", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Dismissed before the isAdded check so the dialog closes even when the fragment
                // is gone.
                progressDialog.dismiss();
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Server/Network Issue", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
