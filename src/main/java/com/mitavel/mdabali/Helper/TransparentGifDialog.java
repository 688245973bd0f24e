/*
 * Shows a plain indeterminate ProgressBar, not a GIF, on a see-through window.
 */
package com.mitavel.mdabali.Helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * A loading animation on a transparent, non-cancelable dialog, shown while a list loads.
 */
public class TransparentGifDialog extends Dialog {

    public TransparentGifDialog(Context context) {
        super(context);
        // Not cancelable, so back presses and outside touches leave it up; whoever shows it must
        // dismiss it.
        setCancelable(false);
        setContentView(new ProgressBar(context));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
