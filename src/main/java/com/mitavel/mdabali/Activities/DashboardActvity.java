/*
 * Tabbed home screen: a ViewPager of five fragments joined to a TabLayout, whose tab titles come
 * from the pager adapter's page titles. It also implements TabCloseListener, so the tab strip can
 * be hidden and shown again through that interface.
 */
package com.mitavel.mdabali.Activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mitavel.mdabali.Fragment.MobileBankingFragment;
import com.mitavel.mdabali.Fragment.OnlineFragment;
import com.mitavel.mdabali.Fragment.OnlineTopUpFragment;
import com.mitavel.mdabali.Fragment.OnlineUtilityFragment;
import com.mitavel.mdabali.Fragment.SMSUtilityFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.communication.TabCloseListener;

/**
 * The older dashboard: tabs with the service tiles, the top-up, utility and SMS-utility menus and
 * mobile banking. The older screens return here.
 */
public class DashboardActvity extends AppCompatActivity implements TabCloseListener {

    TabLayout mTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // mTabLayout is set here and read by hideTabLayout and showTabLayout, so those must not
        // run before onCreate.
        mTabLayout = findViewById(R.id.dashboard_tab_layout);
        ViewPager viewPager = findViewById(R.id.dashboard_view_pager);
        viewPager.setAdapter(new DashboardPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager builds one tab per page, names it from getPageTitle and keeps tab and
        // page selection in step.
        mTabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void hideTabLayout() {
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTabLayout() {
        mTabLayout.setVisibility(View.VISIBLE);
    }

    static class DashboardPagerAdapter extends FragmentPagerAdapter {

        /**
         * TITLES sets both the page count and each tab's title, so its order must match the cases
         * in getItem.
         */
        private static final String[] TITLES = {"Services", "Top Up", "Utility", "SMS Utility", "Mobile Banking"};

        DashboardPagerAdapter(FragmentManager fragmentManager) {
            // With this behaviour only the visible fragment is resumed; the others are kept at
            // most in the started state.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 1:
                    return new OnlineTopUpFragment();
                case 2:
                    return new OnlineUtilityFragment();
                case 3:
                    return new SMSUtilityFragment();
                case 4:
                    return new MobileBankingFragment();
                // Position 0, and any position without its own case, gives the services fragment.
                default:
                    return new OnlineFragment();
            }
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
