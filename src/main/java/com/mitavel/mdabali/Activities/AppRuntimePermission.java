/*
 * Base activity that turns a permission result into one callback. The callback is made only when
 * the request returned results and every one of them was granted.
 */
package com.mitavel.mdabali.Activities;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

/**
 * Base of screens that ask for runtime permissions: once every permission of a request is
 * granted, the screen is told through onPermissionGrantedd.
 */
public abstract class AppRuntimePermission extends Activity {

    protected abstract void onPermissionGrantedd(int requestCode);

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Empty results mean the request was cancelled, so nothing is reported.
        if (grantResults.length == 0) {
            return;
        }
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                // A single denial drops the whole request, with no callback.
                return;
            }
        }
        onPermissionGrantedd(requestCode);
    }
}
