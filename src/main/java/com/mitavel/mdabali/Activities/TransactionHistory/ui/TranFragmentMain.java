/*
 * Shows transaction history as tabbed pages. It inflates the layout through data binding, reads
 * shared settings from GlobalState, and fills a ViewPager with history fragments whose titles
 * label the tabs. A fifth page is added only when the stored account number is non-empty, and the
 * offscreen page limit follows the same check.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessCustomer.CashlessHistoryFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.CashlessMerchantFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.IBFTHistory.IBFTHistoryFragment;
import com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.WalletHistoryFragment;
import com.mitavel.mdabali.Fragment.TransactionHistoryFragment;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityTransactionBinding;

import java.util.ArrayList;
import java.util.List;

public class TranFragmentMain extends Fragment {

    RegisterReturn registerReturn;
    GlobalState state;

    Gson gson;

    private ActivityTransactionBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding=  DataBindingUtil.inflate(inflater,
                R.layout.activity_transaction, container, false);

        final View root = binding.getRoot();

        gson=new Gson();
        state=GlobalState.singleton;
        // The stored user info string is parsed into a RegisterReturn with Gson; a null string
        // gives a null result.
        registerReturn=gson.fromJson(state.getPREFS_VALID_USER_INFO(),RegisterReturn.class);
        // The adapter must be set before setupWithViewPager, which builds one tab per page from
        // getPageTitle.
        setupViewPager(binding.viewPagerTransactions);
        binding.tabs.setupWithViewPager(binding.viewPagerTransactions);

        // getPrefIsAccountNo must not return null, since the call is made on its result. An
        // offscreen limit of at least the page count minus one keeps every page alive once it is
        // created: five pages with limit 5, or four pages with limit 4.
        if(!state.getPrefIsAccountNo().equalsIgnoreCase("")) {
            binding.viewPagerTransactions.setOffscreenPageLimit(5);
        }else {
            binding.viewPagerTransactions.setOffscreenPageLimit(4);

        }

        return root;
    }

    private void setupViewPager(ViewPager viewPager) {
        // The child fragment manager ties the pages' lifecycle to this fragment instead of to the
        // activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The order of the addFragment calls fixes the tab positions, with utility at position 0
        // through QR transactions at position 3.
        adapter.addFragment(new TransactionHistoryFragment(), getResources().getString(R.string.utility));
        adapter.addFragment(new IBFTHistoryFragment(), getResources().getString(R.string.bank_transfer));
        adapter.addFragment(new WalletHistoryFragment(), getResources().getString(R.string.wallet));
        adapter.addFragment(new CashlessHistoryFragment(), getResources().getString(R.string.qr_transactions));

        // This check must match the one in onCreateView, so the page count and offscreen limit
        // agree.
        if(!state.getPrefIsAccountNo().equalsIgnoreCase("")) {
            adapter.addFragment(new CashlessMerchantFragment(), getResources().getString(R.string.cashless_merchant));
        }


        viewPager.setAdapter(adapter);
    }


    /**
     * Keeps two parallel lists, and addFragment appends to both, so index i in each list refers to
     * the same page. FragmentPagerAdapter calls getItem only when its manager holds no fragment
     * for that position yet.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Pages are added here only before setAdapter; adding more later without notifying the
         * adapter would leave getCount out of step with the pager.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
