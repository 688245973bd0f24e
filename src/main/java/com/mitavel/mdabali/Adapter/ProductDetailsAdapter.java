/*
 * Lists the products inside one category by name. Tapping a row opens ProductAttributeActivity
 * with the product's name under "product_name" and its attribute list under "product_attribute".
 * Each bind also serialises the product and its attributes to JSON with Gson and writes both to
 * the debug log.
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
import com.mitavel.mdabali.Activities.InnerActivity.ProductAttributeActivity;
import com.mitavel.mdabali.Pojo.Receive.Fetch_Products_Model;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailsAdapter extends RecyclerView.Adapter<ProductDetailsAdapter.MyViewHolder> {

    Context context;
    List<Fetch_Products_Model.Data.Products> dataArrayList;

    public ProductDetailsAdapter(Context context, List<Fetch_Products_Model.Data.Products> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fetch_products_details, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

        Fetch_Products_Model.Data.Products products = dataArrayList.get(position);
        String dataJson = new Gson().toJson(products);
        Log.d("dadaghad", dataJson);


        holder.productName.setText(products.getProductName());


        // This reads the same element as products above. The raw ArrayList goes to
        // putExtra(String, Serializable), so its elements must be Serializable for the intent to
        // marshal when the activity starts.
        ArrayList productAttrs = dataArrayList.get(position).getProductAttrs();
        //converting object into json
        String dataJson2 = new Gson().toJson(productAttrs);
        Log.d("asdadsads", dataJson2);


        // The name and attributes are captured at bind time, so a tap sends the product this
        // holder currently shows.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, ProductAttributeActivity.class);
            intent.putExtra("product_name", products.getProductName());
            intent.putExtra("product_attribute", productAttrs);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The list comes by reference from the constructor and must be non-null.
        return dataArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productName)
        TextView productName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
