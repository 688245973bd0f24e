/*
 * Holds the date, message text and recipient views of one notification history row, looked up by
 * id once per holder so binding avoids repeated lookups.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mitavel.mdabali.R;

class MyViewHolder extends RecyclerView.ViewHolder {


    TextView mSMSto;
    TextView mDate, mName;

    public MyViewHolder(View view) {
        super(view);
        mDate = (TextView) view.findViewById(R.id.listview_notification_history_date);
        mName = (TextView) view.findViewById(R.id.listview_notification_history_sms_body);
        mSMSto = (TextView) view.findViewById(R.id.listview_notification_history_smsto);
    }
}
