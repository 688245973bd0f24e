// Stand-in for Google Play services Location (com.google.android.gms:play-services-location). The served 17.0.0
// AARs pass aapt, but under Robolectric their GoogleApiManager thread throws IllegalStateException (the app
// manifest lacks the com.google.android.gms.version meta-data, as library manifests are not merged), and even
// with that line the fused provider needs the Google Play services app and never answers. The app calls
// LocationServices.getFusedLocationProviderClient(activity).getLastLocation().addOnSuccessListener(activity, ..)
// (AgentSettlementActivity); this stand-in answers from the platform LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;

public class FusedLocationProviderClient {

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * The newest last-known location of the enabled providers, or null when none has one. Without the
     * location permission the task fails (its success listeners are not called).
     */
    public Task<Location> getLastLocation() {
        // Providers are queried on the calling thread before returning, where the library's task
        // completes later.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            Location newest = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Fixes are compared by getTime only, with no accuracy check, while the fused
                // provider combines sources.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return Task.forResult(newest);
        } catch (SecurityException e) {
            return Task.forFailure(e);
        }
    }
}
