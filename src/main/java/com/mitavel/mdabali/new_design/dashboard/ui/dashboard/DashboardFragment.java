/*
 * Fills the dashboard page and wires its buttons. onCreateView inflates the binding, reads the
 * stored user record and starts independent network calls for the main account, the dynamic
 * service icons, the message and news counts, and, once per session, the login messages. Each
 * callback writes into the binding only when a body with status "success" arrives, and callbacks
 * that need a context also check isAdded. Every request body is a JSON object turned into a JWT
 * and then base64-encoded three times.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.dashboard;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.ADSL.ADSLPaymentActivity;
import com.mitavel.mdabali.Activities.Cashback.CashbackActivity;
import com.mitavel.mdabali.Activities.ChooseDataPackActivity;
import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementActivity;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.EsewaRemit.ChooseRemittanceTypeActivity;
import com.mitavel.mdabali.Activities.ICTNews.ICTNewsActivity;
import com.mitavel.mdabali.Activities.ICTNews.model.ICTNewsResponse;
import com.mitavel.mdabali.Activities.InnerActivity.DStatementActivity;
import com.mitavel.mdabali.Activities.InnerActivity.FlightNew.FlightNewActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NewsAndEventActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NotificationHistoryActivity;
import com.mitavel.mdabali.Activities.InnerActivity.OnlineTopUpActivity;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.InsuranceCountersActivity;
import com.mitavel.mdabali.Activities.LoanPayment.LoanPaymentActivity;
import com.mitavel.mdabali.Activities.LoginMessage.LoginMessageResponse;
import com.mitavel.mdabali.Activities.MeroShare.MeroShareActivity;
import com.mitavel.mdabali.Activities.Messages.ExternalMessagesResponse.ExternalMessagesResponse;
import com.mitavel.mdabali.Activities.Messages.InternalMessagesResponse.InternalMessagesResponse;
import com.mitavel.mdabali.Activities.Messages.MessagesActivity;
import com.mitavel.mdabali.Activities.My_AC_Info.MyAcInfoActivity;
import com.mitavel.mdabali.Activities.OtherServices.Activity.OtherServicesActivity;
import com.mitavel.mdabali.Activities.SchoolPayment.SchoolPaymentActivity;
import com.mitavel.mdabali.Activities.Wallet.WalletActivity;
import com.mitavel.mdabali.Activities.digitalStatement.DigitalStatementActivity;
import com.mitavel.mdabali.Activities.documents.DocumentListActivity;
import com.mitavel.mdabali.Adapter.NewFeatureAdapter;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.News_Events_Model;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.ETellerBottomSheet.ETellerChooserBottomSheet;
import com.mitavel.mdabali.Utils.FundTransferBottomSheet.FundTransferBottomSheet;
import com.mitavel.mdabali.Utils.SpotBankingBottomSheet.SpotBankingBottomSheet;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.FragmentDashboardV3Binding;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.dynamicDashboardResponse.DynamicDashboardDataItem;
import com.mitavel.mdabali.new_design.dashboard.ui.dashboard.dynamicDashboardResponse.DynamicDashboardResponse;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.AccountListCall;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinOnlyFragment;
import com.mitavel.mdabali.ui.BankFundTransfer.IBFTServiceProviderActivity;
import com.mitavel.mdabali.ui.topup.Landline.LandlineActivity;
import com.mitavel.mdabali.ui.topup.Tv.TvActivity;
import com.mitavel.mdabali.ui.utilities.Internet.InternetActivity;
import com.mitavel.mdabali.ui.utilities.NEA.NEAOnlineActivity;
import com.mitavel.mdabali.ui.utilities.khanepani.KhanepaniActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * The dashboard page: the customer's account and balance, the services the cooperative offers
 * (from the server) and a button for each screen.
 */
public class DashboardFragment extends Fragment implements
        NewFeatureAdapter.MessageSeenStatusInterface, NewFeatureAdapter.ZeroMessageInterface {

    /**
     * Assigned in onCreateView and never cleared here; the network callbacks still test it for
     * null before writing.
     */
    FragmentDashboardV3Binding binding;
    /**
     * Parsed from the stored user info JSON at view creation. The user record must already be
     * stored when this page is created, since every customer request reads its mobile number.
     */
    RegisterReturn registerReturn;
    /**
     * Null until the dashboard response arrives, so the view-more toggle does nothing before then.
     */
    DashboardIconAdapter financialServicesAdapter;
    /**
     * One list instance shared with the financial services adapter. Each response clears and
     * refills it in place, and the view-more toggle passes the same list back to the adapter.
     */
    List<DynamicDashboardDataItem> financialServices = new ArrayList<>();
    /**
     * Whether the financial services grid shows all items. It starts false, flips on each
     * view-more tap, and is handed to the new adapter when the items reload.
     */
    boolean expanded;
    /**
     * Set when login messages arrive; dismissDialog closes the most recent one.
     */
    Dialog loginMessagesDialog;
    String ictNewsData; // the JSON of the ICT news' first page, which ICTNewsActivity opens on

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDashboardV3Binding.inflate(inflater, container, false);
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // Buttons are wired before any fetch starts, so they respond while data is still loading.
        joinButtons();
        // A null PIN means the account call only fills the number and balance on this page.
        fetchMainAccount(null);
        fetchDashboardItems();
        fetchUnreadMessages();
        fetchIctNews();
        // SplashScreen clears this flag on every start, so the login messages show once a session.
        SharedPreferences sharedPreferences = requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        if (!sharedPreferences.getBoolean("new_feature_dialog_shown", false)) {
            // The flag is written before the fetch, so a failed or empty fetch is not retried for
            // the rest of the session. The login message icon can still fetch the messages on
            // demand.
            sharedPreferences.edit().putBoolean("new_feature_dialog_shown", true).apply();
            fetchLoginMessages();
        }
        return binding.getRoot();
    }

    /**
     * Starts a screen with no extras. Screens that need a PIN or data use their own intents below.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    private void joinButtons() {
        // The cast requires this fragment to be hosted by Dashboard_V2_Activity; any other host
        // throws ClassCastException when the view is created.
        Dashboard_V2_Activity host = (Dashboard_V2_Activity) requireActivity();
        // The PIN entered in the dialog is passed on as the "pin" extra, unchanged.
        binding.miniStatementBtn.setOnClickListener(v -> askPin("mini_statement",
                pin -> startActivity(new Intent(getActivity(), DStatementActivity.class).putExtra("pin", pin))));
        binding.balanceInquiryBtn.setOnClickListener(v -> askPin("balance_inquiry",
                pin -> startActivity(new Intent(getActivity(), MyAcInfoActivity.class).putExtra("pin", pin))));
        // Unlike the two buttons above, the deposit statement first reloads the account list with
        // the PIN, and fetchMainAccount opens the statement from that response.
        binding.depositStatementBtn.setOnClickListener(v -> askPin("deposit_statement", this::fetchMainAccount));
        // The bottom sheets get the host activity, not this fragment, and are shown through the
        // child fragment manager, so they belong to this page's fragment tree.
        binding.fundTransferBtn.setOnClickListener(v -> new FundTransferBottomSheet(host).show(getChildFragmentManager(), "fund_transfer"));
        binding.ibftBtn.setOnClickListener(v -> open(IBFTServiceProviderActivity.class));
        binding.walletBtn.setOnClickListener(v -> open(WalletActivity.class));
        binding.ePaymentRequestBtn.setOnClickListener(v -> new ETellerChooserBottomSheet(host).show(getChildFragmentManager(), "e_teller"));
        binding.spotBankingBtn.setOnClickListener(v -> new SpotBankingBottomSheet(host).show(getChildFragmentManager(), "spot_banking"));
        binding.meroShareBtn.setOnClickListener(v -> open(MeroShareActivity.class));
        binding.remittanceBtn.setOnClickListener(v -> open(ChooseRemittanceTypeActivity.class));
        binding.tvBtn.setOnClickListener(v -> open(TvActivity.class));
        binding.adslBtn.setOnClickListener(v -> open(ADSLPaymentActivity.class));
        binding.internetBtn.setOnClickListener(v -> open(InternetActivity.class));
        binding.insuranceBtn.setOnClickListener(v -> open(InsuranceCountersActivity.class));
        binding.viewDocumentsBtn.setOnClickListener(v -> open(DocumentListActivity.class));
        binding.loanPaymentBtn.setOnClickListener(v -> open(LoanPaymentActivity.class));
        // Missed-call banking and logout run on the host, which owns that dialog and the task
        // reset.
        binding.missedCallBankingBtn.setOnClickListener(v -> host.showMissedCallBankingDialog());
        binding.notificationsIv.setOnClickListener(v -> open(NotificationHistoryActivity.class));
        binding.logoutBtn.setOnClickListener(v -> host.logout());
        binding.cashbackLayout.setOnClickListener(v -> open(CashbackActivity.class));
        binding.newsLayout.setOnClickListener(v -> open(NewsAndEventActivity.class));
        binding.messagesLayout.setOnClickListener(v -> open(MessagesActivity.class));
        // ictNewsData is null until fetchIctNews succeeds, so a tap before then sends a null
        // extra.
        binding.ictNewsLayout.setOnClickListener(v -> startActivity(new Intent(getActivity(), ICTNewsActivity.class).putExtra("ict_news_data", ictNewsData)));
        binding.digitalStatementBtn.setOnClickListener(v -> open(DigitalStatementActivity.class));
        binding.otherServicesBtn.setOnClickListener(v -> open(OtherServicesActivity.class));
        binding.topupBtn.setOnClickListener(v -> open(OnlineTopUpActivity.class));
        binding.landlineBtn.setOnClickListener(v -> open(LandlineActivity.class));
        binding.khanepaniBtn.setOnClickListener(v -> open(KhanepaniActivity.class));
        binding.neaBtn.setOnClickListener(v -> open(NEAOnlineActivity.class));
        binding.flightBtn.setOnClickListener(v -> open(FlightNewActivity.class));
        binding.schoolBtn.setOnClickListener(v -> open(SchoolPaymentActivity.class));
        binding.dataPackBtn.setOnClickListener(v -> open(ChooseDataPackActivity.class));
        // Fetches the login messages again, regardless of the once-a-session flag.
        binding.loginMsgIv.setOnClickListener(v -> fetchLoginMessages());
        binding.viewMoreTv.setOnClickListener(v -> {
            // Taps before the first dashboard response are ignored, as there is no adapter to
            // update yet.
            if (financialServicesAdapter == null) {
                return;
            }
            expanded = !expanded;
            // For example, with expanded false, a tap sets it to true and gives the adapter the
            // same list with true; a second tap sets it back to false.
            financialServicesAdapter.updateData(financialServices, expanded);
        });
    }

    /** How many external and internal messages the customer has not read yet, and the news count. */
    private void fetchUnreadMessages() {
        // This is the first of three independent calls, each showing the size of its returned data
        // list in its counter. A failure or a non-success body leaves that counter unchanged.
        RestClient.getClient().getExternalMessages("https://coop-server.example/mobilebanking/v2/api/ay123opZmV0Y2hFeHRlcm5hbE1lc3NhZ2Vz", customerRequest()).enqueue(new Callback<ExternalMessagesResponse>() {
            @Override
            public void onResponse(Response<ExternalMessagesResponse> response) {
                if (binding != null && response.body() != null && "success".equals(response.body().getStatus())) {
                    binding.externalMessagesCountTv.setText(String.valueOf(response.body().getData().size()));
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
        // The news request carries only the cooperative id and type_id "1", with no mobile or
        // IMEI, so it is built here instead of through customerRequest.
        JSONObject newsRequest = new JSONObject();
        try {
            newsRequest.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            newsRequest.put("type_id", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same encoding as customerRequest: a JWT first, then three rounds of base64.
        String encodedNewsRequest = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(newsRequest), 3);
        RestClient.getClient().getNewsEvents("https://coop-server.example/mobilebanking/api/v2/fetchNewsInformation", encodedNewsRequest).enqueue(new Callback<News_Events_Model>() {
            @Override
            public void onResponse(Response<News_Events_Model> response) {
                if (binding != null && response.body() != null && "success".equals(response.body().getStatus())) {
                    binding.newsCountTv.setText(String.valueOf(response.body().getData().size()));
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
        RestClient.getClient().getInternalMessages("https://coop-server.example/mobilebanking/api/v2/fetchInternalMessages", customerRequest()).enqueue(new Callback<InternalMessagesResponse>() {
            @Override
            public void onResponse(Response<InternalMessagesResponse> response) {
                if (binding != null && response.body() != null && "success".equals(response.body().getStatus())) {
                    binding.internalMessagesCountTv.setText(String.valueOf(response.body().getData().size()));
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /** The first page of the ICT news, requested as ICTNewsActivity requests a page: its item count. */
    private void fetchIctNews() {
        // The body is customerRequest's three fields plus page "1", built by hand because of that
        // extra field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", registerReturn.getMobile());
            jsonObject.put("IMEI", TelephonyInfo.getInstance(requireContext()).getImsiSIM1());
            jsonObject.put("page", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        RestClient.getClient().getIctNews("https://mobilebanking.example/mobilebanking/v2/api/ay123opZmV0Y2hpY3ROZXdz", encodedData).enqueue(new Callback<ICTNewsResponse>() {
            @Override
            public void onResponse(Response<ICTNewsResponse> response) {
                if (binding != null && response.body() != null && "success".equals(response.body().getStatus())) {
                    // The whole response is kept as JSON for the ict_news_data extra and is only
                    // replaced by a later successful response.
                    ictNewsData = new Gson().toJson(response.body());
                    binding.ictNewsCountTv.setText(String.valueOf(response.body().getData().size()));
                }
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    /** The cooperative's messages for the customer, shown in a dialog where each can be marked seen. */
    private void fetchLoginMessages() {
        RestClient.getClient().fetchLoginMessages("https://coop-bank.example/mobilebanking/api/v2/fetchLoginMessages", customerRequest()).enqueue(new Callback<LoginMessageResponse>() {
            @Override
            public void onResponse(Response<LoginMessageResponse> response) {
                LoginMessageResponse messages = response.body();
                // isAdded is checked first because requireContext below would throw on a detached
                // fragment. An empty list shows no dialog at all.
                if (!isAdded() || messages == null || !"success".equals(messages.getStatus()) || messages.getData().isEmpty()) {
                    return;
                }
                // The field is set before the adapter is created, so dismissDialog called from
                // that adapter finds a dialog.
                loginMessagesDialog = new Dialog(requireContext());
                loginMessagesDialog.setContentView(R.layout.dialog_new_features);
                RecyclerView list = loginMessagesDialog.findViewById(R.id.new_features_rv);
                list.setLayoutManager(new LinearLayoutManager(getContext()));
                // The fragment serves as both adapter callbacks: marking a message seen and
                // closing the dialog.
                list.setAdapter(new NewFeatureAdapter(getContext(), messages.getData(), DashboardFragment.this, DashboardFragment.this));
                loginMessagesDialog.show();
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public void callMessageSeenStatusApi(String messageId) {
        // The body has the same three customer fields plus message_id and message_type 3. The
        // server's reply and any failure are both ignored, so the adapter gets no confirmation.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", registerReturn.getMobile());
            jsonObject.put("IMEI", TelephonyInfo.getInstance(requireContext()).getImsiSIM1());
            jsonObject.put("message_id", messageId);
            jsonObject.put("message_type", 3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        RestClient.getClient().updateSeenStatusOfExternalMessage("https://coop-server.example/mobilebanking/v2/api/ay123opcmVhZEludGVybmFsRXh0ZXJuYWxNZXNzYWdl", encodedData).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
            }

            @Override
            public void onFailure(Throwable t) {
            }
        });
    }

    @Override
    public void dismissDialog() {
        // Closes the dialog from the latest fetchLoginMessages. It is reached through
        // NewFeatureAdapter's ZeroMessageInterface.
        loginMessagesDialog.dismiss();
    }

    /** Asks the PIN, and goes on with the job once one is given. */
    private void askPin(String tag, PinOnlyFragment.PinDialogCallback job) {
        // The dialog's callback is wrapped: an empty PIN shows an error toast and job does not
        // run, while any non-empty PIN goes to job as typed. tag names the dialog in the child
        // fragment manager.
        new PinOnlyFragment(pin -> {
            if (pin.length() < 1) {
                new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
            } else {
                job.onPinEntered(pin);
            }
        }).show(getChildFragmentManager(), tag);
    }

    /**
     * The customer's first deposit account: its number and balance on the dashboard or, once a PIN
     * is given, its deposit statement, whose filter offers the customer's other accounts.
     */
    private void fetchMainAccount(String pin) {
        // Both modes load the same account list and use its first entry. For example, with
        // accounts A and B, a null PIN shows A's number and balance, while PIN 1234 opens A's
        // statement with the list of A and B for the filter.
        AccountListCall.create(requireContext()).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                DepositAccountListModel accounts = response.body();
                // A reply that arrives after the page is gone is dropped before anything is shown
                // or started.
                if (binding == null || !isAdded()) {
                    return;
                }
                if (accounts != null && "success".equals(accounts.getStatus()) && !accounts.getData().isEmpty()) {
                    DepositAccountListModel.Data account = accounts.getData().get(0);
                    if (pin == null) {
                        binding.accountNumberTv.setText(account.getAccountNumber());
                        binding.userBalanceTv.setText(getString(R.string.rs) + " " + account.getBalance());
                    } else {
                        startActivity(new Intent(getActivity(), DepositStatementActivity.class).putExtra("pin", pin)
                                .putExtra("account_number", account.getAccountNumber()).putExtra("account_list", accounts.getData()));
                    }
                } else if (accounts != null) {
                    // A body with any other status shows the server's message; a null body shows
                    // nothing.
                    new CustomToastNew(getActivity()).showErrorToast(accounts.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Network failures show a toast only while attached, since the toast needs the
                // activity.
                if (isAdded()) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                }
            }
        });
    }

    /** The encoded request of a call that names only the customer. */
    private String customerRequest() {
        // Shared by the message, login message, dashboard and seen-status bodies. The IMEI field
        // is filled from TelephonyInfo.getImsiSIM1.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", registerReturn.getMobile());
            jsonObject.put("IMEI", TelephonyInfo.getInstance(requireContext()).getImsiSIM1());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Encoded as a JWT and then base64-encoded three times, the format every request on this
        // page sends.
        return AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
    }

    /**
     * Financial services (type "1") fill the first icon list, the others the second. A
     * bank-to-cooperative entry also offers WePay in the fund transfer sheet.
     */
    private void fetchDashboardItems() {
        RestClient.getClient().fetchDynamicDashboard("https://coop-bank.example/mobilebanking/api/v2/fetchDynamicDashboard", customerRequest()).enqueue(new Callback<DynamicDashboardResponse>() {
            @Override
            public void onResponse(Response<DynamicDashboardResponse> response) {
                DynamicDashboardResponse items = response.body();
                // Nothing changes unless the page is attached and the body reports success, so the
                // grids keep their previous contents on failure.
                if (binding == null || !isAdded() || items == null || !"success".equals(items.getStatus())) {
                    return;
                }
                List<DynamicDashboardDataItem> otherServices = new ArrayList<>();
                boolean bankToCoopEnabled = false;
                // Cleared in place rather than replaced, because the adapter and the view-more
                // toggle hold this same list.
                financialServices.clear();
                for (DynamicDashboardDataItem item : items.getData()) {
                    // |= keeps the flag true once any entry has that key. If none has it, false is
                    // stored, overwriting a true from an earlier load.
                    bankToCoopEnabled |= "bank-to-cooperative".equals(item.getKey());
                    // Type is compared as a string. For example, items typed "1", "2" and null put
                    // the first in financialServices and the other two in otherServices.
                    if ("1".equals(item.getType())) {
                        financialServices.add(item);
                    } else {
                        otherServices.add(item);
                    }
                }
                requireContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putBoolean("bank_to_coop_enabled", bankToCoopEnabled).apply();
                Dashboard_V2_Activity host = (Dashboard_V2_Activity) requireActivity();
                // The fresh adapter takes the current expanded state, so a reload keeps the grid
                // as the customer left it.
                financialServicesAdapter = new DashboardIconAdapter(host, financialServices, expanded, host);
                // Both grids use four columns.
                binding.dashboardRv.setLayoutManager(new GridLayoutManager(host, 4));
                binding.dashboardRv.setAdapter(financialServicesAdapter);
                binding.dashboardRv2.setLayoutManager(new GridLayoutManager(host, 4));
                // The second grid is always created expanded and is not affected by view more.
                binding.dashboardRv2.setAdapter(new DashboardIconAdapter(host, otherServices, true, host));
            }

            @Override
            public void onFailure(Throwable t) {
                // A toast is shown only while the page is attached, and the grids are left as they
                // were.
                if (isAdded()) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                }
            }
        });
    }
}
