/*
 * Binds a list of HistoryItem records to RecyclerView rows that show each payment's service label,
 * date, amount, channel and icon. For each row, onBindViewHolder maps the item's service-type code
 * to a label from string resources. It renders date and amount in Nepali or plain form, depending
 * on the language preference read when the adapter was built. It also sets a click listener that
 * opens TransactionDetailsActivity with the whole item. The list is kept by reference, not copied,
 * so the caller's later changes show once the adapter is notified.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.DataUtil;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.new_design.dashboard.ui.TransactionDetailsActivity;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.MyViewHolder> {
    Context context;
    List<HistoryItem> transactionHistoryList;
    /**
     * Scratch values that each bind overwrites. transactionName is reset on every row, but type is
     * only overwritten when a code matches, so an unknown code keeps the previous row's type.
     */
    String transactionName;
    String type;
    /**
     * Read once, when the adapter is constructed, so a later language change only affects adapters
     * created afterwards.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    String language;

    public TransactionHistoryAdapter(Context context, List<HistoryItem> transactionHistoryList) {
        this.context = context;
        this.transactionHistoryList = transactionHistoryList;
    }

    @NonNull
    @Override
    public TransactionHistoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params are resolved against it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.listview_transaction_history, viewGroup, false);
        return new TransactionHistoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionHistoryAdapter.MyViewHolder myViewHolder, int i) {
        final HistoryItem mTransactionHistory = transactionHistoryList.get(i);
        // Serializes the whole item with Gson and writes it to the debug log on every bind,
        // including rebinds while scrolling.
        String data= new Gson().toJson(mTransactionHistory);
        Log.d("transaction_history",data);
        transactionName = "";
        // Codes are compared case-insensitively and the first matching branch wins. For example,
        // "NTBT" and "ntbt" both give the NTC prepaid label with type NTC, "dth" and "dht" share
        // the Dish Home label, and "NEA" and "neaol" share the NEA bill label.
        if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("ntbt")) {
            transactionName = context.getResources().getString(R.string.ntc_prepaid);
            type = "NTC";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("ncbt")) {
            transactionName = context.getResources().getString(R.string.ncell);
            type = "Ncell";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("ntpp")) {
            transactionName = context.getResources().getString(R.string.ntc_postpaid);
            type = "NTC";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("ntpt")) {
            transactionName = context.getResources().getString(R.string.ntc_landline);
            type = "NTC";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("ntad")) {
            transactionName = context.getResources().getString(R.string.adsl_unlimited);
            type = "ADSL";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("ntadl")) {
            transactionName = context.getResources().getString(R.string.adsl_volume);
            type = "ADSL";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("subi")) {
            transactionName = context.getResources().getString(R.string.subisu_bill);
            type = "Subisu";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("dth") || mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("dht")) {
            transactionName = context.getResources().getString(R.string.dishhome_bill);
            type = "Dish Home";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("cdma")) {
            transactionName = context.getResources().getString(R.string.cdma_bill);
            type = "CDMA";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("NEA")) {
            transactionName = context.getResources().getString(R.string.nea_bill);
            type = "NEA";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("KHP")) {
            transactionName = context.getResources().getString(R.string.khanepani_bill_payment);
            type = "Khanepani";
        }  else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("FLT")) {
            transactionName = context.getResources().getString(R.string.flight_book_payment);
            type = "Flight Booking";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("WLINK")) {
            transactionName = context.getResources().getString(R.string.title_activity_worldlink);
            type = "Worldlink Payment";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("neaol")) {
            transactionName = context.getResources().getString(R.string.nea_bill);
            type = "NEA";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("sim")) {
            transactionName = context.getResources().getString(R.string.simtv);
            type = "SIM TV Payment";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("vnet")) {
            transactionName = context.getResources().getString(R.string.vianet);
            type = "Vianet Payment";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("arw")) {
            transactionName = context.getResources().getString(R.string.arrownet);
            type = "Arrownet Payment";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("wes")) {
            transactionName = context.getResources().getString(R.string.websurfer_payment);
            type = "Websurfer Payment";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("smcell")) {
            transactionName = context.getResources().getString(R.string.smartcell_topup);
            type = "Smartcell TopUp";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("ntwimax")) {
            transactionName = context.getResources().getString(R.string.ntwimax_top_up);
            type = "NT Wimax TopUp";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("ntftth")) {
            transactionName = context.getResources().getString(R.string.ntfiber_top_up);
            type = "NT Fiber TopUp";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("merotv")) {
            transactionName = context.getResources().getString(R.string.ntfiber_top_up);
            type = "Mero TV Payment";
        } else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("nettv")) {
            transactionName = context.getResources().getString(R.string.net_tv);
            type = "Net TV Payment";
        }else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("techmind")) {
            transactionName = context.getResources().getString(R.string.techmind);
            type = "Techmind Payment";
        }else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("cltech")) {
            transactionName = context.getResources().getString(R.string.classictech);
            type = "Classictech Payment";
        }
        else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("insurance")) {
            transactionName = context.getResources().getString(R.string.insurance_payment);
            type = "Insurance Payment";
        }else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("fonepayqr")) {
            transactionName = context.getResources().getString(R.string.fonepay_qr);
            type = "Fonepay QR Payment";
        }
        else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("WLINK")) {
            transactionName = context.getResources().getString(R.string.title_activity_worldlink);
            type = "Worldlink Payment";
        }  else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("MAXTV")) {
            transactionName = context.getResources().getString(R.string.maxTV);
            type = "Max TV Payment";
        }  else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("CLEARTV")) {
            transactionName = context.getResources().getString(R.string.clearTV);
            type = "Clear TV Payment";
        }  else if (mTransactionHistory.getSERVICETYPE().equalsIgnoreCase("PKINTERNET")) {
            transactionName = context.getResources().getString(R.string.pokharaInternet);
            // If no code matches, transactionName stays empty, as it is cleared before the codes
            // are matched.
            type = "Pokhara Internet Payment";
        }

        // The listener is replaced on every bind and captures the item for this position, so a
        // recycled holder opens the details of the row it currently shows.
        myViewHolder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), TransactionDetailsActivity.class);
            // The item is sent under transaction_key; this putExtra overload only compiles if
            // HistoryItem is Parcelable or Serializable.
            intent.putExtra("transaction_key", mTransactionHistory);
            v.getContext().startActivity(intent);


        });


        // Only a stored preference of "ne", in any case, selects Nepali; every other value selects
        // English.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }
        if (language.equals("NP")) {
            // In Nepali mode both the date string and the amount go through UnicodeUtils.toNepali,
            // while the Rs prefix comes from string resources in both modes.
            myViewHolder.mDate.setText(UnicodeUtils.toNepali(mTransactionHistory.getSYSDATE()));
            myViewHolder.mAmount.setText(context.getResources().getString(R.string.rs) + " " + UnicodeUtils.toNepali(mTransactionHistory.getPAYMENTAMT()));

        } else {
            myViewHolder.mDate.setText(mTransactionHistory.getSYSDATE());
            myViewHolder.mAmount.setText(context.getResources().getString(R.string.rs) + " " + mTransactionHistory.getPAYMENTAMT());

        }



        myViewHolder.mName.setText(transactionName);
        // The beneficiary line shows the service description as received, with no mapping or
        // localization.
        myViewHolder.mBeneficary.setText(mTransactionHistory.getSERVICEDESCRIPTION());
        // Channel "0" gives the SMS label and "1" the internet label. Any other value leaves the
        // button with whatever text it already had, which on a recycled holder is the previous
        // row's.
        if (mTransactionHistory.getCHANNEL().equals("0"))
            myViewHolder.mMode.setText(context.getResources().getString(R.string.sms_mode_new));
        else if (mTransactionHistory.getCHANNEL().equals("1"))
            myViewHolder.mMode.setText(context.getResources().getString(R.string.internet_mode_new));

        // DataUtil.getDrawableIcon picks the icon from the lower-cased service type, and Glide
        // loads it asynchronously into the round image view tied to the row's context.
        Glide.with(myViewHolder.itemView.getContext()).load(DataUtil.getDrawableIcon(mTransactionHistory.getSERVICETYPE().toLowerCase())).into(myViewHolder.circleImageView);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so the caller must notify the adapter
        // after changing the list.
        return transactionHistoryList.size();
    }

    /**
     * Looks up the row's views once per inflated layout, so binding reuses the references instead
     * of searching the view tree each time.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mDate, mAmount, mName, mBeneficary, mType;
        Button mMode;
        LinearLayout mDownloadTranData;
        CircleImageView circleImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mDate = itemView.findViewById(R.id.listview_transaction_history_date);
            mAmount = itemView.findViewById(R.id.listview_transaction_history_amount);
            mName = itemView.findViewById(R.id.listview_transaction_history_name);
            mBeneficary = itemView.findViewById(R.id.listview_transaction_history_beneficary);
            mType = itemView.findViewById(R.id.listview_transaction_history_type);
            mMode = itemView.findViewById(R.id.transaction_type_btn);
            circleImageView = itemView.findViewById(R.id.circleImageView);
        }
    }


}
