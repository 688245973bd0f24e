/*
 * Feeds a list of due bills to a list view through BaseAdapter. Each row shows status, day count,
 * billing period, bill and payable amounts, a date and a checkbox. Views are recycled with a
 * ViewHolder stored as the row's tag. Each checkbox change is recorded per position in
 * checkedPositions and reported to NEAPassAmount with that bill's payable amount and the new
 * checked state.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Pojo.Receive.NeaOnlineBill;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.NewFormatterUtils;

import java.util.List;

public class NEAOnlineBillAdapter extends BaseAdapter {
    Context context;
    /**
     * Reassigned on every getView, so it refers only to the row being bound; the checkbox listener
     * captures the position and bill, not this field.
     */
    ViewHolder viewHolder;
    LayoutInflater inflater;
    NEAPassAmount neaPassAmount;
    List<NeaOnlineBill.bills.due_bills> neaBillsList;
    /**
     * Keyed by position, not by bill, and positions never stored read as unchecked. If the list
     * changes, the saved states follow positions rather than bills.
     */
    SparseBooleanArray checkedPositions = new SparseBooleanArray();


    public NEAOnlineBillAdapter(Context context,List<NeaOnlineBill.bills.due_bills> neaBillsList,NEAPassAmount neaPassAmount) {
        this.context=context;
        this.neaBillsList=neaBillsList;
        this.neaPassAmount=neaPassAmount;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return neaBillsList.size();
    }

    @Override
    public Object getItem(int position) {
        return neaBillsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids are stable only while the list is unchanged.
        return position;
    }

    /**
     * Called on each checkbox change with the bill's payable amount as text and true when the bill
     * was selected.
     */
    public  interface NEAPassAmount{
        void passNEAAmount(String amount, boolean isChecked);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NeaOnlineBill.bills.due_bills newNeaOnlineBillArrayList=neaBillsList.get(position);

        Log.d("anklshakhsna", new Gson().toJson(newNeaOnlineBillArrayList));

        // A new row is inflated and its views looked up only when no recycled view is offered.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_nea_bill_new, parent, false);

            viewHolder.mStatus = (TextView) convertView.findViewById(R.id.list_nea_bill_layout_status_text_view);
            viewHolder.mNoOfDays = (TextView) convertView.findViewById(R.id.no_of_days);
            viewHolder.mDueBillOf = (TextView) convertView.findViewById(R.id.due_bill);
            viewHolder.mBillAmount = (TextView) convertView.findViewById(R.id.bill_amount_tv);
            viewHolder.mPayableAmount = (TextView) convertView.findViewById(R.id.payable_amount_tv);
            viewHolder.mBillDate = (TextView) convertView.findViewById(R.id.list_nea_bill_layout_bill_date_text_view);
            viewHolder.mBillCheckbox = (CheckBox) convertView.findViewById(R.id.list_nea_bill_checkox);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mStatus.setText(newNeaOnlineBillArrayList.getStatus());
        // The day count is appended after the localized label and a colon.
        viewHolder.mNoOfDays.setText(context.getResources().getString(R.string.no_of_days) +" : "+newNeaOnlineBillArrayList.getDays());
        viewHolder.mDueBillOf.setText(newNeaOnlineBillArrayList.getDue_bill_of());

        // The sign is dropped from both amounts. If the bill amount fails to parse, the payable
        // amount line is skipped as well, and both views keep their earlier text.
        try {
            viewHolder.mBillAmount.setText(context.getResources().getString(R.string.rs)+" "+NewFormatterUtils.formatDecimal(Math.abs(Double.parseDouble(newNeaOnlineBillArrayList.getBill_amount()))));
            viewHolder.mPayableAmount.setText(context.getResources().getString(R.string.rs)+" "+NewFormatterUtils.formatDecimal(Math.abs(Double.parseDouble(newNeaOnlineBillArrayList.getPayable_amount()))));
        } catch (NumberFormatException e) {
        }

        viewHolder.mBillDate.setText(newNeaOnlineBillArrayList.getBill_date());

        // The listener is replaced on every bind, so a recycled checkbox reports the amount of the
        // bill now shown. The checked state is restored per position before the listener is set.
        viewHolder.mBillCheckbox.setOnCheckedChangeListener(null);
        viewHolder.mBillCheckbox.setChecked(checkedPositions.get(position));
        viewHolder.mBillCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The state is stored before the callback, so it is already saved if the callback
            // triggers a redraw.
            checkedPositions.put(position, isChecked);
            Log.d("sifjispf",newNeaOnlineBillArrayList.getPayable_amount());
            neaPassAmount.passNEAAmount(String.valueOf(newNeaOnlineBillArrayList.getPayable_amount()),isChecked);
        });

        return convertView;
    }


    /**
     * Caches one row's views so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView mStatus,mNoOfDays,mDueBillOf,mBillAmount,mPayableAmount,mBillDate;
        CheckBox mBillCheckbox;
    }
}
