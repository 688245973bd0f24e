/*
 * Shows the user's flight bookings in a list with pull-to-refresh. Creating the view binds the
 * views, reads a SIM identifier, attaches an adapter over an empty list and fetches once; each
 * swipe fetches again. A fetch builds a JSON request, JWT-encodes it, base64-encodes the result
 * three times and sends it through Retrofit. The callback stops the refresh spinner, dismisses the
 * loading dialog, and then either passes the bookings to the adapter or shows the empty layout.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Booking.flight.FlightBookingAdapter;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentGifDialog;
import com.mitavel.mdabali.Pojo.Receive.MyBookingsModel;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class FlightHistoryFragment extends Fragment {

    @BindView(R.id.flight_ticket_rv)
    RecyclerView mFlightTicketRv;

    @BindView(R.id.flight_ticket_empty_layout)
    ConstraintLayout mEmptyLayout;

    @BindView(R.id.srl_flight_history)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays null if the lookup throws. Android's JSONObject.put removes a key whose value is null,
     * so the "IMEI" field is then left out of the request.
     */
    String imei;

    /**
     * Starts empty so the adapter has something to bind before the first response; a successful
     * response replaces the reference.
     */
    List<MyBookingsModel.Data> list = new ArrayList <>();
    FlightBookingAdapter flightBookingAdapter;

    public FlightHistoryFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_history, container, false);
        ButterKnife.bind(this, view);
        try {
            imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mFlightTicketRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        flightBookingAdapter = new FlightBookingAdapter(getActivity(), list);
        mFlightTicketRv.setAdapter(flightBookingAdapter);

        // The first load shows only the gif dialog, not the swipe indicator.
        swipeRefreshLayout.setRefreshing(false);
        fetchFlightHistory();

        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(true);
            // A swipe fetch shows the swipe indicator and a fresh gif dialog.
            fetchFlightHistory();
        });
        return view;
    }

    private void fetchFlightHistory() {
        // Each fetch owns its dialog, and every branch of both callbacks dismisses it.
        final TransparentGifDialog gifDialog = new TransparentGifDialog(getActivity());
        gifDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from the same stored user-info JSON that the passenger form
            // reads.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("pin", "");
            jsonObject.put("service", "flt");
            jsonObject.put("date_from", "");
            jsonObject.put("date_to", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JWT string is base64-encoded three times in a row, so the receiver has to undo the
        // same number of layers.
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        RestClient.getClient().fetchMyBookingsList("https://coop-bank.example/mobilebanking/api/v2/fetchMyBookingsList", encodedData).enqueue(new Callback <MyBookingsModel>() {
            @Override
            public void onResponse(Response <MyBookingsModel> response) {
                // The refresh indicator is stopped before the body is checked, so it ends even
                // when handling throws.
                swipeRefreshLayout.setRefreshing(false);
                try {
                    // An exception here, including one from a null body, lands in the catch, which
                    // shows the empty layout.
                    if (response.body().getStatus().equals("success")) {


                        Log.d("bookingResponse", new Gson().toJson(response.body()));
                        if (response.body() != null) {
                            if (response.body().getStatus().equals("success")) {
                                gifDialog.dismiss();
                                list = response.body().getData();
                                if (list.size() > 0) {
                                    // Bookings hide the empty layout an earlier refresh may have shown.
                                    mEmptyLayout.setVisibility(View.GONE);
                                    flightBookingAdapter.updateData(list);
                                } else {
                                    // A successful response with no bookings shows the empty
                                    // layout.
                                    mEmptyLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                gifDialog.dismiss();
                                mEmptyLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            gifDialog.dismiss();
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        gifDialog.dismiss();
                        mEmptyLayout.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any error while handling the response ends in the same state as a failed
                    // status.
                    gifDialog.dismiss();
                    mEmptyLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A network or conversion failure resets the UI the same way a non-success
                // response does.
                swipeRefreshLayout.setRefreshing(false);
                gifDialog.dismiss();
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        });
    }
}
