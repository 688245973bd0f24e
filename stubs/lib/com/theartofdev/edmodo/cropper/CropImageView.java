// Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageView: that library is not served
// by Maven Central. The app names only CropImageView.Guidelines.ON (AgentSettlementActivity); this view is the
// image that CropImageActivity (this folder) shows.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    /**
     * Only ON here; the library's enum also has OFF and ON_TOUCH.
     */
    public enum Guidelines {
        ON
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
