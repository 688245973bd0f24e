/*
 * Lists product categories, showing each category's name in its row. Tapping a row opens
 * ProductDetailActivity with that category's product list under the "product_details" extra. Each
 * bind also writes the category and its product list as JSON to the debug log through Gson.
 */
package com.mitavel.mdabali.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.ProductDetailActivity;
import com.mitavel.mdabali.Pojo.Receive.Fetch_Products_Model;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {

    Context context;
    List<Fetch_Products_Model.Data> dataArrayList;

    public ProductAdapter(Context context, List<Fetch_Products_Model.Data> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fetch_products, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Fetch_Products_Model.Data data = dataArrayList.get(position);
        String dataJson2 = new Gson().toJson(data);
        Log.d("ygjyyygyg", dataJson2);


        // A raw ArrayList goes to putExtra(String, Serializable), so every element must be
        // Serializable, or marshalling the intent fails when the activity is started.
        ArrayList detailedList = data.getProducts();
        //converting object into json
        String listJson = new Gson().toJson(detailedList);
        Log.d("detailedListss", listJson);


        holder.productType.setText(data.getName());

        // The lambda captures this row's detailedList, so a recycled holder sends the list of the
        // item it was last bound to.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, ProductDetailActivity.class);
            intent.putExtra("product_details", detailedList);
            context.startActivity(intent);


        });
    }

    @Override
    public int getItemCount() {
        // The list is held by reference from the constructor and must be non-null, or this call
        // throws.
        return dataArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productType)
        TextView productType;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
