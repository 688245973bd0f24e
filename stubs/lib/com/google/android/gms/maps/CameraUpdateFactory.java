// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps). The served 17.0.0 AARs
// pass aapt, but under Robolectric MapFragment.onCreate throws IllegalStateException (the app manifest lacks the
// com.google.android.gms.version meta-data, as library manifests are not merged), and even with that line the
// map needs the Google Play services app: onMapReady is never called. This stand-in keeps the API the app
// uses (MerchantLocationActivity, AboutCooperativeActivity) and shows the map state as text.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Only these two factories exist here; the library also offers newLatLng, zoomIn, zoomOut,
 * scrollBy and newLatLngBounds.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(null, zoom);
    }
}
