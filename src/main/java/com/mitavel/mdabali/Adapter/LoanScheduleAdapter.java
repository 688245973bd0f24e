/*
 * Shows a loan schedule as a RecyclerView table, one item_view_loan_schedule row per installment
 * with its number, due date, and installment, principal and interest amounts. Each bind reads the
 * language from GlobalState. For "ne", every shown value goes through nepalIConversion after
 * formatting, which swaps ASCII digits for Devanagari ones. Amounts use doubleNum for Double
 * fields and decimalNum for the principal string, both giving two decimals. Rows alternate between
 * grey and white.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.Receive.LoanScheduleInformation;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class LoanScheduleAdapter extends RecyclerView.Adapter<LoanScheduleAdapter.MyViewHolder> {

    ArrayList<LoanScheduleInformation.data.LoanSchedule> loanScheduleArrayList;
    /**
     * Only a starting value; onBindViewHolder overwrites it on every call.
     */
    String selectedLanguage = "en";
    Context context;

    public LoanScheduleAdapter(ArrayList<LoanScheduleInformation.data.LoanSchedule> loanScheduleArrayList, Context context) {
        // The list must be non-null, because getItemCount and onBindViewHolder read it without
        // checks.
        this.loanScheduleArrayList = loanScheduleArrayList;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_loan_schedule,viewGroup,false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {

        // Read on every bind, so switching language takes effect as rows rebind.
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        LoanScheduleInformation.data.LoanSchedule object = loanScheduleArrayList.get(i);

        if(selectedLanguage.equals("ne")){
            try {
                // The installment number text has its ASCII digits swapped for Devanagari ones.
                myViewHolder.InstNo.setText(nepalIConversion(object.getInstNo()));
            }catch (Exception e){
                myViewHolder.InstNo.setText(nepalIConversion(object.getInstNo()));
            }
        }else {
            myViewHolder.InstNo.setText(object.getInstNo());
        }

        if(selectedLanguage.equals("ne")){
            try{
                myViewHolder.DueDate.setText(nepalIConversion(object.getDueDate()));
            }catch (Exception e){
                myViewHolder.DueDate.setText(nepalIConversion(object.getDueDate()));
            }
        }else {
            myViewHolder.DueDate.setText(object.getDueDate());
        }

        if(selectedLanguage.equals("ne")){
            try {
                myViewHolder.InstAmt.setText(nepalIConversion(doubleNum(object.getInstAmt())));
            }catch (Exception e){
                myViewHolder.InstAmt.setText(nepalIConversion(doubleNum(object.getInstAmt())));
            }
        }else {
            // In other languages the formatted amount is shown directly, so 980.0 appears as
            // "980.00".
            myViewHolder.InstAmt.setText(doubleNum(object.getInstAmt()));
        }

        if(selectedLanguage.equals("ne")){
            try {
                myViewHolder.PrnAmt.setText(nepalIConversion(decimalNum(object.getPrnAmt())));
            }catch (Exception e){
                myViewHolder.PrnAmt.setText(nepalIConversion(decimalNum(object.getPrnAmt())));
            }

        }else {

            // The principal text must parse as a number, otherwise decimalNum throws
            // NumberFormatException out of onBindViewHolder.
            myViewHolder.PrnAmt.setText(decimalNum(object.getPrnAmt()));
        }

        if(selectedLanguage.equals("ne")){
            try {
                // Interest is formatted first and then converted: 45.5 becomes "45.50", then
                // "४५.५०".
                myViewHolder.IntAmt.setText(nepalIConversion(doubleNum(object.getIntAmt())));
            }catch (Exception e){
                myViewHolder.IntAmt.setText(nepalIConversion(doubleNum(object.getIntAmt())));
            }
        }else {
            myViewHolder.IntAmt.setText(doubleNum(object.getIntAmt()));
        }


        // to set alternate color
        if (i % 2 == 1) {
            // Odd positions are grey and even ones white; setting both colours keeps a recycled
            // row from showing its old shade.
            myViewHolder.llSch.setBackgroundColor(Color.parseColor("#F1F1F1"));
        } else {
            myViewHolder.llSch.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

    }

    @Override
    public int getItemCount() {

        return loanScheduleArrayList.size();
    }

    // replaces ASCII digits with Devanagari digits
    public static String nepalIConversion(String val){
        // Each call replaces one ASCII digit everywhere and leaves other characters alone, so a
        // due date "2024-05-01" becomes "२०२४-०५-०१". Null input throws NullPointerException.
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

    public static String decimalNum(String number){
        // "#.00" gives two decimals with no grouping and no zero before the point: "1500" becomes
        // "1500.00", and "0.75" becomes ".75".
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        String numeric = decimalFormat.format(Double.parseDouble(String.valueOf(number)));
        Log.d("enooope",number);
        return numeric;
    }

    public static String doubleNum(Double num){

        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // A null Double becomes the text "null" through String.valueOf, and parseDouble then
        // throws NumberFormatException.
        String numeric = decimalFormat.format(Double.parseDouble(String.valueOf(num)));
        return numeric;
    }



    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView InstNo,DueDate,InstAmt,PrnAmt,IntAmt;
        LinearLayout llSch;

        public MyViewHolder( @NonNull View itemView) {
            super(itemView);

            // Each view is looked up once per holder, so a bind only sets text and colour.
            InstNo = itemView.findViewById(R.id.item_view_loan_schedule_inst_no);
            DueDate = itemView.findViewById(R.id.item_view_loan_schedule_inst_duedate);
            InstAmt = itemView.findViewById(R.id.item_view_loan_schedule_inst_amount);
            PrnAmt = itemView.findViewById(R.id.item_view_loan_schedule_prn_amount);
            IntAmt = itemView.findViewById(R.id.item_view_loan_schedule_int_amount);
            llSch=itemView.findViewById(R.id.ll_loanSchedule);

        }
    }
}
