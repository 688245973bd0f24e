/*
 * Hosts a loan statement request form in a header container and shows the result below it in a
 * body container. The header fragment gets the launching intent's extras and reports back through
 * the FragmentChangeListener methods this activity implements: progress on and off, collapsing the
 * app bar, an error text, or the statement rows. Each result replaces the body fragment, so only
 * the latest answer or error is shown.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Fragment.ErrorMessageFragment;
import com.mitavel.mdabali.Fragment.LoanStatementDetailsFragment;
import com.mitavel.mdabali.Fragment.LoanStatementRequestFragment;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.LoanStatementResponseData;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.communication.FragmentChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Loan statement of one account: the request form (account from the "selected_account" extra,
 * with "pin" and "service") on top, the answer or its error below.
 */
public class LoanStatementDetailsActivity extends BaseActivity implements FragmentChangeListener {

    FrameLayout mDetailsLayout;
    ProgressBar progressBar;
    AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_details);
        Toolbar toolbar = findViewById(R.id.activity_loan_details_toolbar);
        toolbar.setTitle("Loan Statement");
        appBarLayout = findViewById(R.id.activity_loan_statement_detail_appbar);
        mDetailsLayout = findViewById(R.id.activity_loan_details_body_container);
        progressBar = findViewById(R.id.activity_loan_statement_details_progressbar);
        // The progress bar starts hidden and is shown only between showProgress and hideProgress
        // calls.
        progressBar.setVisibility(View.GONE);
        Fragment headerFragment = new LoanStatementRequestFragment();
        // An empty bundle is passed when the intent has no extras, so the header fragment always
        // gets arguments.
        headerFragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_loan_details_header_container, headerFragment).commit();
    }

    /**
     * Lets fragments fetch the listener from the activity; it is the activity itself.
     */
    public FragmentChangeListener getInterface() {
        return this;
    }

    @Override
    public void setCollpsingMode() {
        appBarLayout.setExpanded(false);
    }

    @Override
    public void setErrorMessage(String message) {
        Fragment errorFragment = new ErrorMessageFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        errorFragment.setArguments(args);
        showBody(errorFragment);
    }

    /** Deposit statements are not shown on this loan screen. */
    @Override
    public void setDepositDetails(List<DStatement.data> details) {
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void hideDetaisBar() {
        // Hides the whole body container; the next showBody makes it visible again.
        mDetailsLayout.setVisibility(View.GONE);
    }

    /** Shows the account's rows; serialNo is the account number the request named. */
    @Override
    public void loadLoanStatement(String serialNo, ArrayList<LoanStatementResponseData> details) {
        Fragment body = new LoanStatementDetailsFragment();
        Bundle args = new Bundle();
        args.putString("account_number", serialNo);
        // The rows travel as one JSON string, so the details fragment has to parse them back into
        // the same element type.
        args.putString("statement", new Gson().toJson(details));
        body.setArguments(args);
        showBody(body);
    }

    private void showBody(Fragment body) {
        // Visibility is restored first, because hideDetaisBar may have hidden the container.
        mDetailsLayout.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_loan_details_body_container, body).commit();
    }
}
