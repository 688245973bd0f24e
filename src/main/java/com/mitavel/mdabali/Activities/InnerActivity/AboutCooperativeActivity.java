/*
 * Shows the cooperative's contact and location screen: a map pin at coordinates read from string
 * resources, call and mail shortcuts, and tiles that open the branch list, the product list,
 * sub-product lists, remittance and other services. onCreate binds views, parses the coordinates
 * into LATLONG and then requests the map asynchronously, so onMapReady can rely on LATLONG being
 * set. Back navigation, whether from the back icon or the toolbar's home item, goes through
 * onBackPressed. When the shared GlobalState flag marks an inner fragment as open, onBackPressed
 * broadcasts CLOSE_LAYOUT locally and resets the flag before the normal back behaviour.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mitavel.mdabali.Activities.HelpActivity;
import com.mitavel.mdabali.Activities.OtherServices.Activity.OtherServicesActivity;
import com.mitavel.mdabali.Activities.Remittance.Activity.RemittanceActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.Fetch_Products_Model;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

public class AboutCooperativeActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener {

    AppCompatImageView ivBackAboutCooperative;
    private LatLng LATLONG;
    FrameLayout mBranchesButton;
    FrameLayout loan;
    FrameLayout deposite;
    FrameLayout remittance;
    FrameLayout otherservice;
    @BindView(R.id.tv_aboutCooperative_call)
    TextView tvCall;
    @BindView(R.id.tv_aboutCooperative_mail)
    TextView tvMail;

    List<Fetch_Products_Model.Data> dataList;
    @BindView(R.id.activity_about_cooperative_products)
    FrameLayout viewproductsBtn;
    MapFragment mapFragment;
    TextView mCooperativePhone;
    TransparentProgressDialog mProgressDialog;

    ArrayList<String> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_cooperative);
        // ButterKnife fills tvCall, tvMail and viewproductsBtn here, so it must run before any of
        // them are used below.
        ButterKnife.bind(this);
        mProgressDialog = new TransparentProgressDialog(this);
        // Both coordinates come from string resources, and parseDouble throws
        // NumberFormatException if either is not numeric; the value has to exist before
        // getMapAsync, because onMapReady reads it.
        LATLONG = new LatLng(Double.parseDouble(getResources().getString(R.string.LATITUDE)), Double.parseDouble(getResources().getString(R.string.LONGITUDE)));

        mBranchesButton = (FrameLayout) findViewById(R.id.activity_about_cooperative_branches_button);
        mapFragment = (MapFragment) getFragmentManager()
                .findFragmentById(R.id.map);
        // Returns at once; the map is delivered later to onMapReady on this activity.
        mapFragment.getMapAsync(this);
        mCooperativePhone = (TextView) findViewById(R.id.activity_about_cooperative_phone_text);
        ivBackAboutCooperative = findViewById(R.id.iv_back_aboutCooperative);
        ivBackAboutCooperative.setOnClickListener(view -> onBackPressed());

        mBranchesButton.setOnClickListener(view -> startActivity(new Intent(AboutCooperativeActivity.this, BranchlistActivity.class)));
        viewproductsBtn.setOnClickListener(view -> startActivity(new Intent(AboutCooperativeActivity.this, ProductsActivityV2.class)));
        remittance = findViewById(R.id.remittance);
        otherservice = findViewById(R.id.otherservices);
        loan = findViewById(R.id.loan);
        deposite = findViewById(R.id.deposite);
        loan.setOnClickListener(this);
        deposite.setOnClickListener(this);
        remittance.setOnClickListener(this);
        otherservice.setOnClickListener(this);

        tvCall.setOnClickListener(view -> {
            Intent callIntent = new Intent(Intent.ACTION_VIEW);
            // The number is read from the on-screen phone text at click time and trimmed, so it
            // follows whatever that view shows; ACTION_VIEW with a tel: URI opens the dialer
            // rather than placing the call.
            callIntent.setData(Uri.parse("tel:" + mCooperativePhone.getText().toString().trim()));
            startActivity(callIntent);
        });

        tvMail.setOnClickListener(view -> {
            Intent email = new Intent(Intent.ACTION_SEND);
            /* Fill it with Data */
            email.setType("plain/text");

            // EXTRA_EMAIL takes an array of recipient addresses; here it holds the single address
            // from resources, and the chooser lets the user pick the mail app.
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.coopeative_email)});

            /* Send it off to the Activity-Chooser */
            startActivity(Intent.createChooser(email, ""));
        });
    }

    @Override
    public void onClick(View view) {
        // Each tile sends a fixed product_id string, "1" to "4"; loan and deposit open the same
        // SubProductListActivity and differ only in that id, and a click from any other view does
        // nothing.
        if (view.getId() == R.id.loan) {
            Intent intent = new Intent(this, SubProductListActivity.class);
            intent.putExtra("product_id", "1");
            startActivity(intent);
        } else if (view.getId() == R.id.deposite) {
            Intent intent = new Intent(this, SubProductListActivity.class);
            intent.putExtra("product_id", "2");
            startActivity(intent);
        } else if (view.getId() == R.id.remittance) {
            Intent intent = new Intent(this, RemittanceActivity.class);
            intent.putExtra("product_id", "3");
            startActivity(intent);
        } else if (view.getId() == R.id.otherservices) {
            Intent intent = new Intent(this, OtherServicesActivity.class);
            intent.putExtra("product_id", "4");
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_actionbar_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // The home (up) item behaves exactly like the back button, including the broadcast below.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.action_help) {
            startActivity(new Intent(AboutCooperativeActivity.this, HelpActivity.class));
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The comparison ignores case, so "innertrue" also counts as an open inner fragment.
        if (GlobalState.singleton.getPrefsIsInnerFragment().equalsIgnoreCase("InnerTrue")) {
            Intent intent = new Intent("CLOSE_LAYOUT");
            // Sent through LocalBroadcastManager, so only receivers registered in this app with
            // the "CLOSE_LAYOUT" action get it.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            GlobalState.singleton.setPrefsIsInnerFragment("InnerFalse", 1);
        }
        // Runs whether or not the flag was set, so the activity always closes as usual.
        super.onBackPressed();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // showInfoWindow opens the marker's title and address bubble straight away, without a tap.
        googleMap.addMarker(new MarkerOptions().position(LATLONG).title(this.getResources().getString(R.string.coopeative_name)).
                snippet(this.getResources().getString(R.string.cooperative_address)))
                .showInfoWindow();
        // moveCamera centres on the pin at zoom 15 in one step; the following animation targets
        // the same zoom over 2000 ms with no completion callback.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LATLONG, 15));
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, null);
    }
}
