/*
 * RecyclerView adapter for a deposit statement, one row per statement entry. Each bind chooses
 * Nepali or English from the language preference read when the adapter is built and formats
 * balance and amount to two decimals. For Nepali it converts the text through
 * UnicodeUtils.toNepali. The amount goes into the deposit or withdrawal column according to its
 * DrCr flag, and rows alternate between grey and white backgrounds by position.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositStatementModelV2;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.util.List;

public class DStatementAdapter extends RecyclerView.Adapter<DStatementAdapter.MyViewHolder> {
    Context context;
    LayoutInflater inflater;
    List<DepositStatementModelV2.Data.Statement> statementList;
    String language;
    /**
     * Read from GlobalState when the adapter is constructed, so a later language change appears
     * only in a new adapter.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mDesc, mBalance, mValueDate, mSn, mAmount, mType, mWithdrawal, mDeposit;
        LinearLayout dStatementColor, llDepositStatement;

        /**
         * Each row's views are looked up once per holder, so binding reuses them without calling
         * findViewById again.
         */
        public MyViewHolder(View view) {
            super(view);
            mBalance = view.findViewById(R.id.list_dstatement_balance);
            mValueDate = view.findViewById(R.id.list_dstatement_valueDate);
            mDesc = view.findViewById(R.id.list_dstatement_desc_text);
            mSn = view.findViewById(R.id.item_row_deposit_statement_sn);
            mWithdrawal = view.findViewById(R.id.list_dstatement_withdrawal);
            mDeposit = view.findViewById(R.id.list_dstatement_deposit);
            mAmount = view.findViewById(R.id.list_dstatement_amount);
            mType = view.findViewById(R.id.list_dstatement_type);
            dStatementColor = view.findViewById(R.id.list_dstatement_new_color);
            llDepositStatement = view.findViewById(R.id.ll_depositStatement);
        }
    }


    public DStatementAdapter(Context context, List<DepositStatementModelV2.Data.Statement> statementList) {
        this.context = context;
        this.statementList = statementList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dstatement_v3, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        DepositStatementModelV2.Data.Statement dStatement = statementList.get(position);

        // Any casing of "ne" maps to NP; every other setting, including an unknown one, falls back
        // to EN.
        if (selectedLanguage.equalsIgnoreCase("ne")){
            language = "NP";
        }else {
            language = "EN";
        }
        if (language.equals("NP")) {
            // Math.abs drops the sign of the parsed balance, and the appended BalDrCr text shows
            // the direction instead. Balance must be numeric text or parseDouble throws.
            holder.mBalance.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(dStatement.getBalance())))) + " " + dStatement.getBalDrCr());
            holder.mSn.setText(UnicodeUtils.toNepali(dStatement.getSn()));
            // Keeps the part before T, so a value shaped yyyy-MM-ddTHH:mm:ss shows as yyyy-MM-dd
            // and a value without T is shown whole. A null date leaves whatever text the recycled
            // view already held.
            if (dStatement.getValueDate()!=null){
                String dob = dStatement.getValueDate();
                String[] date = dob.split("T");
                String dd = date[0];
                holder.mValueDate.setText(UnicodeUtils.toNepali(dd));
            }
            // Only the exact uppercase CR counts as a deposit, and any other value lands in the
            // withdrawal column. The other column is cleared so a recycled row never shows both,
            // and a null DrCr throws here.
            if (dStatement.getDrCr().equals("CR")){
                // String.valueOf lets parseDouble read the amount through its text form whatever
                // type getAmount returns.
                holder.mDeposit.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(dStatement.getAmount()))))));
                holder.mWithdrawal.setText("");
            }else{
                holder.mWithdrawal.setText(UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(dStatement.getAmount()))))));
                holder.mDeposit.setText("");
            }

        } else {
            // Same formatting as the Nepali branch but without digit conversion; the serial number
            // and date are shown as received.
            holder.mBalance.setText(formatDecimal(Math.abs(Double.parseDouble(dStatement.getBalance()))) + " " + dStatement.getBalDrCr());
            holder.mSn.setText(dStatement.getSn());
            if (dStatement.getValueDate()!=null){
                String dob = dStatement.getValueDate();
                String[] date = dob.split("T");
                String dd = date[0];
                holder.mValueDate.setText(dd);
            }
            if (dStatement.getDrCr().equals("CR")){
                holder.mDeposit.setText(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(dStatement.getAmount())))));
                holder.mWithdrawal.setText("");
            }else{
                holder.mWithdrawal.setText(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(dStatement.getAmount())))));
                holder.mDeposit.setText("");
            }
        }

        // The description is shown as-is in both languages, with no digit conversion.
        holder.mDesc.setText(dStatement.getDesc());

        // Odd positions get grey and even ones white; both branches set a color because holders
        // are reused across positions.
        if (position % 2 == 1) {
            holder.llDepositStatement.setBackgroundColor(Color.parseColor("#F1F1F1"));
        } else {
            holder.llDepositStatement.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    public int getItemCount() {
        return this.statementList.size();
    }

    long amount1;

    // Formats the amount with grouping separators and two decimals
    public String formatDecimal(double amount) {

        // DecimalFormat uses only the interval between the last grouping comma and the decimal
        // point, so this pattern groups by threes: 1234567.891 becomes 1,234,567.89 and 0.5
        // becomes 0.50, rounding half-even.
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(amount);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
