/*
 * Shows a list of packages as rows with a name and a price, and opens MeroTVPaymentActivity when a
 * row is tapped. The constructor takes the package list together with the beneficiary, gateway ID,
 * service tag and session ID. Each click passes all of these, plus the tapped package, as intent
 * extras.
 */
package com.mitavel.mdabali.ui.topup.Tv.MeroTv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class MeroTvAdapter extends RecyclerView.Adapter<MeroTvAdapter.MyViewHolder> {
    Context context;
    ArrayList<MeroTvModel.Data.Package_List> arrayList;
    String beneficiaryNumber, gatewayID, sessionID, tag;

    /**
     * Arguments come in the order gatewayID, tag, sessionID, which differs from the field
     * declaration order, so callers must follow the parameter list.
     */
    public MeroTvAdapter(Activity activity, String beneficiary, ArrayList<MeroTvModel.Data.Package_List> packageLists, String gatewayID, String tag, String sessionID) {
        this.context = activity;
        this.beneficiaryNumber = beneficiary;
        this.arrayList = packageLists;
        this.gatewayID = gatewayID;
        this.tag = tag;
        this.sessionID = sessionID;
    }

    /**
     * Leaves every field null; onBindViewHolder and getItemCount read arrayList, so an instance
     * built this way needs the list set before it is attached.
     */
    public MeroTvAdapter() {
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_mero_tv_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        MeroTvModel.Data.Package_List data = arrayList.get(position);
        holder.tvPlanName.setText(data.getName());
        // The price is appended right after "Rs." with no space and no number formatting.
        holder.tvPrice.setText("Rs." + data.getPrice());

        holder.itemView.setOnClickListener(v -> {

            // The intent is built with the application context but started through context, the
            // Activity given to the constructor. The package object can go in as an extra only
            // because Package_List is Serializable or Parcelable.
            context.startActivity(new Intent(context.getApplicationContext(), MeroTVPaymentActivity.class).putExtra("data", data).putExtra("beneficiary", beneficiaryNumber).putExtra("service", tag).putExtra("gateway_id", gatewayID).putExtra("session_id", sessionID));
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * ButterKnife.bind fills these fields through MeroTvAdapter$MyViewHolder_ViewBinding when the
     * holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.meroTV_planName)
        TextView tvPlanName;
        @BindView(R.id.meroTV_price)
        TextView tvPrice;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
