/*
 * Shows the return leg of a round-trip search. onCreate reads the search, the chosen outbound
 * flight and the full search answer from the intent. It labels the header with the route reversed
 * and lists the answer's inbound flights. The sort spinner reorders that same list in place and
 * hands it back to the adapter. A tapped flight opens TicketDetailActivity with both legs and the
 * booking ids.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.PriceComparatorReturn;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras.TimeComparatorReturn;
import com.mitavel.mdabali.Adapter.ReturnFlightListAdapterNew;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Pojo.FlightSearchInfo;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Lists the return flights of a return-trip search once the outbound flight (extra "ticketDetail")
 * is chosen; the whole search answer comes as "depFlightList". A pick opens the fare of both legs.
 */
public class ReturnListActivity extends BaseActivity implements ReturnFlightListAdapterNew.FlightItemClickedInterface {
    /**
     * Built once over inboundData; later sorts only refresh it.
     */
    ReturnFlightListAdapterNew returnFlightListAdapter;
    FlightSearchInfo flightSearchInfo;
    FlightListReturn.Data.Outbound individualDepartFlightList;
    /**
     * The inbound list from the search answer, sorted in place by the spinner.
     */
    ArrayList<FlightListReturn.Data.Inbound> inboundData;
    /**
     * Passed through untouched to TicketDetailActivity.
     */
    String booking_id, gateway_id, log_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_departure_list_v2);
        findViewById(R.id.iv_searchFlight_back).setOnClickListener(view -> onBackPressed());

        flightSearchInfo = (FlightSearchInfo) getIntent().getSerializableExtra("flightSearchInfo");
        individualDepartFlightList = (FlightListReturn.Data.Outbound) getIntent().getSerializableExtra("ticketDetail");
        // Only its inbound flights are used here; flightSearchInfo and this extra must both be
        // present, or onCreate fails.
        FlightListReturn flightListReturn = (FlightListReturn) getIntent().getSerializableExtra("depFlightList");
        booking_id = getIntent().getStringExtra("booking_id");
        gateway_id = getIntent().getStringExtra("gateway_id");
        log_id = getIntent().getStringExtra("log_id");

        // The return leg flies from the search's destination back to its origin.
        ((TextView) findViewById(R.id.txt_departureplace)).setText(flightSearchInfo.getTo());
        ((TextView) findViewById(R.id.txt_destinationplace)).setText(flightSearchInfo.getFrom());
        ((TextView) findViewById(R.id.txt_cal)).setText(flightSearchInfo.getReturnDate());
        ((TextView) findViewById(R.id.txt_totalPeople)).setText(getIntent().getStringExtra("total_persons"));

        // Any sort below reorders this list, which the adapter was built with.
        inboundData = flightListReturn.getData().getInbound();
        RecyclerView returnListView = findViewById(R.id.activity_departure_flight_list_view);
        returnListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // This activity is the click listener, so taps arrive in click below.
        returnFlightListAdapter = new ReturnFlightListAdapterNew(this, inboundData);
        returnListView.setAdapter(returnFlightListAdapter);

        AppCompatSpinner sortSpinner = findViewById(R.id.sort_spinner);
        // Labels are in the order the listener's positions expect: 0 time, 1 lowest price, 2
        // highest price. Reordering them changes which sort runs.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item_layout,
                Arrays.asList("Departure Time", "Lowest Price", "Highest Price"));
        arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        sortSpinner.setAdapter(arrayAdapter);
        // Android also reports the spinner's initial selection, so the list starts sorted by
        // departure time.
        sortSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // As on the outbound list: by time, by price, or by price from the highest.
                if (i == 0) {
                    Collections.sort(inboundData, new TimeComparatorReturn());
                } else {
                    Collections.sort(inboundData, new PriceComparatorReturn());
                    if (i == 2) {
                        // The highest-price order is PriceComparatorReturn's order reversed, so
                        // flights of equal price also swap places.
                        Collections.reverse(inboundData);
                    }
                }
                // Hands the re-sorted list back so the adapter redraws.
                returnFlightListAdapter.updateData(inboundData);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void click(FlightListReturn.Data.Inbound inbound) {
        // The tapped inbound flight joins the outbound one chosen earlier; the search and the
        // three booking ids travel on unchanged.
        startActivity(new Intent(ReturnListActivity.this, TicketDetailActivity.class)
                .putExtra("ticketDetailDepart", individualDepartFlightList)
                .putExtra("ticketDetailReturn", inbound)
                .putExtra("flightSearchInfo", flightSearchInfo)
                .putExtra("booking_id", booking_id)
                .putExtra("gateway_id", gateway_id)
                .putExtra("log_id", log_id));
    }
}
