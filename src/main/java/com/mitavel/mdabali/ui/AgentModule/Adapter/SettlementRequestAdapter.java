/*
 * Shows a list of agent settlement requests, with one inflated row binding per item. Binding a row
 * splits the bank detail into name and number and cuts the request timestamp down to its date. It
 * converts that date to the Nepali calendar and shows the AD or Nepali form according to a stored
 * preference. It then fills in the amount, bank, account, description and a status badge, and
 * tapping a row toggles that row's expandable section. updateData swaps the list and redraws every
 * row.
 */
package com.mitavel.mdabali.ui.AgentModule.Adapter;

import static android.content.Context.MODE_PRIVATE;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.databinding.SettlementRequestItemBinding;
import com.mitavel.mdabali.ui.AgentModule.Model.AgentSettlementRequestsResponse.AgentSettlementRequestDataItem;

import java.text.DecimalFormat;
import java.util.List;

public class SettlementRequestAdapter extends RecyclerView.Adapter<SettlementRequestAdapter.ViewHolder> {
    private Activity context;
    /**
     * Held by reference, not copied, and may be null, which getItemCount reports as zero rows.
     */
    List<AgentSettlementRequestDataItem> dataArrayList;
    NepaliDateConverterUtils dateConverter;
    /**
     * One flag shared by every row; the tap handler reads each row's own expanded state instead.
     */
    private boolean isSelected = false;
    public static final String MY_PREFS_NAME = "Date_type";
    String dateType;

    public SettlementRequestAdapter(Activity context, List<AgentSettlementRequestDataItem> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @NonNull
    @Override
    public SettlementRequestAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettlementRequestItemBinding binding = SettlementRequestItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SettlementRequestAdapter.ViewHolder holder, int position) {

        AgentSettlementRequestDataItem dataItem = dataArrayList.get(position);
        // Bank detail is "name:number"
        String beneficiaryDetail = dataItem.getAgentBankDetail();
        // The name is the text before the first colon and the number is everything after it, so
        // "ABC:12:3" gives "ABC" and "12:3". A value with no colon makes substring throw on index
        // -1.
        String beneficiaryName = beneficiaryDetail.substring(0, beneficiaryDetail.indexOf(":"));
        String beneficiaryNum = beneficiaryDetail.substring(beneficiaryDetail.indexOf(":") + 1, beneficiaryDetail.length());


        dateConverter = new NepaliDateConverterUtils();
        // The preference is read on every bind, so a changed date type shows on rows bound
        // afterwards, and a missing value counts as "AD".
        SharedPreferences prefs = context.getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        dateType = prefs.getString("date_type", "AD");
        Log.d("date_type==>Cashless", dateType);
        String dateTime = dataItem.getRequestDateTime();
        // Only the text before the first "T" is kept, split on "-" into year, month and day. A
        // timestamp without "T" or with non-numeric parts throws here.
        String date = dateTime.substring(0, dateTime.indexOf("T"));
        String[] date_split = date.split("-");
        int year = Integer.parseInt(date_split[0]);
        int month = Integer.parseInt(date_split[1]);
        int day = Integer.parseInt(date_split[2]);
        String convertedDateTime;
        Model adDate = dateConverter.getNepaliDate(year, month, day);
        int year_nepali = adDate.getYear();
        int month_nepali = adDate.getMonth();
        int day_nepali = adDate.getDay();
        // The converter's month is raised by one before display.
        month_nepali = month_nepali + 1;

        convertedDateTime = year_nepali + "/" + month_nepali + "/" + day_nepali;

        // Only the exact value "AD" shows the raw date text, and any other stored value shows the
        // converted year/month/day.
        if (dateType.equals("AD")) {
            holder.binding.date.setText(date);
        } else {
            holder.binding.date.setText(convertedDateTime);
        }

        holder.binding.beneficiaryName.setText(beneficiaryName);
        holder.binding.beneficiaryNum.setText(beneficiaryNum);
        holder.binding.amount.setText(String.format("Rs. %s", formatDecimal(dataItem.getSettlementAmount())));
        holder.binding.bankName.setText(dataItem.getInstitutionBank());
        holder.binding.accountNumber.setText(dataItem.getInstitutionBankAcNo());
        holder.binding.desc.setText(dataItem.getDescription());


        // Only status 1 counts as success, and every other value, including 0, shows the pending
        // badge.
        if (dataItem.getTranStatus() == 1) {
            holder.binding.status.setText(R.string.success);
            holder.binding.status.setBackgroundResource(R.drawable.green_status);

        } else {
            holder.binding.status.setText(R.string.pending);
            holder.binding.status.setBackgroundResource(R.drawable.orange_pending_status);

        }

        // The listener tests this holder's own section, so rows toggle on their own: a non-visible
        // section opens with the up arrow, and a visible one becomes gone with the down arrow.
        holder.itemView.setOnClickListener(view -> {
            if (holder.binding.layoutExpand.getVisibility() != View.VISIBLE) {
                holder.binding.icArrow.setImageResource(R.drawable.ic_up_arrow_small);
                holder.binding.layoutExpand.setVisibility(View.VISIBLE);
                isSelected = true;
            } else {
                holder.binding.icArrow.setImageResource(R.drawable.ic_down_arrow_small);
                holder.binding.layoutExpand.setVisibility(View.GONE);
                isSelected = false;
            }
        });
        holder.onClick();
    }

    @Override
    public int getItemCount() {
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else {
            return 0;
        }
    }

    /**
     * Replaces the list reference without copying it and rebinds all rows, and null leaves zero
     * rows.
     */
    public void updateData(List<AgentSettlementRequestDataItem> arrayList) {
        this.dataArrayList = arrayList;
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SettlementRequestItemBinding binding;

        public ViewHolder(SettlementRequestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onClick() {
        }
    }

    public String formatDecimal(double d) {
        // DecimalFormat applies only the last grouping interval, so this groups by threes with two
        // decimals, rounding half-even: 1234567.5 becomes "1,234,567.50" and 0 becomes "0.00".
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(d);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are only recycled for the same
        // position.
        return position;
    }


}
