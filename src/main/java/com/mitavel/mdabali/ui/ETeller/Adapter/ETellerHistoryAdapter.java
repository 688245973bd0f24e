/*
 * Lists ETellerHistoryModel.Data transactions, one row each, with customer, branch, account,
 * amount, reformatted date, deposit or withdraw type and a colored status label. onBindViewHolder
 * hands each entry to ViewHolder.setData, which on every bind also parses the user JSON held by
 * GlobalState to show that user's mobile number. updateData replaces the list and redraws all
 * rows, and a null list shows as empty.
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

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerHistoryModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ETellerHistoryAdapter extends RecyclerView.Adapter<ETellerHistoryAdapter.ViewHolder> {
    private Activity context;
    List<ETellerHistoryModel.Data> dataArrayList;
    /**
     * User record parsed in setData; overwritten on every bind, so it reflects the stored JSON as
     * of the latest bind.
     */
    RegisterReturn registerReturn;

    public ETellerHistoryAdapter(Activity context, List<ETellerHistoryModel.Data> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e_teller_history_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(dataArrayList.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else {
            return 0;
        }
    }

    public void updateData(List<ETellerHistoryModel.Data> companyList) {
        this.dataArrayList = companyList;
        notifyDataSetChanged();

    }

    public String formatDecimal(double input) {
        // Grouping size is three, taken from the last comma in the pattern, so 98765.4 formats as
        // "98,765.40".
        DecimalFormat df = new DecimalFormat("#,##,##,##,##,##0.00");
        String output = df.format(input);
        return output;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the row at the same
        // position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.beneficiary_num)
        TextView mNumber;
        @BindView(R.id.beneficiary_name)
        TextView mName;
        @BindView(R.id.branch_name)
        TextView mBranchName;
        @BindView(R.id.acc_num)
        TextView mAccNum;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.amount)
        TextView mAmount;
        @BindView(R.id.type)
        TextView mType;
        @BindView(R.id.status)
        TextView mStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ETellerHistoryModel.Data data, int position) {

            Gson gson = new Gson();
            GlobalState globalState = GlobalState.singleton;
            String json = globalState.getPREFS_VALID_USER_INFO();
            registerReturn = gson.fromJson(json, RegisterReturn.class);

            mName.setText(data.getCustomerName());
            // The number field shows the user's mobile from the parsed record, not a field of the
            // transaction.
            mNumber.setText(registerReturn.getMobile());
            mBranchName.setText(data.getBrName());
            mAccNum.setText(context.getResources().getString(R.string.account_number) + " " + data.getAccountNo());
            // Math.abs removes the sign, so a tranAmount of "-1500.5" shows as the rs string, a
            // space and "1,500.50".
            mAmount.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(data.getTranAmount()))));

            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm a");

            try {
                // parse reads from the start and ignores trailing text, so a fractional-seconds
                // suffix after ss is accepted; a date that does not match leaves mDate unchanged.
                Date date = parser.parse(data.getTranDate());

                // The 24-hour HH becomes 12-hour hh with an AM/PM marker from the default locale,
                // so a time part of 14:05:00 shows as 02:05 PM, with slashes between the date
                // parts.
                String stringDate = myFormat.format(date);
                mDate.setText(stringDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Case is ignored, so "d" and "D" both read as deposit; any option other than D or W
            // leaves mType unchanged.
            if(data.getTranOption().equalsIgnoreCase("D")){
                mType.setText(context.getString(R.string.deposit));
            }
            else if(data.getTranOption().equalsIgnoreCase("W")){
                mType.setText(context.getString(R.string.withdraw));
            }

            // Codes "-1" to "4" each map to a label and a background drawable; the matches are
            // exact, and any other code leaves mStatus as it was.
            if(data.getStatus().equals("-1")){
                mStatus.setText("Draft");
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.grey_status));
            }
            else if(data.getStatus().equals("0")){
                mStatus.setText("New/Requested");
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.blue_status));
            }
            else if(data.getStatus().equals("1")){
                mStatus.setText("Approved");
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.green_status));
            }
            else if(data.getStatus().equals("2")){
                mStatus.setText("Deleted/Reverted");
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.red_status));
            }
            else if(data.getStatus().equals("3")){
                mStatus.setText("Closed");
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.grey_status));
            }
            else if(data.getStatus().equals("4")){
                mStatus.setText("On Queue");
                mStatus.setBackground(context.getResources().getDrawable(R.drawable.yellow_status));
            }

        }

    }
}
