// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps). The served 17.0.0 AARs
// pass aapt, but under Robolectric MapFragment.onCreate throws IllegalStateException (the app manifest lacks the
// com.google.android.gms.version meta-data, as library manifests are not merged), and even with that line the
// map needs the Google Play services app: onMapReady is never called. This stand-in keeps the API the app
// uses (MerchantLocationActivity, AboutCooperativeActivity) and shows the map state as text.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
