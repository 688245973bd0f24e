/*
 * Shows a list of products handed over by the launching screen in a vertical RecyclerView, with a
 * toolbar back arrow. onCreate binds the views, reads the list from the intent extra
 * "product_details" and logs it as JSON. It then sets up the toolbar and, only when
 * ConnectionDetector reports a connection, attaches a ProductDetailsAdapter over that list;
 * offline it shows a toast and the list stays empty.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.ProductDetailsAdapter;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.Fetch_Products_Model;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class ProductDetailActivity extends AppCompatActivity {

    /**
     * Starts empty but is replaced in onCreate by the intent extra, which is null when the
     * launcher sent no "product_details" extra.
     */
    ArrayList<Fetch_Products_Model.Data.Products> productList = new ArrayList<>();
    @BindView(R.id.product_detail_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.materialToolbar)
    MaterialToolbar materialToolbar;
    String productTypeTitle;
    ProductDetailsAdapter productDetailsAdapter;

    TransparentProgressDialog mProgressDialog;

    ConnectionDetector connectionDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binding must come before any use of recyclerView or materialToolbar, since both stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        mProgressDialog = new TransparentProgressDialog(ProductDetailActivity.this);
        productList = (ArrayList<Fetch_Products_Model.Data.Products>) getIntent().getSerializableExtra("product_details");
        Log.d("productDetailInfo1",new Gson().toJson(productList));
        materialToolbar.setTitle(productTypeTitle);
        setSupportActionBar(materialToolbar);
        // getSupportActionBar returns the toolbar installed on the previous line, so the up arrow
        // appears on it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        connectionDetector = new ConnectionDetector(this);
        if (connectionDetector.isConnected()) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            productDetailsAdapter = new ProductDetailsAdapter(this, productList);
            recyclerView.setAdapter(productDetailsAdapter);
        } else {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar back arrow
        if (item.getItemId() == android.R.id.home) {
            // The up arrow is routed through onBackPressed so it behaves the same as the system
            // back key.
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
