/*
 * Supplies currency rows to an adapter-backed list from a list of Forex objects, each row showing
 * currency, selling and buying rates from the forex_list layout. getView reuses recycled rows
 * through a ViewHolder stored as the row's tag, and every other row is shaded.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitavel.mdabali.Pojo.Forex;
import com.mitavel.mdabali.R;

import java.util.List;

public class ForexAdaptor extends BaseAdapter {

    /**
     * A scratch reference that each getView call overwrites; the holder that counts is the one
     * stored as each row's tag.
     */
    ViewHolder viewHolder;
    Context context;
    List<Forex> forexList;
    LayoutInflater inflater;

    public ForexAdaptor(Context context,List<Forex> forexList){
        this.context=context;
        this.forexList=forexList;
        inflater=(LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // The list must be non-null, because the adapter reads the caller's list directly without
        // checks.
        return forexList.size();
    }

    @Override
    public Object getItem(int position) {
        return forexList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Forex forex=forexList.get(position);
       // Only a new row inflates the layout and looks up its views; a recycled convertView gets
       // its holder back through getTag and skips findViewById.
       if (convertView==null) {
           viewHolder=new ViewHolder();
           convertView=inflater.inflate(R.layout.forex_list,parent,false);
           viewHolder.currency=(TextView)convertView.findViewById(R.id.currency);
           viewHolder.selling=(TextView)convertView.findViewById(R.id.selling);
           viewHolder.buying=(TextView)convertView.findViewById(R.id.buying);
           viewHolder.llContent=convertView.findViewById(R.id.ll_forex);
           convertView.setTag(viewHolder);

        }else {

            viewHolder = (ViewHolder) convertView.getTag();
        }

      viewHolder.currency.setText(forex.getCurency());
       viewHolder.selling.setText(forex.getSell());
       viewHolder.buying.setText(forex.getBuy());
        // Both branches set a colour because a recycled row keeps the colour of its last position:
        // position 3 turns grey #F1F1F1 and position 4 white.
        if (position % 2 == 1) {
            viewHolder.llContent.setBackgroundColor(Color.parseColor("#F1F1F1"));
        } else {
            viewHolder.llContent.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
       return convertView;
    }
    class ViewHolder {
        TextView currency;
        TextView selling;
        TextView buying;
        LinearLayout llContent;
    }
}
