/*
 * Hosts two message tabs, internal at index 0 and external at index 1, in a NonSwipeableViewPager
 * linked to a TabLayout. Each time a page is selected, the matching fragment is told to fetch its
 * messages. A one-time check in onPageScrolled does the same for the first page, since no
 * selection callback fires when the pager opens.
 */
package com.mitavel.mdabali.Activities.Messages;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.mitavel.mdabali.Activities.Messages.Adapter.MessagesViewPagerAdapter;
import com.mitavel.mdabali.Activities.Messages.Adapter.NonSwipeableViewPager;
import com.mitavel.mdabali.Activities.Messages.Fragments.ExternalMessagesFragment;
import com.mitavel.mdabali.Activities.Messages.Fragments.InternalMessagesFragment;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

public class MessagesActivity extends BaseActivity {

    @BindView(R.id.messages_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.messages_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.messages_view_pager)
    NonSwipeableViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        ButterKnife.bind(this);

        mBackBtn.setOnClickListener(v -> onBackPressed());

        MessagesViewPagerAdapter adapter = new MessagesViewPagerAdapter(getSupportFragmentManager(), 0);

        mTabLayout.setupWithViewPager(mViewPager);

        // The order matters, because onPageSelected casts index 0 to InternalMessagesFragment and
        // index 1 to ExternalMessagesFragment.
        adapter.addFragment(InternalMessagesFragment.newInstance("0"), getResources().getString(R.string.internal));
        adapter.addFragment(ExternalMessagesFragment.newInstance("1"), getResources().getString(R.string.external));

        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Set to false after the first settled scroll callback, so page 0 is fetched this way
            // only once.
            Boolean first = true;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Zero offset and zero pixels mean the pager is resting on a page; the first such
                // call is treated as page 0 appearing.
                if (first && positionOffset == 0 && positionOffsetPixels == 0) {
                    onPageSelected(0);
                    first = false;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The fragments come from the adapter's own list, and a fetch runs on every
                // selection, so returning to a tab loads it again.
                Fragment fragment = adapter.getItem(position);
                if (position == 0) {
                    InternalMessagesFragment internalMessagesFragment = (InternalMessagesFragment) fragment;
                    internalMessagesFragment.fetchInternalMessages();

                } else if (position == 1) {
                    ExternalMessagesFragment externalMessagesFragment = (ExternalMessagesFragment) fragment;
                    externalMessagesFragment.fetchExternalMessages();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
