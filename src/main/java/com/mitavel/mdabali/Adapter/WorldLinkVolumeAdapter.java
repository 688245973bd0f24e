/*
 * Shows WorldLink volume plans as selectable rows in a dialog, with each plan's title and rate.
 * Picking a plan dismisses the dialog and opens WorldLinkActivity. That activity receives the
 * plan, a worldlink_type of "limited", and the username, gateway id, payment type and subscription
 * type given to the constructor, and then the current activity is finished.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Pojo.Receive.Plans;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.WorldLinkActivity;

import java.util.ArrayList;

public class WorldLinkVolumeAdapter extends RecyclerView.Adapter<WorldLinkVolumeAdapter.MyViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list, which is kept by reference.
     */
    ArrayList<Plans> arrayList = new ArrayList<>();
    Activity context;
    Dialog dialog;
    String username;
    String gateway_id;
    String payment_type;
    String subscription_type;

    public WorldLinkVolumeAdapter(ArrayList<Plans> arrayList, Activity context, String username, String gateway_id, Dialog dialog, String payment_type,String subscription_type) {
        this.arrayList = arrayList;
        this.context = context;
        this.username = username;
        this.gateway_id = gateway_id;
        this.dialog = dialog;
        this.payment_type = payment_type;
        this.subscription_type = subscription_type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_volume_worldlink, parent, false ) );
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Plans data = arrayList.get( position );
        // Writes each plan's title to the debug log on every bind.
        Log.d( "title", data.getTitle() );
        holder.mPlanName.setText( arrayList.get( position ).getTitle() );
        // The rate is shown with a fixed "Rs." prefix.
        holder.mRate.setText( "Rs." + data.getRate() );
        // The listener is re-created on each bind and captures this row's plan, so a recycled
        // holder launches with the plan it currently shows.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Log.d( "plansData", new Gson().toJson( data ) );
                // worldlink_type is always "limited" from this adapter. Plans must be Parcelable
                // or Serializable to be sent as the data extra.
                context.startActivity( new Intent( context.getApplicationContext(), WorldLinkActivity.class ).putExtra( "data", data ).putExtra( "worldlink_type", "limited" ).putExtra( "username", username ).putExtra( "gateway_id", gateway_id ).putExtra( "payment_type", payment_type ).putExtra( "subscription_type", subscription_type ) );
                // Finishing after the launch drops this screen from the back stack.
                context.finish();
            }
        } );

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mPlanName, mRate;

        public MyViewHolder(@NonNull View itemView) {
            super( itemView );
            mPlanName = itemView.findViewById( R.id.item_volume_worldlink_planName );
            mRate = itemView.findViewById( R.id.item_volume_worldlink_rate );
        }
    }
}
