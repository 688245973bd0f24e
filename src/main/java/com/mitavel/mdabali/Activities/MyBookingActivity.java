/*
 * Shows the bookings screen and binds its flight entry view.
 */
package com.mitavel.mdabali.Activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;

/**
 * The customer's bookings, with the flight bookings entry.
 */
public class MyBookingActivity extends AppCompatActivity {

    @BindView(R.id.activity_my_booking_flight)
    LinearLayout flightBooking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_booking);
        // Must follow setContentView, since binding looks flightBooking up in the layout just set;
        // a missing id throws here.
        ButterKnife.bind(this);
    }
}
