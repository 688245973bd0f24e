/*
 * Shows payment request codes in a RecyclerView, one row per PaymentRequestCodeModel in the
 * caller's list. Each row is inflated and bound through ButterKnife, then filled by
 * ViewHolder.setData. setData formats the amount, counts the days until expiry and hands an
 * expired item back through DeleteInterface. The copy icon on each row puts that item's code on
 * the clipboard. updateData swaps the whole list.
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
import com.mitavel.mdabali.ui.ETeller.Data.PaymentRequestCodeModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ETellerPaymentCodesAdapter extends RecyclerView.Adapter<ETellerPaymentCodesAdapter.ViewHolder> {

    private Activity context;
    List<PaymentRequestCodeModel> dataArrayList;
    /**
     * Receives every bound item whose expiry day count is zero or less. What happens to the item
     * is up to the caller.
     */
    DeleteInterface deleteInterface;

    public ETellerPaymentCodesAdapter(Activity context,
                                      List<PaymentRequestCodeModel> dataArrayList, DeleteInterface deleteInterface) {
        this.context = context;
        this.dataArrayList = dataArrayList;
        this.deleteInterface = deleteInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.e_teller_payment_code_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.setData(dataArrayList.get(position), position);

        // The listener keeps the position captured at bind time and reads the list that is current
        // when the click happens. It copies whatever sits at that index then.
        holder.mCopyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", dataArrayList.get(position).getPayment_request_code());
                clipboard.setPrimaryClip(clip);
                new CustomToastNew(context).showSuccessToast("Code copied to clipboard");

            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the given list without copying it. notifyDataSetChanged rebinds every visible row,
     * which also reruns the expiry check.
     */
    public void updateData(List<PaymentRequestCodeModel> dataArrayList) {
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
        @BindView(R.id.amount)
        TextView mAmount;
        @BindView(R.id.expiry_date)
        TextView mExpiryText;
        @BindView(R.id.payment_code)
        TextView mCode;
        @BindView(R.id.date)
        TextView mDate;
        @BindView(R.id.copy_icon)
        ImageView mCopyIcon;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final PaymentRequestCodeModel data, final int position) {
            mName.setText(data.getBeneficiary_name());
            mNumber.setText(data.getBeneficiary_num());
            mCode.setText(data.getPayment_request_code());
            mDate.setText(data.getDate());
            mAccNum.setText(context.getResources().getString(R.string.account_number) + " " + data.getAcc_num());
            // The amount string is parsed as a double and its sign dropped, so "-1234567.5" shows
            // as the rs string, a space and "1,234,567.50".
            mAmount.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(data.getAmount()))));


            // Formatting the current time and parsing it back with the same pattern cuts today
            // down to midnight, so both dates compare by whole days.
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy/MM/dd");
            String start_date = data.getExpiry_date();
            try {
                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                String formattedDate = df.format(c);

                Date currentDate = myFormat.parse(formattedDate);
                Date oldDate = myFormat.parse(start_date);
                long diff = oldDate.getTime() - currentDate.getTime();

                // DAYS.convert truncates toward zero. An expiry three calendar days ahead gives 3,
                // tomorrow gives 1, and today or any past day gives 0 or less.
                long dayCount = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
                mExpiryText.setText("Expires in " + dayCount + " days");

                // Zero or negative days counts as expired. Delete runs during binding, so it fires
                // again every time the row is rebound.
                if (dayCount <= 0) {
                    deleteInterface.delete(data);
                }


            } catch (ParseException e) {
                e.printStackTrace();
            }


        }


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is only
     * reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface DeleteInterface {
        void delete(PaymentRequestCodeModel model);
    }

    /**
     * DecimalFormat uses only the last grouping interval of a pattern, so this groups by thousands
     * with two decimals. For example, 1234567.5 becomes "1,234,567.50" and 0 becomes "0.00".
     */
    public String formatDecimal(double numbers) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        String str = formatter.format(numbers);

        return str;
    }
}
