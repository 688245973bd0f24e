/*
 * Hosts the three passbook statement tabs in a ViewPager whose pages are the deposit, loan and
 * share fragments, each titled from a string resource. The TabLayout is wired to the pager only
 * after the adapter is set, so its tabs are built from the adapter's pages.
 */
package com.mitavel.mdabali.Activities.digitalStatement;

import android.os.Bundle;

import com.mitavel.mdabali.Activities.Messages.Adapter.MessagesViewPagerAdapter;
import com.mitavel.mdabali.Activities.digitalStatement.deposit.DepositFragment;
import com.mitavel.mdabali.Activities.digitalStatement.loan.LoanFragment;
import com.mitavel.mdabali.Activities.digitalStatement.share.ShareFragment;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityDigitalStatementBinding;

/**
 * The digital passbook screen opened from the dashboard: a tab each for the customer's deposit,
 * loan and share statements.
 */
public class DigitalStatementActivity extends BaseActivity {
    private ActivityDigitalStatementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDigitalStatementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Page order follows the addFragment calls below, so deposit is the first tab. The
        // TabLayout takes its labels from the titles given here.
        MessagesViewPagerAdapter adapter = new MessagesViewPagerAdapter(getSupportFragmentManager(), 0);
        adapter.addFragment(new DepositFragment(), getString(R.string.deposit));
        adapter.addFragment(new LoanFragment(), getString(R.string.loan));
        adapter.addFragment(new ShareFragment(), getString(R.string.share));
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
