/*
 * Lists the user's payment transactions for a date range. On creation it reads the stored date
 * type ("AD" by default, "BS" for the Nepali calendar) and sets fromDate and toDate to a range
 * from seven days ago to today in that calendar. When online, it then posts a request built from
 * those dates: the JSON is JWT-encoded, then Base64-encoded three times, and sent to base_url. The
 * response either fills the RecyclerView through a fresh UtilityHistoryAdapter or shows the
 * empty-state layout. The refresh button, the swipe gesture and the filter dialog's passDates
 * callback all reissue the same request, and the presenter-driven ITransHistoryView callbacks
 * update the same views.
 */
package com.mitavel.mdabali.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.TransactionHistory.TransactionHistoryFilterFragment;
import com.mitavel.mdabali.Adapter.UtilityHistoryAdapter;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.Presenter.TransHistoryPresenter;
import com.mitavel.mdabali.PresenterImpl.TransHistoryPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToast;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.View.ITransHistoryView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.TransactionHistoryResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class TransactionHistoryFragment extends Fragment implements ITransHistoryView,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, TransactionHistoryFilterFragment.callBackTransactionHistory{

    /**
     * Endpoint passed to each getTransactionHistory call; being public static and non-final, it
     * can be reassigned from anywhere, and a change applies to every instance.
     */
    public static String base_url = "https://coop-banking.example/mobilebanking/api/v2/fetchMobilePaymentTransactionList";

    private static final String TAG = "TransactionHistory";

    RecyclerView mTransactionHistoryListView;
    View view;
    LinearLayout ivFilter,tvRefresh;
    /**
     * Replaced wholesale by each successful response rather than appended to, so it holds only the
     * latest result set.
     */
    List<HistoryItem> transactionHistoryList=new ArrayList<>();
    UtilityHistoryAdapter transactionHistoryAdapter;
    TransHistoryPresenter transHistoryPresenter;
    TransparentProgressDialog mProgressDialog;
    String imei;
    RegisterReturn registerReturn;
    ProgressBar progressBar;
    TextView tvToDate, tvFromDate;
    SwipeRefreshLayout mSwipeRefreshLayout;
    TransactionHistoryFilterFragment transactionHistoryFilterFragment;
    View emptyLayoutTranscationHistory;
    TextView emptyLayoutTitle, emptyLayoutDescription;
    /**
     * fromDate and toDate hold the default range built by setUpLanguage, in the calendar named by
     * dateType; passDates does not overwrite them, so the refresh button always goes back to this
     * range.
     */
    String fromDate, toDate, dateType;
    NepaliDateConverterUtils dateConverter;
    /**
     * Same name as the literal onCreateView uses to open the preferences that hold "date_type".
     */
    public static final String MY_PREFS_NAME = "Date_type";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_transaction_history, container, false);

        declarations();
        // Created before setUpLanguage runs, because the BS branch uses it for the conversion.
        dateConverter = new NepaliDateConverterUtils();

        // A missing "date_type" falls back to "AD"; only the exact value "BS" selects the Nepali
        // calendar in setUpLanguage, and any other value takes the English path.
        SharedPreferences prefs = getActivity().getSharedPreferences("Date_type", Context.MODE_PRIVATE);
        dateType = prefs.getString("date_type","AD");
        Log.d("date_type==>Cashless",dateType);
        setUpLanguage();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        // imei and registerReturn must be set before any fetch, since the initial load and the
        // refresh, swipe and filter handlers all build a User from registerReturn.getMobile() and
        // this value.
        imei = TelephonyInfo.getInstance(getActivity()).getImsiSIM1();
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        // Resets the labels to the stored default range and reloads with service id "0", dropping
        // any range or type picked in the filter dialog; unlike the initial load and swipe
        // refresh, it does not check connectivity first.
        tvRefresh.setOnClickListener(view1 -> {
            tvFromDate.setText(fromDate);
            tvToDate.setText(toDate);
            fetchTransactionHistory(new User(registerReturn.getMobile(),imei,
                    getResources().getString(R.string.COOPERATIVE_ID)), fromDate, toDate, dateType, "0");
        });


        // When offline no request is made, and the empty-state message is shown instead of the
        // list.
        if (new ConnectionDetector(getActivity()).isConnected()) {
            fetchTransactionHistory(new User(registerReturn.getMobile(),imei,
                    getResources().getString(R.string.COOPERATIVE_ID)), fromDate, toDate, dateType,"0");
        }
        else {
            emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
            emptyLayoutDescription.setText("You have not made any transactions!!");
        }

        // show() commits the dialog asynchronously, so registering the callback right after it
        // still comes before any date selection; the dialog reports back through passDates.
        ivFilter.setOnClickListener(view -> {
            transactionHistoryFilterFragment=new TransactionHistoryFilterFragment("Transaction_History");
            transactionHistoryFilterFragment.show(getActivity().getSupportFragmentManager(), transactionHistoryFilterFragment.getTag());
            transactionHistoryFilterFragment.setmCallBack(this);
        });

        return view;
    }

    /**
     * Must run after declarations, because both branches write the default range into tvFromDate
     * and tvToDate.
     */
    private void setUpLanguage() {
        if (dateType.equals("BS")) {
            // Convert to nepali date
            getNepaliDate();
        } else {
            // Convert to english date
            getEnglishDate();
        }
    }


    private void fetchTransactionHistory(User user, String fromDate, String toDate, String date_Type, String serviceId) {
        // Shows the progress dialog before sending; every branch of the callback dismisses it and
        // stops the swipe spinner, so neither stays on screen after a reply or failure.
        showProgress(GlobalServiceCase.TRANS_HISTORY);
        Log.d("dateeeeee",fromDate+"  "+toDate);
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // req_mobile is parsed again from the stored user JSON rather than taken from
            // registerReturn.
            object.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            // Both dates pass through UnicodeUtils.toEnglish before sending, which covers the BS
            // path, where fromDate and toDate come from the Nepali converter.
            object.put("date_from", UnicodeUtils.toEnglish(fromDate));
            object.put("date_to", UnicodeUtils.toEnglish(toDate));
            object.put("date_type", date_Type);
            object.put("service_id", serviceId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The payload is first turned into a JWT, then that string is Base64-encoded three times
        // in a row, so the server has to strip three Base64 layers before reading the JWT.
        String decode = AppFunction.encodeToJWT(object);
        String encoded = AppFunction.base64EncodeNtimes(decode,3);

        RestClient.getClient().getTransactionHistory(base_url,encoded).enqueue(new Callback<TransactionHistoryResponse>() {
            @Override
            public void onResponse(Response<TransactionHistoryResponse> response) {

                // An unsuccessful HTTP status or an empty body only clears the progress
                // indicators, leaving the previous list or empty state on screen.
                if (response.isSuccess() && response.body() != null) {
                    TransactionHistoryResponse transactionHistoryResponse = response.body();
                    Log.d("TRANSACTION DATA",new Gson().toJson(transactionHistoryResponse));

                    // Any status other than "success" (case ignored) shows the server's message as
                    // an error toast, together with the empty-state text.
                    if (transactionHistoryResponse.getStatus().equalsIgnoreCase("success")) {
                        dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                        transactionHistoryList = response.body().getData();
                        Log.d("responsee",new Gson().toJson(transactionHistoryResponse));

                        // With zero items, the list is hidden with GONE and the empty-state layout
                        // takes its place.
                        if (transactionHistoryList.size() == 0) {
                            emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
                            mTransactionHistoryListView.setVisibility(View.GONE);
                            emptyLayoutDescription.setText("You have not made any transactions!!");
                            mSwipeRefreshLayout.setRefreshing(false);

                        } else {
                            emptyLayoutTranscationHistory.setVisibility(View.GONE);
                            mTransactionHistoryListView.setVisibility(View.VISIBLE);

                            // A new adapter and a new layout manager are set on every load,
                            // instead of updating the existing adapter.
                            transactionHistoryAdapter = new UtilityHistoryAdapter(getActivity(), transactionHistoryList);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                            mTransactionHistoryListView.setLayoutManager(linearLayoutManager);
                            mTransactionHistoryListView.setAdapter(transactionHistoryAdapter);
                            transactionHistoryAdapter.notifyDataSetChanged();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } else {
                        dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                        new CustomToast(getActivity()).showErrorToast(transactionHistoryResponse.getMessage());
                        emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
                        mTransactionHistoryListView.setVisibility(View.VISIBLE);
                        emptyLayoutDescription.setText("You have not made any transactions!!");
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // Runs when the call itself fails, as with no network: the empty state is shown
                // along with a generic error toast.
                dismissProgress(GlobalServiceCase.TRANS_HISTORY);
                emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
                mTransactionHistoryListView.setVisibility(View.VISIBLE);
                mSwipeRefreshLayout.setRefreshing(false);
                emptyLayoutDescription.setText("You have not made any transactions!!");
                new CustomToast(getActivity()).showErrorToast("Unexpected Error");
            }
        });

    }

    public TransactionHistoryFragment() {
        // Required empty public constructor
    }

    public void declarations() {
        // Called from onCreateView after inflation: the presenter receives this fragment as its
        // view, the progress dialog needs the attached activity, and every lookup goes through
        // view.
        transHistoryPresenter=new TransHistoryPresenterImpl(this);
        mProgressDialog = new TransparentProgressDialog(getActivity());
        mTransactionHistoryListView = (RecyclerView)view.findViewById(R.id.fragment_transaction_history_list_view);
        ivFilter = (LinearLayout) view.findViewById(R.id.iv_filterTransactions);
        tvRefresh = (LinearLayout) view.findViewById(R.id.tv_refreshTransactions);

        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.fragment_transaction_swipe_refresh_layout);
        tvFromDate = (TextView) view.findViewById(R.id.tv_fromDate_tran_history);
        tvToDate = (TextView) view.findViewById(R.id.tv_toDate_tran_history);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Title and description are looked up inside the empty-state layout, not from the root
        // view.
        emptyLayoutTranscationHistory = view.findViewById(R.id.emptyLayoutTranscationHistory);
        emptyLayoutDescription = (TextView) emptyLayoutTranscationHistory.findViewById(R.id.emptyDescriptionTV);
        emptyLayoutTitle = (TextView) emptyLayoutTranscationHistory.findViewById(R.id.emptyHeadingTV);


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh reloads the default range with service id "0"; when offline it must
        // stop the spinner itself, because no callback will run to do it.
        if (new ConnectionDetector(getActivity()).isConnected()) {
            fetchTransactionHistory(new User(registerReturn.getMobile(),imei,
                    getResources().getString(R.string.COOPERATIVE_ID)), fromDate, toDate, dateType,"0");
        }
        else {
            emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
            emptyLayoutDescription.setText("You have not made any transactions!!");
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSuccessTransactionHistory(List<HistoryItem> transactionHistoryList1) {
        // Presenter-side counterpart of the success branch in fetchTransactionHistory: it switches
        // between empty state and list the same way, but leaves the progress dialog alone.
        transactionHistoryList = transactionHistoryList1;

        mSwipeRefreshLayout.setRefreshing(false);

        if (transactionHistoryList1.size() == 0) {
            emptyLayoutTranscationHistory.setVisibility(View.VISIBLE);
            mTransactionHistoryListView.setVisibility(View.GONE);
            emptyLayoutDescription.setText("You have not made any transactions!!");
        } else {
            mTransactionHistoryListView.setVisibility(View.VISIBLE);
            emptyLayoutTranscationHistory.setVisibility(View.GONE);
            Log.d("Transaction", new Gson().toJson(transactionHistoryList1));

            transactionHistoryAdapter = new UtilityHistoryAdapter(getActivity(), transactionHistoryList1);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            mTransactionHistoryListView.setLayoutManager(linearLayoutManager);
            mTransactionHistoryListView.setAdapter(transactionHistoryAdapter);
            transactionHistoryAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onInvalidResponseFromTransactionHistory(MessageAndStatus messageAndStatus) {
        // Stops the swipe spinner and shows the presenter's message; the list and the empty state
        // are left as they were.
        mSwipeRefreshLayout.setRefreshing(false);
        Toast.makeText(getActivity(), messageAndStatus.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(GlobalServiceCase serviceCase) {
        // Only TRANS_HISTORY has an effect; other service cases are ignored here, in
        // dismissProgress and in onServerNetworkIssue.
        switch (serviceCase)
        {
            case TRANS_HISTORY:
                mProgressDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void dismissProgress(GlobalServiceCase serviceCase) {
        switch (serviceCase)
        {
            case TRANS_HISTORY:
                // The null check keeps a dismiss from failing if it comes before declarations has
                // created the dialog.
                if(mProgressDialog!=null)
                    mProgressDialog.dismiss();
                break;
            default:
                break;
        }

    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase serviceCase) {
        switch (serviceCase)
        {
            case TRANS_HISTORY:
                Toast.makeText(getActivity(), "Server/Network Issue", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }

    }

    @Override
    public void onScreenPause() {
        // Forwards the pause event to the presenter created in declarations.
        transHistoryPresenter.onScreenPause();
    }

    @Override
    public void passDates(String fromDate, String toDate, String dateType,String type) {

        // Callback from TransactionHistoryFilterFragment: the chosen dates only update the labels,
        // not the fromDate and toDate fields, and type is sent as service_id.
        tvToDate.setText(toDate);
        tvFromDate.setText(fromDate);

        fetchTransactionHistory(new User(registerReturn.getMobile(),imei,
                getResources().getString(R.string.COOPERATIVE_ID)), fromDate, toDate, dateType, type);
    }

    // Get the date
    private void getNepaliDate() {

        // The date seven days back goes through getSplitDate and becomes fromDate; today goes
        // through getSplitDate1 and becomes toDate, each as year/month/day in the Nepali calendar.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -7);
        Date d = cal.getTime();

        String date_to = new SimpleDateFormat("yyyy-MM-dd").format(d);
        getSplitDate(date_to);

        String date_from = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        getSplitDate1(date_from);
    }

    private void getSplitDate(String dueDate){
        // Expects the yyyy-MM-dd text from getNepaliDate: splitting on "-" yields year, month and
        // day, which are parsed as integers and handed on for conversion into fromDate.
        String[] splitDueDate = dueDate.split("-");
        int date_year = Integer.parseInt(splitDueDate[0]);
        int date_month = Integer.parseInt(splitDueDate[1]);
        int date_day = Integer.parseInt(splitDueDate[2]);
        convertFromDate(date_year, date_month, date_day);
    }

    private void getSplitDate1(String dueDate){
        // Same split as getSplitDate, but the result is converted into toDate.
        String[] splitDueDate = dueDate.split("-");
        int date_year = Integer.parseInt(splitDueDate[0]);
        int date_month = Integer.parseInt(splitDueDate[1]);
        int date_day = Integer.parseInt(splitDueDate[2]);
        convertToDate(date_year, date_month, date_day);
    }

    private void convertFromDate(int date_year, int date_month, int date_day) {
        try {
            // Converts the AD date to BS, then joins the year, getNepaliMonth's text and a
            // two-digit day with "/", so day 5 becomes "05"; Locale.US keeps the padding in ASCII
            // digits.
            Model convertedDate = dateConverter.getNepaliDate(date_year, date_month, date_day);
            String year = String.valueOf(convertedDate.getYear());
            String month = NepaliDateConverterUtils.getNepaliMonth(String.valueOf(convertedDate.getMonth()));
            String day = String.format(Locale.US, "%02d", convertedDate.getDay());
            fromDate = year + "/" + month + "/" + day;
            tvFromDate.setText(fromDate);
            Log.d("FromdateCashless",fromDate);
        } catch (IllegalArgumentException e) {
            // When the converter rejects a date, fromDate keeps its previous value and only a
            // toast is shown.
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    private void convertToDate(int date_year, int date_month, int date_day) {
        try {
            // Mirrors convertFromDate, but writes toDate and tvToDate.
            Model convertedDate = dateConverter.getNepaliDate(date_year, date_month, date_day);
            String year = String.valueOf(convertedDate.getYear());
            String month = NepaliDateConverterUtils.getNepaliMonth(String.valueOf(convertedDate.getMonth()));
            String day = String.format(Locale.US, "%02d", convertedDate.getDay());
            toDate = year + "/" + month + "/" + day;
            tvToDate.setText(toDate);
            Log.d("TodateCashless",toDate);
        } catch (IllegalArgumentException e) {
            Toast.makeText(getActivity(), "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }
    private void getEnglishDate(){
        Calendar cal = Calendar.getInstance();
        // Adding -7 to DAY_OF_WEEK moves the date back seven days, the same as DATE would, so the
        // AD range runs from a week ago through today in yyyy-MM-dd.
        cal.add(Calendar.DAY_OF_WEEK, -7);
        Date d = cal.getTime();

        String date_to = new SimpleDateFormat("yyyy-MM-dd").format(d);
        fromDate = date_to;

        String date_from = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
        toDate = date_from;

        tvFromDate.setText(fromDate);
        tvToDate.setText(toDate);
    }

}
