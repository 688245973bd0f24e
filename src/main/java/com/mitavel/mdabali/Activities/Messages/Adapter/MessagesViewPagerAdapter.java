/*
 * Feeds the messages pager: addFragment appends a page and its tab title, and the pager reads them
 * back by position.
 */
package com.mitavel.mdabali.Activities.Messages.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the messages screen: the fragments added, in order, with their tab titles. getItem
 * returns the very fragment that was added.
 */
public class MessagesViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Kept in step with mFragmentTitleList: addFragment is the only writer, so index i of both
     * lists is the same page.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();
    private final List<String> mFragmentTitleList = new ArrayList<>();

    public MessagesViewPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    /**
     * Nothing here notifies the pager of a change, so pages should be added before the adapter is
     * set on it.
     */
    public void addFragment(Fragment fragment, String title) {
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}
