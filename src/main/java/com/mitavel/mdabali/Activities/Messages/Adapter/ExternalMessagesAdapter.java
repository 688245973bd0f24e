/*
 * Shows external messages in a RecyclerView and lets the user mark one as seen. Each row shows the
 * message text in Nepali or English and a date in AD or BS form, chosen from the app language and
 * a stored date preference. Tapping the check mark opens a confirm dialog. On OK, removeAt reports
 * the item's transaction id through MessageSeenStatusInterface, drops the item from the shared
 * list and tells the RecyclerView which rows moved.
 */
package com.mitavel.mdabali.Activities.Messages.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.Activities.Messages.ExternalMessagesResponse.ExternalMessagesDataItem;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.util.List;

public class ExternalMessagesAdapter extends RecyclerView.Adapter<ExternalMessagesAdapter.ViewHolder> {

    /**
     * Used as the owner of the confirm dialog and as the source of SharedPreferences.
     */
    private Activity context;
    List<ExternalMessagesDataItem> externalMessagesDataItems;
    MessageSeenStatusInterface messageSeenStatusInterface;
    /**
     * Read once when the adapter is built; a later language change shows only in a new adapter.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    /**
     * prefs, name, dateType and language are shared by all view holders and are overwritten on
     * every bind.
     */
    SharedPreferences prefs;
    /**
     * Name of the SharedPreferences file that holds the "date_type" key read in setData.
     */
    public static final String MY_PREFS_NAME = "Date_type";
    String name;
    String dateType;
    String language;

    public ExternalMessagesAdapter(Activity context, List<ExternalMessagesDataItem> externalMessagesDataItems, MessageSeenStatusInterface messageSeenStatusInterface) {
        this.context = context;
        this.externalMessagesDataItems = externalMessagesDataItems;
        this.messageSeenStatusInterface = messageSeenStatusInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.messages_single_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.setData(externalMessagesDataItems.get(position), position);

        // The listener keeps the position from this bind; after a removal, removeAt rebinds the
        // rows that follow so their listeners get fresh positions.
        holder.checkMarkIV.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.chat_confirmation_dialog);
            // Back press and outside taps do not close it, so it closes only through Cancel or OK.
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView textView = dialog.findViewById(R.id.chat_confirmation_dialog_text_tv);
            MaterialButton cancelButton = dialog.findViewById(R.id.btn_chat_confirmation_dialog_cancel);
            MaterialButton okButton = dialog.findViewById(R.id.btn_chat_confirmation_dialog_ok);
            textView.setText(R.string.want_to_make_as_seen);

            cancelButton.setOnClickListener(v12 -> {
                // Rebinds this row with the list left as it is; no seen-status call is made.
                notifyItemChanged(position);

                dialog.dismiss();
            });
            okButton.setOnClickListener(v1 -> {
                removeAt(position);
                dialog.dismiss();
            });

            dialog.show();

        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        if (externalMessagesDataItems != null) {
            return externalMessagesDataItems.size();
        } else {
            return 0;
        }
    }

    public void removeAt(int position) {
        // The id is read before the item is removed, because after remove(position) that index
        // holds the next message or is out of range.
        messageSeenStatusInterface.callMessageSeenStatusApi(externalMessagesDataItems.get(position).getTranId());
        externalMessagesDataItems.remove(position);
        notifyItemRemoved(position);
        // Passes the new size as the count, so removing index 1 from 5 items calls
        // notifyItemRangeChanged(1, 4) and rebinds the rows that moved up.
        notifyItemRangeChanged(position, externalMessagesDataItems.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.messages_single_date)
        TextView mDate;
        @BindView(R.id.checkMarkIV)
        ImageView checkMarkIV;
        @BindView(R.id.messages_single_text)
        TextView mMessage;
        @BindView(R.id.messages_single_layout_parent)
        MaterialCardView mParent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(ExternalMessagesDataItem externalMessagesDataItem, int position) {
            // Any language other than "ne" (case ignored) counts as English, so "NE" gives NP
            // while "en" or "" gives EN.
            language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";
            if (language.equals("NP")) {
                mMessage.setText(externalMessagesDataItem.getMESSAGETEXTNEP());
            } else {
                mMessage.setText(externalMessagesDataItem.getMESSAGETEXT());
            }

            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            // Defaults to "AD" when the key is absent; only an explicitly stored empty string
            // takes the first branch.
            name = prefs.getString("date_type", "AD");

            // An empty preference sets dateType but writes no date text to mDate.
            if (name.isEmpty()) {
                dateType = "AD";

            } else if (name.equals("AD") && language.equals("NP")) {
                dateType = "AD";
                mDate.setText(UnicodeUtils.toNepali(externalMessagesDataItem.gettRANDATE()));

            } else if (name.equals("AD") && language.equals("EN")) {
                dateType = "AD";
                mDate.setText(externalMessagesDataItem.gettRANDATE());

            } else {
                // Any stored value other than "" or "AD", such as "BS", shows gettRANDATENEP
                // instead of gettRANDATE, passed through UnicodeUtils.toNepali only for NP.
                if (language.equals("NP")) {
                    dateType = "BS";
                    mDate.setText(UnicodeUtils.toNepali(externalMessagesDataItem.gettRANDATENEP()));
                } else {
                    dateType = "BS";
                    mDate.setText(externalMessagesDataItem.gettRANDATENEP());
                }
            }
        }
    }

    /**
     * Implemented by the host and called once per confirmed OK with the item's transaction id,
     * before the item leaves the list.
     */
    public interface MessageSeenStatusInterface {
        void callMessageSeenStatusApi(String tranId);
    }
}
