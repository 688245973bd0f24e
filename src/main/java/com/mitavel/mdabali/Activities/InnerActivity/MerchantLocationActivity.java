/*
 * Shows one merchant's name, address and contact number beside a map marker at coordinates passed
 * in the launching Intent. onCreate reads the extras, stores the coordinates in a static field,
 * then requests the map asynchronously; onMapReady later reads those coordinates and the name and
 * address fields to place the marker. The text views are filled from the serialized shopping list
 * item, while the marker's title and snippet come from the separate "Name" and "Address" extras.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Pojo.Receive.MerchantShpppingList;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class MerchantLocationActivity extends BaseActivity
        implements OnMapReadyCallback {

    TextView mName, mAddress, mPhone, mCooperativePhone;
    Button mBranchesButton;
    RelativeLayout loan, remittance, deposite, otherservice;
    ArrayList<String> list = new ArrayList<>();
    String name, address, mAccountNumber;
    MapFragment mapFragment;
    Toolbar mToolbar;
    /**
     * Static, so it is shared by every instance; it is set in onCreate before getMapAsync, so
     * onMapReady sees this screen's coordinates.
     */
    private static LatLng LATLONG;
    MerchantShpppingList.data shoppingListData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_location);
        Intent intent = getIntent();
        Log.d("AccountNUm", new Gson().toJson(name));
        name = intent.getStringExtra("Name");
        address = intent.getStringExtra("Address");
        mAccountNumber = intent.getStringExtra("Account_number");
        // The item must arrive under the key "ValueAhoppingList" and be non-null, because its
        // getters are called below.
        shoppingListData = (MerchantShpppingList.data) getIntent().getSerializableExtra("ValueAhoppingList");
        // Both extras must be present as decimal strings such as "27.7", otherwise parsing throws
        // and the screen fails to open.
        LATLONG = new LatLng(Double.parseDouble(intent.getStringExtra("ValueLatitude")),
                Double.parseDouble(intent.getStringExtra("ValueLongitude")));
        Log.d("latitude", new Gson().toJson(LATLONG));
        Log.d("fffsdfdsfds", new Gson().toJson(shoppingListData));
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("Merchant");

        mName = (TextView) findViewById(R.id.activity_merchant_location_name);
        mAddress = (TextView) findViewById(R.id.activity__merchant_location_address);
        mPhone = (TextView) findViewById(R.id.activity__merchant_location_ph_no);
        mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync returns at once; onMapReady runs later, after the rest of onCreate has
        // finished.
        mapFragment.getMapAsync(this);

        mName.setText(shoppingListData.getShop_name());
        mAddress.setText(shoppingListData.getShop_address());
        mPhone.setText(shoppingListData.getContact());

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_actionbar_main, menu);
        return true;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        // Title and snippet use the "Name" and "Address" extras, not the shopping list item shown
        // in the text views.
        Marker marker = map.addMarker(new MarkerOptions()
                .position(LATLONG)
                .title(name)
                .snippet(address));
        // Opens the marker's info window straight away, without a tap.
        marker.showInfoWindow();
        // Centres the camera on the marker at zoom 15 immediately; the next call animates to zoom
        // 15 over 2000 ms with no completion callback.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LATLONG, 15));
        map.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
    }
}
