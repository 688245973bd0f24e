/*
 * Checks connectivity on create, then posts the cooperative id once. When the answer succeeds, it
 * picks the product group whose id equals productId() to fill the toolbar title and the list. A
 * progress dialog covers the request and is dismissed on every outcome. When offline, only a toast
 * appears and nothing is fetched or retried.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Adapter.ProductDetailsAdapter;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.Fetch_Products_Model;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Lists the cooperative's loan ("product_id" "1") or deposit ("2") products: fetches the product
 * groups as ProductsActivityV2 does and shows the products of the group with that id. A product
 * opens ProductAttributeActivity.
 */
public class SubProductListActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    TransparentProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout carries the same recycler and toolbar ids that
        // ProductDetailActivity_ViewBinding requires, so the two screens share it.
        setContentView(R.layout.activity_product_detail);
        recyclerView = findViewById(R.id.product_detail_recyclerview);
        setSupportActionBar(findViewById(R.id.materialToolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mProgressDialog = new TransparentProgressDialog(this);
        if (new ConnectionDetector(this).isConnected()) {
            fetchProductInfo();
        } else {
            Toast.makeText(this, "Sorry, No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /** The id of the product group this screen lists. */
    protected String productId() {
        return getIntent().getStringExtra("product_id");
    }

    private void fetchProductInfo() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // put declares the checked JSONException; with a constant key and a string value it is
            // not thrown here.
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON is wrapped by encodeToJWT and then by base64EncodeNtimes with a count of 3, the
        // same steps login uses for its request.
        String encodeData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        RestClient.getClient()
                .fetchProducts("https://coop.example/mobilebanking/api/v2/fetchProductInformation", encodeData)
                .enqueue(new Callback<Fetch_Products_Model>() {
            @Override
            public void onResponse(Response<Fetch_Products_Model> response) {
                // Dismissed first so the dialog closes whichever branch follows; Retrofit on
                // Android runs this callback on the main thread, which the toasts and view updates
                // need.
                mProgressDialog.dismiss();
                // A null body covers an unsuccessful HTTP response as well as an empty one.
                if (response.body() == null) {
                    Toast.makeText(SubProductListActivity.this, "No data", Toast.LENGTH_SHORT).show();
                } else if (!response.body().getStatus().equals("success")) {
                    Toast.makeText(SubProductListActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    for (Fetch_Products_Model.Data group : response.body().getData()) {
                        // The loop does not stop at a match, so with duplicate ids the last group
                        // wins. If productId() is null or no id matches, the list stays empty and
                        // the title stays unchanged.
                        if (group.getId().equals(productId())) {
                            getSupportActionBar().setTitle(group.getName());
                            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                            recyclerView.setAdapter(new ProductDetailsAdapter(SubProductListActivity.this, group.getProducts()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Toast.makeText(SubProductListActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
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
}
