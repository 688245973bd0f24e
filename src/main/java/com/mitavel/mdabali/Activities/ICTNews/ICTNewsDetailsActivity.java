/*
 * Fills a detail screen from intent extras. The view binding is inflated and set as content, and
 * four text fields are copied straight from extras. Glide fetches the image from the
 * news_data_image extra.
 */
package com.mitavel.mdabali.Activities.ICTNews;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityIctnewsDetailsBinding;

/**
 * Shows one ICT news item, passed as the extras news_data_title, news_data_message,
 * news_data_date, news_data_link and news_data_image.
 */
public class ICTNewsDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityIctnewsDetailsBinding binding = ActivityIctnewsDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing extra gives null, which leaves that text view empty.
        binding.newsTitle.setText(getIntent().getStringExtra("news_data_title"));
        binding.newsDate.setText(getIntent().getStringExtra("news_data_date"));
        binding.newsMessage.setText(getIntent().getStringExtra("news_data_message"));
        binding.newsLink.setText(getIntent().getStringExtra("news_data_link"));
        // Loaded as ICTNewsAdapter loads the list's images, with img_na when there is none.
        try {
            // Glide loads asynchronously and caches both the source and the resized image on disk.
            Glide
                    .with(this)
                    .load(getIntent().getStringExtra("news_data_image"))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.img_na)
                    .fallback(R.drawable.img_na)
                    .into(binding.newsImage);
        } catch (Exception e) {
            // Any error here is only logged; the rest of the screen is already filled.
            Log.d("Error==>", e.toString());
        }
    }
}
