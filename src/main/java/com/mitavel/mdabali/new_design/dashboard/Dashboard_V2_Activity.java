/*
 * Hosts one page at a time in dashboard_page and swaps it when a bottom navigation item is picked.
 * The scan item is the exception: it only opens ChooseScannerDialog. The activity also serves the
 * pages it hosts: DashboardFragment casts its activity to this class to call logout and
 * showMissedCallBankingDialog, and passes it as the callback for DashboardIconAdapter.
 */
package com.mitavel.mdabali.new_design.dashboard;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mitavel.mdabali.Activities.MainActivity;
import com.mitavel.mdabali.Activities.TransactionHistory.ui.TranFragmentMain;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.ChooseScannerDialog;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.DashboardFragment;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.DashboardIconAdapter;
import com.mitavel.mdabali.new_design.dashboard.ui.more.MoreFragment;
import com.mitavel.mdabali.new_design.dashboard.ui.suggestion.SuggestionFragment;

/**
 * The dashboard a logged-in customer works from: the home page, transactions, suggestions and
 * the "more" page, chosen from the bottom navigation, whose scan item offers the QR scanners.
 */
public class Dashboard_V2_Activity extends BaseActivity implements DashboardIconAdapter.MissedCallBankingInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_v2);
        BottomNavigationView navigation = findViewById(R.id.dashboard_bottom_navigation);
        navigation.setOnNavigationItemSelectedListener(item -> {
            if (item.getItemId() == R.id.navigation_scan) {
                new ChooseScannerDialog(this).show(getSupportFragmentManager(), "choose_scanner");
                // Returning false keeps the previously selected item highlighted, since no page is
                // shown for scan.
                return false;
            }
            show(pageFor(item.getItemId()));
            return true;
        });
        // After recreation the fragment manager restores the page that was showing, and adding a
        // new DashboardFragment here would replace it.
        if (savedInstanceState == null) {
            show(new DashboardFragment());
        }
    }

    private Fragment pageFor(int itemId) {
        if (itemId == R.id.navigation_transactions) {
            return new TranFragmentMain();
        } else if (itemId == R.id.navigation_suggestion) {
            return new SuggestionFragment();
        } else if (itemId == R.id.navigation_more) {
            return new MoreFragment();
        }
        // Home and any unknown id fall back to the dashboard page. Each tap builds a fresh page
        // rather than reusing one.
        return new DashboardFragment();
    }

    private void show(Fragment page) {
        // replace removes the current page, and with no back stack entry Back leaves the activity
        // instead of returning to the previous page.
        getSupportFragmentManager().beginTransaction().replace(R.id.dashboard_page, page).commit();
    }

    /** Logs the customer out: the next start goes to the landing screen. */
    public void logout() {
        GlobalState.singleton.setPrefsIsLoggedIn("false", 1);
        // CLEAR_TASK together with NEW_TASK empties the task, so Back from MainActivity cannot
        // reach this dashboard. finish covers this instance too.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /** Opens the dialer with the cooperative's missed-call numbers for balance and top-up. */
    @Override
    public void showMissedCallBankingDialog() {
        // Inflated with a null parent because AlertDialog supplies the container through setView.
        View view = getLayoutInflater().inflate(R.layout.dialog_missed_call_banking, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        view.findViewById(R.id.cancelBtn_missedCallBanking).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.missed_call_banking_balance_inquiry).setOnClickListener(v -> dial(R.string.missed_call_balance));
        view.findViewById(R.id.missed_call_banking_topup).setOnClickListener(v -> dial(R.string.missed_call_topup));
        dialog.show();
    }

    private void dial(int number) {
        // number is a string resource id, resolved with getString before it goes into the tel:
        // URI.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("tel:" + getString(number))));
    }
}
