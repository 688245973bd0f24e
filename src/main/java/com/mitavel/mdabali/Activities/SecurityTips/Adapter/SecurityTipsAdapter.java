/*
 * Shows a list of security tips in a RecyclerView, one row per entry of the list passed to the
 * constructor. Each row's text is the Nepali or the English message of its item, chosen from the
 * language preference read when the adapter is built. The icon is picked by row position, not by
 * any field of the item. The list is held by reference, so changes to it appear only after the
 * adapter is notified.
 */
package com.mitavel.mdabali.Activities.SecurityTips.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.SecurityTips.Response.SecurityTipsDataItem;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;

import java.util.List;

public class SecurityTipsAdapter extends RecyclerView.Adapter<SecurityTipsAdapter.ViewHolder> {

    List<SecurityTipsDataItem> securityTipsDataItems;
    /**
     * Read once, when the adapter is created, so a language change made later shows only after a
     * new adapter is built.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    /**
     * Set by ViewHolder.setData from selectedLanguage on each bind; since selectedLanguage does
     * not change, every row gets the same value.
     */
    String language;
    private Activity context;

    public SecurityTipsAdapter(Activity context, List<SecurityTipsDataItem> securityTipsDataItems) {
        this.context = context;
        this.securityTipsDataItems = securityTipsDataItems;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.security_tips_single_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(securityTipsDataItems.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested and onBindViewHolder is never
        // reached with it.
        if (securityTipsDataItems != null) {
            return securityTipsDataItems.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.security_tips_message)
        TextView mMessage;

        @BindView(R.id.security_tips_icon)
        ImageView mIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(SecurityTipsDataItem securityTipsDataItem, int position) {
            // "ne" in any letter case maps to NP and anything else maps to EN; for example, "NE"
            // shows MESSAGETEXTNEP, while "en" or "hi" shows MESSAGETEXT.
            language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";
            if (language.equals("NP")) {
                mMessage.setText(securityTipsDataItem.getMESSAGETEXTNEP());
            } else {
                mMessage.setText(securityTipsDataItem.getMESSAGETEXT());
            }

            // Icons follow row order, not item content: rows 0 to 4 each get a fixed drawable and
            // rows from 5 on get no setImageResource call here, so reordering the server list
            // changes which icon a tip shows.
            if (position == 0) {
                mIcon.setImageResource(R.drawable.ic_security_tips_lock);
            } else if (position == 1) {
                mIcon.setImageResource(R.drawable.ic_playstore);
            } else if (position == 2) {
                mIcon.setImageResource(R.drawable.ic_security_tips_password);
            } else if (position == 3) {
                mIcon.setImageResource(R.drawable.ic_security_tips_shield);
            } else if (position == 4) {
                mIcon.setImageResource(R.drawable.ic_security_tips_shuffle);
            }
        }
    }
}
