/*
 * Lists gold and silver prices in an adapter-backed list, one goldsilver_list row per GoldSilver
 * entry showing its name and price. Rows are recycled through a ViewHolder kept in the view tag.
 * Each bind logs the item as JSON before filling the row, and rows alternate between grey and
 * white.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Pojo.GoldSilver;
import com.mitavel.mdabali.R;

import java.util.List;

public class GoldSilverAdaptor extends BaseAdapter {
    /**
     * A scratch reference that each getView call overwrites; each row keeps its own holder as its
     * tag.
     */
    ViewHolder viewHolder;
    Context context;
    List<GoldSilver> goldSilverList;
    LayoutInflater inflater;

    public GoldSilverAdaptor(Context context,List<GoldSilver> goldSilverList){
        this.context=context;
        this.goldSilverList=goldSilverList;
        inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return goldSilverList.size();
    }

    @Override
    public Object getItem(int position) {
        return goldSilverList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoldSilver goldSilver=goldSilverList.get(position);
        // Serializes the whole item with Gson on every getView call, which includes scrolling.
        Log.d("goldsolveritem",new Gson().toJson(goldSilver));
       // A new row inflates the layout and caches its views, while a recycled row reuses the
       // holder from its tag.
       if (convertView==null){
           viewHolder=new ViewHolder();
           convertView=inflater.inflate(R.layout.goldsilver_list,parent,false);
           viewHolder.items=(TextView)convertView.findViewById(R.id.items);
           viewHolder.value=(TextView)convertView.findViewById(R.id.price);
           viewHolder.ll_goldSilver=(LinearLayout)convertView.findViewById(R.id.ll_goldSilver);
           convertView.setTag(viewHolder);
       }else {
           viewHolder=(ViewHolder)convertView.getTag();
       }

       viewHolder.items.setText(goldSilver.getName());
       // Drops the first four characters of the value. A value shorter than four characters throws
       // StringIndexOutOfBoundsException, and a ten-character value shows its last six.
       viewHolder.value.setText(goldSilver.getValue().substring(4));
        // to set alternate color
        if (position % 2 == 1) {
            // Odd positions are grey and even ones white; the else branch resets a recycled row
            // that was grey before.
            viewHolder.ll_goldSilver.setBackgroundColor(Color.parseColor("#F1F1F1"));
        } else {
            viewHolder.ll_goldSilver.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        return convertView;
    }

    class ViewHolder{
        TextView items;
        TextView value;
        LinearLayout ll_goldSilver;
    }
}
