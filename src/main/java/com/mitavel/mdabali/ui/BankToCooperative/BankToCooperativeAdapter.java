/*
 * RecyclerView adapter that lists banks as logo-and-name rows and narrows them with a text query.
 * Two list fields split the work: dataArrayList holds the full set, and arrayListFiltered is what
 * the rows read from. The filter builds a new list from the full set and swaps it in on the main
 * thread. A row click reports the item and its position to the hosting activity, which must
 * implement BankClickedInterface.
 */
package com.mitavel.mdabali.ui.BankToCooperative;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.BankToCooperative.BankListResponse.BtcDataItem;

import java.util.ArrayList;
import java.util.List;

public class BankToCooperativeAdapter extends RecyclerView.Adapter<BankToCooperativeAdapter.ViewHolder> implements Filterable {
    int selected_position = 0;

    private Activity context;
    List<BtcDataItem> dataArrayList;
    /**
     * Starts as the same list object as dataArrayList, so a change to the caller's list shows in
     * both until a filter result replaces it.
     */
    List<BtcDataItem> arrayListFiltered;

    public BankToCooperativeAdapter(Activity context, List<BtcDataItem> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
        this.arrayListFiltered = dataArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_bank_to_cooperative, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Indexes the filtered list, so i is a position among the matching rows, not in the full
        // list.
        viewHolder.setData(arrayListFiltered.get(i), i);
    }

    @Override
    public int getItemCount() {
        // A null list, for example when null was passed to the constructor, shows zero rows.
        if (arrayListFiltered != null) {
            return arrayListFiltered.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageBankLogo)
        ImageView mImageBankLogo;
        @BindView(R.id.textBankName)
        TextView mTextBankName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(final BtcDataItem item, final int position) {
            String logoUrl = item.getLogoUrl();
            Glide.with(context)
                    .load(logoUrl)
                    .placeholder(R.drawable.circular_drawable)
                    .into(mImageBankLogo);
            mTextBankName.setText(item.getInstitutionName());
            // The listener captures the position from this bind, and the cast throws
            // ClassCastException if the Activity does not implement BankClickedInterface.
            itemView.setOnClickListener(v -> {
                selected_position = position;
                ((BankClickedInterface) context).click(item, position);
                // Rebinds every row, which also reinstalls each click listener with current
                // positions.
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Replaces both lists, so any active filter query is dropped until the filter runs again.
     */
    public void updateData(List<BtcDataItem> arrayList) {
        this.dataArrayList = arrayList;
        this.arrayListFiltered = arrayList;

        notifyDataSetChanged();
    }

    public interface BankClickedInterface {
        void click(BtcDataItem data, int position);

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<BtcDataItem> resultList;
                // An empty query returns the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    resultList = dataArrayList;
                    Log.d("arrayListFiltered", String.valueOf(resultList.size()));
                } else {
                    List<BtcDataItem> filteredList = new ArrayList<>();
                    for (BtcDataItem row : dataArrayList) {
                        // case-insensitive match on the institution name
                        if (row.getInstitutionName() != null && row.getInstitutionName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    // Kept local on the filtering thread; publishResults assigns it on the main
                    // thread.
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                arrayListFiltered = (List<BtcDataItem>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView only reuses a holder for the
        // same position; onCreateViewHolder ignores viewType and inflates one layout for all rows.
        return position;
    }
}
