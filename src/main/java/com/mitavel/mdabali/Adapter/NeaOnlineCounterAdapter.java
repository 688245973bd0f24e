/*
 * Lists counters by name in a RecyclerView and narrows them by a search string through Filterable.
 * The constructor points commonObjectList, filteredArrayList and baseObjectList at the same list.
 * Filtering always searches baseObjectList, and publishResults points the other two at the result
 * before refreshing. Tapping a row hands that counter to the hosting activity, so the context must
 * be a NEAOnlineActivity.
 */
package com.mitavel.mdabali.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Pojo.Receive.OnlineCounterList;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.utilities.NEA.NEAOnlineActivity;

import java.util.ArrayList;
import java.util.List;

public class NeaOnlineCounterAdapter extends RecyclerView.Adapter<NeaOnlineCounterAdapter.MyViewHolder> implements Filterable {

    Context context;
    /**
     * Holds the full list and is not reassigned after construction; every search starts from it.
     */
    List<OnlineCounterList.counterlist> baseObjectList = new ArrayList<>();
    /**
     * After construction and after each publish, this and commonObjectList point to the same list,
     * so binding and counting agree.
     */
    List<OnlineCounterList.counterlist> filteredArrayList = new ArrayList<>();
    List<OnlineCounterList.counterlist> commonObjectList = new ArrayList<>();



    LayoutInflater inflater;

    public NeaOnlineCounterAdapter(Context context,List<OnlineCounterList.counterlist> commonObjectList) {
        this.context=context;
        this.commonObjectList=commonObjectList;
        this.filteredArrayList=commonObjectList;
        this.baseObjectList=this.commonObjectList;
        Log.e("safsdaf",new Gson().toJson(baseObjectList));
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_destination_list,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        OnlineCounterList.counterlist currentitem= filteredArrayList.get(position);

        Log.d("counterl",new Gson().toJson(currentitem));

        holder.destination.setText(currentitem.getName());
        // The context is cast on every tap; any other activity type throws ClassCastException.
        holder.itemView.setOnClickListener(v -> {
            ((NEAOnlineActivity) context).setSelectedText(currentitem);
            Log.d("counterl_click",new Gson().toJson(currentitem));
        });


    }

    @Override
    public int getItemCount() {
        return commonObjectList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                String charString = constraint.toString();

                // When the base list is empty, the current list is returned as it is.
                List<OnlineCounterList.counterlist> resultList = filteredArrayList;
                if (baseObjectList.size() > 0) {
                    // An empty query restores the full base list.
                    if (charString.isEmpty()) {
                        resultList = baseObjectList;
                    } else {
                        List<OnlineCounterList.counterlist> filterList = new ArrayList<>();
                        for (OnlineCounterList.counterlist row : baseObjectList) {

                            // Matching is a case-insensitive substring test, so the query "gate"
                            // keeps a name such as "North Gate".
                            if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                                filterList.add(row);
                            }
                        }
                        resultList = filterList;
                    }
                }
                results.count = resultList.size();
                results.values = resultList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This cast needs an ArrayList. An empty query returns the constructor's list, so
                // that list must itself be an ArrayList.
                commonObjectList = (ArrayList<OnlineCounterList.counterlist>) results.values;
                filteredArrayList = commonObjectList;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever filtering reorders rows.
        return position;
    }

    /**
     * Holds the single title view that shows a counter's name.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView destination;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            destination=itemView.findViewById(R.id.list_destination_title);
        }
    }
}
