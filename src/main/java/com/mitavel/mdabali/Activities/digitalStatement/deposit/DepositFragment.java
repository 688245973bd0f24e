/*
 * Shows deposit accounts and the statements of the accounts the customer selects. onViewCreated
 * sets a default range covering the last seven days in the customer's date type, then loads the
 * account list. The list adapter reports the chosen account numbers back into
 * selectedAccNumberList. Both the view-statement button and the filter dialog's passDates call
 * fetchDepositStatement, which converts the range to AD and posts it with the selected accounts.
 * Both requests are finished by encoded, which adds the customer's fields and wraps the JSON as a
 * JWT.
 */
package com.mitavel.mdabali.Activities.digitalStatement.deposit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountListResponse.DepositAccountListDataItem;
import com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountListResponse.DepositAccountListResponse;
import com.mitavel.mdabali.Activities.digitalStatement.deposit.depositAccountStatementResponse.DepositAccountStatementResponse;
import com.mitavel.mdabali.Activities.digitalStatement.loan.LoanFragment;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.FilterDates;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.NewFormatterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.FragmentDepositBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Deposit digital statement, the loan tab's twin: lists the deposit accounts, lets the user select
 * some and a date range, then fetches and shows their statements. Receives dates chosen in the
 * filter dialog through passDates.
 */
public class DepositFragment extends Fragment implements DigitalPassbookFilterFragment.callBackDigitalStatementFilter {

    private FragmentDepositBinding binding;
    /**
     * One dialog is shared by both requests; each callback dismisses it.
     */
    private TransparentProgressDialog mProgressDialog;
    private String imei;
    /**
     * The range in the customer's date type ("yyyy/MM/dd" BS dates or "yyyy-MM-dd" AD ones); the
     * request carries it in AD.
     */
    String fromDate, toDate, dateType, language;
    /** Account numbers picked in the list adapter; only these are sent for their statements. */
    ArrayList<String> selectedAccNumberList = new ArrayList<>();
    /**
     * Null until a non-empty account list arrives, so the select-all checkbox does nothing before
     * then.
     */
    private DepositAccountListAdapter depositAccountListAdapter;
    /**
     * Checking selects every account in the adapter; unchecking clears the selection.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
        if (depositAccountListAdapter != null) {
            if (isChecked) {
                depositAccountListAdapter.selectAll();
            } else {
                depositAccountListAdapter.unselectall();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDepositBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The field outlives the view, so a selection left from an earlier view is cleared here.
        selectedAccNumberList.clear();
        // Read before the dates below because shownDate formats by it; a missing preference means
        // AD.
        dateType = getActivity().getSharedPreferences(LoanFragment.MY_PREFS_NAME, Context.MODE_PRIVATE).getString("date_type", "AD");
        // The default range is the last seven days.
        Calendar from = Calendar.getInstance();
        // Starts the range seven days before today; the end is today, and both are formatted in
        // the customer's date type.
        from.add(Calendar.DATE, -7);
        fromDate = shownDate(from);
        toDate = shownDate(Calendar.getInstance());
        // A Nepali interface language sends "NP"; any other sends "EN".
        language = GlobalState.singleton.getPrefsLanguageSelected().equalsIgnoreCase("ne") ? "NP" : "EN";
        imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        mProgressDialog = new TransparentProgressDialog(getActivity());

        // Starts loading at once; selectedAccNumberList stays empty until the adapter reports a
        // selection.
        fetchDepositAccountList();

        binding.selectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        binding.buttonViewStatement.setOnClickListener(v -> fetchDepositStatement());
        binding.buttonFilter.setOnClickListener(v -> {
            DigitalPassbookFilterFragment filter = new DigitalPassbookFilterFragment();
            filter.show(requireActivity().getSupportFragmentManager(), filter.getTag());
            // Passes this fragment as the callback so the chosen dates arrive in passDates.
            filter.setmCallBack(this);
        });
    }

    private String shownDate(Calendar day) {
        // BS days are formatted by FilterDates.toNepali; AD days use "yyyy-MM-dd" with Locale.US
        // so the digits are ASCII.
        return dateType.equals("BS") ? FilterDates.toNepali(day) : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** The date as the request carries it: "yyyy-MM-dd" in AD, in English digits. */
    private String requestDate(String date) {
        // AD dates only go through UnicodeUtils.toEnglish and are sent in their shown form.
        if (!dateType.equals("BS")) {
            return UnicodeUtils.toEnglish(date);
        }
        // BS dates must be "yyyy/MM/dd"; any other form makes the split or parseInt throw.
        String[] parts = UnicodeUtils.toEnglish(date).split("/");
        Model ad = new NepaliDateConverterUtils().getEnglishDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        // The converter's month is used with + 1, so a result of month 0, day 5 is written as
        // "-01-05" after the year.
        return String.format(Locale.US, "%d-%02d-%02d", ad.getYear(), ad.getMonth() + 1, ad.getDay());
    }

    /** The request with the customer's fields added, as a JWT base64-encoded three times. */
    private String encoded(JSONObject request) {
        // Adds these keys to the passed object itself; a JSONException is only logged, and a null
        // imei leaves the "IMEI" key out.
        try {
            request.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            request.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            request.put("IMEI", imei);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(request), 3);
    }

    private void fetchDepositAccountList() {
        mProgressDialog.show();
        RestClient.getClient().getPassbookDepositAccountList("https://coop-banking.example/mobilebanking/api/v2/mobileDepositAccountList", encoded(new JSONObject())).enqueue(new Callback<DepositAccountListResponse>() {
            @Override
            public void onResponse(Response<DepositAccountListResponse> response) {
                mProgressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                // The null body is checked first so getStatus is never called on a missing body.
                if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                } else if (!response.body().getStatus().equals("success")) {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                } else if (response.body().getData().size() != 0) {
                    // Sums every listed account, not only selected ones; balances of 1000 and
                    // 250.5 show the rs string followed by 1250.5 as NewFormatterUtils formats it.
                    double total = 0;
                    for (DepositAccountListDataItem account : response.body().getData()) {
                        total += account.getTotalBalance();
                    }
                    binding.selectedTotalAmountTV.setText(getString(R.string.rs) + " " + NewFormatterUtils.formatDecimal(total));
                    binding.recyclerViewDepositAccountList.setLayoutManager(new LinearLayoutManager(getActivity()));
                    depositAccountListAdapter = new DepositAccountListAdapter(getActivity(), response.body().getData(), new DepositAccountListAdapter.DepositAccountListInterface() {
                        @Override
                        public void getSelectedTOtalAmount(Double totalAmount, ArrayList<String> selectedAccNumber) {
                            // Only a non-null total replaces the selection; the field then refers
                            // to the list the adapter passed, so a null total keeps the earlier
                            // one.
                            if (totalAmount != null) {
                                selectedAccNumberList = selectedAccNumber;
                            }
                        }

                        @Override
                        public void setSelectedItems(ArrayList<DepositAccountListDataItem> selectedItems) {
                        }

                        @Override
                        public void changeCheckbox(boolean isSelectedAll) {
                        }
                    });
                    binding.recyclerViewDepositAccountList.setAdapter(depositAccountListAdapter);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                if (isAdded()) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                }
            }
        });
    }

    private void fetchDepositStatement() {
        mProgressDialog.show();
        JSONObject request = new JSONObject();
        try {
            // The LinkedHashSet drops duplicate account numbers and keeps their first order, so
            // [A, B, A] goes as [A, B]; no selection sends an empty array.
            request.put("source_ac", new JSONArray(new LinkedHashSet<>(selectedAccNumberList)));
            // The range is converted to AD only here, so fromDate and toDate keep the customer's
            // format for later calls.
            request.put("from_date", requestDate(fromDate));
            request.put("to_date", requestDate(toDate));
            // The key is spelled as the loan tab sends it.
            request.put("langauge", language);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RestClient.getClient().getPassbookDepositAccountStatement("https://coop-banking.example/mobilebanking/api/v2/mobileDepositAccountStatement", encoded(request)).enqueue(new Callback<DepositAccountStatementResponse>() {
            @Override
            public void onResponse(Response<DepositAccountStatementResponse> response) {
                mProgressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                // Statements show only for a success answer with data; otherwise the no-data
                // layout shows, and a toast below explains a missing body or a failed status.
                boolean shown = response.body() != null && response.body().getStatus().equals("success") && response.body().getData().size() != 0;
                binding.statementCv.setVisibility(shown ? View.VISIBLE : View.GONE);
                binding.layoutNoData.setVisibility(shown ? View.GONE : View.VISIBLE);
                if (shown) {
                    binding.recyclerViewDepositAccountStatement.setLayoutManager(new LinearLayoutManager(getActivity()));
                    binding.recyclerViewDepositAccountStatement.setAdapter(new DepositAccountStatementAdapter(getActivity(), response.body().getData()));
                } else if (response.body() == null) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                } else if (!response.body().getStatus().equals("success")) {
                    new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                binding.statementCv.setVisibility(View.GONE);
                binding.layoutNoData.setVisibility(View.VISIBLE);
                mProgressDialog.dismiss();
                if (isAdded()) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                }
            }
        });
    }

    /**
     * Called by the filter dialog with dates in the customer's date type; fetches the statements of
     * the selected accounts for them.
     */
    @Override
    public void passDates(String fromDate, String toDate, String dateType) {
        // The dialog's dateType is not stored; requestDate converts by the type read in
        // onViewCreated.
        this.fromDate = fromDate;
        this.toDate = toDate;
        fetchDepositStatement();
    }
}
