package com.mitavel.mdabali.Activities.Wallet;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitavel.mdabali.Activities.Wallet.WalletListResponse.DataItem;
import com.mitavel.mdabali.R;

import java.util.List;

/**
 * Shows one logo per wallet item; the hosting Activity must implement SelectWalletInterface, since
 * a tap casts the context to it.
 */
public class WalletIconAdapter extends RecyclerView.Adapter<WalletIconAdapter.ViewHolder> {


    /*
     * This is the declaration of the ArrayList and Context.
     */

    private Activity context;
    List<DataItem> dataArrayList;

    /*
     * Initiate the ArrayList and Context when the instance of the adapter created (in activity).
     */

    public WalletIconAdapter(Activity context, List<DataItem> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    /*
     * Inflates the wallet_icon_single_layout and returns a ViewHolder wrapping it.
     */

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false leaves attachment to RecyclerView; attaching here would add the view
        // twice.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.wallet_icon_single_layout, parent, false);

        return new ViewHolder(view);
    }


    /*
     * Binds the wallet item at the given position to its ViewHolder.
     */

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.setData(dataArrayList.get(position), position);
    }

    /*
     * This method returns the size of the ArrayList.
     */

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter shows nothing instead of throwing.
        if (dataArrayList != null)
            return dataArrayList.size();
        else
            return 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wallet_icon)
        ImageView mImage;


        /*
         * This is the constructor of the inner class ViewHolder. this will bind our view to relative field.
         */

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(DataItem dataArray, final int position) {
            // Disk caching is off, so each bind reloads the logo from its source.
            Glide.with(context).load(dataArray.getLOGO()).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImage);
            // The listener is replaced on every bind so a recycled holder reports its current
            // position, not the one it was first bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SelectWalletInterface) context).chooseWallet(position);
                }
            });
        }


    }

    /**
     * Receives the adapter position of the tapped wallet; callers map it back into the same list
     * given to the adapter.
     */
    public interface SelectWalletInterface {
        void chooseWallet(int position);
    }


}
