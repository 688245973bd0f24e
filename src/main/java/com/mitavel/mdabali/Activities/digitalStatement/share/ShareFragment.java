/*
 * Shows the share account statement for a date range and lets the user refilter it. On view
 * creation it reads the saved AD/BS date type, defaults the range to the last seven days in that
 * calendar, and requests the statement at once. fetchShareStatement builds a JSON request,
 * converts BS dates to AD first, encodes it and sends it through Retrofit. The callback either
 * lists the first data item's share details through ShareStatementAdapter or shows the no-data
 * layout. The filter dialog sends new dates back through passDates, which overwrites the range and
 * fetches again.
 */
package com.mitavel.mdabali.Activities.digitalStatement.share;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.digitalStatement.deposit.DigitalPassbookFilterFragment;
import com.mitavel.mdabali.Activities.digitalStatement.share.shareStatementResponse.ShareStatementResponse;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.databinding.FragmentShareBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements the filter dialog's callback so the dialog can return the chosen range to this
 * fragment.
 */
public class ShareFragment extends Fragment implements DigitalPassbookFilterFragment.callBackDigitalStatementFilter {
    NepaliDateConverterUtils dateConverter;
    /**
     * fromDate and toDate are shared by the date setup, passDates and fetchShareStatement. In BS
     * mode they hold year/month/day separated by slashes; in AD mode they hold yyyy-MM-dd.
     */
    String dateType, fromDate, toDate, selectedLanguage, language;
    private String imei;
    public static final String MY_PREFS_NAME = "Date_type";
    private FragmentShareBinding binding;
    private DigitalPassbookFilterFragment digitalPassbookFilterFragment;
    private TransparentProgressDialog mProgressDialog;
    private RegisterReturn registerReturn;
    ShareStatementAdapter shareStatementAdapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // view itself.
        binding = FragmentShareBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateConverter = new NepaliDateConverterUtils();
        // If no date_type has been saved yet, the range defaults to the AD calendar.
        SharedPreferences prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
        dateType = prefs.getString("date_type", "AD");
        // Must run after dateType is read and before fetchShareStatement, because the request
        // reads fromDate and toDate.
        setUpLanguage();
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // Any selected language other than "ne" is sent as "EN".
        language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";
        // The value from getImsiSIM1 is what the request sends as its IMEI field.
        imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        Gson gson = new Gson();
        registerReturn = gson.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        mProgressDialog = new TransparentProgressDialog(getActivity());
        // The first request uses the default seven-day range.
        fetchShareStatement();
        binding.buttonFilter.setOnClickListener(v -> {
            digitalPassbookFilterFragment = new DigitalPassbookFilterFragment();
            digitalPassbookFilterFragment.show(requireActivity().getSupportFragmentManager(),
                    digitalPassbookFilterFragment.getTag());
            // The callback is set after show, so a result arrives only through passDates on this
            // fragment.
            digitalPassbookFilterFragment.setmCallBack(ShareFragment.this);
        });
    }

    private void setUpLanguage() {
        // Any dateType other than "BS", including "AD", takes the English date path.
        if (dateType.equals("BS")) {
            getNepaliDate();
        } else {
            getEnglishDate();
        }
    }

    private void fetchShareStatement() {
        mProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The stored user info is parsed again here to get the mobile number for the request.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            // In BS mode the server still receives AD dates, so both ends of the range are
            // converted here.
            if (dateType.equals("BS")) {
                // This split assumes fromDate has the form year/month/day with numeric parts;
                // otherwise parseInt throws.
                String[] split = fromDate.split("/");
                int year = Integer.parseInt(split[0]);
                int month = Integer.parseInt(split[1]);
                int day = Integer.parseInt(split[2]);

                String[] toSplit = toDate.split("/");
                int toYear = Integer.parseInt(toSplit[0]);
                int toMonth = Integer.parseInt(toSplit[1]);
                int toDay = Integer.parseInt(toSplit[2]);

                // The converted Model month is treated as zero-based, so 1 is added before
                // formatting.
                Model englishDate = dateConverter.getEnglishDate(year, month, day);
                String enFromDate = "";
                // These four branches zero-pad month and day to two digits. For example, a month
                // index of 2 and a day of 5 give "-03-05", while index 10 and day 12 give
                // "-11-12".
                if (englishDate.getMonth() + 1 < 10 && englishDate.getDay() < 10) {
                    enFromDate = englishDate.getYear() + "-0" + (englishDate.getMonth() + 1) + "-0" + (englishDate.getDay());
                } else if (englishDate.getMonth() + 1 >= 10 && englishDate.getDay() < 10) {
                    enFromDate = englishDate.getYear() + "-" + (englishDate.getMonth() + 1) + "-0" + (englishDate.getDay());
                } else if (englishDate.getMonth() + 1 < 10 && englishDate.getDay() >= 10) {
                    enFromDate = englishDate.getYear() + "-0" + (englishDate.getMonth() + 1) + "-" + (englishDate.getDay());
                } else {
                    enFromDate = englishDate.getYear() + "-" + (englishDate.getMonth() + 1) + "-" + (englishDate.getDay());
                }
                Model toEnglishDate = dateConverter.getEnglishDate(toYear, toMonth, toDay);
                String enToDate = "";
                if (toEnglishDate.getMonth() + 1 < 10 && toEnglishDate.getDay() < 10) {
                    enToDate = toEnglishDate.getYear() + "-0" + (toEnglishDate.getMonth() + 1) + "-0" + (toEnglishDate.getDay());
                } else if (toEnglishDate.getMonth() + 1 >= 10 && toEnglishDate.getDay() < 10) {
                    enToDate = toEnglishDate.getYear() + "-" + (toEnglishDate.getMonth() + 1) + "-0" + (toEnglishDate.getDay());
                } else if (toEnglishDate.getMonth() + 1 < 10 && toEnglishDate.getDay() >= 10) {
                    enToDate = toEnglishDate.getYear() + "-0" + (toEnglishDate.getMonth() + 1) + "-" + (toEnglishDate.getDay());
                } else {
                    enToDate = toEnglishDate.getYear() + "-" + (toEnglishDate.getMonth() + 1) + "-" + (toEnglishDate.getDay());
                }
                // Both dates are passed through UnicodeUtils.toEnglish before they are sent.
                jsonObject.put("from_date", UnicodeUtils.toEnglish(enFromDate));
                jsonObject.put("to_date", UnicodeUtils.toEnglish(enToDate));
            } else {
                // AD dates are already in yyyy-MM-dd and are sent without conversion.
                jsonObject.put("from_date", UnicodeUtils.toEnglish(fromDate));
                jsonObject.put("to_date", UnicodeUtils.toEnglish(toDate));
            }
            // The key is spelled "langauge", exactly as written here.
            jsonObject.put("langauge", language);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request JSON goes through encodeToJWT, and the result is then base64-encoded 3 times
        // by base64EncodeNtimes.
        String encoded = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject), 3);
        RestClient.getClient().getPassbookShareAccountStatement("https://cooperative.example/mobilebanking/api/v2/mobileShareAccountStatement", encoded).enqueue(new Callback<ShareStatementResponse>() {
            @Override
            public void onResponse(Response<ShareStatementResponse> response) {
                // The dialog is dismissed before the isAdded check so it is closed even when the
                // fragment has been detached.
                mProgressDialog.dismiss();
                // Returns early if the fragment is no longer attached, so no views or toasts are
                // touched.
                if (!isAdded()) {
                    return;
                }
                if (response.body() != null) {
                    if (response.body().getStatus().equals("success")) {
                        if (response.body().getData().size() > 0) {
                            // Only the first data item is read. The list shows only when that item
                            // has at least one share detail row.
                            if (response.body().getData().get(0).getShareStatementDetails().size() != 0) {
                                binding.statementCv.setVisibility(View.VISIBLE);
                                binding.layoutNoData.setVisibility(View.GONE);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                                binding.shareStatementRv.setLayoutManager(linearLayoutManager);
                                // A new adapter is created on every successful fetch and replaces
                                // the earlier list.
                                shareStatementAdapter = new ShareStatementAdapter(getActivity(), response.body().getData().get(0).getShareStatementDetails());
                                binding.shareStatementRv.setAdapter(shareStatementAdapter);
                            } else {
                                binding.statementCv.setVisibility(View.GONE);
                                binding.layoutNoData.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.statementCv.setVisibility(View.GONE);
                            binding.layoutNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A non-success status hides the list and shows the server's message.
                        binding.statementCv.setVisibility(View.GONE);
                        binding.layoutNoData.setVisibility(View.VISIBLE);
                        new CustomToastNew(getActivity()).showErrorToast(response.body().getMessage());
                    }
                } else {
                    // An empty body hides the list and shows a generic error toast.
                    binding.statementCv.setVisibility(View.GONE);
                    binding.layoutNoData.setVisibility(View.VISIBLE);
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The no-data layout replaces the list on any transport failure. The toast appears
                // only while the fragment is still added.
                binding.statementCv.setVisibility(View.GONE);
                binding.layoutNoData.setVisibility(View.VISIBLE);
                mProgressDialog.dismiss();
                if (isAdded()) {
                    new CustomToastNew(getActivity()).showErrorToast("Server/Network Issue");
                }
            }
        });
    }

    private void getNepaliDate() {
        Calendar cal = Calendar.getInstance();
        // The BS range starts seven days before today; both ends are formatted as AD and then
        // converted to Nepali dates.
        cal.add(Calendar.DATE, -7);
        Date dateTo7daysBeforeToday = cal.getTime();
        // The pattern is applied in the default locale, and the result is split on "-" into
        // numeric year, month and day.
        String dateDetails = new SimpleDateFormat("yyyy-MM-dd").format(dateTo7daysBeforeToday);
        String[] split = dateDetails.split("-");
        String[] splitTo = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()).split("-");
        convertFromDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        convertToDate(Integer.parseInt(splitTo[0]), Integer.parseInt(splitTo[1]), Integer.parseInt(splitTo[2]));
    }

    private void convertFromDate(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            // The day is zero-padded with Locale.US so the digits stay ASCII, and the month text
            // comes from getNepaliMonth.
            fromDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
        } catch (IllegalArgumentException e) {
            // On an out-of-range date, only a toast is shown and fromDate keeps its previous
            // value.
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    private void convertToDate(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            toDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
        } catch (IllegalArgumentException e) {
            // As in convertFromDate, a failed conversion leaves toDate unchanged.
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    private void getEnglishDate() {
        Calendar cal = Calendar.getInstance();
        // Subtracting 7 from DAY_OF_WEEK moves the calendar back seven days, just as DATE does in
        // getNepaliDate.
        cal.add(Calendar.DAY_OF_WEEK, -7);
        Date dateTo7daysBeforeToday = cal.getTime();
        // The AD range is yyyy-MM-dd from seven days ago through today.
        fromDate = new SimpleDateFormat("yyyy-MM-dd").format(dateTo7daysBeforeToday);
        toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
    }

    @Override
    public void passDates(String fromDate, String toDate, String by) {
        // The dates are stored as given, so in BS mode they must use the slash-separated
        // year/month/day form that fetchShareStatement splits.
        this.fromDate = fromDate;
        this.toDate = toDate;
        // Every filter result triggers a new request, which shows the progress dialog again.
        fetchShareStatement();
    }
}
