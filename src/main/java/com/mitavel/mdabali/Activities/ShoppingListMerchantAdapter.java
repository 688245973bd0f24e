/*
 * Displays merchant rows in a RecyclerView, with a name filter applied through Filterable. The
 * constructor points the source list and both display lists at the caller's list. publishResults
 * later swaps both display lists to the filter's result and refreshes the view. Tapping a row
 * opens ShoppingListDetailActivity with that merchant, and tapping its scan view opens
 * ScanQrActivity. Both pass the merchant object as an extra.
 */
package com.mitavel.mdabali.Activities;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.mitavel.mdabali.Pojo.Receive.MerchantShpppingList;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

/**
 * Keeps three references that the constructor sets to the same list. publishResults reassigns
 * filteredArrayList and commonObjectList, which sets the item count.
 */
public class ShoppingListMerchantAdapter extends RecyclerView.Adapter<ShoppingListMerchantAdapter.ViewHolder> implements Filterable {
    /**
     * The constructor replaces both initial lists with the caller's list. From then on,
     * filteredArrayList and commonObjectList always point to the same list.
     */
    ArrayList<MerchantShpppingList.data> filteredArrayList = new ArrayList<>();
    ArrayList<MerchantShpppingList.data> commonObjectList = new ArrayList<>();
    /**
     * Unfiltered source. Each query filters from this list rather than from the last result, so
     * widening a query brings back hidden rows.
     */
    ArrayList<MerchantShpppingList.data> restClientShoppingListArrayList;
    Activity activity;

    public ShoppingListMerchantAdapter(ArrayList<MerchantShpppingList.data> restClientShoppingListArrayList, Activity activity) {
        this.restClientShoppingListArrayList = restClientShoppingListArrayList;
        filteredArrayList = restClientShoppingListArrayList;
        commonObjectList = restClientShoppingListArrayList;
        this.activity = activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_shopping_list_detail,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are read from filteredArrayList while getItemCount counts commonObjectList. The two
        // always point to the same list, so position stays in range.
        MerchantShpppingList.data shoppingList = filteredArrayList.get(position);
        holder.ShoppingListNameTextView.setText(shoppingList.getShop_name());
        Glide.with(activity)
                .load(shoppingList.getShop_image())
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.merchantImage);

        // The lambda captures the merchant bound at this moment. When the holder is rebound, the
        // click listeners are replaced with ones for the new item.
        holder.itemView.setOnClickListener(view -> {

            Log.d("aasnsansaa", new Gson().toJson(shoppingList.getShop_account_num()));
            Log.d("aasnsansaa1", new Gson().toJson(shoppingList));
            Intent intent=new Intent(activity,ShoppingListDetailActivity.class);
            // The key matches the one ShoppingListDetailActivity reads in onCreate.
            intent.putExtra("ValueAhoppingList", shoppingList);
            activity.startActivity(intent);
        });
        holder.mscan.setOnClickListener(view -> {
            Intent intent = new Intent(activity, ScanQrActivity.class);
            // ScanQrActivity receives the merchant under a different key, "shopping_list".
            intent.putExtra("shopping_list", shoppingList);
            activity.startActivity(intent);
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView ShoppingListNameTextView,  mscan;
        ImageView imageMap, merchantImage;


        public ViewHolder(View itemView) {
            super(itemView);
            ShoppingListNameTextView=(TextView)itemView.findViewById(R.id.item_view_shopping_list_merchant_tv_name);
            merchantImage=(ImageView)itemView.findViewById(R.id.item_view_shopping_list_merchant_user_img);
            mscan = itemView.findViewById(R.id.item_view__shopping_scan_qr);

        }
    }
    @Override
    public int getItemCount() {
        // Changes only when publishResults swaps in a new list.
        return commonObjectList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                String charString = charSequence.toString();
                ArrayList<MerchantShpppingList.data> resultList = filteredArrayList;
                // With an empty source, the current display list is returned unchanged.
                if (restClientShoppingListArrayList.size() > 0) {
                    if (charString.isEmpty()) {


                        resultList = restClientShoppingListArrayList;

                    } else {
                        ArrayList<MerchantShpppingList.data> filteredList = new ArrayList<>();

                        for (MerchantShpppingList.data data : restClientShoppingListArrayList) {
                            // The match is a case-sensitive substring test on the shop name. For
                            // example, the query "Mart" keeps "SuperMart" but drops "supermart".
                            if (data.getShop_name().contains(charString)) {
                                filteredList.add(data);
                            }
                        }
                        resultList = filteredList;
                    }
                }


                filterResults.count = resultList.size();
                filterResults.values = resultList;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread. Both display lists are pointed at the result before
                // notifyDataSetChanged, so the item count and the bound rows agree.
                commonObjectList = (ArrayList<MerchantShpppingList.data>) filterResults.values;
                filteredArrayList = commonObjectList;
                notifyDataSetChanged();
            }
        };
    }

}
