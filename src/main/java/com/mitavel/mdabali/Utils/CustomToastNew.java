/*
 * Every public method forwards to show, so the message kind changes nothing on screen: all produce
 * the same long, plain toast.
 */
package com.mitavel.mdabali.Utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a message to the user as a toast: an error, information, a success or a network problem.
 */
public class CustomToastNew {

    private final Context context;

    public CustomToastNew(Context context) {
        this.context = context;
    }

    public void showErrorToast(String message) {
        show(message);
    }

    public void showInfoToast(String message) {
        show(message);
    }

    public void showSuccessToast(String message) {
        show(message);
    }

    public void showNetworkToast(String message) {
        show(message);
    }

    /**
     * Toasts always last LENGTH_LONG and are built from the context saved at construction.
     */
    private void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
