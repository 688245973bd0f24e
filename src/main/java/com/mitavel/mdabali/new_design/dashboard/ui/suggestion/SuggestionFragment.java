/*
 * Lets a signed-in user file a suggestion, complaint or question against a chosen branch, and
 * browse their earlier threads of the selected type. On view creation it reads the stored user
 * record and language, fills the branch spinner from the server and loads the conversation list.
 * The checked chip sets two values: the label in type_suggestion and the numeric code in
 * suggestionType ("1", "2" or "3"). The code filters the list and is sent as message_type. A
 * submission passes field checks, then a PIN dialog that calls back onPinEntered, then
 * submitQuery. Every request is a JSON object that is JWT-encoded, Base64-encoded three times and
 * posted through RestClient; each callback dismisses the shared progress dialog.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.suggestion;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.Chatbot.Adapter.ConversationsAdapter;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.ChatbotActivity;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.request.Conversation;
import com.mitavel.mdabali.Activities.Chatbot.ConversationDetail.Model.response.create_conversations.CreateConversationResponse;
import com.mitavel.mdabali.Activities.Chatbot.Model.BranchesModel;
import com.mitavel.mdabali.Activities.Chatbot.Model.ConversationsModel;
import com.mitavel.mdabali.Activities.Chatbot.Model.CustomerQueryModel;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.PostSuggestionPresenter;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Acts as the PIN dialog's callback, so a PIN typed into PinOnlyFragment comes back through
 * onPinEntered and continues the submission started by the submit button.
 */
public class SuggestionFragment extends Fragment implements PinOnlyFragment.PinDialogCallback {
    /**
     * One progress dialog shared by every request in this class; each request shows it first, and
     * each response or failure branch dismisses it.
     */
    TransparentProgressDialog mProgressDialog;
    @BindView(R.id.ll_form)
    ScrollView llForm;
    @BindView(R.id.btn_form)
    Button btnForm;
    @BindView(R.id.btn_conversations)
    Button btnConversations;
    @BindView(R.id.rv_conversations_1)
    RecyclerView rvConversations;
    @BindView(R.id.swl_conversation)
    SwipeRefreshLayout swlConversations;
    @BindView(R.id.emptyLayoutSuggestionConversation)
    View emptyLayoutSuggestionConversation;
    @BindView(R.id.sp_Branches)
    Spinner spBranches;
    @BindView(R.id.chipSuggestion)
    Chip mSuggestionChip;
    Button mSubmit;
    ImageView iv_suggestionBox_back;
    EditText mDetailsEditText;
    PostSuggestionPresenter postSuggestionPresenter;
    RegisterReturn registerReturn;
    String[] typesOfSuggestion = {
            "Suggestion",
            "Complaint",
            "Question"
    };
    ChipGroup chipGroupCal;
    /**
     * Localized label of the checked chip, such as the suggestion string; the PIN handlers compare
     * it against the string resources to pick the numeric code.
     */
    String type_suggestion = "";
    Context context;
    String selectedLanguage, imei;
    AlertDialog alertDialog;
    ConnectionDetector connectionDetector;
    String pin;
    ArrayList<ConversationsModel.Data> dataArrayList;
    /**
     * Numeric type code: "1" suggestion, "2" complaint, "3" question. The default "1" matches the
     * chip checked in onViewCreated. It is compared with each conversation's message type and sent
     * as message_type.
     */
    String suggestionType = "1";
    /**
     * Rebuilt on each successful conversation load and set to null when a load starts; the swipe
     * and delete callbacks use whichever instance is current.
     */
    ConversationsAdapter conversationsAdapter;
    Chip date_today;
    /**
     * Delete icon and red fill painted behind a row while it is swiped; both are prepared in
     * onViewCreated and drawn in onChildDraw.
     */
    Drawable icon;
    ColorDrawable background;
    SwipeController swipeController = null;
    /**
     * Sent as the conversations value of a new query, together with thread_id "0"; nothing in this
     * class adds to it.
     */
    ArrayList<String> emptyThreadList = new ArrayList<>();
    /**
     * Branches from the last successful fetch, in the same order as the spinner items, so a
     * spinner position indexes straight into this list.
     */
    ArrayList<BranchesModel.Data> suggestionBranchList;
    /**
     * Code of the branch picked in the spinner, sent as category_code when a query is submitted.
     */
    String branchCode;
    TextView emptyLayoutDescription, emptyLayoutTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_suggestion, container, false);
        // Fills every @BindView field from the inflated layout; onViewCreated uses those fields,
        // so this must run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before getBranches and getConversationDetails run below, because both show it at
        // once.
        mProgressDialog = new TransparentProgressDialog(getActivity());
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(getActivity());
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // This SIM value is what later requests send in their IMEI field.
        imei = telephonyInfo.getImsiSIM1();
        // The icon is loaded only above API 19; onChildDraw checks the same condition before it
        // touches the icon.
        if (android.os.Build.VERSION.SDK_INT > 19) {
            // setting immageview while swipe left or right
            icon = ContextCompat.getDrawable(getActivity(), R.drawable.ic_delete_sweep_black_24dp);
        } else {
            icon = null;
        }
        //giving colour for swipe
        background = new ColorDrawable(Color.RED);
        context = getActivity();
        connectionDetector = new ConnectionDetector(getActivity());
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // The stored user JSON is parsed into RegisterReturn; request builders parse it again to
        // read the mobile number.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        mDetailsEditText = view.findViewById(R.id.activity_suggestion_box_details_edit_text);
        mSubmit = view.findViewById(R.id.activity_suggestion_box_submit_button);

        iv_suggestionBox_back = view.findViewById(R.id.iv_suggestionBox_back);
        // The back arrow hands off to the host activity's normal back handling.
        iv_suggestionBox_back.setOnClickListener(view12 -> getActivity().onBackPressed());


        emptyLayoutDescription = emptyLayoutSuggestionConversation.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutTitle = emptyLayoutSuggestionConversation.findViewById(R.id.emptyHeadingTV);

        // Text shown when the list is hidden because no thread matches or a load fails.
        emptyLayoutDescription.setText(getString(R.string.you_haven_t_started_any_conversations));

        // Starts with the same label as the chip checked on the next line, so a submission works
        // before any chip is touched.
        type_suggestion = getResources().getString(R.string.suggestion);
        chipGroupCal = view.findViewById(R.id.chipGroupSuggestion);
        //setting default to suggestion
        mSuggestionChip.setChecked(true);

        // Maps the checked chip to a label and code by comparing its text with the string
        // resources. Any chip that is neither suggestion nor complaint counts as a question.
        // Unchecking the only checked chip gives no chip, so reading its text throws; the catch
        // logs the error and leaves the previous type in place. A chip change does not reload the
        // list; the new code applies on the next refresh, history tap or resume.
        chipGroupCal.setOnCheckedChangeListener((group, checkedId) -> {

            Chip chip = group.findViewById(checkedId);

            try {
                if (chip.getText().toString().equals(getResources().getString(R.string.suggestion))) {
                    type_suggestion = getResources().getString(R.string.suggestion);
                    btnConversations.setVisibility(View.VISIBLE);
                    btnConversations.setText(type_suggestion+" "+getString(R.string.history));
                    suggestionType = "1";
                } else if (chip.getText().toString().equals(getResources().getString(R.string.complaint))) {
                    btnConversations.setVisibility(View.VISIBLE);

                    type_suggestion = getResources().getString(R.string.complaint);
                    btnConversations.setText(type_suggestion+" "+getString(R.string.history));

                    suggestionType = "2";
                } else {
                    btnConversations.setVisibility(View.VISIBLE);
                    type_suggestion = getResources().getString(R.string.question);
                    btnConversations.setText(type_suggestion+" "+getString(R.string.history));
                    suggestionType = "3";
                }
            } catch (Exception e) {
                Log.e("toasttt", String.valueOf(e.getLocalizedMessage()));
            }
        });

        // Wires the submit button's validation and its path to the PIN dialog.
        onClickButton();

        // The fetch is asynchronous, so the spinner stays empty until the response arrives; the
        // submit check guards against that with a null selected item.
        getBranches();

        spBranches.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // pos is valid for suggestionBranchList because setBranchesSpinner built the
                // spinner items from that list in the same order.
                branchCode = suggestionBranchList.get(pos).getCode();
                Log.d("branchCode", branchCode);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The first list load is only attempted when a connection is detected; otherwise a toast
        // is shown and the list stays as inflated.
        if (connectionDetector.isConnected()) {

            swlConversations.setRefreshing(false);
            getConversationDetails(suggestionType);
        } else {

            swlConversations.setRefreshing(false);

            new CustomToastNew(getActivity()).showNetworkToast("Sorry, No Internet Connection");
        }

        // Pull-to-refresh reloads with the current type code; the refresh indicator is cleared in
        // each callback branch of getConversationDetails.
        swlConversations.setOnRefreshListener(() -> {
            swlConversations.setRefreshing(true);

            getConversationDetails(suggestionType);
        });

        chatbotTypeClick();
    }

    /**
     * Fetches the branch list and hands it to setBranchesSpinner; failures end in a toast and
     * leave the spinner unchanged.
     */
    private void getBranches() {
        mProgressDialog.show();
        mProgressDialog.show();

        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(),
                    RegisterReturn.class).getMobile());
            // The language check ignores case, so "ne" or "NE" sends "NP"; any other setting, such
            // as "en", sends "EN".
            object.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // JWT-encodes the JSON, then applies Base64 three times, the same envelope used by every
        // request here.
        String encodedRequest = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

        RestClient.getClient().getSuggestionBranches("https://coop-banking.example/mobilebanking/api/v2/fetchBranchCategories", encodedRequest).enqueue(new Callback<BranchesModel>() {
            @Override
            public void onResponse(Response<BranchesModel> response) {
                // A missing body is reported as a server or network problem, with no further
                // parsing.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    return;
                }
                // Only the status text "success" counts as success; any other status shows the
                // server's message in an info toast.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("branchesss", new Gson().toJson(response.body()));

                    suggestionBranchList = response.body().getData();
                    Log.d("suggestionBranchList", new Gson().toJson(dataArrayList));

                    setBranchesSpinner(suggestionBranchList);

                } else {
                    mProgressDialog.dismiss();
                    Log.d("sndmsdnbsd", response.body().getMessage());
                    new CustomToastNew(getActivity()).showInfoToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("failure", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Builds the display names in list order, so item i of the spinner is data.get(i). An empty
     * list gives an empty spinner, whose selected item is null, and the submit check then stops
     * the user.
     */
    private void setBranchesSpinner(ArrayList<BranchesModel.Data> data) {
        ArrayList<String> branchNamesList = new ArrayList<>();
        for (BranchesModel.Data branchesData : data) {
            branchNamesList.add(branchesData.getName());
        }
        ArrayAdapter<String> branchNames = new ArrayAdapter<>(getActivity(), R.layout.spinner_item_header, branchNamesList);
        branchNames.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spBranches.setAdapter(branchNames);
    }

    /**
     * The parameter is the numeric code (for example "2"), not the label held in the field of the
     * same name, which it shadows here.
     */
    private void getConversationDetails(String type_suggestion) {
        Log.d("type_suggestion", type_suggestion);
        mProgressDialog.show();
        // Cleared at the start, so swipe callbacks during the reload see no adapter until a
        // successful response builds a new one.
        conversationsAdapter = null;

        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
            // Requests active threads only; the type filter is applied on the device after the
            // response arrives.
            object.put("only_active", "1");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The request is JWT-encoded and then Base64-encoded three times.
        String encodedRequest = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

        RestClient.getClient().getConversation("https://coop-banking.example/mobilebanking/api/v2/fetchCustomerQueryRequest", encodedRequest).enqueue(new Callback<ConversationsModel>() {
            @Override
            public void onResponse(Response<ConversationsModel> response) {
                // With no body, the empty layout replaces the list and the refresh spinner stops.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    swlConversations.setRefreshing(false);
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    emptyLayoutSuggestionConversation.setVisibility(View.VISIBLE);
                    rvConversations.setVisibility(View.GONE);
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    swlConversations.setRefreshing(false);
                    Log.d("Conv_response", new Gson().toJson(response.body()));

                    emptyLayoutSuggestionConversation.setVisibility(View.GONE);
                    rvConversations.setVisibility(View.VISIBLE);
                    // A fresh vertical layout manager is set on each successful load, before the
                    // new adapter is attached below.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);
                    rvConversations.setLayoutManager(layoutManager);
                    ArrayList<ConversationsModel.Data> adapterList = new ArrayList<>();
                    // Keeps rows whose message type equals the requested code exactly. For
                    // example, with code "3" a row typed "3" stays and rows typed "1" or "2" are
                    // dropped.
                    for (ConversationsModel.Data data : response.body().getData()) {
                        if (data.getMessageType().equals(type_suggestion)) {
                            adapterList.add(data);
                        }
                    }

                    Log.d("adaptersize", "" + adapterList.size());
                    // When nothing matches, the empty layout replaces the list, although the empty
                    // adapter is still built and attached below.
                    if (adapterList.size() == 0) {
                        emptyLayoutSuggestionConversation.setVisibility(View.VISIBLE);
                        rvConversations.setVisibility(View.GONE);
                    }

                    // The adapter reports two events: a delete request, which posts a closing
                    // message, and a row tap, which opens the chat screen.
                    conversationsAdapter = new ConversationsAdapter(adapterList, getActivity(), new ConversationsAdapter.MessageDeleteInterface() {
                        @Override
                        public void callDeleteMessageApi(String threadId, String messageType, String messageText, String categoryCode, int adapterPosition) {
                            // A delete is posted as a message on the existing thread. It carries
                            // message_status 3 and a one-entry conversation list, serialized to
                            // JSON and Base64-encoded before it goes into the request.
                            Conversation conversation = new Conversation("Thank you");
                            List<Conversation> conversationList = new ArrayList<>();
                            conversationList.add(conversation);

                            String conversations = BaseActivity.base64Encode(new Gson().toJson(conversationList));
                            Log.d("encodedConversation", new Gson().toJson(conversations));

                            JSONObject object = new JSONObject();
                            try {
                                object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
                                object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
                                object.put("IMEI", imei);
                                object.put("thread_id", threadId);
                                object.put("message_type", messageType);
                                object.put("message_text", messageText);
                                object.put("category_code", categoryCode);
                                // Status 3 marks this message as closing the thread; new queries
                                // from submitQuery send status 1.
                                object.put("message_status", 3);
                                object.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
                                object.put("conversations", conversations);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            String encodedRequest = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

                            RestClient.getClient().createConversation("https://coop-banking.example/mobilebanking/api/v2/customerQueryRequest", encodedRequest).enqueue(new Callback<CreateConversationResponse>() {
                                @Override
                                public void onResponse(Response<CreateConversationResponse> response) {
                                    if (response.body() == null) {
                                        new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                                        return;
                                    }
                                    if (response.body().getStatus().equals("success")) {
                                        Log.d("create_conversations", new Gson().toJson(response.body()));
                                        // Only notifies the adapter that the row at the position
                                        // captured with the delete request is gone; this callback
                                        // does not change the adapter's list.
                                        conversationsAdapter.notifyItemRemoved(adapterPosition);
                                    } else {
                                        new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                                    }
                                }

                                @Override
                                public void onFailure(Throwable t) {
                                    Log.d("create_conversations", String.valueOf(t.getLocalizedMessage()));
                                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                                }
                            });
                        }

                        @Override
                        public void onConversationClicked(String s) {
                            startActivity(new Intent(getActivity(), ChatbotActivity.class)
                                    .putExtra("conversation_data", s));
                        }
                    });
                    conversationsAdapter.notifyDataSetChanged();
                    new SwipeController(conversationsAdapter);
                    // Swipe behaviour and the red swipe background come from
                    // simpleItemTouchCallback.
                    ItemTouchHelper itemTouchhelper = new ItemTouchHelper(simpleItemTouchCallback);
                    itemTouchhelper.attachToRecyclerView(rvConversations);
                    // The adapter is attached only after filtering, so the list never shows rows
                    // of another type.
                    rvConversations.setAdapter(conversationsAdapter);
                    Log.d("adaptersize", "" + conversationsAdapter.getItemCount());
                } else {
                    // A non-success status hides the list behind the empty layout; the server
                    // message is only logged, not shown.
                    mProgressDialog.dismiss();
                    swlConversations.setRefreshing(false);
                    emptyLayoutSuggestionConversation.setVisibility(View.VISIBLE);
                    rvConversations.setVisibility(View.GONE);

                    Log.d("Conv", response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A transport failure gets the same treatment as a missing body: the list is
                // hidden and an error toast is shown.
                mProgressDialog.dismiss();
                swlConversations.setRefreshing(false);
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                emptyLayoutSuggestionConversation.setVisibility(View.VISIBLE);
                rvConversations.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Drag directions are 0, so rows cannot be dragged; they can only be swiped left or right to
     * start a delete.
     */
    ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false rejects every move, which is expected with dragging disabled.
            return false;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The position is captured when the swipe ends, and both dialog buttons act on that
            // position.
            final int position = viewHolder.getAdapterPosition();

            final Dialog dialog1 = new Dialog(viewHolder.itemView.getContext());
            dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog1.setContentView(R.layout.chat_confirmation_dialog);
            // The dialog cannot be dismissed by tapping outside, so the user must choose Cancel or
            // OK.
            dialog1.setCancelable(false);
            Window window = dialog1.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

            TextView confirmationText = dialog1.findViewById(R.id.chat_confirmation_dialog_text_tv);
            MaterialButton btnCancel = dialog1.findViewById(R.id.btn_chat_confirmation_dialog_cancel);
            MaterialButton btnOk = dialog1.findViewById(R.id.btn_chat_confirmation_dialog_ok);
            confirmationText.setText(R.string.really_want_to_delete);

            btnCancel.setOnClickListener(view -> {
                // ItemTouchHelper leaves a swiped row off screen, so Cancel notifies a change at
                // that position to draw the row back in place.
                conversationsAdapter.notifyItemChanged(position);
                dialog1.dismiss();
            });

            btnOk.setOnClickListener(view -> {
                //executing api to delete thread from the instructions received
                conversationsAdapter.removeAt(position);
                dialog1.dismiss();
            });
            dialog1.show();
        }

        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int
                actionState, boolean isCurrentlyActive) {
            // The row is drawn at a third of the finger distance: a 300px swipe shifts it 100px.
            // The red fill below still uses the full dX, so it extends past the row's edge.
            super.onChildDraw(c, recyclerView, viewHolder, dX / 3, dY, actionState, isCurrentlyActive);
            View itemView = viewHolder.itemView;
            // the delete icon only exists above API 19, so bounds are set there only
            if (android.os.Build.VERSION.SDK_INT > 19) {
                // Vertical gap that centres the icon in the row, reused as a horizontal margin.
                // For a 120px row and a 24px icon it is 48, so the icon spans top+48 to top+72.
                int iconMarginVertical = (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
                int iconTop = itemView.getTop() + (itemView.getHeight() - icon.getIntrinsicHeight()) / 2;
                int iconBottom = iconTop + icon.getIntrinsicHeight();
                // Right swipe: the icon spans from left+12 to left+48 with the numbers above, and
                // the fill runs from the row's left edge to 20px beyond dX.
                if (dX > 0) {
                    int iconLeft = itemView.getLeft() + 12;
                    int iconRight = itemView.getLeft() + iconMarginVertical;
                    icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                    background.setBounds(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + ((int) dX) + 20, itemView.getBottom());
                } else if (dX < 0) {
                    // Left swipe: the icon ends 48px in from the right edge (right-72 to right-48
                    // in the example), and the fill starts 20px beyond dX from the right.
                    int iconLeft = itemView.getRight() - iconMarginVertical - icon.getIntrinsicWidth();
                    int iconRight = itemView.getRight() - iconMarginVertical;
                    icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
                    background.setBounds(itemView.getRight() + ((int) dX) - 20,
                            itemView.getTop(), itemView.getRight(), itemView.getBottom());
                } else {
                    // With no horizontal offset the fill gets empty bounds, so nothing red shows
                    // once the row settles.
                    background.setBounds(0, 0, 0, 0);
                }
            }
            // This runs while ItemTouchHelper draws its decoration, before the rows are drawn, so
            // the fill and icon paint on the list canvas beneath the moving row.
            background.draw(c);
            if (android.os.Build.VERSION.SDK_INT > 19) {
                icon.draw(c);
            }
        }
    };

    /**
     * Two buttons act as tabs: the tapped one takes the primary colour and the other turns white,
     * and either the form or the conversation list is shown.
     */
    private void chatbotTypeClick() {
        btnForm.setOnClickListener(view -> {
            btnForm.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnForm.setTextColor(getResources().getColor(R.color.white));
            btnConversations.setBackgroundColor(getResources().getColor(R.color.white));
            btnConversations.setTextColor(getResources().getColor(R.color.colorPrimary));
            llForm.setVisibility(View.VISIBLE);
            swlConversations.setVisibility(View.GONE);
        });
        btnConversations.setOnClickListener(view -> {
            btnConversations.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnConversations.setTextColor(getResources().getColor(R.color.white));
            btnForm.setBackgroundColor(getResources().getColor(R.color.white));
            btnForm.setTextColor(getResources().getColor(R.color.colorPrimary));
            swlConversations.setVisibility(View.VISIBLE);
            llForm.setVisibility(View.GONE);
            // Opening the history tab reloads the list for the type currently checked.
            getConversationDetails(suggestionType);
        });
    }

    /**
     * Checks in order: empty details or empty type shows one error, then a missing branch shows
     * another; only when both pass does the PIN dialog open.
     */
    public void onClickButton() {
        mSubmit.setOnClickListener(view -> {
            if (mDetailsEditText.getText().length() < 1 || type_suggestion.isEmpty()) {
                new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
            } else if (spBranches.getSelectedItem() == null) {
                new CustomToastNew(getActivity()).showErrorToast("Please select a branch");
            } else {
                showPinDialog();
            }
        });
    }

    /**
     * Asks for the PIN in a plain AlertDialog and turns the label back into a code before
     * submitting. If no label matches, the previous code is kept.
     */
    public void openPinAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getLayoutInflater().inflate(R.layout.dialog_pin_validation, null);
        builder.setView(view);
        builder.setCancelable(false);
        EditText mPINValidation = view.findViewById(R.id.dialog_pin_validation_edit_text);
        Button mOkay = view.findViewById(R.id.dialog_pin_validation_okay_button);
        Button mCancel = view.findViewById(R.id.dialog_pin_validation_cancel_button);

        alertDialog = builder.create();

        mOkay.setOnClickListener(view1 -> {
            if (mPINValidation.getText().length() < 1) {
                new CustomToastNew(getActivity()).showErrorToast("Please input PIN");
            } else {
                if (type_suggestion.equals(getResources().getString(R.string.suggestion))) {
                    suggestionType = "1";
                } else if (type_suggestion.equals(getResources().getString(R.string.complaint))) {
                    suggestionType = "2";
                } else if (type_suggestion.equals(getResources().getString(R.string.question))) {
                    suggestionType = "3";
                }
                // Submission starts before the dialog closes; the request continues after
                // dismissal.
                submitQuery(mPINValidation.getText().toString(), mDetailsEditText.getText().toString());
                alertDialog.dismiss();
            }
        });

        mCancel.setOnClickListener(view12 -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * The PIN entered in PinOnlyFragment returns through onPinEntered on this fragment, which was
     * passed as its callback.
     */
    private void showPinDialog() {
        PinOnlyFragment pinDialog = new PinOnlyFragment(this);
        pinDialog.show(getActivity().getSupportFragmentManager(), "suggestion_form");
    }

    @Override
    public void onPinEntered(String pin) {
        // An empty PIN stops here with an error toast, and nothing is sent.
        if (pin.length() < 1) {
            new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
        } else {
            // Maps the label to its code, for example the complaint label gives "2". If none of
            // the three strings matches, suggestionType keeps its previous value.
            if (type_suggestion.equals(getResources().getString(R.string.suggestion))) {
                suggestionType = "1";
            } else if (type_suggestion.equals(getResources().getString(R.string.complaint))) {
                suggestionType = "2";
            } else if (type_suggestion.equals(getResources().getString(R.string.question))) {
                suggestionType = "3";
            }
            submitQuery(pin, mDetailsEditText.getText().toString());
        }
    }

    /**
     * Posts a new thread carrying the message, type, branch and PIN; the reply only drives toasts
     * and clearing the text field.
     */
    private void submitQuery(String pin, String message) {
        mProgressDialog.show();
        Log.d("emptyArray", new Gson().toJson(emptyThreadList));

        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            object.put("IMEI", imei);
            object.put("pin", pin);
            // Thread id "0" with message_status 1 opens a new thread; replies and closes use a
            // real thread id.
            object.put("thread_id", "0");
            object.put("message_type", suggestionType);
            object.put("message_text", message);
            object.put("category_code", branchCode);
            object.put("message_status", 1);
            object.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
            // The conversations value is the empty list, not the encoded history used when closing
            // a thread.
            object.put("conversations", emptyThreadList);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedRequest = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);

        RestClient.getClient().submitQuery("https://coop-banking.example/mobilebanking/api/v2/customerQueryRequest", encodedRequest).enqueue(new Callback<CustomerQueryModel>() {
            @Override
            public void onResponse(Response<CustomerQueryModel> response) {
                // The body is logged before the null check; Gson writes a missing body as "null".
                Log.d("query_success", new Gson().toJson(response.body()));
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                    return;
                }
                if (response.body().getStatus().equals("success")) {
                    // The details text is cleared only on success, so after a failure or rejection
                    // the text stays for another try.
                    mDetailsEditText.setText("");
                    mProgressDialog.dismiss();
                    new CustomToastNew(getActivity()).showSuccessToast("Query submitted successfully");
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(getActivity()).showInfoToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }
        });
    }

    @Override
    public void onResume() {
        // Reloads the list on each resume, for example on return from ChatbotActivity. On first
        // display it runs after onViewCreated has already requested the list.
        getConversationDetails(suggestionType);
        super.onResume();
    }
}
