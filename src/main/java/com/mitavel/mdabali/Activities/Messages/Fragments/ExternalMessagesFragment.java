/*
 * Shows a list of external messages that the user can pull to refresh, and lets a sideways swipe
 * mark one message after a confirmation dialog. onCreateView binds the views, prepares the red
 * swipe background and icon, and reads a SIM value into imei only if READ_PHONE_STATE is already
 * granted. Pulling to refresh calls fetchExternalMessages. That method and
 * callMessageSeenStatusApi build the same kind of payload: a JSON object turned into a JWT,
 * Base64-encoded three times and sent asynchronously through RestClient. A successful, non-empty
 * fetch creates the adapter, passes callMessageSeenStatusApi to it as the seen-status callback,
 * and attaches the swipe callback to the list.
 */
package com.mitavel.mdabali.Activities.Messages.Fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Messages.Adapter.ExternalMessagesAdapter;
import com.mitavel.mdabali.Activities.Messages.ExternalMessagesResponse.ExternalMessagesResponse;
import com.mitavel.mdabali.Helper.ConnectionDetector;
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

@SuppressWarnings("ALL")
public class ExternalMessagesFragment extends Fragment implements ExternalMessagesAdapter.MessageSeenStatusInterface {
    /**
     * newInstance stores the argument under this key and onCreateView reads it back, so both must
     * use the same constant.
     */
    private static final String KEY_EXTERNAL_MESSAGES = "key_external_messages";
    TransparentProgressDialog progressDialog;
    @BindView(R.id.external_messages_rv)
    RecyclerView mRv;
    @BindView(R.id.external_messages_swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * These two views are found inside the bound empty layout rather than bound by ButterKnife, so
     * they are only usable after onCreateView has run.
     */
    TextView emptyLayoutDescription, emptyLayoutTitle;
    @BindView(R.id.emptyLayoutExternalMessage)
    View emptyLayoutExternalMessage;
    ConnectionDetector connectionDetector;
    ExternalMessagesAdapter externalMessagesAdapter;
    ColorDrawable background;
    /**
     * icon is null on KITKAT and below. onChildDraw repeats the same SDK check before touching it,
     * so the two checks must stay in step.
     */
    Drawable icon;
    /**
     * imei stays null when permission is missing at view creation. org.json's put with a null
     * value removes the key, so the IMEI key is then left out of both payloads.
     */
    String imei;
    TelephonyInfo telephonyInfo;

    /**
     * A String is Serializable, which is why putSerializable works here and the cast in
     * onCreateView succeeds.
     */
    public static Fragment newInstance(String Messages) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_EXTERNAL_MESSAGES, Messages);
        Fragment f = new ExternalMessagesFragment();
        f.setArguments(bundle);
        return f;
    }

    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_external_messages, container, false);
        String messages = (String) getArguments().getSerializable(KEY_EXTERNAL_MESSAGES);
        // bind must run before any @BindView field is read, and the findViewById calls below
        // depend on emptyLayoutExternalMessage.
        ButterKnife.bind(this, view);

        progressDialog = new TransparentProgressDialog(getActivity());

        background = new ColorDrawable(Color.RED);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            icon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_delete_sweep_black_24dp);
        } else {
            icon = null;
        }

        emptyLayoutDescription = emptyLayoutExternalMessage.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutTitle = emptyLayoutExternalMessage.findViewById(R.id.emptyHeadingTV);

        emptyLayoutTitle.setText(getString(R.string.no_messages));
        emptyLayoutDescription.setText(getString(R.string.no_messages_available_at_the_moment));

        // The permission result goes to the host activity, and this fragment does not retry the
        // lookup. imei therefore stays null until the view is created again with the permission
        // granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(getActivity());
            imei = telephonyInfo.getImsiSIM1();
        }

        // Refreshing is switched on here and switched off in both request callbacks.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mSwipeRefreshLayout.setRefreshing(true);
            fetchExternalMessages();
        });

        return view;
    }

    public void fetchExternalMessages() {
        // This returns early when the fragment has no activity, because getResources below needs
        // an attached fragment.
        if (getActivity() == null) {
            return;
        }

        // The dialog is shown once per call, and each callback dismisses it before its own
        // activity check, so it cannot stay on screen.
        progressDialog.show();
        JSONObject object = new JSONObject();

        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number is parsed from the stored user-info JSON on every call. If that
            // stored string is null, Gson returns null and getMobile throws.
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwt = AppFunction.encodeToJWT(object);
        // The JWT is Base64-encoded three times, the same count callMessageSeenStatusApi uses, so
        // the server must peel off three layers.
        String detailsEncoded = AppFunction.base64EncodeNtimes(jwt, 3);


        RestClient.getClient().getExternalMessages("https://coop-server.example/mobilebanking/v2/api/ay123opZmV0Y2hFeHRlcm5hbE1lc3NhZ2Vz", detailsEncoded)
                .enqueue(new Callback<ExternalMessagesResponse>() {
                    @Override
                    public void onResponse(Response<ExternalMessagesResponse> response) {
                        // Both the spinner and the dialog are cleared before the activity check so
                        // a late response still stops them.
                        mSwipeRefreshLayout.setRefreshing(false);
                        progressDialog.dismiss();

                        if (getActivity() == null) {
                            return;
                        }

                        // A body of null, for example on an HTTP error status, is handled as a
                        // failed fetch.
                        if (response.body() != null && response.body().getStatus().equals("success")) {
                            Log.d("ext_msg_response_detail", new Gson().toJson(response.body()));
                            // An empty data list shows the empty layout instead of the list, the
                            // same as a failed fetch.
                            if (response.body().getData().size() > 0) {
                                emptyLayoutExternalMessage.setVisibility(View.GONE);
                                mRv.setVisibility(View.VISIBLE);
                                // Each successful fetch builds a new layout manager and adapter,
                                // replacing whatever the list held before.
                                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                mRv.setLayoutManager(layoutManager);
                                // The method reference fulfils the adapter's
                                // MessageSeenStatusInterface, so the adapter can report a message
                                // id back to this fragment.
                                externalMessagesAdapter = new ExternalMessagesAdapter(getActivity(), response.body().getData(), ExternalMessagesFragment.this::callMessageSeenStatusApi);
                                mRv.setAdapter(externalMessagesAdapter);

                                // Swiping is only wired up once rows exist, so an empty or failed
                                // fetch leaves the list without the swipe handler.
                                ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
                                itemTouchHelper.attachToRecyclerView(mRv);
                            } else {
                                emptyLayoutExternalMessage.setVisibility(View.VISIBLE);
                                mRv.setVisibility(View.GONE);
                            }

                        } else {
                            // When the body is present its own message is shown; otherwise a fixed
                            // network text is shown.
                            new CustomToastNew(getActivity()).showErrorToast(response.body() != null ? response.body().getMessage() : "Server/Network Issue");
                            emptyLayoutExternalMessage.setVisibility(View.VISIBLE);
                            mRv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        progressDialog.dismiss();

                        Log.d("slider_failure", String.valueOf(t.getLocalizedMessage()));
                        if (getActivity() == null) {
                            return;
                        }
                        // A transport failure gets the same toast and empty layout as a null body.
                        new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                        emptyLayoutExternalMessage.setVisibility(View.VISIBLE);
                        mRv.setVisibility(View.GONE);
                    }
                });

    }

    /**
     * Drag flags are 0, so rows cannot be dragged, and both horizontal directions trigger
     * onSwiped.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false means a move is never accepted.
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            // The position is captured at swipe time, and both dialog buttons use it after the
            // dialog is dismissed.
            final int possitionToRemove = viewHolder.getAdapterPosition();

            Dialog dialog = new Dialog(viewHolder.itemView.getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.chat_confirmation_dialog);
            // The dialog is not cancelable because only the two buttons decide what happens to the
            // swiped-away row.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView mChatDialogTitle = dialog.findViewById(R.id.chat_confirmation_dialog_text_tv);
            MaterialButton btnDialogCancel = dialog.findViewById(R.id.btn_chat_confirmation_dialog_cancel);
            MaterialButton btnDialogOk = dialog.findViewById(R.id.btn_chat_confirmation_dialog_ok);
            mChatDialogTitle.setText(R.string.want_to_make_as_seen);

            btnDialogCancel.setOnClickListener(v -> {
                // notifyItemChanged rebinds the row, which makes ItemTouchHelper draw it back in
                // place instead of leaving it swiped off.
                externalMessagesAdapter.notifyItemChanged(possitionToRemove);
                dialog.dismiss();
            });

            btnDialogOk.setOnClickListener(v -> {

                // Confirming removes the row at the captured position through the adapter's
                // removeAt.
                externalMessagesAdapter.removeAt(possitionToRemove);
                dialog.dismiss();
            });

            dialog.show();

        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

            // The row moves only a third of the finger distance: with a dX of 300 it shifts 100px.
            // The background bounds below still use the full dX.
            final int SWIPE_THRESHOLD = 3;

            super.onChildDraw(c, recyclerView, viewHolder, (float) dX / SWIPE_THRESHOLD, dY, actionState, isCurrentlyActive);

            View itemView = viewHolder.itemView;
            int backgroundCornerOffset = 20;

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                // With a row height of 120 and an icon height of 24, this margin is 48. It is also
                // used as the horizontal offset from the row edge.
                int iconMarginVertical = (viewHolder.itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
                int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
                int iconBottom = iconTop + icon.getIntrinsicHeight();

                if (dX > 0) { // Swiping to the right
                    // With the numbers above, a right swipe puts the icon between left+12 and
                    // left+48.
                    int iconLeft = itemView.getLeft() + 12;
                    int iconRight = itemView.getLeft() + iconMarginVertical;
                    icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

                    // The red strip runs from the left edge to left plus dX plus 20, so a dX of
                    // 300 gives 320px.
                    background.setBounds(itemView.getLeft(), itemView.getTop(),
                            itemView.getLeft() + ((int) dX) + backgroundCornerOffset,
                            itemView.getBottom());
                } else if (dX < 0) { // Swiping to the left
                    // A left swipe places the icon with its intrinsic width, ending 48px inside
                    // the right edge in the example above.
                    int iconLeft = itemView.getRight() - iconMarginVertical - icon.getIntrinsicWidth();
                    int iconRight = itemView.getRight() - iconMarginVertical;
                    icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

                    // A dX of -300 gives a strip starting at right minus 320 and ending at the
                    // right edge.
                    background.setBounds(itemView.getRight() + ((int) dX) - backgroundCornerOffset,
                            itemView.getTop(), itemView.getRight(), itemView.getBottom());
                } else { // view is unSwiped
                    // Zero bounds draw no red while the row is at rest.
                    background.setBounds(0, 0, 0, 0);
                }
            }

            // ItemTouchHelper calls onChildDraw from its decoration's onDraw, before the children
            // are drawn, so the strip and icon appear beneath the row.
            background.draw(c);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                icon.draw(c);
            }

        }

    };

    @Override
    public void callMessageSeenStatusApi(String messageID) {
        Log.d("messageId", messageID);

        JSONObject object = new JSONObject();

        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("message_id", messageID);
            object.put("message_type", 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jwt = AppFunction.encodeToJWT(object);
        // It uses the same JWT and triple Base64 encoding as fetchExternalMessages.
        String detailsEncoded = AppFunction.base64EncodeNtimes(jwt, 3);

        RestClient.getClient().updateSeenStatusOfExternalMessage("https://coop-server.example/mobilebanking/v2/api/ay123opcmVhZEludGVybmFsRXh0ZXJuYWxNZXNzYWdl", detailsEncoded)
                .enqueue(new Callback<MessageAndStatus>() {
                    @Override
                    public void onResponse(Response<MessageAndStatus> response) {
                        // The outcome is only logged: neither callback changes the list or shows a
                        // toast.
                        Log.d("SeenStatusResponse", new Gson().toJson(response.body()));
                        if (response.body() != null && response.body().getStatus().equals("success")) {

                        } else {

                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Log.d("Failure ==>", String.valueOf(t.getLocalizedMessage()));
                    }
                });
    }
}
