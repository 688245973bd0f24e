/*
 * Fetches the signed-in user's internal messages and shows them in a list, or shows an empty-state
 * layout when there are none or the request fails. Pulling to refresh calls fetchInternalMessages,
 * which builds a JSON payload, encodes it and sends it asynchronously; the callback then toggles
 * between the list and the empty layout. The adapter reports a seen message back through
 * callMessageSeenStatusApi, which sends the same user fields plus the message id. onCreateView
 * must run first, because it creates the dialog, finds the views and reads the device value that
 * both requests reuse.
 */
package com.mitavel.mdabali.Activities.Messages.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Messages.Adapter.InternalMessagesAdapter;
import com.mitavel.mdabali.Activities.Messages.InternalMessagesResponse.InternalMessagesResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Lists the cooperative's own (internal) messages for the current user. Ticking a message asks
 * for confirmation, then reports it as seen and removes it from the list.
 */
public class InternalMessagesFragment extends Fragment implements InternalMessagesAdapter.MessageSeenStatusInterface {
    private static final String KEY_INTERNAL_MESSAGES = "key_internal_messages";
    TransparentProgressDialog progressDialog;
    RecyclerView mRv;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shown in place of mRv whenever a fetch yields no messages, a non-success reply or a failure.
     */
    View emptyLayoutInternalMessage;
    String imei;

    /**
     * Builds the fragment with the given string in its arguments bundle, which the platform keeps
     * across fragment recreation.
     */
    public static Fragment newInstance(String messages) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_INTERNAL_MESSAGES, messages);
        Fragment f = new InternalMessagesFragment();
        f.setArguments(bundle);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_internal_messages, container, false);
        // Created here, so fetchInternalMessages needs onCreateView to have run first.
        progressDialog = new TransparentProgressDialog(getActivity());
        mRv = view.findViewById(R.id.internal_messages_rv);
        mSwipeRefreshLayout = view.findViewById(R.id.internal_messages_swipe_refresh);
        emptyLayoutInternalMessage = view.findViewById(R.id.emptyLayoutInternalMessage);

        // The shared empty-state layout gets this screen's own title and description.
        TextView emptyLayoutTitle = emptyLayoutInternalMessage.findViewById(R.id.emptyHeadingTV);
        TextView emptyLayoutDescription = emptyLayoutInternalMessage.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutTitle.setText(getString(R.string.no_messages));
        emptyLayoutDescription.setText(getString(R.string.no_messages_available_at_the_moment));

        // Read once here and sent as IMEI in both requests.
        imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();

        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The indicator is set explicitly. It stays up, along with the dialog that
            // fetchInternalMessages shows, until a callback clears both.
            mSwipeRefreshLayout.setRefreshing(true);
            fetchInternalMessages();
        });
        return view;
    }

    public void fetchInternalMessages() {
        // With no attached activity, getResources and the list adapter would have no context, so
        // the call returns without sending anything.
        if (getActivity() == null) {
            return;
        }

        progressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile comes from the stored user record, which is held as JSON and parsed to
            // RegisterReturn on every call.
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON passed through encodeToJWT and then through base64EncodeNtimes with
        // a count of 3. callMessageSeenStatusApi and ReRegisterActivity use the same pipeline.
        String detailsEncoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

        RestClient.getClient().getInternalMessages("https://coop-server.example/mobilebanking/api/v2/fetchInternalMessages", detailsEncoded)
                .enqueue(new Callback<InternalMessagesResponse>() {
                    @Override
                    public void onResponse(Response<InternalMessagesResponse> response) {
                        // Both indicators stop before the attach check, so they never stay up when
                        // the fragment was detached during the request.
                        mSwipeRefreshLayout.setRefreshing(false);
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        InternalMessagesResponse body = response.body();
                        // The list shows only when the body parsed, the status is exactly
                        // "success" and data has at least one item. For example, "success" with an
                        // empty data list goes to the else branch and shows the empty layout
                        // without a toast.
                        if (body != null && "success".equals(body.getStatus()) && body.getData() != null && body.getData().size() > 0) {
                            emptyLayoutInternalMessage.setVisibility(View.GONE);
                            mRv.setVisibility(View.VISIBLE);
                            // A new layout manager and adapter are set on every successful fetch,
                            // so a refresh replaces the whole list.
                            mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
                            mRv.setAdapter(new InternalMessagesAdapter(getActivity(), body.getData(), InternalMessagesFragment.this));
                        } else {
                            // The server's message is shown only for a reply with another status;
                            // a null body, such as one from an HTTP error, just shows the empty
                            // layout.
                            if (body != null && !"success".equals(body.getStatus())) {
                                new CustomToastNew(getActivity()).showErrorToast(body.getMessage());
                            }
                            emptyLayoutInternalMessage.setVisibility(View.VISIBLE);
                            mRv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        progressDialog.dismiss();
                        if (getActivity() == null) {
                            return;
                        }
                        // Any transport or parse failure ends with the empty layout, hiding a list
                        // shown by an earlier fetch.
                        new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                        emptyLayoutInternalMessage.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Tells the server that a message was seen; message_type 1 marks it as an internal message.
     */
    @Override
    public void callMessageSeenStatusApi(int messageId) {
        // Same user fields as fetchInternalMessages, plus the id of the message the adapter
        // reported.
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("message_id", messageId);
            object.put("message_type", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String detailsEncoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

        RestClient.getClient().updateSeenStatusOfExternalMessage("https://coop-server.example/mobilebanking/v2/api/ay123opcmVhZEludGVybmFsRXh0ZXJuYWxNZXNzYWdl", detailsEncoded)
                .enqueue(new Callback<MessageAndStatus>() {
                    @Override
                    public void onResponse(Response<MessageAndStatus> response) {
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });
    }
}
