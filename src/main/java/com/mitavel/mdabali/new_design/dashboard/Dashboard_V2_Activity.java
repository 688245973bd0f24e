package com.mitavel.mdabali.new_design.dashboard;

import android.os.Bundle;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.DashboardFragment;

/**
 * The dashboard a logged-in customer works from.
 */
public class Dashboard_V2_Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_v2);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new DashboardFragment()).commit();
        }
    }
}
