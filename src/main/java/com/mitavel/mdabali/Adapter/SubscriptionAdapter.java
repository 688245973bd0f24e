/*
 * Binds each Shoplist.Data to a row inflated from item_shop_list. It fills the name, address,
 * account holder name and an HTML-rendered description, then attaches a tap listener that starts
 * SubscriptionPaymentActivity. The holder's view fields are filled through ButterKnife.bind in its
 * constructor by SubscriptionAdapter$ViewHolder_ViewBinding, so they are ready before
 * onBindViewHolder reads them.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.SubscriptionPaymentActivity;
import com.mitavel.mdabali.Pojo.Shoplist;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

/**
 * Lists shops for a subscription. Each row opens the payment screen for its own shop, with the
 * subscription type given to the constructor.
 */
public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {
    ArrayList<Shoplist.Data> shopArrayList;
    Activity activity;
    /**
     * subscription_type_id is the same for every row's payment screen.
     */
    String shop_id,account_no,subscription_type_id;
    public SubscriptionAdapter(ArrayList<Shoplist.Data> model, Activity activity, String shop_id, String account_no, String subscription_type_id) {
        this.shopArrayList =model;
        this.activity =activity;
        this.shop_id =shop_id;
        this.account_no =account_no;
        this.subscription_type_id =subscription_type_id;
    }

    @NonNull
    @Override
    public SubscriptionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SubscriptionAdapter .ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionAdapter.ViewHolder holder, final int position) {
        final Shoplist.Data model = shopArrayList.get(position);
        holder.shopname.setText(model.getShop_name());
        holder.shopadress.setText(model.getShop_address());
        // Html.fromHtml renders tags in the description as styled text, so markup such as <b>
        // shows as bold rather than as literal tags.
        holder.shopdescription.setText(Html.fromHtml(model.getShop_description()));
        holder.shopaccountholder.setText(model.getShop_account_holdername());
        // The tapped row's shop and account are sent, so each row pays its own shop.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras use the keys "shop_id", "account_no" and "subscription_type_id". The
                // model is captured as final, so a tap sends the item this holder was last bound
                // to.
                Intent intent = new Intent(activity, SubscriptionPaymentActivity.class);
                intent.putExtra("shop_id",model.getShop_id());
                intent.putExtra("account_no",model.getShop_account_num());
                intent.putExtra("subscription_type_id",subscription_type_id);
                activity.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size sets the number of rows.
        return shopArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.shop_image)
        ImageView shopimage;
        @BindView(R.id.shop_name)
        TextView shopname;
        @BindView(R.id.shop_account_holder)
        TextView shopaccountholder;
        @BindView(R.id.shop_address)
        TextView shopadress;
        @BindView(R.id.shop_description)
        TextView shopdescription;


        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }
}
