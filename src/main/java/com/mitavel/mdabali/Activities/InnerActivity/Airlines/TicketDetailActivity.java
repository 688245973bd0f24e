/*
 * Shows the details of a chosen flight, or of both legs of a round trip, and passes that selection
 * on to passenger entry. onCreate reads the search info, the outbound flight and, for round trips,
 * the inbound flight from the launching intent. It then fills two matching sets of views:
 * departure views found with findViewById, and return views injected by ButterKnife. Times are
 * turned from 24-hour into 12-hour text, and each money value goes through formatDecimal with a
 * currency prefix. The book button forwards the search info, the flights and the three booking ids
 * to AirlinesPassengerDetailActivity.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.R;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TicketDetailActivity extends BaseActivity {

    /**
     * Read from the launching intent and passed unchanged to the passenger detail screen; each is
     * null if its extra is absent.
     */
    String booking_id, gateway_id, log_id;

    @BindView(R.id.return_ticket_detail_tv)
    TextView mReturnTicketDetailTv;
    @BindView(R.id.departure_ticket_detail_tv)
    TextView mDepartureTicketDetailTv;

    @BindView(R.id.iv_searchFlight_back)
    LinearLayout ivBack;

    /**
     * Outbound flight taken from the "ticketDetailDepart" extra; onCreate dereferences it at once,
     * so that extra is required.
     */
    FlightListReturn.Data.Outbound individualDepartFlightList;
    /**
     * Set only when the search is a round trip; on the one-way path it stays null.
     */
    FlightListReturn.Data.Inbound individualReturnFlightList;
    /**
     * These departure-leg views are not injected; onCreate assigns them with findViewById, so they
     * are null until then.
     */
    TextView mAirlinesNameTextView,
            mChildFareTextView,
            mFlightNumberTextView,
            mFlightClassTextView,
            mFareTextView,
            mTaxTextView,
            mTotalTextView,
            mRefundableTextView;

    @BindView(R.id.activtiy_ticket_detail_airlines_text_view_return)
    TextView mAirlinesNameTextViewReturn;
    @BindView(R.id.activtiy_ticket_detail_child_fare_text_view_return)
    TextView mChildFareTextViewReturn;
    @BindView(R.id.activtiy_ticket_detail_flight_no_text_view_return)
    TextView mFlightNumberTextViewReturn;
    @BindView(R.id.activtiy_ticket_detail_flight_class_text_view_return)
    TextView mFlightClassTextViewReturn;
    @BindView(R.id.activtiy_ticket_detail_fare_text_view_return)
    TextView mFareTextViewReturn;
    @BindView(R.id.activtiy_ticket_detail_tax_text_view_return)
    TextView mTaxTextViewReturn;
    @BindView(R.id.activtiy_ticket_detail_total_text_view_return)
    TextView mTotalTextViewReturn;
    @BindView(R.id.activtiy_ticket_refundable_text_view_return)
    TextView mRefundableTextViewReturn;

    ImageView imageViewIcon;

    @BindView(R.id.img_airline_icon_return)
    ImageView imageViewIconReturn;

    TextView mServiceChargeTextView;
    @BindView(R.id.activtiy_ticket_service_charge_fare_text_view_return)
    TextView mServiceChargeTextViewReturn;

    Button mBookFlightButton;

    @BindView(R.id.txt_cal)
    TextView mDepartureDateTv;
    @BindView(R.id.txt_cal_return)
    TextView mReturnDateTv;

    FlightSearchInfo flightSearchInfo;

    TextView mFromTextView, mToTextView;

    @BindView(R.id.activtiy_ticket_detail_from_text_view_return)
    TextView mFromTextViewReturn;
    @BindView(R.id.activtiy_ticket_detail_to_text_view_return)
    TextView mToTextViewReturn;

    TextView mTakeOffTimeTextView, mLandTimeTextView;

    @BindView(R.id.activtiy_ticket_detail_depart_time_text_view_return)
    TextView mTakeOffTimeTextViewReturn;
    @BindView(R.id.activtiy_ticket_detail_land_text_view_return)
    TextView mLandTimeTextViewReturn;
    /**
     * Adult plus child count as text, shown on both legs.
     */
    String total_persons;

    @BindView(R.id.return_ticket_detail_layout)
    ConstraintLayout mReturnTicketDetailLayout;

    @BindView(R.id.txt_totalPeople)
    TextView mDepartureTotalPersonsTv;

    @BindView(R.id.txt_totalPeople_return)
    TextView mReturnTotalPersonsTv;

    /**
     * All work happens here in one pass: bind views, read extras, fill the departure leg, then
     * either fill the return leg or skip it, and finally set a book listener that matches the trip
     * type.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_ticket_detail_v2);
        // Must follow setContentView, because binding looks up the annotated ids in the inflated
        // layout.
        ButterKnife.bind(this);

        ivBack.setOnClickListener(view -> onBackPressed());

        // Required extra: the next lines dereference it without a null check, so launching without
        // "flightSearchInfo" ends onCreate with an exception.
        flightSearchInfo = (FlightSearchInfo) getIntent().getSerializableExtra("flightSearchInfo");
        // Debug log of the whole search info serialized to JSON by Gson.
        Log.d("kanknnsa", new Gson().toJson(flightSearchInfo));
        // Both counts must be integer strings, or parseInt throws NumberFormatException; for
        // example adult "2" and child "1" give "3".
        total_persons = String.valueOf(Integer.parseInt(flightSearchInfo.getAdult()) + Integer.parseInt(flightSearchInfo.getChild()));

        booking_id = getIntent().getStringExtra("booking_id");
        gateway_id = getIntent().getStringExtra("gateway_id");
        log_id = getIntent().getStringExtra("log_id");

        mAirlinesNameTextView = findViewById(R.id.activtiy_ticket_detail_airlines_text_view);
        mFromTextView = findViewById(R.id.activtiy_ticket_detail_from_text_view);
        mToTextView = findViewById(R.id.activtiy_ticket_detail_to_text_view);
        mTakeOffTimeTextView = findViewById(R.id.activtiy_ticket_detail_depart_time_text_view);
        mLandTimeTextView = findViewById(R.id.activtiy_ticket_detail_land_text_view);
        mFlightNumberTextView = findViewById(R.id.activtiy_ticket_detail_flight_no_text_view);
        mFlightClassTextView = findViewById(R.id.activtiy_ticket_detail_flight_class_text_view);
        mFareTextView = findViewById(R.id.activtiy_ticket_detail_fare_text_view);

        mChildFareTextView = findViewById(R.id.activtiy_ticket_detail_child_fare_text_view);
        mServiceChargeTextView = findViewById(R.id.activtiy_ticket_service_charge_fare_text_view);

        mTaxTextView = findViewById(R.id.activtiy_ticket_detail_tax_text_view);
        mTotalTextView = findViewById(R.id.activtiy_ticket_detail_total_text_view);
        mRefundableTextView = findViewById(R.id.activtiy_ticket_refundable_text_view);
        mBookFlightButton = findViewById(R.id.activtiy_ticket_detail_book_flight_button);
        imageViewIcon = findViewById(R.id.img_airline_icon);

        individualDepartFlightList = (FlightListReturn.Data.Outbound) getIntent().getSerializableExtra("ticketDetailDepart");
        Glide.with(this).load(individualDepartFlightList.getAirline_logo()).into(imageViewIcon);
        mAirlinesNameTextView.setText(individualDepartFlightList.getAirline_name());
        // The departure leg shows the search's origin and destination as entered.
        mFromTextView.setText(flightSearchInfo.getFrom());
        mToTextView.setText(flightSearchInfo.getTo());
        mDepartureTotalPersonsTv.setText(total_persons);
        mDepartureDateTv.setText(flightSearchInfo.getDepartureDate());

        // Parses a 24-hour "HH:mm" string and prints it in 12-hour form, so "14:05" becomes "02:05
        // PM" (the AM/PM text follows the default locale). On ParseException the trace is printed
        // and this one view keeps its layout text. Each time has its own try block, so one bad
        // value does not stop the others.
        try {
            DateFormat inputFormat = new SimpleDateFormat("HH:mm");
            Date inputDate = inputFormat.parse(individualDepartFlightList.getDeparture_time());
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
            String outputDepartTime = outputFormat.format(inputDate);
            mTakeOffTimeTextView.setText(outputDepartTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Same conversion for the arrival time; for example "07:30" becomes "07:30 AM".
        try {
            DateFormat inputFormat = new SimpleDateFormat("HH:mm");
            Date inputDate = inputFormat.parse(individualDepartFlightList.getArrival_time());
            SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
            String outputArrivalTime = outputFormat.format(inputDate);
            mLandTimeTextView.setText(outputArrivalTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Flight number and class code are shown as received, with no formatting.
        mFlightNumberTextView.setText(individualDepartFlightList.getFlight_no());
        mFlightClassTextView.setText(individualDepartFlightList.getFlight_class_code());
        // Each amount string is parsed as a double, its sign is dropped by Math.abs, it is
        // formatted to two decimals and prefixed with the R.string.rs text and a space. For
        // example "-4500" shows as the prefix followed by "4,500.00". A non-numeric string throws
        // NumberFormatException.
        mFareTextView.setText((getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualDepartFlightList.getAdult_fare())))));
        mChildFareTextView.setText((getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualDepartFlightList.getChild_fare())))));
        // The fuel surcharge value is what fills the service-charge view.
        mServiceChargeTextView.setText((getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualDepartFlightList.getFuel_surcharge())))));

        mTaxTextView.setText((getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualDepartFlightList.getTax())))));
        // The total is displayed from the flight's own total field, not summed from the lines
        // above.
        mTotalTextView.setText((getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualDepartFlightList.getFare_total())))));

        // The boolean flag is shown as the literal text "Yes" or "No".
        if (individualDepartFlightList.isRefundable()) {
            mRefundableTextView.setText("Yes");
        } else {
            mRefundableTextView.setText("No");
        }
        // Only the exact string "2" picks the round-trip path. Any other non-null value takes the
        // one-way branch, where the return views' visibility is left as the layout defines it.
        if (flightSearchInfo.getWays().equals("2")) {
            // The inbound extra is read only here, so one-way launches need not supply it.
            individualReturnFlightList = (FlightListReturn.Data.Inbound) getIntent().getSerializableExtra("ticketDetailReturn");

            //For Departure/Return
            mDepartureTicketDetailTv.setVisibility(View.VISIBLE);
            mReturnTicketDetailTv.setVisibility(View.VISIBLE);
            mReturnTicketDetailLayout.setVisibility(View.VISIBLE);

            Glide.with(this).load(individualReturnFlightList.getAirline_logo()).into(imageViewIconReturn);
            mAirlinesNameTextViewReturn.setText(individualReturnFlightList.getAirline_name());

            // Origin and destination are swapped because the return leg flies back from the
            // searched destination.
            mFromTextViewReturn.setText(flightSearchInfo.getTo());
            mToTextViewReturn.setText(flightSearchInfo.getFrom());

            mReturnTotalPersonsTv.setText(total_persons);
            // The return leg uses the search's return date, while its times come from the inbound
            // flight.
            mReturnDateTv.setText(flightSearchInfo.getReturnDate());

            // Same 24-hour to 12-hour conversion as the departure leg, applied to the inbound
            // times.
            try {
                DateFormat inputFormat = new SimpleDateFormat("HH:mm");
                Date inputDate = inputFormat.parse(individualReturnFlightList.getDeparture_time());
                SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
                String outputDepartTime = outputFormat.format(inputDate);
                mTakeOffTimeTextViewReturn.setText(outputDepartTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                DateFormat inputFormat = new SimpleDateFormat("HH:mm");
                Date inputDate = inputFormat.parse(individualReturnFlightList.getArrival_time());
                SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm a");
                String outputArrivalTime = outputFormat.format(inputDate);
                mLandTimeTextViewReturn.setText(outputArrivalTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            mFlightNumberTextViewReturn.setText(individualReturnFlightList.getFlight_no());
            mFlightClassTextViewReturn.setText(individualReturnFlightList.getFlight_class_code());
            // Return amounts use the same parse, absolute value and format steps as the departure
            // amounts.
            mFareTextViewReturn.setText((getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualReturnFlightList.getAdult_fare())))));
            mChildFareTextViewReturn.setText((getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualReturnFlightList.getChild_fare())))));
            mServiceChargeTextViewReturn.setText((getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualReturnFlightList.getFuel_surcharge())))));
            mTaxTextViewReturn.setText((getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualReturnFlightList.getTax())))));
            mTotalTextViewReturn.setText((getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(individualReturnFlightList.getFare_total())))));

            if (individualReturnFlightList.isRefundable()) {
                mRefundableTextViewReturn.setText("Yes");
            } else {
                mRefundableTextViewReturn.setText("No");
            }
            // The round-trip listener adds the inbound flight under "individualReturnFlightList"
            // alongside the shared extras. Fields are read when the button is clicked, not when
            // the listener is created.
            mBookFlightButton.setOnClickListener(view -> {
                Intent intent = new Intent(TicketDetailActivity.this, AirlinesPassengerDetailActivity.class);
                intent.putExtra("flightSearchInfo", flightSearchInfo);
                intent.putExtra("individualDepartFlightList", individualDepartFlightList);
                intent.putExtra("individualReturnFlightList", individualReturnFlightList);
                intent.putExtra("booking_id", booking_id);
                intent.putExtra("gateway_id", gateway_id);
                intent.putExtra("log_id", log_id);
                startActivity(intent);
            });
        } else {
            // The one-way listener sends the same extras but leaves out
            // "individualReturnFlightList", so the receiver finds no value under that key.
            mBookFlightButton.setOnClickListener(view -> {
                Intent intent = new Intent(TicketDetailActivity.this, AirlinesPassengerDetailActivity.class);
                intent.putExtra("flightSearchInfo", flightSearchInfo);
                intent.putExtra("individualDepartFlightList", individualDepartFlightList);
                intent.putExtra("booking_id", booking_id);
                intent.putExtra("gateway_id", gateway_id);
                intent.putExtra("log_id", log_id);
                startActivity(intent);
            });
        }
    }

    /**
     * DecimalFormat applies only the interval after the last grouping separator, so this pattern
     * groups in threes and always shows two decimals: 1234567.5 gives "1,234,567.50" and 0 gives
     * "0.00". Separators follow the default locale, and rounding is the library default,
     * HALF_EVEN. A new formatter is built on every call.
     */
    public String formatDecimal(double value) {
        DecimalFormat format = new DecimalFormat("#,##,##,##,##,##0.00");
        return format.format(value);
    }
}
