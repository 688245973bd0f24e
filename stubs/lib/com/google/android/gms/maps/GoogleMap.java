// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps). The served 17.0.0 AARs
// pass aapt, but under Robolectric MapFragment.onCreate throws IllegalStateException (the app manifest lacks the
// com.google.android.gms.version meta-data, as library manifests are not merged), and even with that line the
// map needs the Google Play services app: onMapReady is never called. This stand-in keeps the API the app
// uses (MerchantLocationActivity, AboutCooperativeActivity) and shows the map state as text.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final TextView view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng centre = new LatLng(0, 0);
    private float zoom = 2;

    GoogleMap(TextView view) {
        this.view = view;
        show();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::show);
        markers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        if (update.target != null) {
            centre = update.target;
        }
        // Stored unclamped, unlike the library, which limits zoom to the map's minimum and maximum
        // levels.
        zoom = update.zoom;
        show();
    }

    /** Moves at once; the duration is not waited for. */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        // onFinish runs before this returns and onCancel never does; the library calls one of them
        // when the animation ends or is interrupted.
        if (callback != null) {
            callback.onFinish();
        }
    }

    private void show() {
        StringBuilder text = new StringBuilder("Map centre " + centre.latitude + ", " + centre.longitude + ", zoom " + zoom);
        for (Marker marker : markers) {
            text.append('\n').append(marker.describe());
        }
        view.setText(text);
    }
}
