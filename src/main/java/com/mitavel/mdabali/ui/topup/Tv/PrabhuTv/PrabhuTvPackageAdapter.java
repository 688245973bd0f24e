/*
 * Lists a subscriber's current packages in a RecyclerView, one row per CurrentPackagesItem.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its views through Butter
 * Knife. onBindViewHolder hands each item and its position to setData, which fills in the serial,
 * name and dates and tints odd rows. The constructor stores the caller's list reference as given.
 */
package com.mitavel.mdabali.ui.topup.Tv.PrabhuTv;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.topup.Tv.PrabhuTv.GetDetailsResponse.CurrentPackagesItem;

import java.text.DecimalFormat;
import java.util.List;

public class PrabhuTvPackageAdapter extends RecyclerView.Adapter<PrabhuTvPackageAdapter.ViewHolder> {
    private Activity context;
    List<CurrentPackagesItem> dataArrayList;

    public PrabhuTvPackageAdapter(Activity context, List<CurrentPackagesItem> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.prabhu_tv_package_single_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final CurrentPackagesItem data = dataArrayList.get(position);
        holder.setData(data, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        if (dataArrayList != null) {
            return this.dataArrayList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.prabhu_sn)
        TextView mSn;
        @BindView(R.id.product_name)
        TextView mProductName;
        @BindView(R.id.start_date)
        TextView mStartDate;
        @BindView(R.id.expiry_date)
        TextView mExpiryDate;
        @BindView(R.id.prabhu_tv_package_item_parent)
        LinearLayout mParent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(CurrentPackagesItem data, int position) {

            // The serial is 1-based, so position 0 shows "1". String.valueOf turns a null field
            // into the text "null".
            mSn.setText(String.valueOf(position + 1));
            mProductName.setText(String.valueOf(data.getProductName()));
            mStartDate.setText(String.valueOf(data.getServiceStartDate()));
            mExpiryDate.setText(String.valueOf(data.getExpiryDate()));
            // Only odd positions (1, 3, ...) get the list background, and even rows are never
            // reset. This relies on getItemViewType giving each position its own holder.
            if (isOdd(position)) {
                mParent.setBackgroundColor(context.getResources().getColor(R.color.list_background));
            }

        }
    }

    public String formatDecimal(double cr_dr) {
        // DecimalFormat uses only the last grouping interval of the pattern, three digits, so
        // 1234567.5 becomes "1,234,567.50".
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(cr_dr);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position,
        // and an odd row's background never carries over to an even one.
        return position;
    }


    boolean isOdd(int val) {
        // Tests the lowest bit: 5 gives true, 4 gives false, and -3 gives true because two's
        // complement keeps that bit set.
        return (val & 1) != 0;
    }
}
