package com.mitavel.mdabali.Activities.InnerActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows gold and silver prices.
 */
public class GoldSilverActivity extends AppCompatActivity {
}
