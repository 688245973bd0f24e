// Stand-in for Google Play services Location (com.google.android.gms:play-services-location). The served 17.0.0
// AARs pass aapt, but under Robolectric their GoogleApiManager thread throws IllegalStateException (the app
// manifest lacks the com.google.android.gms.version meta-data, as library manifests are not merged), and even
// with that line the fused provider needs the Google Play services app and never answers. The app calls
// LocationServices.getFusedLocationProviderClient(activity).getLastLocation().addOnSuccessListener(activity, ..)
// (AgentSettlementActivity); this stand-in answers from the platform LocationManager.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** A task that is already complete, with a result or a failure. */
public final class Task<TResult> {

    private final TResult result;
    private final Exception failure;

    private Task(TResult result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forFailure(Exception failure) {
        return new Task<>(null, failure);
    }

    /** On success, calls the listener on the main thread, unless the activity is finishing by then. */
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        if (failure == null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                // The library drops Activity-scoped listeners at onStop; here only isFinishing is
                // checked when the posted call runs, so a stopped activity still gets the result.
                if (!activity.isFinishing()) {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }
}
