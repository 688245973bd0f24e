/*
 * Shows a list of ETellerCodeModel entries, one row each, with name, number, code, date,
 * transaction type, account, amount and an expiry countdown in minutes. onBindViewHolder fills a
 * row through ViewHolder.setData and wires the copy icon to put that entry's code on the
 * clipboard. setData also compares the expiry time with the current minute and reports due entries
 * through DeleteInterface, leaving their removal to the owner. updateData swaps in a new list and
 * redraws every row.
 */
package com.mitavel.mdabali.ui.ETeller.Adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.ui.ETeller.Data.ETellerCodeModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ETellerCodesAdapter extends RecyclerView.Adapter<ETellerCodesAdapter.ViewHolder> {
    /**
     * Activity used for the clipboard service, the toast and the string resources that the inner
     * ViewHolder reads too.
     */
    private Activity context;
    List<ETellerCodeModel> dataArrayList;
    /**
     * Receives each entry that setData finds due; this adapter never removes entries itself.
     */
    DeleteInterface deleteInterface;

    public ETellerCodesAdapter(Activity context, List<ETellerCodeModel> dataArrayList, DeleteInterface deleteInterface) {
        this.context = context;
        this.dataArrayList = dataArrayList;
        this.deleteInterface = deleteInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.e_teller_code_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(dataArrayList.get(position), position);

        // The listener looks the entry up by the bound position at click time, so it copies
        // whatever the list holds at that index then.
        holder.mCopyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", dataArrayList.get(position).getE_teller_code());
                clipboard.setPrimaryClip(clip);

                CustomToastNew toast = new CustomToastNew(context);
                toast.showSuccessToast("Code copied to clipboard");
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list, for example from updateData(null), shows as no rows instead of throwing.
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else {
            return 0;
        }
    }

    public void updateData(List<ETellerCodeModel> companyList) {
        this.dataArrayList = companyList;
        notifyDataSetChanged();

    }

    public String formatDecimal(double input) {
        // Only the last grouping interval in a DecimalFormat pattern counts, so digits group in
        // threes: 1234567.5 formats as "1,234,567.50" and 0 as "0.00".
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
        // Each position becomes its own view type, so a holder bound at one position is only
        // reused for that same position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.beneficiary_num)
        TextView mNumber;
        @BindView(R.id.beneficiary_name)
        TextView mName;
        @BindView(R.id.payment_code)
        TextView mCode;
        @BindView(R.id.acc_num)
        TextView mAccNum;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.amount)
        TextView mAmount;
        @BindView(R.id.tran_type)
        TextView mTranType;
        @BindView(R.id.expiry_date)
        TextView mExpiryText;
        @BindView(R.id.copy_icon)
        ImageView mCopyIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ETellerCodeModel data, int position) {

            mName.setText(data.getBeneficiary_name());
            mNumber.setText(data.getBeneficiary_num());
            mCode.setText(data.getE_teller_code());
            mDate.setText(data.getDate());
            mTranType.setText(data.getTransaction_type());
            mAccNum.setText(context.getResources().getString(R.string.account_number) + " " + data.getAcc_num());
            // Math.abs drops the sign, so an amount of "-2500" shows as the rs string, a space and
            // "2,500.00"; a non-numeric amount makes parseDouble throw NumberFormatException,
            // which is not caught here.
            mAmount.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(data.getAmount()))));

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
            // The expiry must use the same "yyyy/MM/dd hh:mm a" pattern; hh is the 12-hour clock,
            // so the AM/PM marker decides the half of the day.
            String expiry_date = data.getExpiry_date();

            try {
                Date today = Calendar.getInstance().getTime();
                // Formatting now and parsing it back drops seconds and milliseconds, so both times
                // below are whole minutes and their difference is a multiple of 60000 ms, e.g.
                // 180000 ms gives 3 minutes.
                Date currentDate = sdf.parse(new SimpleDateFormat("yyyy/MM/dd hh:mm a").format(today));
                Date dateToExpireOn = sdf.parse(expiry_date);

                long difference = dateToExpireOn.getTime() - currentDate.getTime();
                long minutes = TimeUnit.MINUTES.convert(difference, TimeUnit.MILLISECONDS);

                mExpiryText.setText("Expires in " + minutes + " minutes");

                // Zero means the expiry minute is the current one; the entry is reported then and
                // on any bind after it has passed.
                if(minutes<=0){
                    deleteInterface.delete(data);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Implemented by whoever owns the adapter, to act on an entry that setData found due.
     */
    public interface DeleteInterface {
        void delete(ETellerCodeModel data);
    }
}
