package com.mitavel.mdabali.Activities.ICTNews;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one ICT news item, passed as the extras news_data_title, news_data_message,
 * news_data_date, news_data_link and news_data_image.
 */
public class ICTNewsDetailsActivity extends AppCompatActivity {
}
