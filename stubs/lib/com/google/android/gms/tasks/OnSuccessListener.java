// Stand-in for Google Play services Location (com.google.android.gms:play-services-location). The served 17.0.0
// AARs pass aapt, but under Robolectric their GoogleApiManager thread throws IllegalStateException (the app
// manifest lacks the com.google.android.gms.version meta-data, as library manifests are not merged), and even
// with that line the fused provider needs the Google Play services app and never answers. The app calls
// LocationServices.getFusedLocationProviderClient(activity).getLastLocation().addOnSuccessListener(activity, ..)
// (AgentSettlementActivity); this stand-in answers from the platform LocationManager.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
