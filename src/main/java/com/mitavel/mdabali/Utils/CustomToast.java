/*
 * Adds no behaviour: the constructor only passes the context up, so every method is
 * CustomToastNew's.
 */
package com.mitavel.mdabali.Utils;

import android.content.Context;

/**
 * The older toast helper; it shows errors the way CustomToastNew does.
 */
public class CustomToast extends CustomToastNew {

    public CustomToast(Context context) {
        super(context);
    }
}
