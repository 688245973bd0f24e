package com.mitavel.mdabali.Activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's help screen.
 */
public class HelpActivity extends AppCompatActivity {
}
