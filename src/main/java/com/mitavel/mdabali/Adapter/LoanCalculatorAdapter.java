/*
 * Shows a loan repayment table in a RecyclerView, one item_view_loan_calculator row per
 * installment with its number, two due dates, and installment, principal and interest amounts.
 * Each bind reads the selected language from GlobalState. For "ne", numbers and the DueNdate text
 * pass through nepalIConversion, which turns ASCII digits into Devanagari ones. Amounts are
 * formatted to two decimals, by doubleNum for Double fields and by decimalNum for string fields.
 */
package com.mitavel.mdabali.Adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.Receive.LoanProductCalc;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class LoanCalculatorAdapter extends RecyclerView.Adapter<LoanCalculatorAdapter.MyViewHolder> {

    ArrayList<LoanProductCalc.data> loanCalcArrayList;
    /**
     * Only a starting value, since every bind replaces it from GlobalState; a language change
     * therefore shows as rows rebind, without a new adapter.
     */
    String selectedLanguage = "en";

    public LoanCalculatorAdapter(ArrayList<LoanProductCalc.data> loanCalcArrayList) {

        // The list must be non-null, because getItemCount and onBindViewHolder read it without
        // checks.
        this.loanCalcArrayList = loanCalcArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.item_view_loan_calculator,viewGroup,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        LoanProductCalc.data object = loanCalcArrayList.get(i);
        if(selectedLanguage.equals("ne")){
            myViewHolder.mInsNo.setText(nepalIConversion(object.getInstNo()));
        }else {
            myViewHolder.mInsNo.setText(object.getInstNo());
        }
        if(selectedLanguage.equals("ne")){
            myViewHolder.mDueNdate.setText(nepalIConversion(object.getDueNdate()));
        }else {
            myViewHolder.mDueNdate.setText(object.getDueNdate());
        }
        // DueEdate is shown unchanged in both languages, unlike DueNdate above.
        myViewHolder.mDueEdate.setText(object.getDueEdate());
        if(selectedLanguage.equals("ne")){
            // The amount is formatted before conversion so the Devanagari text keeps two decimals:
            // 1250.5 becomes "1250.50", then "१२५०.५०".
            myViewHolder.mInstAmount.setText(nepalIConversion(doubleNum(object.getInstAmount())));
        }else {
            myViewHolder.mInstAmount.setText(doubleNum(object.getInstAmount()));
        }
        if(selectedLanguage.equals("ne")){
            try {
                // decimalNum throws NumberFormatException when the principal text is not a number;
                // the catch then shows the raw text, still converted for "ne".
                myViewHolder.mPrnAmount.setText(nepalIConversion(decimalNum(object.getPrnAmount())));
            }catch (Exception e){
                myViewHolder.mPrnAmount.setText(nepalIConversion(object.getPrnAmount()));
            }
        }else {
            // In other languages a non-numeric principal is shown as the raw text.
            try {
                myViewHolder.mPrnAmount.setText(decimalNum(object.getPrnAmount()));
            }catch (Exception e){
                myViewHolder.mPrnAmount.setText(object.getPrnAmount());
            }
        }

        if(selectedLanguage.equals("ne")){
            myViewHolder.mRiAmount.setText(nepalIConversion(doubleNum(object.getRIAmount())));
        }else {
            myViewHolder.mRiAmount.setText(doubleNum(object.getRIAmount()));
        }
        // Both branches set a colour so a reused row never keeps the shade of an earlier position.
        if (i % 2 == 1) {
            myViewHolder.llCal.setBackgroundColor(Color.parseColor("#F1F1F1"));
        } else {
            myViewHolder.llCal.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    public int getItemCount() {
        return loanCalcArrayList.size();
    }

    // replaces ASCII digits with Devanagari digits
    public static String nepalIConversion(String val){
        // Each replaceAll swaps one digit everywhere and leaves other characters alone, so "12/05"
        // becomes "१२/०५". The order of the calls does not matter because the replacements are not
        // ASCII digits. A null input throws NullPointerException.
        String newVal = val.replaceAll("1","१");
        newVal = newVal.replaceAll("2","२");
        newVal = newVal.replaceAll("3","३");
        newVal = newVal.replaceAll("4","४");
        newVal = newVal.replaceAll("5","५");
        newVal = newVal.replaceAll("6","६");
        newVal = newVal.replaceAll("7","७");
        newVal = newVal.replaceAll("8","८");
        newVal = newVal.replaceAll("9","९");
        newVal = newVal.replaceAll("0","०");

        return newVal;

    }

    public static String doubleNum(Double num){
        // The "#.00" pattern keeps two decimals, adds no grouping and drops a zero integer part:
        // 0.5 gives ".50", and 1234.567 gives "1234.57" under the default half-even rounding.
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // A null Double becomes the text "null" through String.valueOf, and parseDouble then
        // throws NumberFormatException.
        String numeric = decimalFormat.format(Double.parseDouble(String.valueOf(num)));
        return numeric;
    }

    public static String decimalNum(String number){
       DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // Uses the same pattern as doubleNum but takes text; non-numeric text throws here, before
        // the log line runs.
        String numeric = decimalFormat.format(Double.parseDouble(String.valueOf(number)));
        Log.d("enooope",number);
        return numeric;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView mInsNo,mDueNdate,mDueEdate,mInstAmount,mPrnAmount,mRiAmount;

        LinearLayout mLinearLayoutLoanCalculator;
        LinearLayout llCal;


        /**
         * Each view is looked up once per holder, so a bind only sets text and colour.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mLinearLayoutLoanCalculator = itemView.findViewById(R.id.item_view_loan_calculator_linearlayout);
            mInsNo = itemView.findViewById(R.id.custom_product_list_dialog_inst_no);
            mDueNdate = itemView.findViewById(R.id.custom_product_list_dialog_DueNdate);
            mDueEdate = itemView.findViewById(R.id.custom_product_list_dialog_due_e_date);
            mInstAmount = itemView.findViewById(R.id.custom_product_list_dialog_inst_amount);
            mPrnAmount = itemView.findViewById(R.id.custom_product_list_dialog_prm_amount);
            mRiAmount = itemView.findViewById(R.id.custom_product_list_dialog_RI_amount);
            llCal=itemView.findViewById(R.id.ll_loanCalculator);
        }
    }

}
