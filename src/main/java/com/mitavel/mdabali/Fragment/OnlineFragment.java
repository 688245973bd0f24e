/*
 * Shows the online-services dashboard: it inflates a layout, routes taps on its service tiles
 * through one click handler, and fills an ad carousel. onCreateView creates the connection checker
 * and database helper, then calls declarations(), which looks up the tiles in the inflated view
 * and registers this fragment as their listener. Each tap first writes an inner-fragment flag to
 * the shared GlobalState preferences and then checks connectivity. When online, it opens the
 * matching activity or dialog; when offline, it shows a toast instead. Missed-call banking opens a
 * dialog whose rows start the dialer with numbers taken from string resources.
 */
package com.mitavel.mdabali.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mitavel.mdabali.ui.BankFundTransfer.BankFundTransferActivity;
import com.mitavel.mdabali.Activities.InnerActivity.FlightNew.FlightSearchActivity;
import com.mitavel.mdabali.Activities.InnerActivity.LoanTypeActivity;
import com.mitavel.mdabali.Activities.InnerActivity.MerchantActivity;
import com.mitavel.mdabali.Activities.InnerActivity.OnlineTopUpActivity;
import com.mitavel.mdabali.Activities.InnerActivity.OnlineUtilityActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.communication.SetViewPagerListener;
import com.mitavel.mdabali.communication.TabCloseListener;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;
import com.mitavel.mdabali.ui.topup.Landline.LandlineActivity;
import com.mitavel.mdabali.ui.topup.Tv.SmsTvActivity;
import com.mitavel.mdabali.ui.utilities.NEA.NEAOnlineActivity;
import com.mitavel.mdabali.ui.utilities.khanepani.KhanepaniActivity;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

/**
 * The hosting activity must implement TabCloseListener, because declarations() casts getActivity()
 * to it and the cast throws ClassCastException for any other host.
 */
public class OnlineFragment extends Fragment
        implements View.OnClickListener {

    View view;

    TextView mNPayTxt, mORechargeTxt, mOBankingTxt, mOUtilityTxt, mType, mAmount, mBankTransferText, mMerchantText, mOTopUpTxt;
    LinearLayout llNea, llKhanepani, llBankTransfer, llCashlessBanking, llBookFlight, llTv, llInternet, llTopUp, llLandline, llMiniStatement, llBalanceInquiry,
            llChequeRequest, llChequeStop, llFundTransfer, llLoanEnquiry, llDepositStatement, llSubscribe, llMissedCall;

    ImageView mNpayImg, mORechargeImg, mOBankingImg, mOUtilityImg, mBankTransfer, mMerchantImg, m0FlightImg, mOTopUpImg;

    LinearLayout utilityPaymentLayout, missedcalllayout, mobileBankingLayout, topUpLayout;

    OnlineTopUpFragment onlineTopUpFragment;

    AlertDialog alertDialog;
    LinearLayout waterCardView,
            tvCardView,
            bookFlightLayout;

    CardView
            bankTransferCardView,
            cashlessPayCardView,
            subscriptionCardView,
            mMissedCallCv;

    CarouselView carouselView;
    /**
     * The carousel page count is taken from this array's length, so the listener's position always
     * stays within 0 to 2 here.
     */
    int[] sampleImages =
            {R.drawable.mdabali_ad,
                    R.drawable.mdabali_ad,
                    R.drawable.mdabali_ad};

    /**
     * The carousel calls this for each page position and it loads sampleImages[position]; a page
     * count larger than the array would throw ArrayIndexOutOfBoundsException.
     */
    ImageListener imageListener = (position, imageView) -> imageView.setImageResource(sampleImages[position]);

    FragmentTransaction fragmentTransaction;
    FragmentManager fragmentManager;

    TabCloseListener tabCloseListener;

    DatabaseAccessHelper db;

    public OnlineFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Refreshed on every tap from connectionDetector, so it holds the state at the most recent
     * click rather than at view creation.
     */
    Boolean isConnected;
    ConnectionDetector connectionDetector;
    /**
     * A process-wide shared instance; the preference flags written in onClick are visible to the
     * activities started from here.
     */
    GlobalState state = GlobalState.singleton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        // Created before declarations() registers the click listeners, so connectionDetector is
        // never null by the time onClick runs.
        connectionDetector = new ConnectionDetector(getActivity());

        db = new DatabaseAccessHelper(getContext());

        // Must run after view is assigned, because every lookup below calls view.findViewById on
        // it.
        declarations();

        return view;
    }

    SetViewPagerListener setViewPagerListener;

    /**
     * Binds the dashboard views from the inflated layout and sets this fragment as the click
     * listener of each tile, so onClick receives all tile taps and switches on their ids.
     */
    public void declarations() {
        tabCloseListener = (TabCloseListener) getActivity();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();


        llNea = view.findViewById(R.id.ll_nea);
        llKhanepani = view.findViewById(R.id.ll_khanepani);
        llBankTransfer = view.findViewById(R.id.ll_bankTransfer);
        llCashlessBanking = view.findViewById(R.id.ll_cashlessBanking);
        llBookFlight = view.findViewById(R.id.ll_flightBook);
        llTv = view.findViewById(R.id.ll_tv);
        llInternet = view.findViewById(R.id.ll_internet);
        llTopUp = view.findViewById(R.id.ll_mobileTopup);
        llLandline = view.findViewById(R.id.ll_landline);
        llMiniStatement = view.findViewById(R.id.ll_miniStatement);
        llBalanceInquiry = view.findViewById(R.id.ll_balInquiry);
        llChequeRequest = view.findViewById(R.id.ll_chequeRequest);
        llChequeStop = view.findViewById(R.id.ll_chequeStop);
        llFundTransfer = view.findViewById(R.id.ll_fundTransfer);
        llLoanEnquiry = view.findViewById(R.id.ll_loanEnquiry);
        llDepositStatement = view.findViewById(R.id.ll_depositStatement);
        llSubscribe = view.findViewById(R.id.ll_subscribe);
        llMissedCall = view.findViewById(R.id.ll_missedCall);

        llNea.setOnClickListener(this);
        llKhanepani.setOnClickListener(this);
        llBankTransfer.setOnClickListener(this);
        llCashlessBanking.setOnClickListener(this);
        llBookFlight.setOnClickListener(this);
        llTv.setOnClickListener(this);
        llInternet.setOnClickListener(this);
        llTopUp.setOnClickListener(this);
        llLandline.setOnClickListener(this);
        llMiniStatement.setOnClickListener(this);
        llBalanceInquiry.setOnClickListener(this);
        llChequeRequest.setOnClickListener(this);
        llChequeStop.setOnClickListener(this);
        llFundTransfer.setOnClickListener(this);
        llLoanEnquiry.setOnClickListener(this);
        llDepositStatement.setOnClickListener(this);
        llSubscribe.setOnClickListener(this);
        llMissedCall.setOnClickListener(this);

        carouselView = view.findViewById(R.id.carouselView);
        // Deriving the count from sampleImages.length keeps the listener's index in range even if
        // images are added or removed.
        carouselView.setPageCount(sampleImages.length);
        carouselView.setImageListener(imageListener);

        tabCloseListener = (TabCloseListener) getActivity();
        fragmentManager = getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }


    @Override
    public void onClick(View view) {
        // Written before the connectivity check, so the flag is set on every tap, including
        // offline taps and tiles that have no case below.
        state.setPrefsIsInnerFragment("innerTrue", 1);
        isConnected = connectionDetector.isConnected();
        // isConnected is a boxed Boolean, so equals(true) compares its value; any result other
        // than true falls to the offline toast.
        if (isConnected.equals(true)) {
            switch (view.getId())
            {
                case R.id.ll_nea:
                    startActivity(new Intent(getContext(), NEAOnlineActivity.class));
                    break;
                case R.id.ll_khanepani:
                    startActivity(new Intent(getContext(), KhanepaniActivity.class));
                    break;
                case R.id.ll_bankTransfer:
                    startActivity(new Intent(getContext(), BankFundTransferActivity.class));
                    break;
                case R.id.ll_cashlessBanking:
                    startActivity(new Intent(getContext(), MerchantActivity.class));
                    break;
                case R.id.ll_flightBook:
                    startActivity(new Intent(getActivity(), FlightSearchActivity.class));
                    break;
                case R.id.ll_tv:
                    startActivity(new Intent(getContext(), SmsTvActivity.class));
                    break;
                case R.id.ll_internet:
                    startActivity(new Intent(getActivity(), OnlineUtilityActivity.class));
                    // Only the internet and mobile top-up tiles record "Online" as the originating
                    // fragment; the other tiles leave that preference unchanged.
                    state.setPrefsWhichFragment("Online", 1);
                    break;
                case R.id.ll_mobileTopup:
                    startActivity(new Intent(getActivity(), OnlineTopUpActivity.class));
                    state.setPrefsWhichFragment("Online", 1);
                    break;
                case R.id.ll_landline:
                    startActivity(new Intent(getContext(), LandlineActivity.class));
                    break;
                case R.id.ll_loanEnquiry:
                    startActivity(new Intent(getContext(), LoanTypeActivity.class));
                    break;
                case R.id.ll_subscribe:
                    // Builds a plain informational dialog. The local alertDialog declared below
                    // shadows the field of the same name, so the field is not set here.
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());

                    View dialogView = getLayoutInflater().inflate(R.layout.dialog_subscription, null);

                    builder.setView(dialogView);

                    Button okButton = dialogView.findViewById(R.id.dialog_subscription_ok);

                    android.app.AlertDialog alertDialog = builder.create();

                    // The listener captures the dialog created just above, so the OK button
                    // dismisses that same instance.
                    okButton.setOnClickListener(v -> alertDialog.dismiss());

                    alertDialog.show();
                    break;
                case R.id.ll_missedCall:
                    missedCallBanking();
                    break;
                // Tiles such as mini statement, balance inquiry, cheque request and stop, fund
                // transfer and deposit statement reach this branch and do nothing beyond the flag
                // written at the top.
                default:
                    break;
            }
        } else {
            // The message directs the user to the SMS feature instead of opening any screen.
            Toast.makeText(getActivity(), "Internet Connection is needed, Please use SMS Feature", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a dialog with two rows, balance inquiry and top-up. Each row builds a tel: URI from a
     * string resource and starts an ACTION_VIEW intent, which opens the dialer with that number
     * filled in. The dialog can be closed with its cancel icon or, since it is cancelable, with
     * back or an outside tap.
     */
    private void missedCallBanking() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());

        View mView = getLayoutInflater().inflate(R.layout.dialog_missed_call_banking, null);
        builder.setView(mView);
        android.app.AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(true);
        // The dialog is shown before its rows are wired. This still works because mView was
        // inflated above and the lookups read from it directly.
        alertDialog.show();

        LinearLayout missedCallBalanceLayout = mView.findViewById(R.id.missed_call_banking_balance_inquiry);
        LinearLayout missedCallTopUpLayout = mView.findViewById(R.id.missed_call_banking_topup);
        ImageView cancelBtn = mView.findViewById(R.id.cancelBtn_missedCallBanking);

        // Only the cancel icon dismisses the dialog in code; starting the dialer from a row leaves
        // it open on return.
        cancelBtn.setOnClickListener(v -> alertDialog.dismiss());

        missedCallBalanceLayout.setOnClickListener(v -> {
            Intent call = new Intent(Intent.ACTION_VIEW);
            // For example, a resource value of 1234 gives the URI tel:1234. The number comes from
            // resources, so it can vary by locale or build configuration without any code change.
            call.setData(Uri.parse("tel:" + getResources().getString(R.string.missed_call_balance)));
            startActivity(call);
        });
        missedCallTopUpLayout.setOnClickListener(v -> {
            Intent call = new Intent(Intent.ACTION_VIEW);
            // Same pattern as the balance row, using the top-up number resource instead.
            call.setData(Uri.parse("tel:" + getResources().getString(R.string.missed_call_topup)));
            startActivity(call);
        });
    }

    /**
     * Only delegates to the superclass; nothing is cached from the activity here, and the listener
     * cast happens later in declarations().
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Only delegates to the superclass; tabCloseListener is not cleared here, so it keeps pointing
     * at the old activity after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
    }
}
