/*
 * Lists the outbound flights from a search result, lets the user reorder them, and forwards the
 * chosen one. onCreate reads the search criteria and the flight list response from the intent,
 * fills the header with route, date and passenger count, and binds the outbound list to a
 * FlightListAdapterNew. The sort spinner sorts that same list in place and gives it back to the
 * adapter. When the adapter reports a click, the ways value decides whether the flight goes
 * straight to ticket details or on to picking a return flight.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.PriceComparator;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.TimeComparator;
import com.mitavel.mdabali.Adapter.FlightListAdapterNew;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

public class DepartureListActivity extends BaseActivity implements FlightListAdapterNew.FlightItemClickedInterface {
    FlightListAdapterNew flightListAdapter;
    RecyclerView mDepartureListView;
    TextView txtDeparture, txtDestination;
    TextView textcal;
    FlightSearchInfo flightSearchInfo;
    FlightListReturn.Data.Outbound individualDepartFlightList;
    /**
     * This is the same list object the adapter was built with, and the sort listener reorders it
     * in place.
     */
    ArrayList<FlightListReturn.Data.Outbound> outboundData;
    String returnflightID;
    FlightListReturn flightListReturn;
    /**
     * Adults plus children as a string, for example "2" and "1" give "3"; it is shown in the
     * header and forwarded to the return list.
     */
    String total_persons;
    @BindView(R.id.sort_spinner)
    AppCompatSpinner mSortSpinner;

    String booking_id, gateway_id, log_id;
    @BindView(R.id.iv_searchFlight_back)
    LinearLayout ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_departure_list_v2);
        ButterKnife.bind(this);

        ivBack.setOnClickListener(view -> {
            onBackPressed();
        });

        mDepartureListView = findViewById(R.id.activity_departure_flight_list_view);
        txtDeparture = findViewById(R.id.txt_departureplace);
        txtDestination = findViewById(R.id.txt_destinationplace);
        textcal = findViewById(R.id.txt_cal);
        TextView txt_total_people = findViewById(R.id.txt_totalPeople);
        flightSearchInfo = (FlightSearchInfo) getIntent().getSerializableExtra("searchData");
        Log.d("tarad", new Gson().toJson(flightSearchInfo));
        // Both counts go through Integer.parseInt, so a value that is not a number throws
        // NumberFormatException here.
        total_persons = String.valueOf((Integer.parseInt(flightSearchInfo.getAdult()) + Integer.parseInt(flightSearchInfo.getChild())));
        txt_total_people.setText(total_persons);


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date d = new Date();
        String s = sdf.format(d);
        textcal.setText(flightSearchInfo.getDepartureDate());
        txtDeparture.setText(flightSearchInfo.getFrom());
        txtDestination.setText(flightSearchInfo.getTo());
        // The whole search response is kept: log_id is read from it now, and the booking and
        // gateway ids are read when a flight is clicked.
        flightListReturn = (FlightListReturn) getIntent().getSerializableExtra("depFlightList");
        Log.d("sdfnhaosidf", new Gson().toJson(flightListReturn));
        Log.d("sdfnhaosidf", new Gson().toJson(flightSearchInfo));

        log_id = flightListReturn.getLog_id();

        outboundData = flightListReturn.getData().getOutbound();
        returnflightID = flightSearchInfo.getWays();
        Log.d("return_flight_id", returnflightID);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(DepartureListActivity.this, RecyclerView.VERTICAL, false);
        mDepartureListView.setLayoutManager(linearLayoutManager1);
        flightListAdapter = new FlightListAdapterNew(DepartureListActivity.this, outboundData);
        mDepartureListView.setAdapter(flightListAdapter);

        ArrayList<String> list = new ArrayList<>();
        list.add("Departure Time");
        list.add("Lowest Price");
        list.add("Highest Price");

        for (int i = 0; i < list.size(); i++) {
            ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.spinner_item_layout, list);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            mSortSpinner.setAdapter(arrayAdapter);
            mSortSpinner.setSelected(true);
            mSortSpinner.setSelection(0);
        }

        mSortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 sorts with TimeComparator, 1 with PriceComparator, and 2 sorts by
                // price and then reverses so the highest price comes first. Example: prices 300,
                // 100, 200 become 100, 200, 300 for position 1 and 300, 200, 100 for position 2.
                if (i == 0) {
                    Collections.sort(outboundData, new TimeComparator());
                } else if (i==1){
                    Collections.sort(outboundData, new PriceComparator());
                } else{
                    Collections.sort(outboundData, new PriceComparator());
                    Collections.reverse(outboundData);
                }
                // The adapter gets the same reordered list back so the view shows the new order.
                flightListAdapter.updateData(outboundData);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void click(FlightListReturn.Data.Outbound outbound) {
        // The booking and gateway ids are read from the stored response on every click rather than
        // once in onCreate.
        booking_id = flightListReturn.getData().getBooking_id();
        gateway_id = flightListReturn.getData().getGateway_id();
        Log.d("samlsasasasas", booking_id + " " + gateway_id);

        // ways "1" opens TicketDetailActivity with the flight under "ticketDetailDepart". ways "2"
        // opens ReturnListActivity with the flight under "ticketDetail", plus the full response
        // and the passenger count, so a return flight can be picked. Any other value only shows a
        // toast.
        if (flightSearchInfo.getWays().equals("1")) {
            startActivity(new Intent(DepartureListActivity.this, TicketDetailActivity.class)
                    .putExtra("ticketDetailDepart", outbound)
                    .putExtra("flightSearchInfo", flightSearchInfo)
                    .putExtra("booking_id", booking_id)
                    .putExtra("gateway_id", gateway_id)
                    .putExtra("log_id", log_id));
        } else if (flightSearchInfo.getWays().equals("2")) {
            startActivity(new Intent(DepartureListActivity.this, ReturnListActivity.class)
                    .putExtra("ticketDetail", outbound)
                    .putExtra("flightSearchInfo", flightSearchInfo)
                    .putExtra("depFlightList", flightListReturn)
                    .putExtra("booking_id", booking_id)
                    .putExtra("gateway_id", gateway_id)
                    .putExtra("log_id", log_id)
                    .putExtra("total_persons",total_persons));
        } else {
            Toast.makeText(DepartureListActivity.this, "Something went wrong please retry", Toast.LENGTH_SHORT).show();
        }
    }
}
