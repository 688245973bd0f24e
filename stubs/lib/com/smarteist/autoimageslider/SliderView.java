// Stand-in for com.smarteist:autoimageslider's SliderView: that library is not served by Maven Central
// (com.smarteist / com.github.smarteist autoimageslider 1.3.9 and 1.4.0 are not found there).
// The app names SliderView only as the type of a data-binding field (FragmentDashboardV3Binding.imageSlider)
// and sets no adapter on it, so this is a plain FrameLayout: it shows the children the layout gives it.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No slider adapter, indicator or auto-cycling exists here, unlike the library's view.
 */
public class SliderView extends FrameLayout {

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
