/*
 * Shows a loan account statement for a date range, with summary balances at the top and a list of
 * entries below. onCreate reads the account, pin and account list from the intent. initUI then
 * binds views, reads the saved user record, gets the SIM id if phone-state permission is held, and
 * sets the default range to the last seven days as Nepali dates. getLoanStatementDetailsV2 packs
 * these shared fields into JSON, encodes and posts it, then fills the views and the RecyclerView
 * from the response. The filter card opens a bottom sheet, and filterLoanData takes a new range,
 * balance type and account, overwrites the fields and repeats the request.
 */
package com.mitavel.mdabali.Activities.Loan.LoanStatement;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.DepositStatement.DepositStatementBottomSheetDialogFragment;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.LoanStatementData;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.LoanStatementModel;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.StatementModel;
import com.mitavel.mdabali.Adapter.LoanStatementAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.LoanAccountReturn;
import com.mitavel.mdabali.Pojo.Receive.LoanStatementResponseData;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.LoanStatementPresenter;
import com.mitavel.mdabali.PresenterImpl.LoanStatementPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.View.ILoanStatementView;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class LoanStatementActivity extends BaseActivity implements ILoanStatementView {
    private static final String TAG = "LoanStatementActivity";
    @BindView(R.id.tv_loanStatement_acNo)
    TextView tvAcNo;
    @BindView(R.id.tv_loanStatement_openingBalance)
    TextView tvOpeningBalance;
    @BindView(R.id.tv_loanStatement_closingBalance)
    TextView tvClosingBalance;
    @BindView(R.id.tv_loanStatement_totalDisbursedAmount)
    TextView tvDisbursedAmount;
    @BindView(R.id.tv_loanStatement_totalOutstandingAmount)
    TextView tvOutstandingAmount;
    @BindView(R.id.tv_balSummary)
    TextView tvTillDate;
    @BindView(R.id.tv_balanceWithinDate)
    TextView tvBalanceDate;

    ArrayList<LoanAccountReturn.data> loanAccountReturn = new ArrayList<>();
    ArrayList<DStatement.data> depositList = new ArrayList<>();

    @BindView(R.id.ll_loanStatement_Content)
    LinearLayout llContent;
    LoanStatementAdapter loanStatementAdapter;

    /**
     * from_date and to_date hold the Nepali dates sent as date_from and date_to, each as year, the
     * getNepaliMonth text and a two-digit day joined by slashes; current_date keeps the first to
     * date for the till-date label.
     */
    String from_date, to_date, current_date;
    /**
     * balance_type starts as "All" and is sent as bal_type; only filterLoanData changes it.
     */
    String service, pin, selected_account, balance_type = "All";
    @BindView(R.id.rv_loanStatement)
    RecyclerView rvDstatement;
    @BindView(R.id.iv_loanStatement_back)
    ImageView ivBack;
    @BindView(R.id.tv_loanStatement_filter)
    CardView tvFilter;


    /**
     * convertedLanguage is "NP" when the saved language is "ne" in any case, else "EN", and
     * decides whether digits are passed through UnicodeUtils.toNepali.
     */
    String convertedLanguage;
    String selectedLanguage;

    RegisterReturn registerReturn;


    TelephonyInfo telephonyInfo;
    LoanStatementPresenter loanStatementPresenter;
    ConnectionDetector connectionDetector;
    TransparentProgressDialog mProgressDialog;
    NepaliDateConverterUtils dateConverter;
    String access_code;
    /**
     * imei stays null until phone-state permission is granted; JSONObject.put with a null value
     * leaves the IMEI key out, so a request sent before the grant goes without it.
     */
    String imei, phone_number;
    ArrayList<StatementModel> statementModelList = new ArrayList<>();
    /**
     * loanAccountList is the list handed to the filter sheet; statementModelList is replaced by
     * each successful response.
     */
    ArrayList<LoanStatementData> loanAccountList = new ArrayList<>();

    //v2
    String language="BS";
    /**
     * Endpoint names such as fetchLoanStatement are appended to this base.
     */
    public static final String BASE_URL_V2    = "https://coopbank.example/mobilebanking/api/v2/";
    /**
     * Kept as a field so filterLoanData can dismiss the sheet it came from.
     */
    DepositStatementBottomSheetDialogFragment bottomSheetDialogFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI binds views to it.
        setContentView(R.layout.activity_loan_statement2);
        // getData runs first because the request started from initUI sends selected_account and
        // pin.
        getData();
        initUI();
    }

    private void getData() {
        if (getIntent() != null) {
            service = getIntent().getStringExtra("service");
            pin = getIntent().getStringExtra("pin");
            selected_account = getIntent().getStringExtra("selected_account");
            // The same "loan_account_list" extra is read into both lists; only loanAccountList is
            // used further on this screen.
            loanAccountReturn = (ArrayList<LoanAccountReturn.data>) getIntent().getSerializableExtra("loan_account_list");
            loanAccountList = (ArrayList<LoanStatementData>) getIntent().getSerializableExtra("loan_account_list");
            Log.d("data", service + selected_account);
            Log.d("loanAccountReturnList",new Gson().toJson(loanAccountList));

        }
    }

    private void initUI() {
        // Binding must come before any bound field is touched below.
        ButterKnife.bind(this);
        mProgressDialog = new TransparentProgressDialog(LoanStatementActivity.this);
        dateConverter = new NepaliDateConverterUtils();

        ivBack.setOnClickListener(view -> onBackPressed());

        // Each tap builds a new loan-mode sheet from loanAccountList, replacing the previous
        // reference.
        tvFilter.setOnClickListener(view -> {
            Log.d(TAG,new Gson().toJson(loanAccountList));
            bottomSheetDialogFragment = new DepositStatementBottomSheetDialogFragment("Loan_Statement");
            bottomSheetDialogFragment = DepositStatementBottomSheetDialogFragment.newInstanceLoan("Loan_Statement",loanAccountList);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        });


        Gson gsonReg = new Gson();
        String json = GlobalState.singleton.getPREFS_VALID_USER_INFO();
        // registerReturn supplies the mobile number read below.
        registerReturn = gsonReg.fromJson(json, RegisterReturn.class);
        connectionDetector = new ConnectionDetector(LoanStatementActivity.this);

        // The request code 1788 must match the case in onRequestPermissionsResult, where the id is
        // read once the permission is granted.
        if (ContextCompat.checkSelfPermission(LoanStatementActivity.this,
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(LoanStatementActivity.this);
            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(LoanStatementActivity.this,
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        }
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // For example "NE" gives "NP" and "en" gives "EN".
        convertedLanguage = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";


        loanStatementPresenter = new LoanStatementPresenterImpl(LoanStatementActivity.this, this);

        new DateTime().minusDays(7);
        String yesterday_month = String.valueOf(new DateTime().minusWeeks(1));
        Log.d("lastweek", yesterday_month);

        Calendar aCalendar = Calendar.getInstance();
        // Calendar.add rolls month and year as needed, so seven days back from the first of a
        // month lands in the previous month.
        aCalendar.add(Calendar.DATE, -7);

        Date currentTime = aCalendar.getTime();
        // The yyyy-MM-dd text is split on "-" into ints; MM is 1 to 12 even though Calendar months
        // start at 0, so the converter gets a 1-based month.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(currentTime);

        Calendar c = Calendar.getInstance();
        String currentDate = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());

        String[] from_date_array = date.split("-");
        String[] to_date_array = currentDate.split("-");

        // If either conversion throws, a toast shows and that field keeps its previous value,
        // which is null on first start.
        convertFromDate(Integer.parseInt(from_date_array[0]), Integer.parseInt(from_date_array[1]), Integer.parseInt(from_date_array[2]));
        convertToDate(Integer.parseInt(to_date_array[0]), Integer.parseInt(to_date_array[1]), Integer.parseInt(to_date_array[2]));

        if (convertedLanguage.equals("NP")) {
            // current_date is set only by convertToDate, so this label depends on that conversion
            // having succeeded.
            tvTillDate.setText((getResources().getString(R.string.bal_summary_till_date) + " " + UnicodeUtils.toNepali(current_date)));
        } else {
            tvTillDate.setText((getResources().getString(R.string.bal_summary_till_date) + " " + current_date));
        }


        phone_number = registerReturn.getMobile();

        // With no connection only a toast is shown and the views stay empty; nothing retries
        // later.
        if (connectionDetector.isConnected()) {
            getLoanStatementDetailsV2();


        } else {
            Toast.makeText(GlobalState.singleton, "Sorry, No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Converts a Gregorian year, month and day through the converter's Model; when getNepaliDate
     * throws IllegalArgumentException, from_date is left unchanged.
     */
    private void convertFromDate(int year, int month, int date) {
        try {
            Model model = dateConverter.getNepaliDate(year, month, date);
            // Locale.US with %02d pads the day with ASCII digits on any device, so 5 becomes "05".
            String formatted_date = model.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(model.getMonth())) + "/" + String.format(Locale.US, "%02d", model.getDay());
            from_date = formatted_date;
            Log.d("Fromdate", from_date);

        } catch (IllegalArgumentException exp) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same conversion as convertFromDate, but it sets both to_date and current_date.
     */
    private void convertToDate(int year, int month, int date) {
        try {
            Model model = dateConverter.getNepaliDate(year, month, date);
            String formatted_date = model.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(model.getMonth())) + "/" + String.format(Locale.US, "%02d", model.getDay());
            to_date = formatted_date;
            current_date = formatted_date;
            Log.d("Todate", to_date);


        } catch (IllegalArgumentException exp) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    private void getLoanStatementDetailsV2()
    {
        // The dialog opened here is dismissed on every outcome path in onResponse and in
        // onFailure.
        mProgressDialog.show();

        JSONObject json = new JSONObject();
        String encoded = "" ;
        try {
            json.put("cooperativeID",getResources().getString(R.string.COOPERATIVE_ID));

            // The mobile number is parsed again from the saved user info rather than taken from
            // registerReturn.
            json.put("req_mobile",  new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("IMEI", imei);
            json.put("account_no",        selected_account);
            json.put("pin", pin);
            json.put("date_from", from_date);
            json.put("date_to", to_date);
            // Recomputed the same way as convertedLanguage.
            json.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
            json.put("bal_type", balance_type);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // The JSON is turned into a JWT, then passed through base64EncodeNtimes with a count of 3,
        // and that string is the request payload.
        encoded = AppFunction.encodeToJWT(json);
        encoded  = AppFunction.base64EncodeNtimes(encoded,3);

        // enqueue runs the call asynchronously, and only the callbacks below update the screen.
        RestClient.getClient().requestLoanStatementV2(BASE_URL_V2+"fetchLoanStatement", encoded).enqueue(new Callback<LoanStatementModel>() {
            @Override
            public void onResponse(Response<LoanStatementModel> response) {
                try
                {

                    Log.d("responseeeee", new Gson().toJson(response));
                    Log.d("responseeeee", new Gson().toJson(response.body()));
                    // There are three outcomes: a "success" status fills the screen, any other
                    // status toasts the server message, and a null body goes to the last branch.
                    if(response.body() != null)
                    {
                        if(response.body().getStatus().equals("success"))
                        {
                            mProgressDialog.dismiss();
                            Log.d("Success_Response", new Gson().toJson(response.body()));


                            if(convertedLanguage.equals("NP"))
                            {
                                // Each amount goes through String.valueOf and parseDouble, then
                                // Math.abs drops the sign, so -2500 and 2500 both display as
                                // 2,500.00.
                                tvOpeningBalance.setText(getResources().getString(R.string.rs)+" "+ UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getOpeningBalance())))))+"");
                                tvClosingBalance.setText(getResources().getString(R.string.rs)+" "+UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getClosingBalance())))))+"");
                                tvDisbursedAmount.setText(getResources().getString(R.string.rs)+" "+UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getDisburseAmount())))))+"");
                                tvOutstandingAmount.setText(getResources().getString(R.string.rs)+" "+UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getOutstandingAmount())))))+"");
                                // The Nepali phrase puts both dates before balance_within, while
                                // the English one puts balance_within first.
                                tvBalanceDate.setText(UnicodeUtils.toNepali(from_date) + " " + getResources().getString(R.string.balance_within_to) + " "+ UnicodeUtils.toNepali(to_date)+" "+getResources().getString(R.string.balance_within));

                            }
                            else {

                                tvOpeningBalance.setText(getResources().getString(R.string.rs)+" "+formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getOpeningBalance()))))+"");
                                tvClosingBalance.setText(getResources().getString(R.string.rs)+" "+formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getClosingBalance()))))+"");
                                tvDisbursedAmount.setText(getResources().getString(R.string.rs)+" "+formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getDisburseAmount()))))+"");
                                tvOutstandingAmount.setText(getResources().getString(R.string.rs)+" "+formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getOutstandingAmount()))))+"");
                                tvBalanceDate.setText(getResources().getString(R.string.balance_within) + " " + from_date + " " + getResources().getString(R.string.balance_within_to) + " " + to_date);
                                tvBalanceDate.setText(getResources().getString(R.string.balance_within) + " " + from_date + " " + getResources().getString(R.string.balance_within_to) + " " + to_date);

                            }

                            // A new adapter and layout manager are set on every successful
                            // response, so a filtered request replaces all rows shown.
                            statementModelList = response.body().getData().getStatement();
                            // The account number shown comes from the response, not from
                            // selected_account.
                            tvAcNo.setText(response.body().getData().getAccountNumber());


                            loanStatementAdapter = new LoanStatementAdapter(statementModelList, LoanStatementActivity.this);
                            rvDstatement.setLayoutManager(new LinearLayoutManager(LoanStatementActivity.this, RecyclerView.VERTICAL, false));
                            rvDstatement.setAdapter(loanStatementAdapter);

                        }
                        else
                        {
                            mProgressDialog.dismiss();
                            Toast.makeText(LoanStatementActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                        }

                    }
                    else
                    {
                        mProgressDialog.dismiss();
                        Toast.makeText(LoanStatementActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
                catch (Exception e)
                {
                    // Any exception thrown above, such as a null status, a null data object or an
                    // amount parseDouble rejects, ends here with a generic message.
                    mProgressDialog.dismiss();
                    Toast.makeText(LoanStatementActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();

                }

            }
            @Override
            public void onFailure(Throwable t) {
                // onFailure covers calls that never produced a response; the throwable's localized
                // message is shown as is.
                mProgressDialog.dismiss();
                Toast.makeText(LoanStatementActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }

        });

    }


    /**
     * These ILoanStatementView callbacks do nothing, so the screen is filled only by
     * getLoanStatementDetailsV2 and never through them.
     */
    @Override
    public void showProgresBar() {

    }
    @Override
    public void hideProgressBar() {

    }

    @Override
    public void setMessage(String message) {

    }


    @Override
    public void showLoanStatement(String message, ArrayList<LoanStatementResponseData> loanStatementResponseData) {

    }
    @Override
    public void showDepositStatement(Object message, List<DStatement.data> receive) {

    }

    /**
     * Formats an amount with two decimals and the default locale's separators.
     */
    public String formatDecimal(double value) {
        // DecimalFormat applies only the last grouping interval in the pattern, here three digits,
        // so 1234567.5 formats as 1,234,567.50.
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(value);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1788: {
                // grantResults is empty when the permission request is interrupted, so both checks
                // are needed before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    telephonyInfo = TelephonyInfo.getInstance(LoanStatementActivity.this);
                    imei = telephonyInfo.getImsiSIM1();
                }
            }
            default:
                break;
        }

    }

    /**
     * Takes the filter choices, replaces the shared range, balance type and account, and reloads
     * the statement with them.
     */
    public void filterLoanData(String from_date,String to_date,String balance_type,String accountNo)
    {
        Log.d("loanData",from_date+to_date+balance_type);
        Log.d("loanOtherData",accountNo);
        this.from_date = from_date;
        this.to_date = to_date;
        this.balance_type = balance_type;
        this.selected_account = accountNo;
        getLoanStatementDetailsV2();
        // bottomSheetDialogFragment is set only when the filter card is tapped, so this method
        // relies on a sheet having been opened first.
        bottomSheetDialogFragment.dismiss();

    }
}
