package com.mitavel.mdabali.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.DashboardFragment;

/**
 * The older dashboard, where the older screens return.
 */
public class DashboardActvity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_v2);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new DashboardFragment()).commit();
        }
    }
}
