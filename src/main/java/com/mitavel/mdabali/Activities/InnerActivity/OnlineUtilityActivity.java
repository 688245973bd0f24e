package com.mitavel.mdabali.Activities.InnerActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Pays an online utility bill (dish, subisu or SIM, as the extra "type" says).
 */
public class OnlineUtilityActivity extends AppCompatActivity {
}
