/*
 * Activity whose onCreate only calls super and then sets activity_sms_dashboard as its content. No
 * views are looked up or wired here, so everything shown comes from the layout.
 */
package com.mitavel.mdabali.new_design.sms;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.R;

/**
 * Shown instead of the dashboard when the network is gone: banking goes on by SMS.
 */
public class SmsDashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_dashboard);
    }
}
