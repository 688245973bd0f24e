/*
 * Inflates one page per item on demand, fills its title, icon and image, and adds it to the
 * container. The page view itself is the key the pager tracks, so isViewFromObject compares by
 * identity and destroyItem removes that same view. The list is held by reference.
 */
package com.mitavel.mdabali.MainSlider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.R;

import java.util.List;

/**
 * Pages of the landing screen's slider, one per IntroScreenItem.
 */
public class MainSliderViewPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<IntroScreenItem> items;

    public MainSliderViewPagerAdapter(Context context, List<IntroScreenItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.layout_main_slider_screen, container, false);
        IntroScreenItem item = items.get(position);
        ((TextView) page.findViewById(R.id.intro_title)).setText(item.getTitle());
        // Each image picks its own source, so a page can load its icon from a URL and its image
        // from a resource.
        showImage((ImageView) page.findViewById(R.id.intro_icon), item.getIconUrl(), item.getIconResource());
        showImage((ImageView) page.findViewById(R.id.intro_img), item.getImageUrl(), item.getImageResource());
        // The page must be added here and returned; the pager does not add it itself.
        container.addView(page);
        return page;
    }

    private void showImage(ImageView imageView, String url, int resource) {
        // Only a null URL falls back to the resource; an empty string still goes to Glide.
        if (url != null) {
            Glide.with(context).load(url).into(imageView);
        } else {
            imageView.setImageResource(resource);
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
