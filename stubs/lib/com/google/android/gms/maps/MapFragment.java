// Stand-in for Google Play services Maps (com.google.android.gms:play-services-maps). The served 17.0.0 AARs
// pass aapt, but under Robolectric MapFragment.onCreate throws IllegalStateException (the app manifest lacks the
// com.google.android.gms.version meta-data, as library manifests are not merged), and even with that line the
// map needs the Google Play services app: onMapReady is never called. This stand-in keeps the API the app
// uses (MerchantLocationActivity, AboutCooperativeActivity) and shows the map state as text.
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MapFragment extends Fragment {

    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        map = new GoogleMap(view);
        for (OnMapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
        return view;
    }

    /** Calls back on the main thread once the map view exists, as the real one does asynchronously. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // This can be called from any thread, while the library requires the main thread.
        if (map == null) {
            waiting.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
