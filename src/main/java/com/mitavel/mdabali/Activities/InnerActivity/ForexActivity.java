package com.mitavel.mdabali.Activities.InnerActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows foreign exchange rates.
 */
public class ForexActivity extends AppCompatActivity {
}
