// Stand-in for the ShadowLayout library's com.gigamole.library.ShadowLayout: that library is not served by
// Maven Central. The app uses it only as the type of clickable provider cards (InternetActivity, TvActivity:
// findViewById / ButterKnife, setOnClickListener), so this is a FrameLayout that shows its child; the drawn
// shadow is left out.
package com.gigamole.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shadow attributes in attrs are ignored here; the library reads them to draw the shadow.
 */
public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
