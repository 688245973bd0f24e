/*
 * Shows conversation threads in a RecyclerView, turning each ConversationsModel.Data into a row
 * with destination office, message type, text, date and a green bar and dot. Tapping the check
 * mark opens a confirmation dialog whose OK path runs removeAt. removeAt only deletes threads
 * whose last initiator is 1, handing the request to the MessageDeleteInterface host before
 * dropping the item locally. Tapping the card sends the item as JSON to the same host unless it is
 * a suggestion. Every bind and click reads the caller's list object by position.
 */
package com.mitavel.mdabali.Activities.Chatbot.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Chatbot.Model.ConversationsModel;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.util.ArrayList;

public class ConversationsAdapter extends RecyclerView.Adapter<ConversationsAdapter.ViewHolder> {
    ConversationsAdapter.MessageDeleteInterface messageDeleteInterface;
    /**
     * Every lookup by position reads this list, so it must stay in step with what the RecyclerView
     * was last told.
     */
    ArrayList<ConversationsModel.Data> dataArrayList;
    Drawable icon;
    ColorDrawable background;
    Context activity;

    /**
     * activity must be non-null and able to resolve drawables, because the delete icon is loaded
     * here during construction.
     */
    public ConversationsAdapter(ArrayList<ConversationsModel.Data> dataArrayList, Context activity, MessageDeleteInterface messageDeleteInterface) {
        this.dataArrayList = dataArrayList;
        this.activity = activity;
        this.messageDeleteInterface = messageDeleteInterface;
        icon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_delete_sweep_black_24dp);
        background = new ColorDrawable(Color.RED);
    }


    public Context getActivity() {
        return activity;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ConversationsModel.Data data = dataArrayList.get(position);
        // Serialises the whole list on every bind and writes it to the debug log, so bind cost
        // grows with list size.
        String jString = new Gson().toJson(dataArrayList);
        Log.d("ksansansajsna", jString);
        // Maps the branch category code to a label: "01" head office, "02" area, "03" branch, "04"
        // unit. Any other value falls through to regional office, and a null code throws
        // NullPointerException here.
        if (data.getBranchCategoryCode().equals("01")) {
            holder.tvConversationTo.setText("Referring to Head Office");
        } else if (data.getBranchCategoryCode().equals("02")) {
            holder.tvConversationTo.setText("Referring to Area Office");
        } else if (data.getBranchCategoryCode().equals("03")) {
            holder.tvConversationTo.setText("Referring to Branch Office");

        } else if (data.getBranchCategoryCode().equals("04")) {
            holder.tvConversationTo.setText("Referring to Unit Office");

        } else {
            holder.tvConversationTo.setText("Referring to Regional Office");

        }


        // Type "1" shows the suggestion string and "2" shows complaint; every other value, such as
        // "3", shows question.
        if (data.getMessageType().equals("1")) {
            holder.tvConversationType.setText(holder.itemView.getContext().getResources().getString(R.string.suggestion));
        } else if (data.getMessageType().equals("2")) {
            holder.tvConversationType.setText(holder.itemView.getContext().getResources().getString(R.string.complaint));

        } else {
            holder.tvConversationType.setText(holder.itemView.getContext().getResources().getString(R.string.question));
        }

        // The bar and dot are hidden when the last initiator is 1 and shown for any other value; 1
        // is also the only value removeAt accepts for deletion.
        if (data.getLastInitiator() == 1) {
            holder.mGreenBar.setVisibility(View.GONE);
            holder.mGreenDot.setVisibility(View.GONE);
        } else {

            holder.mGreenBar.setVisibility(View.VISIBLE);
            holder.mGreenDot.setVisibility(View.VISIBLE);
        }

        holder.tvConversationDetail.setText(data.getMessageText());
        holder.tvConversationDate.setText(data.getThreadMiti());

        holder.checkMarkIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final Dialog dialog = new Dialog(holder.checkMarkIV.getContext());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.chat_confirmation_dialog);
                // With cancellation off, back press and outside taps do nothing, so the dialog
                // closes only through its two buttons.
                dialog.setCancelable(false);

                final Window window = dialog.getWindow();
                // A transparent window background lets the layout's own shape show, and
                // WRAP_CONTENT sizes the window to that layout.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                TextView messageTv = dialog.findViewById(R.id.chat_confirmation_dialog_text_tv);
                MaterialButton cancelButton = dialog.findViewById(R.id.btn_chat_confirmation_dialog_cancel);
                MaterialButton okButton = dialog.findViewById(R.id.btn_chat_confirmation_dialog_ok);
                messageTv.setText(R.string.really_want_to_delete);
                cancelButton.setOnClickListener(v -> {
                    // Rebinds the row at the bound position so it redraws unchanged.
                    notifyItemChanged(position);
                    dialog.dismiss();
                });

                okButton.setOnClickListener(v -> {
                    removeAt(position);
                    dialog.dismiss();
                });
                dialog.show();

            }
        });
        holder.mParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Suggestions (type "1") ignore taps; other types go to the host as JSON of the
                // single item.
                if (!dataArrayList.get(position).getMessageType().equals("1")) {
                    messageDeleteInterface.onConversationClicked(new Gson().toJson(dataArrayList.get(position)));

                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    public void removeAt(int position) {
        // Deletion is allowed only when the last initiator is 1; otherwise an error toast appears
        // and the row is rebound in place.
        if (dataArrayList.get(position).getLastInitiator() == 1) {
            try {
                // The host is called before the local removal, so the position it receives still
                // points at the item being deleted. For example, deleting position 2 of 5 passes
                // 2, and then the list shrinks to 4.
                messageDeleteInterface.callDeleteMessageApi(dataArrayList.get(position).getThreadId(),
                        dataArrayList.get(position).getMessageType(), dataArrayList.get(position).getMessageText(), dataArrayList.get(position).getBranchCategoryCode(), position);

                dataArrayList.remove(position);

            } catch (ArrayIndexOutOfBoundsException e) {
                // Reached when the host call or the removal raises ArrayIndexOutOfBoundsException;
                // the user then sees an error toast.
                e.printStackTrace();
                new CustomToastNew(activity).showErrorToast("Error deleting message");
            }


        } else {
            new CustomToastNew(activity).showErrorToast("Cannot Delete this message");
            notifyItemChanged(position);

        }


    }

    /**
     * Removes the item and redraws the whole list; an invalid position throws from
     * ArrayList.remove.
     */
    public void removeItemAt(int position) {

        dataArrayList.remove(position);
        notifyDataSetChanged();

    }

    public void refreshListItem() {
        notifyDataSetChanged();

    }

    /**
     * Keeps the passed list itself and redraws every row.
     */
    public void updateData(ArrayList<ConversationsModel.Data> dataArrayList) {
        this.dataArrayList = dataArrayList;
        notifyDataSetChanged();
    }

    /**
     * The host implements this. callDeleteMessageApi gets the thread id, type, text, branch
     * category code and list position of a deletion, and onConversationClicked gets one item as
     * JSON.
     */
    public interface MessageDeleteInterface {
        void callDeleteMessageApi(String messageId, String type, String text, String branchCategoryCode, int position);

        void onConversationClicked(String data);


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_conversationType)
        TextView tvConversationType;
        @BindView(R.id.tv_conversationTo)
        TextView tvConversationTo;
        @BindView(R.id.tv_conversationDetail)
        TextView tvConversationDetail;
        @BindView(R.id.tv_conversationDate)
        TextView tvConversationDate;
        @BindView(R.id.checkMarkIV)
        ImageView checkMarkIV;
        @BindView(R.id.item_thread_green_bar)
        LinearLayout mGreenBar;
        @BindView(R.id.item_thread_green_dot)
        View mGreenDot;
        @BindView(R.id.parent_conv)
        CardView mParent;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields once here; each later bind reuses them.
            ButterKnife.bind(this, itemView);


        }
    }


}
