/*
 * Fetches the cooperative's product catalogue from a remote API and lists it in a RecyclerView.
 * onCreate binds the views and sets up the toolbar, then calls fetchProductInfo only when a
 * connection is detected. fetchProductInfo shows a progress dialog and sends the encoded
 * cooperative ID asynchronously. The Retrofit callback dismisses the dialog on every outcome, then
 * either attaches a ProductAdapter over the returned data or shows a toast. Leaving the screen may
 * also broadcast a request for the host screen to close its inner layout, driven by a flag in the
 * GlobalState singleton.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.ProductAdapter;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.Fetch_Products_Model;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class ProductsActivityV2 extends AppCompatActivity {

    @BindView(R.id.activity_products_v2_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.materialToolbar)
    MaterialToolbar materialToolbar;

    ProductAdapter productAdapter;

    TransparentProgressDialog mProgressDialog;

    /**
     * Holds the data from the last successful response, replaced wholesale rather than appended
     * to, so each fetch shows only its own result.
     */
    ArrayList<Fetch_Products_Model.Data> dataList = new ArrayList<>();

    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_v2);
        ButterKnife.bind(this);
        mProgressDialog = new TransparentProgressDialog(this);
        setSupportActionBar(materialToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        connectionDetector = new ConnectionDetector(this);
        if (connectionDetector.isConnected()) {
            fetchProductInfo();
        } else {
            Toast.makeText(this, "Sorry, No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns right after enqueueing; the list is filled in later by the callback, not by this
     * method.
     */
    private void fetchProductInfo() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // The ID comes from a string resource; a JSONException here is only printed, and the
            // request is still sent with whatever the object holds.
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Request payload is JWT-encoded, then base64-encoded three times
        String encodeData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        RestClient.getClient()
                .fetchProducts("https://coop.example/mobilebanking/api/v2/fetchProductInformation", encodeData)
                .enqueue(new Callback<Fetch_Products_Model>() {
            @Override
            public void onResponse(Response<Fetch_Products_Model> response) {
                Log.d("responseData", new Gson().toJson(response));
                try {
                    // The comparison is exact and case-sensitive, so any other status takes the
                    // else branch; a null body or status throws NullPointerException, which the
                    // catch below turns into a "No data" toast.
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        Log.d("responseDataBody", new Gson().toJson(response.body()));
                        Toast.makeText(ProductsActivityV2.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        dataList = response.body().getData();
                        Log.d("skdljsd",new Gson().toJson(dataList));
                        // The layout manager is attached only here, so until a successful response
                        // the RecyclerView has none and shows nothing.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        productAdapter = new ProductAdapter(ProductsActivityV2.this, dataList);
                        recyclerView.setAdapter(productAdapter);
                    } else {
                        mProgressDialog.dismiss();
                        Toast.makeText(ProductsActivityV2.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Each branch dismisses the dialog itself, so a new path that skipped this
                    // would leave the spinner on screen.
                    mProgressDialog.dismiss();
                    Toast.makeText(ProductsActivityV2.this, "No data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures that produce no response land here, and the raw localized message is
                // shown to the user.
                mProgressDialog.dismiss();
                Log.d("failureResponse", String.valueOf(t.getLocalizedMessage()));
                Toast.makeText(ProductsActivityV2.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar back arrow
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        GlobalState globalState  = GlobalState.singleton;
        // Only the value "InnerTrue", compared ignoring case, triggers the close broadcast.
        if (globalState.getPrefsIsInnerFragment().equalsIgnoreCase("InnerTrue")) {
            // Tell the hosting screen to close its inner layout
            LocalBroadcastManager.getInstance(ProductsActivityV2.this).sendBroadcast(new Intent("CLOSE_LAYOUT"));
            // Resetting the flag keeps a later back press from sending a second CLOSE_LAYOUT
            // broadcast.
            globalState.setPrefsIsInnerFragment("InnerFalse", 1);
        }
        // super runs last so the broadcast and flag reset happen before the activity finishes.
        super.onBackPressed();
    }

}
