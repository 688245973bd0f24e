/*
 * Asks the system connectivity service for the active network each time isConnected runs; nothing
 * is cached.
 */
package com.mitavel.mdabali.Helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a network connection.
 */
public class ConnectionDetector {

    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline.
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network also counts as offline; otherwise the answer is whether that network
        // is connected right now.
        return networkInfo != null && networkInfo.isConnected();
    }
}
