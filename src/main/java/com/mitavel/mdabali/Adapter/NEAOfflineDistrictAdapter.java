/*
 * Serves a list of NeaOfflineCenters.counterlist entries to a list widget. Each row shows the
 * entry's getName() in the platform's simple one-line layout, and a row's id is just its position.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mitavel.mdabali.Pojo.Receive.NeaOfflineCenters;

import java.util.List;

/**
 * Lists the NEA offline district counters by name, one row each, for a choice dialog.
 */
public class NEAOfflineDistrictAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<NeaOfflineCenters.counterlist> districts;

    public NEAOfflineDistrictAdapter(Activity activity, List<NeaOfflineCenters.counterlist> districts) {
        this.activity = activity;
        this.districts = districts;
    }

    @Override
    public int getCount() {
        // Reads the stored list on each call, so the count follows changes to the caller's list as
        // long as the widget is told to refresh.
        return districts.size();
    }

    @Override
    public Object getItem(int position) {
        return districts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView inflates a new row. A recycled row keeps its view and just gets
        // new text.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(districts.get(position).getName());
        return convertView;
    }
}
