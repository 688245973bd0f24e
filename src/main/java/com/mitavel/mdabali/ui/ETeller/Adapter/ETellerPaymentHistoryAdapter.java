/*
 * Shows past payment requests in a RecyclerView, one row per ETellerHistoryModel.Data. Rows are
 * bound through ButterKnife and filled by ViewHolder.setData, which formats the amount and
 * transaction date. setData also turns the status code into a label with a coloured background.
 * updateData replaces the caller's list whole and redraws every row.
 */
package com.mitavel.mdabali.ui.ETeller.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerHistoryModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ETellerPaymentHistoryAdapter extends RecyclerView.Adapter<ETellerPaymentHistoryAdapter.ViewHolder> {

    private Activity context;
    List<ETellerHistoryModel.Data> dataArrayList;

    public ETellerPaymentHistoryAdapter(Activity context,
                                List<ETellerHistoryModel.Data> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.e_teller_payment_req_history_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setData(dataArrayList.get(position), position);
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter works before data arrives.
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else {
            return 0;
        }
    }

    /**
     * Stores the new list without copying it and rebinds every visible row.
     */
    public void updateData(List<ETellerHistoryModel.Data> dataArrayList) {
        this.dataArrayList = dataArrayList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.beneficiary_name)
        TextView mName;
        @BindView(R.id.beneficiary_num)
        TextView mNumber;
        @BindView(R.id.acc_num)
        TextView mAccNum;
        @BindView(R.id.status)
        TextView mStatus;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.amount)
        TextView mAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void setData(final ETellerHistoryModel.Data data, final int position) {
            mName.setText(data.getCustomerName());
            mNumber.setText(data.getBeneficiaryMobileNo());
            mAccNum.setText(context.getResources().getString(R.string.account_number) + " " + data.getAccountNo());
            // The amount string is parsed as a double and its sign dropped, so "-2500" shows as
            // the rs string, a space and "2,500.00".
            mAmount.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(data.getTranAmount()))));


            // The transaction date is reformatted to a slash-separated date with a 12-hour clock.
            // In an English locale, a time part of "T14:05:00" becomes "02:05 PM".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
            try {
                String date = sdf2.format(sdf.parse(data.getTranDate()));
                mDate.setText(date);

            } catch (ParseException e) {
                e.printStackTrace();

            }

            // Codes "-1" through "4" each set a label and background, and "-1" and "3" share the
            // grey one. Any other code leaves both as they were from the previous binding.
            if (data.getStatus().equals("-1")) {
                mStatus.setText("Draft");
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.grey_status));
            } else if (data.getStatus().equals("0")) {
                mStatus.setText("New/Requested");
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.blue_status));
            } else if (data.getStatus().equals("1")) {
                mStatus.setText("Approved");
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.green_status));
            } else if (data.getStatus().equals("2")) {
                mStatus.setText("Deleted/Reverted");
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.red_status));
            } else if (data.getStatus().equals("3")) {
                mStatus.setText("Closed");
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.grey_status));
            } else if (data.getStatus().equals("4")) {
                mStatus.setText("On Queue");
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.yellow_status));
            }

        }


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each row becomes its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Only the pattern's last grouping interval counts, so this groups by thousands: 1234567.5
     * gives "1,234,567.50".
     */
    public String formatDecimal(double numbers) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        String str = formatter.format(numbers);

        return str;
    }
}
