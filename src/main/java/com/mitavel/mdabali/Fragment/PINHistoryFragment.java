/*
 * Lists the user's PIN history fetched through a presenter, copies a PIN when the user taps it,
 * and reloads on swipe-to-refresh. declarations() must run first. It creates the presenter and
 * progress dialog, binds views and listeners, and loads the stored user record and SIM value that
 * every request needs. onCreateView and onRefresh both post a User request when connected, or
 * replace the list with a no-internet message when not. The presenter then calls back through
 * IPinHistoryView to show or dismiss progress, deliver the list, or report a network or
 * invalid-response failure.
 */
package com.mitavel.mdabali.Fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.PinHistoryAdaptor;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.PinHistory;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.PinHistoryPresenter;
import com.mitavel.mdabali.PresenterImpl.PinHistoryPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.View.IPinHistoryView;

import java.util.ArrayList;
import java.util.List;

public class PINHistoryFragment extends Fragment implements IPinHistoryView, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    PinHistoryPresenter pinHistoryPresenter;
    View view;
    ListView mPinHistoryView;
    ImageView mNoWifi;
    TransparentProgressDialog mProgressDialog;
    /**
     * Replaced whole by onSuccessPinHistory. onItemClick indexes into it, so it must be the same
     * list the adapter shows.
     */
    List<PinHistory> pinHistoryList = new ArrayList<>();
    PinHistoryAdaptor pinHistoryAdaptor;
    RegisterReturn registerReturn;
    /**
     * Holds the value from TelephonyInfo.getImsiSIM1(), sent as the second User argument.
     */
    String imei;
    SwipeRefreshLayout mSwipeRefreshLayout;
    LinearLayout mMessageLinear;
    TextView mMessageText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pin_history, container, false);
        declarations();
        // Consumes touches that land on the root unhandled so they do not reach views behind this
        // fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        // The request needs registerReturn and imei, both set by declarations() above.
        if (cd.isConnected()) {
            pinHistoryPresenter.postDataForPinHistory(new User(registerReturn.getMobile(), imei, getResources().getString(R.string.COOPERATIVE_ID)));
        } else {
            // When offline, the refresh layout is hidden and the no-internet icon and message are
            // shown in its place.
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mMessageLinear.setVisibility(View.VISIBLE);
            mNoWifi.setVisibility(View.VISIBLE);
            mMessageText.setText("Sorry, No Internet Connection");
            mMessageText.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public void declarations() {
        pinHistoryPresenter = new PinHistoryPresenterImpl(this);
        mProgressDialog = new TransparentProgressDialog(getActivity());
        mPinHistoryView = (ListView) view.findViewById(R.id.fragment_pin_history_list_view);
        mMessageText = (TextView) view.findViewById(R.id.fragment_transaction_message_text_view);
        mNoWifi = (ImageView) view.findViewById(R.id.fragment_transaction_history_no_wifi_image);
        mMessageLinear = (LinearLayout) view.findViewById(R.id.fragment_transaction_history_message_linear_layout);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.fragment_pin_swipe_refresh_layout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mPinHistoryView.setOnItemClickListener(this);
        imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        // User details come from JSON kept in GlobalState and are parsed once per view creation.
        // The mobile number is used for every PIN history request.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
    }

    @Override
    public void onRefresh() {
        // Same request as in onCreateView, built from the stored mobile number, the SIM value and
        // the COOPERATIVE_ID string resource.
        ConnectionDetector cd = new ConnectionDetector(getActivity());

        if (cd.isConnected()) {
            pinHistoryPresenter.postDataForPinHistory(new User(registerReturn.getMobile(), imei, getResources().getString(R.string.COOPERATIVE_ID)));
        } else {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mMessageLinear.setVisibility(View.VISIBLE);
            mNoWifi.setVisibility(View.VISIBLE);
            mMessageText.setText("Sorry, No Internet Connection");
            mMessageText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccessPinHistory(List<PinHistory> pinHistoryList) {
        this.pinHistoryList = pinHistoryList;
        // Stops the swipe spinner whether the list is empty or not.
        mSwipeRefreshLayout.setRefreshing(false);

        // An empty result hides the list and shows a text message, without the no-internet icon
        // used for the offline case.
        if (pinHistoryList.size() == 0) {
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mMessageLinear.setVisibility(View.VISIBLE);
            mMessageText.setText("You don't have not any PIN!!");
            mMessageText.setVisibility(View.VISIBLE);

        } else {
            // A new adapter is made for each result instead of updating the old one.
            pinHistoryAdaptor = new PinHistoryAdaptor(getActivity(), pinHistoryList);
            mPinHistoryView.setAdapter(pinHistoryAdaptor);
            pinHistoryAdaptor.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position maps straight into pinHistoryList because the adapter was built from that same
        // list.
        PinHistory pinHistory = pinHistoryList.get(position);
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the PIN number is copied, as plain text under the label "label".
        ClipData clip = ClipData.newPlainText("label", pinHistory.getPinno());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getActivity(), "Pin Number Copied", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onScreenPause() {
        // Pause handling is left entirely to the presenter.
        pinHistoryPresenter.onScreenPause();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase serviceCase) {
        // Only PIN_HISTORY is handled here and in the two progress callbacks below; any other
        // GlobalServiceCase is ignored.
        switch (serviceCase) {
            case PIN_HISTORY:
                Toast.makeText(getActivity(), "Server/Network Issue", Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase serviceCase) {
        switch (serviceCase) {
            case PIN_HISTORY:
                // Guarded against a null dialog. showProgress below has no such check and relies
                // on declarations() having created it.
                if (mProgressDialog != null) mProgressDialog.dismiss();
                break;
        }
    }

    @Override
    public void showProgress(GlobalServiceCase serviceCase) {
        switch (serviceCase) {
            case PIN_HISTORY:
                mProgressDialog.show();
                break;
        }
    }

    @Override
    public void onInvalidResponseFromPinHistory(MessageAndStatus messageAndStatus) {
        // Stops the swipe spinner and shows the server's message, and the current list stays on
        // screen.
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getActivity(), messageAndStatus.getMessage(), Toast.LENGTH_LONG).show();
    }
}
