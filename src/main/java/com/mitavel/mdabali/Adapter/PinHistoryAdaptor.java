/*
 * Adapts a list of PinHistory to a list widget. Rows come from item_pin_history, each showing
 * getPinno() in its pin number view, and a row's id is its position.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitavel.mdabali.Pojo.PinHistory;
import com.mitavel.mdabali.R;

import java.util.List;

/**
 * Lists the PINs issued to the customer, one PIN number a row.
 */
public class PinHistoryAdaptor extends BaseAdapter {

    Context context;
    List<PinHistory> pinHistoryList;

    public PinHistoryAdaptor(Context context, List<PinHistory> pinHistoryList) {
        this.context = context;
        this.pinHistoryList = pinHistoryList;
    }

    @Override
    public int getCount() {
        return pinHistoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return pinHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row, so scrolling reuses views and only the text
        // is set again.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pin_history, parent, false);
        }
        // Looked up on every call, since no holder is kept on the row.
        TextView pinNumber = convertView.findViewById(R.id.item_pin_history_pin_number);
        pinNumber.setText(pinHistoryList.get(position).getPinno());
        return convertView;
    }
}
