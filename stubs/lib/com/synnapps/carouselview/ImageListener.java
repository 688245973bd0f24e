// Stand-in for the CarouselView library's com.synnapps.carouselview.ImageListener: that library is not served
// by Maven Central (com.synnapps:carouselview is not found there). The app implements it with a lambda that
// sets the image of the page at a position (OnlineFragment).
package com.synnapps.carouselview;

import android.widget.ImageView;

public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
