/*
 * Shows saved top-up entries in a RecyclerView, one row per TopUpParameters item. Each row has a
 * numbered beneficiary line, the amount after the R.string.rs text, and an operator icon. The icon
 * comes from matching the number against the prefix patterns in getServiceType and passing the
 * resulting code to DataUtil.getDrawableIcon, whose result Glide loads into the row. Tapping a
 * row's load button passes that row's item to the listener through
 * TransactionInterface.itemClicked. updateData swaps in a new list and redraws every row.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.Activities.TopUp.TopUpBottomSheetDialogFragment;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.DataUtil;

import java.util.ArrayList;

public class OnlineTopupAdapter extends RecyclerView.Adapter<OnlineTopupAdapter.ViewHolder> {

    ArrayList<TopUpParameters> mtopupparameters;
    Activity context;
    TransactionInterface listener;

    /**
     * The fragment is kept only as a TransactionInterface, so it must implement that interface;
     * the Activity supplies the resources for the currency text.
     */
    public OnlineTopupAdapter(Activity activity, ArrayList<TopUpParameters> topupparameters, TopUpBottomSheetDialogFragment transactionInterface) {
        this.mtopupparameters = topupparameters;
        this.context = activity;
        this.listener = transactionInterface;
    }

    /**
     * Each pattern needs a three-digit prefix followed by exactly seven digits, ten digits in all.
     * For example, 9841234567 matches the 984 prefix, while the nine-digit 984123456 matches
     * nothing.
     */
    static String NTC_PREPAID_PATTERN = "^(984|986)\\d{7}$";
    static String NTC_POSTPAID_PATTERN = "^(985)\\d{7}$";
    static String NCELL_PATTERN = "^(980|981|982)\\d{7}$";
    static String CDMA_PATTERN = "^(974|975)\\d{7}$";
    static String SMCELL_PATTERN = "^(961|962|988)\\d{7}$";

    @Override
    public OnlineTopupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_up_list, parent, false);
        return new OnlineTopupAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OnlineTopupAdapter.ViewHolder holder, int position) {
        TopUpParameters txnTopupData = mtopupparameters.get(position);
        // position is 0-based, so the first row reads like "1. 9841234567".
        holder.name.setText((position + 1) + ". " + txnTopupData.getBeneficaryNumber());
        holder.amount.setText(context.getResources().getString(R.string.rs) + " " + txnTopupData.getAmount());
        // The lambda captures this row's item, so a recycled holder gets a new listener for its
        // new item on every bind.
        holder.btnLoad.setOnClickListener(view -> listener.itemClicked(txnTopupData));
        // The beneficiary number must be non-null, because getServiceType calls matches on it
        // directly.
        String serviceType = getServiceType(txnTopupData.getBeneficaryNumber());
        Glide.with(holder.itemView.getContext()).load(DataUtil.getDrawableIcon(serviceType)).into(holder.mImageView);
    }

    /**
     * The prefixes never overlap, so the order of checks does not change the result. An unmatched
     * number gives the literal text "null", not a Java null, and that text is what is passed on to
     * DataUtil.getDrawableIcon. OnlineTopUpActivity tops up the service this gives.
     */
    public static String getServiceType(String service) {
        // String.matches tests the whole string, so a number with a country code or spaces, such
        // as "+977 9841234567", falls through to the last return.
        if (service.matches(NTC_PREPAID_PATTERN)) {
            return "ntpp";
        } else if (service.matches(NTC_POSTPAID_PATTERN)) {
            return "ntpt";
        } else if (service.matches(SMCELL_PATTERN)) {
            return "smcell";
        } else if (service.matches(NCELL_PATTERN)) {
            return "ncbt";
        } else if (service.matches(CDMA_PATTERN)) {
            return "cdma";
        }
        return "null";
    }

    @Override
    public int getItemCount() {
        return mtopupparameters.size();
    }

    /**
     * The list reference is replaced, not copied, and notifyDataSetChanged makes every visible row
     * bind again from the new list.
     */
    public void updateData(ArrayList<TopUpParameters> txndata) {
        this.mtopupparameters = txndata;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_top_up_list_beneficary_number)
        TextView name;
        @BindView(R.id.item_top_up_list_amount)
        TextView amount;
        @BindView(R.id.btn_load_topUp)
        MaterialButton btnLoad;
        @BindView(R.id.recent_top_up_image)
        ImageView mImageView;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }

    }

    /**
     * The object passed to the constructor implements this and receives the tapped row's
     * TopUpParameters.
     */
    public interface TransactionInterface {
        void itemClicked(TopUpParameters txnTopupParameters);
    }
}
