/*
 * Builds a two-tab screen: a ViewPager whose adapter creates a search page and a booking-history
 * page, plus a TabLayout that takes its tabs and titles from that adapter. Tab order, fragment
 * choice and titles all follow the position index, so TITLES and getItem must be kept in step.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mitavel.mdabali.R;

/**
 * The flight booking home: search and booking history.
 */
public class FlightNewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_new);
        ViewPager viewPager = findViewById(R.id.flight_view_pager);
        viewPager.setAdapter(new FlightPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.flight_tab_layout)).setupWithViewPager(viewPager);
    }

    static class FlightPagerAdapter extends FragmentPagerAdapter {

        private static final String[] TITLES = {"Search Flights", "My Bookings"};

        FlightPagerAdapter(FragmentManager fragmentManager) {
            // Only the visible page is moved to the resumed state; other pages the pager keeps
            // stay merely started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position 1 gives the history page; 0, and any other value, gives the search page.
            return position == 1 ? new FlightHistoryFragment() : new FlightSearchFragment();
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
