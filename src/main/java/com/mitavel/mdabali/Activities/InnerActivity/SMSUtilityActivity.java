package com.mitavel.mdabali.Activities.InnerActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Pays a utility bill by SMS for the provider named in the extra "type".
 */
public class SMSUtilityActivity extends AppCompatActivity {
}
