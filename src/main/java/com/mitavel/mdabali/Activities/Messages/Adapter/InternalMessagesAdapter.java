/*
 * Lists internal messages and lets the user confirm each one as seen. Rows always show
 * getMessageText, whatever the app language; only the date follows the language and the stored
 * "date_type" preference. The OK path of the check-mark dialog runs removeAt. removeAt reports the
 * numeric message id through MessageSeenStatusInterface, takes the item out of the list and
 * notifies the RecyclerView of the removal and of the shifted rows.
 */
package com.mitavel.mdabali.Activities.Messages.Adapter;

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
import com.mitavel.mdabali.Activities.Messages.InternalMessagesResponse.InternalMessagesDataItem;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.util.List;

public class InternalMessagesAdapter extends RecyclerView.Adapter<InternalMessagesAdapter.ViewHolder> {

    /**
     * The caller's list is changed in place by removeAt, so any other holder of it sees items
     * disappear too.
     */
    List<InternalMessagesDataItem> internalMessagesDataItems;
    MessageSeenStatusInterface messageSeenStatusInterface;
    /**
     * The confirm dialog is built on this context, so it must be one that can show a window, such
     * as an Activity.
     */
    private Context context;
    /**
     * Captured when the adapter is constructed and not read again on each bind.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    /**
     * The fields from here down are scratch values reused by the setData of every holder.
     */
    SharedPreferences prefs;
    public static final String MY_PREFS_NAME = "Date_type";
    String name;
    String dateType;
    String language;

    public InternalMessagesAdapter(Context context, List<InternalMessagesDataItem> internalMessagesDataItems, MessageSeenStatusInterface messageSeenStatusInterface) {
        this.context = context;
        this.internalMessagesDataItems = internalMessagesDataItems;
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
        holder.setData(internalMessagesDataItems.get(position), position);

        // position is fixed at bind time; listeners stay current after removals only because
        // removeAt rebinds the rows that follow.
        holder.checkMarkIV.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.chat_confirmation_dialog);
            // The buttons are the only way to close the dialog.
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView textView = dialog.findViewById(R.id.chat_confirmation_dialog_text_tv);
            MaterialButton cancelButton = dialog.findViewById(R.id.btn_chat_confirmation_dialog_cancel);
            MaterialButton okButton = dialog.findViewById(R.id.btn_chat_confirmation_dialog_ok);
            textView.setText(R.string.want_to_make_as_seen);

            cancelButton.setOnClickListener(v12 -> {
                // Cancel just refreshes this row and closes; no seen-status call is made.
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
        // A null list reports 0 rows instead of throwing.
        if (internalMessagesDataItems != null) {
            return internalMessagesDataItems.size();
        } else {
            return 0;
        }

    }

    public void removeAt(int position) {
        // The message id must be read first, because once remove runs this index belongs to
        // another item.
        messageSeenStatusInterface.callMessageSeenStatusApi(internalMessagesDataItems.get(position).getMessageId());
        internalMessagesDataItems.remove(position);
        notifyItemRemoved(position);
        // The count is the new list size, so removing index 0 from 3 items gives
        // notifyItemRangeChanged(0, 2), which rebinds the rows that moved up.
        notifyItemRangeChanged(position, internalMessagesDataItems.size());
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

        public void setData(InternalMessagesDataItem internalMessagesDataItem, int position) {
            // Only "ne", in any case, maps to NP; every other value, such as "en", maps to EN.
            language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";
            // Unlike the date, the message text does not switch with the language.
            mMessage.setText(internalMessagesDataItem.getMessageText());

            prefs = context.getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            // A missing key gives "AD"; an empty stored value is the only way into the first
            // branch.
            name = prefs.getString("date_type", "AD");

            // With an empty preference, no date text is set for this row.
            if (name.isEmpty()) {
                dateType = "AD";

            } else if (name.equals("AD") && language.equals("NP")) {
                // With "AD" and NP, getPublishedDate goes through UnicodeUtils.toNepali before
                // display.
                dateType = "AD";
                mDate.setText(UnicodeUtils.toNepali(internalMessagesDataItem.getPublishedDate()));

            } else if (name.equals("AD") && language.equals("EN")) {
                dateType = "AD";
                mDate.setText(internalMessagesDataItem.getPublishedDate());

            } else {
                // Any other value, such as "BS", uses getPublishedDateNep, converted with
                // UnicodeUtils.toNepali only when the language is NP.
                if (language.equals("NP")) {
                    dateType = "BS";
                    mDate.setText(UnicodeUtils.toNepali(internalMessagesDataItem.getPublishedDateNep()));
                } else {
                    dateType = "BS";
                    mDate.setText(internalMessagesDataItem.getPublishedDateNep());
                }
            }
        }
    }

    public interface MessageSeenStatusInterface {
        /**
         * Receives the int message id of the item being confirmed, once per OK, before the list
         * shrinks.
         */
        void callMessageSeenStatusApi(int messageId);
    }
}
