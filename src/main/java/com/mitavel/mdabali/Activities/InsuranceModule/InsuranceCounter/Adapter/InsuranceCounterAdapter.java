/*
 * Shows insurance counters in a RecyclerView, one row per Data item, and opens a detail screen
 * when a row is tapped. onCreateViewHolder inflates item_insurance_counters, and the ViewHolder
 * fills its two views through ButterKnife. onBindViewHolder sets the row's name and attaches a
 * click listener that picks the target activity by the item's code. The listener passes the code
 * and name along as extras.
 */
package com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.Model.InsuranceCounterModel;
import com.mitavel.mdabali.Activities.InsuranceNew.getDetail.InsuranceGetDetailActivity;
import com.mitavel.mdabali.Activities.InsuranceNew.getDetail.PrimeLifeInsuranceActivity;
import com.mitavel.mdabali.R;

import java.util.List;

public class InsuranceCounterAdapter extends RecyclerView.Adapter<InsuranceCounterAdapter.ViewHolder> {
    Context context;
    /**
     * The list is kept as passed, not copied; getItemCount calls size() on it, so a null list
     * throws as soon as the RecyclerView asks for the count.
     */
    List<InsuranceCounterModel.Data> arrayList;
    public InsuranceCounterAdapter(Context context, List<InsuranceCounterModel.Data> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_counters, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InsuranceCounterModel.Data data = arrayList.get(position);

        Log.d("dataInsurance",new Gson().toJson(data));
        holder.tvInsuranceCounter.setText(data.getName());

        // The lambda captures the data of this position; when a holder is reused, the next bind
        // sets a new listener that replaces this one.
        holder.llCounters.setOnClickListener(view -> {
            // Only the exact, case-sensitive codes PRIMELIFE and PRIMELOAN go to
            // PrimeLifeInsuranceActivity; any other code, for example "primelife", goes to
            // InsuranceGetDetailActivity. A null code throws here.
            if (data.getCode().equals("PRIMELIFE") || data.getCode().equals("PRIMELOAN")){
                Intent intent = new Intent(context, PrimeLifeInsuranceActivity.class);
                // Both branches send the same two extras under the keys insurance_code and
                // insurance_name, so either screen reads them by these keys.
                intent.putExtra("insurance_code",data.getCode());
                intent.putExtra("insurance_name",data.getName());
                context.startActivity(intent);
            }
            else {
                Intent intent = new Intent(context, InsuranceGetDetailActivity.class);
                intent.putExtra("insurance_code",data.getCode());
                intent.putExtra("insurance_name",data.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * ButterKnife.bind fills the two annotated fields, and the row click handling in
     * onBindViewHolder depends on llCounters being set.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_Counter)
        LinearLayout llCounters;

        @BindView(R.id.tv_insuranceCounter)
        TextView tvInsuranceCounter;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
