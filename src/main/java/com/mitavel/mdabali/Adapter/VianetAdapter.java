/*
 * Lists Vianet bills as selectable rows inside a dialog, showing each bill's service details and
 * amount. Choosing a row dismisses the dialog and starts VianetDataActivity. The new activity
 * receives the chosen bill plus the gateway, customer and session identifiers passed to the
 * constructor, and the hosting activity is then finished.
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
import com.mitavel.mdabali.Activities.InnerActivity.VianetDataActivity;
import com.mitavel.mdabali.Pojo.Receive.VainetBills;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class VianetAdapter extends RecyclerView.Adapter<VianetAdapter.MyViewHolder> {
    ArrayList<VainetBills> arrayList;
    Activity context;
    Dialog dialog;
    String gateway_id;
    String customer_id;
    String session_id;
    String cust_id;

    /**
     * The identifiers are only stored and forwarded unchanged in the click intent. The dialog
     * passed in is the one dismissed on a click.
     */
    public VianetAdapter(Activity context, ArrayList<VainetBills> arrayList, Dialog dialog, String gateway_id, String customer_id, String session_id, String cust_id) {
        this.context = context;
        this.arrayList = arrayList;
        this.gateway_id = gateway_id;
        this.dialog = dialog;
        this.customer_id = customer_id;
        this.session_id = session_id;
        this.cust_id = cust_id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder( LayoutInflater.from( parent.getContext() ).inflate( R.layout.item_volume_worldlink, parent, false ) );
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        VainetBills currentItem = arrayList.get( position );
        // Logs the Gson form of the bill's amount and service details on every bind.
        Log.d( "lmsfdjds", new Gson().toJson( currentItem.getAmount() ) );
        Log.d( "lmsfdjds", new Gson().toJson( currentItem.getService_details() ) );
        holder.mPlanName.setText( arrayList.get( position ).getService_details() );
        // The amount gets a fixed "Rs." prefix rather than a string resource.
        holder.mRate.setText( "Rs." + currentItem.getAmount() );
        holder.itemView.setOnClickListener( v -> {
            dialog.dismiss();
            Log.d( "plansData", new Gson().toJson( currentItem ) );
            // The intent is built with the application context but launched from the activity.
            // VainetBills must be Parcelable or Serializable to travel as the data extra.
            context.startActivity( new Intent( context.getApplicationContext(), VianetDataActivity.class ).putExtra( "data", currentItem ).putExtra( "gateway_id", gateway_id ).putExtra( "customer_id", customer_id ).putExtra( "cust_id", cust_id ).putExtra( "session_id", session_id ) );
            // Finishing right after the launch removes this screen from the back stack, so
            // pressing back in the new screen skips it.
            context.finish();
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
