/*
 * Hosts the deposit statement screen: DepositRequestFragment sits in a collapsing header, and the
 * body area below shows either results or an error. It reads "access_code" and "pin" from the
 * launching intent and passes the pin to the header fragment. It then serves as the
 * FragmentChangeListener that fragments call to toggle the progress bar, collapse the app bar,
 * hide the body, or deliver a list of DStatement.data entries. Delivered data is serialised to
 * JSON and handed to DepositBodyFragment under "deposit", and errors go to ErrorMessageFragment
 * under "message". Back navigation always opens DashboardActvity and finishes this activity.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DashboardActvity;
import com.mitavel.mdabali.Fragment.DepositBodyFragment;
import com.mitavel.mdabali.Fragment.DepositRequestFragment;
import com.mitavel.mdabali.Fragment.ErrorMessageFragment;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.LoanStatementResponseData;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.communication.FragmentChangeListener;

import java.util.ArrayList;
import java.util.List;

public class DStatementActivity extends AppCompatActivity implements FragmentChangeListener {

    Toolbar toolbar;
    FrameLayout toolbarLayout;
    CollapsingToolbarLayout mCollapsingToolbar;
    AppBarLayout appBarLayout;
    FrameLayout mDetailsLayout;
    Intent mIntent;
    ProgressBar progressBar;
    String access_code, pin;
    int toolbarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_details);
        toolbar = (Toolbar) findViewById(R.id.activity_loan_details_toolbar);
        toolbarLayout = (FrameLayout) findViewById(R.id.fragment_loan_details_header_container);
        mCollapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.activity_share_allotment_collapsing_toolbar);
        appBarLayout = (AppBarLayout) findViewById(R.id.activity_loan_statement_detail_appbar);
        mDetailsLayout = (FrameLayout) findViewById(R.id.activity_loan_details_body_container);
        progressBar = (ProgressBar) findViewById(R.id.activity_loan_statement_details_progressbar);
        // The progress bar stays hidden until a fragment calls showProgress.
        progressBar.setVisibility(View.GONE);
        setUpToolBar();


        if (getIntent() != null) {
            // mIntent is set only here, and loadHeaderFragment reads the pin from it later in
            // onCreate.
            mIntent = getIntent();
            access_code = mIntent.getStringExtra("access_code");
            pin = mIntent.getStringExtra("pin");
        }
        Display display = this.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;

        Log.d("size", new Gson().toJson(size));

        // The integer division truncates before scaling: a 1920 px height gives 19 * 60 = 1140,
        // while 500 px gives 5 * 60 = 300, which the floor below raises to 360.
        toolbarHeight = (height / 100) * 60;
        if (toolbarHeight < 360) {
            toolbarHeight = 360;
        }
        // The header container is set to WRAP_CONTENT, so it takes the height of the request
        // fragment it holds.
        toolbarLayout.getLayoutParams().height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCollapsingToolbar.setTitle("Deposit Statement");

        // With the collapsing title turned off, the title and styles set around this line are not
        // drawn by the collapsing layout.
        mCollapsingToolbar.setTitleEnabled(false);
        mCollapsingToolbar.setCollapsedTitleGravity(Gravity.START);
        mCollapsingToolbar.setCollapsedTitleTextAppearance(R.style.Toolbar_TitleText);
        mCollapsingToolbar.setExpandedTitleColor(Color.WHITE);
        mCollapsingToolbar.setExpandedTitleGravity(Gravity.CENTER);
        mCollapsingToolbar.setExpandedTitleMarginBottom(150);
        mCollapsingToolbar.setExpandedTitleTextAppearance(R.style.MyMaterialTheme_PopupOverlay);


        loadHeaderFragment();
    }

    private void setUpToolBar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.sms_dashboard_date_stat));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    private void loadHeaderFragment() {
        Fragment headerFragment = new DepositRequestFragment();
        Bundle args = new Bundle();

        // Only the pin goes to the header fragment; access_code stays in this activity.
        args.putString("pin", mIntent.getStringExtra("pin"));
        headerFragment.setArguments(args);

        // replace removes any fragment already in the header container before adding the new one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_loan_details_header_container, headerFragment)
                .commit();
    }


    @Override
    public void setErrorMessage(String message) {
        // A new error fragment is made for each message, so each one replaces the previous body.
        ErrorMessageFragment Error_Message_Fragment = new ErrorMessageFragment();
        loadErrorFragment(Error_Message_Fragment, message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After handling back, the call still falls through and returns the superclass's result
        // rather than true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen; it starts the dashboard and finishes this
        // activity.
        startActivity(new Intent(this, DashboardActvity.class));
        finish();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        // Hiding the progress also shows the body again, undoing hideDetaisBar.
        mDetailsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCollpsingMode() {
        appBarLayout.setExpanded(false);
    }

    @Override
    public void hideDetaisBar() {
        mDetailsLayout.setVisibility(View.GONE);
    }

    @Override
    public void setDepositDetails(List<DStatement.data> dataList) {
        progressBar.setVisibility(View.GONE);
        mDetailsLayout.setVisibility(View.VISIBLE);
        loadBodyFragment(dataList);
    }

    private void loadErrorFragment(ErrorMessageFragment ErrorFragment, String msg) {
        mDetailsLayout.setVisibility(View.VISIBLE);
        // The message appears twice, first as a toast and then inside the error fragment.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();

        Bundle args = new Bundle();
        args.putString("message", msg);

        ErrorFragment.setArguments(args);

        // Error and result fragments share this container, so only the most recent one is visible.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_loan_details_body_container, ErrorFragment)
                .commit();
    }

    private void loadBodyFragment(List<DStatement.data> dataList) {
        mDetailsLayout.setVisibility(View.VISIBLE);
        // Collapsing the app bar when results arrive leaves the body as the main visible area.
        appBarLayout.setExpanded(false);
        Fragment bodyFragment = new DepositBodyFragment();
        Bundle args = new Bundle();
        // The list goes to the fragment as a JSON string under "deposit", so the fragment has to
        // parse it back into the same element type.
        String data = new Gson().toJson(dataList);
        args.putString("deposit", data);
        Log.d("askjasj", new Gson().toJson(dataList));

        bodyFragment.setArguments(args);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.activity_loan_details_body_container, bodyFragment)
                .commit();
    }

    @Override
    public void loadLoanStatement(String status, ArrayList<LoanStatementResponseData> loandata) {

    }

    /**
     * Returns this activity as the listener that fragments use to report back.
     */
    public FragmentChangeListener getInterface() {
        return this;
    }
}
