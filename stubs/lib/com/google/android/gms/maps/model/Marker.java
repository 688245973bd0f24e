// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps). The served 17.0.0 AARs
// pass aapt, but under Robolectric MapFragment.onCreate throws IllegalStateException (the app manifest lacks the
// com.google.android.gms.version meta-data, as library manifests are not merged), and even with that line the
// map needs the Google Play services app: onMapReady is never called. This stand-in keeps the API the app
// uses (MerchantLocationActivity, AboutCooperativeActivity) and shows the map state as text.
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;
    private final Runnable onChange;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker; onChange redraws the map. */
    public Marker(MarkerOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public void showInfoWindow() {
        // Never cleared here, so several markers can show theirs, where the library shows one info
        // window at a time.
        infoWindowShown = true;
        onChange.run();
    }

    /** One line for the map's text: position, and title and snippet while the info window is shown. */
    public String describe() {
        String where = options.position == null ? "?" : options.position.latitude + ", " + options.position.longitude;
        return infoWindowShown ? "Marker at " + where + ": " + options.title + " (" + options.snippet + ")" : "Marker at " + where;
    }
}
