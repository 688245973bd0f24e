/*
 * Shows utility payment history as a list grouped by day. The constructor sorts the given list
 * newest first, in place. Each row shows the description, account and beneficiary numbers,
 * channel, amount, time and an icon. A date header appears on the first row and on any row whose
 * day differs from the row above, which relies on the sort placing same-day items next to each
 * other. Tapping a row opens TransactionDetailsActivity with that item.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.DataUtil;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.new_design.dashboard.ui.TransactionDetailsActivity;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class UtilityHistoryAdapter extends RecyclerView.Adapter<UtilityHistoryAdapter.GeneralViewHolder> {
    List<HistoryItem> historyItemList;
    private Context mContext;
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    String language;

    public UtilityHistoryAdapter(Context mContext, List<HistoryItem> historyItemList) {
        this.historyItemList = historyItemList;
        this.mContext = mContext;
        // Sorts the caller's own list rather than a copy, so the caller sees the new order as
        // well.
        Collections.sort( historyItemList , new OutcomeDescComparator() );

    }

    // Orders items newest first by their date string.
    public class OutcomeDescComparator implements Comparator<HistoryItem> {
        @Override
        public int compare(HistoryItem o1, HistoryItem o2) {
            // A plain string comparison with the operands reversed. For fixed-width yyyy-MM-dd
            // HH:mm:ss stamps, character order equals time order, so the latest stamp sorts first.
            return o2.getSYSDATE().compareTo( o1.getSYSDATE() );
        }
    }

    @NonNull
    @Override
    public GeneralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from( parent.getContext() ).inflate( R.layout.utility_history_list_item, parent, false );
        return new GeneralViewHolder( itemView );
    }


    @Override
    public void onBindViewHolder(@NonNull GeneralViewHolder holder, final int position) {
        final HistoryItem mutilityHistory = historyItemList.get( position );
        holder.mTitle.setText( mutilityHistory.getSERVICEDESCRIPTION() );
        holder.mAcNo.setText( mutilityHistory.getACNO() );
        holder.mBeneficiaryNo.setText( mutilityHistory.getBENMOBILENO() );

        // Channel "0" maps to the SMS label and "1" to the internet label; other values leave the
        // text unchanged.
        if (mutilityHistory.getCHANNEL().equals("0"))
            holder.mMode.setText( mContext.getResources().getString( R.string.sms_mode_new ) );
        else if (mutilityHistory.getCHANNEL().equals("1"))
            holder.mMode.setText( mContext.getResources().getString( R.string.internet_mode_new ) );
        Glide.with( holder.itemView.getContext() ).load( DataUtil.getDrawableIcon( mutilityHistory.getSERVICETYPE().toLowerCase() ) ).into( holder.mImage );
        // The language choice is recomputed on every bind, but from the preference captured when
        // the adapter was created.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else language = "EN";

        if (language.equals( "NP" ))
            holder.mAmount.setText( mContext.getString( R.string.rs ) + " " + UnicodeUtils.toNepali( mutilityHistory.getPAYMENTAMT() ) );
        else
            holder.mAmount.setText( mContext.getString( R.string.rs ) + " " + mutilityHistory.getPAYMENTAMT() );
        // Each stamp is parsed with the full pattern and reformatted either as a day or as a
        // 12-hour time with an AM/PM marker; for example, a stamp at 14:05:00 becomes 02:05 PM.
        SimpleDateFormat df = new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
        SimpleDateFormat df1 = new SimpleDateFormat( "yyyy-MM-dd" );
        SimpleDateFormat time = new SimpleDateFormat("hh:mm a");
        try {
            String format2 =time.format(df.parse(mutilityHistory.getSYSDATE()));
            holder.mTime.setText(format2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The first row always gets a header, since there is no row above it to compare against.
        if (position == 0) {
            holder.mDate.setVisibility( View.VISIBLE );
            try {
                String format2 = df1.format(df.parse(mutilityHistory.getSYSDATE()));
              if (language.equals("NP"))
                holder.mDate.setText( UnicodeUtils.toNepali( format2 ) );
                else
                  holder.mDate.setText(format2);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        // Show the date header when the day differs from the previous item.
        if (position != 0) {
            // Both strings stay empty if either stamp fails to parse; they are then equal, so no
            // header is shown.
            String check1 = "";
            String check2 = "";
            try {
                Date current = df.parse( mutilityHistory.getSYSDATE() );
                Date previous = df.parse( historyItemList.get( position - 1 ).getSYSDATE() );

                check1 = df1.format( current );
                check2 = df1.format( previous );
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (!check1.equals( check2 )) {
                holder.mDate.setVisibility( View.VISIBLE );
                if (language.equals( "NP" ))
                    holder.mDate.setText( UnicodeUtils.toNepali( check1 ) );
                else
                    holder.mDate.setText( check1 );
            }
        }
        // The listener captures this row's item and starts the details screen from the adapter's
        // stored context.
        holder.itemView.setOnClickListener( view -> {
            Intent intent = new Intent( mContext, TransactionDetailsActivity.class );
            intent.putExtra( "transaction_key", mutilityHistory );
            mContext.startActivity( intent );
        } );
    }


    /**
     * Groups thousands with commas and always shows two decimals. DecimalFormat uses only the last
     * grouping interval in the pattern, so 1234567.5 becomes 1,234,567.50.
     */
    public String formatDecimal(double value) {
        DecimalFormat myFormatter = new DecimalFormat( "#,##,##,##,##,##0.00" );
        return myFormatter.format( value );
    }

    @Override
    public int getItemCount() {
        return historyItemList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id of each row is its position.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position its own view type means a holder is only rebound at the same
        // position. A date header made visible on one row therefore never appears on another, even
        // though binding never hides it again.
        return position;
    }


    /**
     * Caches the row's views once per inflated layout.
     */
    class GeneralViewHolder extends RecyclerView.ViewHolder {
        TextView mDate, mTitle, mTime, mMode, mAmount, mAcNo, mBeneficiaryNo;
        ImageView mImage;

        public GeneralViewHolder(View itemView) {
            super( itemView );
            mDate = itemView.findViewById( R.id.date );
            mTitle = itemView.findViewById( R.id.title );
            mImage = itemView.findViewById( R.id.image );
            mTime = itemView.findViewById( R.id.time );
            mMode = itemView.findViewById( R.id.mode );
            mAcNo = itemView.findViewById( R.id.account_no );
            mBeneficiaryNo = itemView.findViewById( R.id.beneficiary_no );
            mAmount = itemView.findViewById( R.id.amount );
        }
    }
}
