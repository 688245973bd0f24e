/*
 * Runs the loan digital statement screen. When the view is created it reads the saved AD/BS date
 * setting and the UI language, presets a range from seven days back to today, and requests the
 * user's loan accounts. The account-list adapter reports the selected account numbers and the
 * select-all state through a callback. The View Statement button, or a range picked in the filter
 * dialog, then calls fetchLoanStatement. Both requests build a JSON body, wrap it with AppFunction
 * and send it through RestClient. Each reply either fills a RecyclerView or shows the no-data
 * layout and an error toast.
 */
package com.mitavel.mdabali.Activities.digitalStatement.loan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.digitalStatement.deposit.DigitalPassbookFilterFragment;
import com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountListResponse.LoanAccountListDataItem;
import com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountListResponse.LoanAccountListResponse;
import com.mitavel.mdabali.Activities.digitalStatement.loan.loanAccountStatementResponse.LoanAccountStatementResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.NewFormatterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.FragmentLoanBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class LoanFragment extends Fragment implements DigitalPassbookFilterFragment.callBackDigitalStatementFilter {

    private FragmentLoanBinding binding;
    private TransparentProgressDialog mProgressDialog;
    private RegisterReturn registerReturn;
    /**
     * Set from TelephonyInfo.getImsiSIM1 in onViewCreated and sent under the IMEI key in both
     * requests, so it must be set before fetchLoanAccountList runs.
     */
    private String imei;
    NepaliDateConverterUtils dateConverter;
    /**
     * In AD mode fromDate and toDate hold yyyy-MM-dd text built by getEnglishDate. In BS mode they
     * hold the slash-separated text built by convertFromDate and convertToDate. passDates
     * overwrites both. language is "NP" when the UI language is "ne" and "EN" otherwise.
     */
    String toDate,fromDate,dateType,selectedLanguage,language;
    public static final String MY_PREFS_NAME = "Date_type";
    /**
     * Replaced whenever the adapter reports a non-null total. fetchLoanStatement turns it into the
     * source_ac array.
     */
    ArrayList<String> selectedAccNumberList = new ArrayList<>();
    /**
     * Sum of every listed account's totalBalance, recomputed from zero on each account-list reply.
     */
    private Double selectedAcTotalAmount = 0.0;
    /**
     * Kept in a field so changeCheckbox can detach it and then attach it again.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener;

    private LoanAccountStatementAdapter loanAccountStatementAdapter;
    ArrayList<LoanAccountListDataItem> selectedItems = new ArrayList<>();
    private LoanAccountListAdapter loanAccountListAdapter;

    private DigitalPassbookFilterFragment digitalPassbookFilterFragment;
    /**
     * Mirrors the select-all box, whether the user tapped it or the adapter changed it.
     */
    Boolean checked = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoanBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment object can outlive its view, so a selection left from an earlier view is
        // cleared here.
        selectedAccNumberList.clear();

        dateConverter = new NepaliDateConverterUtils();
        SharedPreferences sp = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        // Falls back to "AD" when no date type has been saved.
        dateType = sp.getString("date_type", "AD");

        // Must run after dateType is read, because the default range it sets is what the first
        // statement request sends.
        setUpLanguage();

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        // equalsIgnoreCase is called on the stored value, so a null language preference would
        // throw a NullPointerException here.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }


        imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        registerReturn = new Gson().fromJson(
                GlobalState.singleton.getPREFS_VALID_USER_INFO(),
                RegisterReturn.class);
        // Created before fetchLoanAccountList, which shows the dialog straight away.
        mProgressDialog = new TransparentProgressDialog(getActivity());

        fetchLoanAccountList();

        checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The adapter exists only after the first successful, non-empty account-list
                // reply, so a toggle made earlier only updates the checked flag.
                if (isChecked) {
                    checked = true;
                    if (loanAccountListAdapter != null) {
                        loanAccountListAdapter.selectAll();
                    }
                } else {
                    checked = false;
                    if (loanAccountListAdapter != null) {
                        loanAccountListAdapter.unselectall();
                    }
                }
            }
        };

        binding.selectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener);

        binding.buttonViewStatement.setOnClickListener(view1 -> {
            fetchLoanStatement();
        });

        // The dialog calls passDates on this fragment once the user applies a range.
        binding.buttonFilter.setOnClickListener(view12 -> {

            digitalPassbookFilterFragment = new DigitalPassbookFilterFragment();
            digitalPassbookFilterFragment.show(requireActivity().getSupportFragmentManager(), digitalPassbookFilterFragment.getTag());
            digitalPassbookFilterFragment.setmCallBack(this);
        });
    }

    private void setUpLanguage() {
        // Only the exact string "BS" chooses Nepali dates; any other value gets AD dates.
        if (dateType.equals("BS")) {
            getNepaliDate();
        } else getEnglishDate();
    }

    private void fetchLoanAccountList() {
        mProgressDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // Each request parses the stored user-info JSON again to read the mobile number.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is encoded as a JWT and then wrapped by base64EncodeNtimes with a count of 3.
        // The statement request uses the same two steps.
        String encode = AppFunction.encodeToJWT(jsonObject);
        String newWrap = AppFunction.base64EncodeNtimes(encode, 3);


        Call<LoanAccountListResponse> call = RestClient.getClient().getPassbookLoanAccountList("https://coop-banking.example/mobilebanking/api/v2/mobileLoanAccountList", newWrap);
        call.enqueue(new Callback<LoanAccountListResponse>() {
            @Override
            public void onResponse(Response<LoanAccountListResponse> response) {
                // The dialog is dismissed before the isAdded check, so it never stays on screen
                // after a late reply.
                mProgressDialog.dismiss();
                // An answer that comes after the user has left the screen is ignored.
                if (!isAdded()) {
                    return;
                }

                if (response.body() != null) {
                    // Only the exact, case-sensitive status "success" is accepted. Any other value
                    // shows the server's message instead.
                    if (response.body().getStatus().equals("success")) {
                        // An empty list leaves the earlier adapter and total in place and shows no
                        // message.
                        if (response.body().getData().size() != 0) {

                            // Reset before summing so that loading the list again does not add
                            // onto the old total.
                            selectedAcTotalAmount = 0.0;

                            // sums totalBalance value of arrayList using loop
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                // For example, balances of -1200.5 and 300.0 sum to -900.5.
                                selectedAcTotalAmount += (response.body().getData().get(i).getTotalBalance());
                            }

                            // Math.abs shows only the size of the total, so -900.5 is displayed as
                            // 900.5 after NewFormatterUtils formats it.
                            binding.selectedTotalAmountTV.setText(getString(R.string.rs)+" "+NewFormatterUtils.formatDecimal(Math.abs(selectedAcTotalAmount.doubleValue())));

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            binding.recyclerViewLoanAccountList.setLayoutManager(linearLayoutManager);
                            loanAccountListAdapter = new LoanAccountListAdapter(getActivity(), response.body().getData(), new LoanAccountListAdapter.LoanAccountListInterface() {
                                @Override
                                public void getSelectedTOtalAmount(Double totalAmount, ArrayList<String> selectedAccNumber) {
                                    // A null total leaves the earlier selection in place. A
                                    // non-null one replaces it with the adapter's own list object,
                                    // which is kept by reference.
                                    if (totalAmount != null) {
                                        selectedAccNumberList = selectedAccNumber;
                                    }
                                }

                                @Override
                                public void setSelectedItems(ArrayList<LoanAccountListDataItem> selectedList) {
                                    // Logs the balances of the previous selection before it is
                                    // replaced by the adapter's new list.
                                    for (int i = 0; i < selectedItems.size(); i++) {
                                        Log.d("SELECTEDTIEMS", "" + selectedItems.get(i).getLoanBalance());

                                    }

                                    selectedItems = selectedList;
                                }

                                @Override
                                public void changeCheckbox(boolean isChecked) {
                                    // The listener is detached before setChecked, so this
                                    // programmatic change does not call selectAll or unselectall
                                    // and undo the user's individual picks. It is attached again
                                    // afterwards.
                                    binding.selectAllCheckBox.setOnCheckedChangeListener(null);

                                    checked = isChecked;
                                    binding.selectAllCheckBox.setChecked(isChecked);
                                    binding.selectAllCheckBox.setOnCheckedChangeListener(checkedChangeListener);

                                }
                            });
                            binding.recyclerViewLoanAccountList.setAdapter(loanAccountListAdapter);
                        }

                    } else new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());

                } else new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("Failure ==>",String.valueOf(t.getLocalizedMessage()));
                // Toasts only while attached, because getActivity can return null after the
                // fragment is detached.
                if (isAdded()) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                }
            }
        });

    }

    private void fetchLoanStatement() {
        mProgressDialog.show();

        List<String> accountNumberList = new ArrayList<>();
        for (String acNo : selectedAccNumberList) {
            // Each number is wrapped in quotes so the list's toString is valid JSON text. For
            // example, the picks 101, 102, 101 become ["101", "102"] once duplicates are removed.
            accountNumberList.add("\"" + acNo + "\"");
        }

        // LinkedHashSet drops repeats and keeps the order in which numbers first appeared.
        ArrayList<String> listWithoutDuplicates = new ArrayList<>(new LinkedHashSet<>(accountNumberList));

        // If parsing fails, jsonArray stays null, and Android's JSONObject.put removes source_ac
        // when given a null value. An empty selection sends an empty array.
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(listWithoutDuplicates.toString());
            System.out.println("jsonObject: " + jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("source_ac", jsonArray);

            // In BS mode each stored date is split on "/" and its three parts are parsed as ints
            // in the order they appear. Each part must be plain digits, or Integer.parseInt throws
            // NumberFormatException, which this catch block does not handle.
            if (dateType.equals("BS")) {
                String[] fromDateArray = fromDate.split("/");
                int altfromDay = Integer.parseInt(fromDateArray[0]);
                int altfromMonth = Integer.parseInt(fromDateArray[1]);
                int altfromYear = Integer.parseInt(fromDateArray[2]);

                String[] toDateArray = toDate.split("/");
                int alttoDay = Integer.parseInt(toDateArray[0]);
                int alttoMonth = Integer.parseInt(toDateArray[1]);
                int alttoYear = Integer.parseInt(toDateArray[2]);

                // The code adds 1 to getMonth, treating it as zero-based. A result of year 2024,
                // month 2 and day 5 therefore builds "2024-03-05".
                Model fromModel = dateConverter.getEnglishDate(altfromDay, altfromMonth, altfromYear);
                String fromYearString = String.valueOf(fromModel.getYear());
                String fromDayString = String.valueOf(fromModel.getDay());
                String fromMonthString = String.valueOf(fromModel.getMonth() + 1);
                String formattedFromDate;
                // The four branches add a leading zero to a month or day below 10, so the server
                // always gets yyyy-MM-dd.
                if (fromModel.getMonth() + 1 < 10 && fromModel.getDay() < 10) {
                    formattedFromDate = fromYearString + "-0" + fromMonthString + "-0" + fromDayString;
                } else if (fromModel.getMonth() + 1 >= 10 && fromModel.getDay() < 10) {
                    formattedFromDate = fromYearString + "-" + fromMonthString + "-0" + fromDayString;
                } else if (fromModel.getMonth() + 1 < 10 && fromModel.getDay() >= 10) {
                    formattedFromDate = fromYearString + "-0" + fromMonthString + "-" + fromDayString;
                } else {
                    formattedFromDate = fromYearString + "-" + fromMonthString + "-" + fromDayString;
                }

                // Same conversion and padding as the from date above.
                Model toModel = dateConverter.getEnglishDate(alttoDay, alttoMonth, alttoYear);
                String toYearString = String.valueOf(toModel.getYear());
                String toDayString = String.valueOf(toModel.getDay());
                String toMonthString = String.valueOf(toModel.getMonth() + 1);
                String formattedToDate;
                if (toModel.getMonth() + 1 < 10 && toModel.getDay() < 10) {
                    formattedToDate = toYearString + "-0" + toMonthString + "-0" + toDayString;
                } else if (toModel.getMonth() + 1 >= 10 && toModel.getDay() < 10) {
                    formattedToDate = toYearString + "-" + toMonthString + "-0" + toDayString;
                } else if (toModel.getMonth() + 1 < 10 && toModel.getDay() >= 10) {
                    formattedToDate = toYearString + "-0" + toMonthString + "-" + toDayString;
                } else {
                    formattedToDate = toYearString + "-" + toMonthString + "-" + toDayString;
                }

                jsonObject.put("from_date", UnicodeUtils.toEnglish(formattedFromDate));
                jsonObject.put("to_date", UnicodeUtils.toEnglish(formattedToDate));


            } else {

                // AD dates are sent as stored: yyyy-MM-dd from getEnglishDate, or whatever text
                // passDates last received.
                jsonObject.put("from_date", UnicodeUtils.toEnglish(fromDate));
                jsonObject.put("to_date", UnicodeUtils.toEnglish(toDate));
            }

            // Sends the "NP" or "EN" value chosen in onViewCreated.
            jsonObject.put("langauge", language);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encode = AppFunction.encodeToJWT(jsonObject);
        String newWrap = AppFunction.base64EncodeNtimes(encode, 3);


        Call<LoanAccountStatementResponse> call = RestClient.getClient().getPassbookLoanAccountStatement("https://coop-banking.example/mobilebanking/api/v2/mobileLoanAccountStatement", newWrap);
        call.enqueue(new Callback<LoanAccountStatementResponse>() {
            @Override
            public void onResponse(Response<LoanAccountStatementResponse> response) {
                mProgressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }

                if (response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        // An empty data list hides the statement card and shows the no-data
                        // layout, without a toast.
                        if (response.body().getData().size() != 0) {

                            binding.statementCv.setVisibility(View.VISIBLE);
                            binding.layoutNoData.setVisibility(View.GONE);

                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                            binding.recyclerViewLoanAccountStatement.setLayoutManager(linearLayoutManager);
                            // Each successful reply replaces the adapter, so the screen shows only
                            // the latest statement.
                            loanAccountStatementAdapter = new LoanAccountStatementAdapter(getActivity(), response.body().getData());
                            binding.recyclerViewLoanAccountStatement.setAdapter(loanAccountStatementAdapter);

                        } else {

                            binding.statementCv.setVisibility(View.GONE);
                            binding.layoutNoData.setVisibility(View.VISIBLE);

                        }

                    } else {

                        binding.statementCv.setVisibility(View.GONE);
                        binding.layoutNoData.setVisibility(View.VISIBLE);
                        new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                    }

                } else {
                    binding.statementCv.setVisibility(View.GONE);
                    binding.layoutNoData.setVisibility(View.VISIBLE);
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                }

            }

            @Override
            public void onFailure(Throwable t) {
                // On failure the no-data layout replaces any earlier statement before the attached
                // check.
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
     * Builds the default BS range. It takes seven days before today and today as yyyy-MM-dd text,
     * splits each on "-", and passes the three numbers as year, month and day to the conversion
     * helpers.
     */
    private void getNepaliDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -7);

        Date fromDate = cal.getTime();
        String fromDateFormatTemp = dateFormat.format(fromDate);
        String[] fromDateTempArr = fromDateFormatTemp.split("-");

        SimpleDateFormat dateTempFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = Calendar.getInstance().getTime();
        String String_Date = dateTempFormat.format(date);
        String[] toDateTempArr = String_Date.split("-");


        convertFromDate(Integer.parseInt(fromDateTempArr[0]), Integer.parseInt(fromDateTempArr[1]), Integer.parseInt(fromDateTempArr[2]));
        convertToDate(Integer.parseInt(toDateTempArr[0]), Integer.parseInt(toDateTempArr[1]), Integer.parseInt(toDateTempArr[2]));
    }

    /**
     * Writes fromDate as the converted year, the text from NepaliDateConverterUtils.getNepaliMonth
     * and the day padded to two digits, joined with "/". If the converter throws
     * IllegalArgumentException, a toast is shown and fromDate keeps its earlier value, which is
     * null on first use.
     */
    private void convertFromDate(int day, int month, int year) {
        try {
            Model model = dateConverter.getNepaliDate(day, month, year);
            fromDate = model.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(model.getMonth())) + "/" + String.format(Locale.US, "%02d", model.getDay());
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same as convertFromDate, but writes toDate.
     */
    private void convertToDate(int day, int month, int year) {
        try {
            Model model = dateConverter.getNepaliDate(day, month, year);
            toDate = model.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(model.getMonth())) + "/" + String.format(Locale.US, "%02d", model.getDay());
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Calendar.add with DAY_OF_WEEK moves by whole days, like DATE, so the range starts seven days
     * before today.
     */
    private void getEnglishDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_WEEK, -7);
        Date fromDate = cal.getTime();
        this.fromDate = dateFormat.format(fromDate);

        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
        Date date = Calendar.getInstance().getTime();
        this.toDate = dateFormat2.format(date);
    }

    @Override
    public void passDates(String fromDate, String toDate, String dateType) {

        this.fromDate = fromDate;
        this.toDate = toDate;

        // Fetches straight away using the selection already held in selectedAccNumberList.
        fetchLoanStatement();

    }
}
