/*
 * Broadcast receiver that ignores the intent's contents and asks ConnectionDetector for the
 * current state on every broadcast. It then calls exactly one of the two callback methods, so a
 * repeated broadcast gives a repeated call.
 */
package com.mitavel.mdabali.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mitavel.mdabali.Helper.ConnectionDetector;

/**
 * Tells its screen when the network connection comes or goes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface BroadcastCallBack {
        void InternetConnected();

        void NoInternetConeection();
    }

    /**
     * Must be non-null, because onReceive calls it with no check.
     */
    private final BroadcastCallBack callBack;

    public NetworkChangeReceiver(BroadcastCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (new ConnectionDetector(context).isConnected()) {
            callBack.InternetConnected();
        } else {
            callBack.NoInternetConeection();
        }
    }
}
