package com.mitavel.mdabali.new_design.dashboard.ui.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.ADSL.ADSLPaymentActivity;
import com.mitavel.mdabali.Activities.Cashback.CashbackActivity;
import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementActivity;
import com.mitavel.mdabali.Activities.EsewaRemit.ChooseRemittanceTypeActivity;
import com.mitavel.mdabali.Activities.ICTNews.ICTNewsActivity;
import com.mitavel.mdabali.Activities.InnerActivity.DStatementActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NewsAndEventActivity;
import com.mitavel.mdabali.Activities.InnerActivity.NotificationHistoryActivity;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceCounter.InsuranceCountersActivity;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.LoanPayment.LoanPaymentActivity;
import com.mitavel.mdabali.Activities.Messages.MessagesActivity;
import com.mitavel.mdabali.Activities.MeroShare.MeroShareActivity;
import com.mitavel.mdabali.Activities.My_AC_Info.MyAcInfoActivity;
import com.mitavel.mdabali.Activities.Wallet.WalletActivity;
import com.mitavel.mdabali.Activities.documents.DocumentListActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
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
import com.mitavel.mdabali.ui.BankFundTransfer.BankFundTransferNewActivity;
import com.mitavel.mdabali.ui.topup.Tv.TvActivity;
import com.mitavel.mdabali.ui.utilities.Internet.InternetActivity;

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
public class DashboardFragment extends Fragment implements PinOnlyFragment.PinDialogCallback {

    FragmentDashboardV3Binding binding;
    RegisterReturn registerReturn;
    DashboardIconAdapter financialServicesAdapter;
    List<DynamicDashboardDataItem> financialServices = new ArrayList<>();
    boolean expanded;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDashboardV3Binding.inflate(inflater, container, false);
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        joinButtons();
        fetchMainAccount();
        fetchDashboardItems();
        return binding.getRoot();
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    private void joinButtons() {
        Dashboard_V2_Activity host = (Dashboard_V2_Activity) requireActivity();
        binding.miniStatementBtn.setOnClickListener(v -> open(DStatementActivity.class));
        binding.balanceInquiryBtn.setOnClickListener(v -> new PinOnlyFragment(this).show(getChildFragmentManager(), "balance_inquiry"));
        binding.depositStatementBtn.setOnClickListener(v -> open(DepositStatementActivity.class));
        binding.fundTransferBtn.setOnClickListener(v -> new FundTransferBottomSheet(host).show(getChildFragmentManager(), "fund_transfer"));
        binding.ibftBtn.setOnClickListener(v -> open(BankFundTransferNewActivity.class));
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
        binding.missedCallBankingBtn.setOnClickListener(v -> host.showMissedCallBankingDialog());
        binding.notificationsIv.setOnClickListener(v -> open(NotificationHistoryActivity.class));
        binding.logoutBtn.setOnClickListener(v -> host.logout());
        binding.cashbackLayout.setOnClickListener(v -> open(CashbackActivity.class));
        binding.newsLayout.setOnClickListener(v -> open(NewsAndEventActivity.class));
        binding.messagesLayout.setOnClickListener(v -> open(MessagesActivity.class));
        binding.ictNewsLayout.setOnClickListener(v -> open(ICTNewsActivity.class));
        binding.viewMoreTv.setOnClickListener(v -> {
            expanded = !expanded;
            financialServicesAdapter.updateData(financialServices, expanded);
        });
    }

    /** The balance inquiry shows the customer's accounts once the PIN is given. */
    @Override
    public void onPinEntered(String pin) {
        if (pin.length() < 1) {
            new CustomToastNew(getActivity()).showErrorToast("Please fill all fields");
        } else {
            startActivity(new Intent(getActivity(), MyAcInfoActivity.class).putExtra("pin", pin));
        }
    }

    /** The customer's first deposit account and its balance. */
    private void fetchMainAccount() {
        AccountListCall.create(requireContext()).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                DepositAccountListModel accounts = response.body();
                if (binding == null || !isAdded()) {
                    return;
                }
                if (accounts != null && "success".equals(accounts.getStatus()) && !accounts.getData().isEmpty()) {
                    DepositAccountListModel.Data account = accounts.getData().get(0);
                    binding.accountNumberTv.setText(account.getAccountNumber());
                    binding.userBalanceTv.setText(getString(R.string.rs) + " " + account.getBalance());
                } else if (accounts != null) {
                    new CustomToastNew(getActivity()).showErrorToast(accounts.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                if (isAdded()) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                }
            }
        });
    }

    /** Financial services (type "1") fill the first icon list, the others the second. */
    private void fetchDashboardItems() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", registerReturn.getMobile());
            jsonObject.put("IMEI", TelephonyInfo.getInstance(requireContext()).getImsiSIM1());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodedData = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        RestClient.getClient().fetchDynamicDashboard("https://coop-bank.example/mobilebanking/api/v2/fetchDynamicDashboard", encodedData).enqueue(new Callback<DynamicDashboardResponse>() {
            @Override
            public void onResponse(Response<DynamicDashboardResponse> response) {
                DynamicDashboardResponse items = response.body();
                if (binding == null || !isAdded() || items == null || !"success".equals(items.getStatus())) {
                    return;
                }
                List<DynamicDashboardDataItem> otherServices = new ArrayList<>();
                for (DynamicDashboardDataItem item : items.getData()) {
                    if ("1".equals(item.getType())) {
                        financialServices.add(item);
                    } else {
                        otherServices.add(item);
                    }
                }
                Dashboard_V2_Activity host = (Dashboard_V2_Activity) requireActivity();
                financialServicesAdapter = new DashboardIconAdapter(host, financialServices, expanded, host);
                binding.dashboardRv.setLayoutManager(new GridLayoutManager(host, 4));
                binding.dashboardRv.setAdapter(financialServicesAdapter);
                binding.dashboardRv2.setLayoutManager(new GridLayoutManager(host, 4));
                binding.dashboardRv2.setAdapter(new DashboardIconAdapter(host, otherServices, true, host));
            }

            @Override
            public void onFailure(Throwable t) {
                if (isAdded()) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                }
            }
        });
    }
}
