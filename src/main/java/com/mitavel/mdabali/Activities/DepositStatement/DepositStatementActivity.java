/*
 * Shows a deposit account's statement for a date range and can export it as a PDF. onCreate reads
 * the PIN, the account and the account list from the launching intent and converts the last seven
 * days to Nepali dates. When online, it then calls getDepositStatementDetailsV2, whose Retrofit
 * callback fills depositStatementList, the balance texts and the list. The filter sheet sends a
 * new range and account back through filterData, which repeats the request. The download button
 * asks for storage permission; generatePdfReport and createPDFFile then write the rows in 100-row
 * parts, each started from the previous part's callback, and a notification opens the combined
 * file.
 */
package com.mitavel.mdabali.Activities.DepositStatement;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositStatementModelV2;
import com.mitavel.mdabali.Activities.DepositStatement.Utils.PDFCreationUtils;
import com.mitavel.mdabali.Activities.DepositStatement.Utils.PdfBitmapCache;
import com.mitavel.mdabali.Adapter.DStatementAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.LoanStatementResponseData;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.LoanStatementPresenter;
import com.mitavel.mdabali.PresenterImpl.LoanStatementPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Utils.UnicodeUtils;
import com.mitavel.mdabali.View.ILoanStatementView;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class DepositStatementActivity extends BaseActivity implements ILoanStatementView {
    /**
     * LIST_SIZE holds the row count of the statement being exported and NO_OF_FILE the number of
     * 100-row parts it needs; generatePdfReport sets both.
     */
    private int LIST_SIZE, NO_OF_FILE;

    /**
     * START and END bound the sublist of depositStatementList for the part being written, START
     * inclusive and END exclusive; SECTOR is the number of rows per part.
     */
    private int START, SECTOR = 100;
    private int END = SECTOR;
    /**
     * One-based number of the part being written; createPDFFile passes it to PDFCreationUtils and
     * the part callback advances it.
     */
    private int NO_OF_PDF_FILE = 1;
    /**
     * True when the statement has more than SECTOR rows, so the part callback must chain further
     * parts before combining.
     */
    private boolean IS_MANY_PDF_FILE;

    @BindView(R.id.rv_dStatement)
    RecyclerView rvDstatement;
    @BindView(R.id.iv_dStatement_back)
    ImageView ivBack;
    @BindView(R.id.tv_dStatement_openingBalance)
    TextView tvOpeningBalance;
    @BindView(R.id.tv_dStatement_closingBalance)
    TextView tvClosingBalance;
    @BindView(R.id.tv_dstatement_filter)
    CardView tvFilter;
    ArrayList<DStatement.data> depositList = new ArrayList<>();
    ArrayList<DepositAccountListModel.Data> depositAccountList = new ArrayList<>();
    @BindView(R.id.tv_dStatement_AcNo)
    TextView tvAcNo;
    @BindView(R.id.ll_dStatement_Content)
    LinearLayout llContent;
    @BindView(R.id.tv_dStatement_within)
    TextView tv_dStatement_within;
    @BindView(R.id.deposit_statement_download_btn)
    ImageView downloadBtn;


    LoanStatementPresenter loanStatementPresenter;
    TransparentProgressDialog mProgressDialog;
    RegisterReturn registerReturn;

    ConnectionDetector connectionDetector;
    /**
     * phone_number, imei, account_number and pin go into every statement request; opening_bal and
     * closing_bal hold the formatted balances the PDF prints.
     */
    String phone_number, imei, account_number, opening_bal, closing_bal, pin;
    TelephonyInfo telephonyInfo;

    NepaliDateConverterUtils dateConverter;
    /**
     * Dates in the form built by convertFromDate and convertToDate, or as given to filterData;
     * they are sent as date_from and date_to and printed on the PDF.
     */
    String from_date, to_date, access_code;
    String currentDate;

    DepositStatementBottomSheetDialogFragment bottomSheetDialogFragment;

    /**
     * Rows of the last successful response; each success replaces it, and both the adapter and the
     * PDF export read from it.
     */
    ArrayList<DepositStatementModelV2.Data.Statement> depositStatementList;
    private static final String TAG = "DepositStatementActivit";
    /**
     * Account number from the latest response, in Nepali digits when language is NP; it is passed
     * to the PDF.
     */
    String ac_no;
    String selectedLanguage, language;

    String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedPreferences;
    String accNumKey = "accNumKey";

    String language_type = "BS";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_statement);
        ButterKnife.bind(this);

        // A download always goes through the permission step first; the PDF is built only once
        // request 111 is granted, or directly below Android 6.
        downloadBtn.setOnClickListener(v -> {
            requestPermission();
        });

        //shared-preference
        sharedPreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(accNumKey, null);
        Gson gson1 = new Gson();
        ArrayList<String> accountNumList = gson1.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());

        dateConverter = new NepaliDateConverterUtils();
        mProgressDialog = new TransparentProgressDialog(this);
        depositStatementList = new ArrayList<>();

        ivBack.setOnClickListener(v -> {
            onBackPressed();
        });

        // The extras supply the PIN and account used by the first request and the account list
        // handed to the filter sheet; a missing extra leaves its field null.
        if (getIntent() != null) {
            pin = getIntent().getStringExtra("pin");
            account_number = getIntent().getStringExtra("account_number");
            depositAccountList = (ArrayList<DepositAccountListModel.Data>) getIntent().getSerializableExtra("account_list");
            Log.d("depositAccountList", new Gson().toJson(depositAccountList));
        }

        Gson gson = new Gson();
        // The registered user's data is stored as JSON; its mobile number becomes phone_number
        // below.
        registerReturn = gson.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        connectionDetector=new ConnectionDetector(this);
        // The IMSI is read only when READ_PHONE_STATE is already granted. Otherwise imei stays null
        // until request 1788 is granted, and the first statement request below goes out with a
        // null IMEI.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        }
        // Any selected language other than ne gives EN.
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }
        loanStatementPresenter = new LoanStatementPresenterImpl(DepositStatementActivity.this, this);

        //Date range: last 7 days up to today
        Calendar calendar = Calendar.getInstance();
        // Moves the calendar back seven days to get the start of the default range.
        calendar.add(Calendar.DATE, -7);
        Date dt1 = calendar.getTime();

        // Each date is printed as yyyy-MM-dd and split into year, month and day; the month is
        // parsed from the text, so it is 1-based, not Calendar's 0-based field.
        String fromDate = new SimpleDateFormat("yyyy-MM-dd").format(dt1);
        String toDate = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());

        String[] splittedFromDate = fromDate.split("-");
        String[] splittedToDate = toDate.split("-");

        // Both conversions must run before the request, since from_date and to_date are sent with
        // it.
        convertFromDate(Integer.parseInt(splittedFromDate[0]), Integer.parseInt(splittedFromDate[1]), Integer.parseInt(splittedFromDate[2]));
        convertToDate(Integer.parseInt(splittedToDate[0]), Integer.parseInt(splittedToDate[1]), Integer.parseInt(splittedToDate[2]));


        // Set before the request below, which reads phone_number.
        phone_number = registerReturn.getMobile();

        // Without a connection no request is made and depositStatementList stays the empty list
        // created above.
        if (connectionDetector.isConnected()){
            getDepositStatementDetailsV2();
        }else {
            Toast.makeText(GlobalState.singleton, "Sorry, No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        tvFilter.setOnClickListener(view -> {
            Log.d(TAG, new Gson().toJson(depositAccountList));
            bottomSheetDialogFragment = new DepositStatementBottomSheetDialogFragment("Deposit_Statement");
            // The sheet gets the intent's account list; the field keeps the instance being shown
            // so that filterData can dismiss it.
            bottomSheetDialogFragment = DepositStatementBottomSheetDialogFragment.newInstance("Deposit_Statement", depositAccountList);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
        });
    }

    /**
     * From Android 6 on, the result arrives in onRequestPermissionsResult under request 111, which
     * builds the PDF only if the permission is granted; older versions grant storage at install,
     * so the PDF is built at once.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        } else {
            generatePdfReport();
        }
    }

    /**
     * Splits the statement into chunks of SECTOR (100) rows per PDF part and rounds the part count
     * up. For example, 250 rows gives 250/100 = 2, plus 1 for the 50-row remainder, so NO_OF_FILE
     * is 3. With 100 rows or fewer a single part covers START..LIST_SIZE. Every download starts
     * again from the first part, whatever an earlier run left in START, END and NO_OF_PDF_FILE.
     */
    private void generatePdfReport() {
        START = 0;
        END = SECTOR;
        NO_OF_PDF_FILE = 1;
        IS_MANY_PDF_FILE = false;
        LIST_SIZE = depositStatementList.size();
        NO_OF_FILE = LIST_SIZE / SECTOR;
        if (LIST_SIZE % SECTOR != 0) {
            NO_OF_FILE += 1;
        }

        // A single part ends at the list size, so 40 rows give subList(0, 40), and an empty list
        // gives one empty part.
        if (LIST_SIZE > SECTOR) {
            IS_MANY_PDF_FILE = true;
        } else {
            END = LIST_SIZE;
        }
        createPDFFile();
    }

    /**
     * Writes the part START..END with PDFCreationUtils and, through its callback, either starts
     * the next part or asks for the parts to be combined. The bitmap cache is cleared and set up
     * again before every part.
     */
    private void createPDFFile() {
        // START and END must stay within 0..LIST_SIZE, or subList throws
        // IndexOutOfBoundsException.
        List<DepositStatementModelV2.Data.Statement> SubList = depositStatementList.subList(START, END);
        PdfBitmapCache.clearMemory();
        PdfBitmapCache.initBitmapCache(getApplicationContext());
        PDFCreationUtils mPdfUtils = new PDFCreationUtils(DepositStatementActivity.this,
                SubList, LIST_SIZE, NO_OF_PDF_FILE, from_date, to_date, opening_bal, closing_bal, ac_no);
        mPdfUtils.createPDF(new PDFCreationUtils.PDFCallback() {
            @Override
            public void onProgress(int progress) {
                // Shown on each progress report and dismissed in the part, complete and error
                // callbacks.
                mProgressDialog.show();
            }

            @Override
            public void onCreateEveryPdfFile() {
                // Trace for 250 rows, with NO_OF_FILE at 3. After part 1 the counter becomes 2 and
                // the next range is 100..200. After part 2 it becomes 3, the last part, so END is
                // reset to (200 - 100) + 50 = 150 and then raised to 250. After part 3 it becomes
                // 4, one past NO_OF_FILE, and the parts are combined.
                if (IS_MANY_PDF_FILE) {
                    ++NO_OF_PDF_FILE;
                    if (NO_OF_FILE == (NO_OF_PDF_FILE - 1)) {
                        mProgressDialog.dismiss();
                        mPdfUtils.downloadAndCombinePDFs();
                    } else {
                        START = END;
                        if (LIST_SIZE % SECTOR != 0) {
                            // Only the last part of a list whose size is not a multiple of SECTOR
                            // is shortened to the remainder; END is set before the += SECTOR step
                            // so that the sum lands exactly on LIST_SIZE.
                            if (NO_OF_FILE == NO_OF_PDF_FILE) {
                                END = (START - SECTOR) + (LIST_SIZE % SECTOR);
                            }
                        }
                        END += SECTOR;
                        // Each part is started from the callback of the one before, so parts are
                        // written one after another, never at once.
                        createPDFFile();
                    }
                } else {
                    // With a single part there is nothing to chain, so combining starts straight
                    // away.
                    mProgressDialog.dismiss();
                    mPdfUtils.downloadAndCombinePDFs();
                }
            }

            @Override
            public void onComplete(String filePath) {
                mProgressDialog.dismiss();
                // A null path gives neither a notification nor a message.
                if (filePath != null) {

                    showNotificationForPdf(new File(filePath));
                    new CustomToastNew(DepositStatementActivity.this).showSuccessToast("Deposit Statement saved to files");

                }
            }

            @Override
            public void onError(Exception e) {
                mProgressDialog.dismiss();
                // A failure in any part ends the export with a generic error, and this callback
                // starts no further parts.
                new CustomToastNew(DepositStatementActivity.this).showErrorToast("Failed");
            }
        });
    }

    /**
     * Posts a notification whose tap opens the given PDF in a viewer app. On Android 8 and later
     * the channel is created on each call, which the system accepts for an existing channel; older
     * versions ignore the channel id given to NotificationCompat.
     */
    public void showNotificationForPdf(File file) {

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        Context context = getApplicationContext();
        Resources res =context.getResources();
        NotificationCompat.Builder mBuilder = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationChannel notificationChannel = new NotificationChannel("mdabali_channel", "DemoChannel",NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Demo channel description");
            notificationManager.createNotificationChannel(notificationChannel);
            mBuilder = new NotificationCompat.Builder(this, "mdabali_channel");
        }else{
            mBuilder = new NotificationCompat.Builder(this,"mdabali_channel");
        }

        PendingIntent contentIntent;
        Intent openFile=new Intent();
        openFile.setAction(Intent.ACTION_VIEW);
        // For Nougat the following path is must
        Uri mFilename = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
        openFile.setDataAndType(mFilename, "application/pdf");
        openFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The viewer is granted read access to the content URI, and FLAG_ONE_SHOT lets the pending
        // intent fire only once.
        contentIntent = PendingIntent.getActivity(context, 0, openFile, PendingIntent.FLAG_ONE_SHOT);

        mBuilder.setContentIntent(contentIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .setContentTitle("Deposit Statement Details")
                .setContentText("Click to view file");

        Notification notification = mBuilder.build();

        int notificationId;

        // A random id from 0 to 999, so successive downloads usually get separate notifications;
        // two downloads that draw the same id replace each other's notification.
        notificationId = (int) (Math.random() * 1000);

        notificationManager.notify(notificationId, notification);
    }

    /**
     * Converts a Gregorian date to a Nepali one and stores it as year/month/day, with the day
     * padded to two digits, so day 5 becomes 05. If the converter rejects the date, a toast is
     * shown and from_date keeps its earlier value.
     */
    private void convertFromDate(int yy, int mm, int dd) {
        try {
            Model convertedDate = dateConverter.getNepaliDate(yy, mm, dd);
            from_date = "" + convertedDate.getYear() + "/"
                    + NepaliDateConverterUtils.getNepaliMonth("" + convertedDate.getMonth()) + "/"
                    + String.format(Locale.US,"%02d",convertedDate.getDay());
            Log.d("Fromdate",from_date);

        } catch (IllegalArgumentException iae) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Works like convertFromDate but fills to_date.
     */
    private void convertToDate(int yy, int mm, int dd) {
        try {
            Model convertedDate = dateConverter.getNepaliDate(yy, mm, dd);
            to_date = "" + convertedDate.getYear() + "/"
                    + NepaliDateConverterUtils.getNepaliMonth("" + convertedDate.getMonth()) + "/"
                    + String.format(Locale.US,"%02d",convertedDate.getDay());
            Log.d("Todate",to_date);

        } catch (IllegalArgumentException iae) {
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the statement request built from the current fields. On success it replaces
     * depositStatementList, fills the balances, the range text and the account number, and
     * installs a new adapter. The progress dialog is shown here and dismissed on every outcome of
     * the call.
     */
    private void getDepositStatementDetailsV2() {
        mProgressDialog.show();

        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", this.getResources().getString(R.string.COOPERATIVE_ID));
            json.put("req_mobile", phone_number);
            json.put("IMEI", imei);
            json.put("account_no", account_number);
            json.put("pin", pin);
            json.put("date_from", from_date);
            json.put("date_to", to_date);
            // Derived from selectedLanguage again rather than from the language field, with the
            // same mapping of ne to NP.
            json.put("language", (selectedLanguage.equalsIgnoreCase("ne")) ? "NP" : "EN");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // AppFunction turns the JSON into a JWT, which then goes through base64EncodeNtimes with a
        // count of 3; the result is the only payload sent.
        String encodeStringToJWT = AppFunction.encodeToJWT(json);

        String encryptedString = AppFunction.base64EncodeNtimes(encodeStringToJWT, 3);

        Call<DepositStatementModelV2> call = RestClient.getClient().
                getDepositStatement("https://cooperative.example/mobilebanking/api/v2/fetchDepositStatement", encryptedString);
        // enqueue runs the call in the background and delivers the callbacks on the main thread,
        // so they can set the views directly.
        call.enqueue(new Callback<DepositStatementModelV2>() {
            @Override
            public void onResponse(Response<DepositStatementModelV2> response) {
                try {
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            mProgressDialog.dismiss();
                            depositStatementList = response.body().getData().getStatement();
                            // The choice is based on the language set in onCreate. Both branches
                            // set opening_bal and closing_bal, which the PDF uses.
                            if (language.equals("NP")) {

                                // Balances pass through String.valueOf and parseDouble, so both
                                // numeric and text values work, and Math.abs drops the sign, so
                                // -1500 shows as 1,500.00. Text that is not a number throws and
                                // ends in the catch.
                                opening_bal = getResources().getString(R.string.rs) + " " + UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getOpeningBalance())))));
                                closing_bal = getResources().getString(R.string.rs) + " " + UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getClosingBalance())))));

                                tvOpeningBalance.setText(getResources().getString(R.string.rs) + " " + UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getOpeningBalance()))))));
                                tvClosingBalance.setText(getResources().getString(R.string.rs) + " " + UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getClosingBalance()))))));
                                // In Nepali the text reads from_date, the balance_within_to text,
                                // to_date and then balance_within; the English branch puts
                                // balance_within first.
                                tv_dStatement_within.setText(UnicodeUtils.toNepali(from_date) + " " + getResources().getString(R.string.balance_within_to) + " " + UnicodeUtils.toNepali(to_date) + " " + getResources().getString(R.string.balance_within));
                                tvAcNo.setText(UnicodeUtils.toNepali(response.body().getData().getAccountNumber()));
                                ac_no = UnicodeUtils.toNepali(response.body().getData().getAccountNumber());
                            } else {
                                opening_bal = getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getOpeningBalance()))));
                                closing_bal = getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getClosingBalance()))));
                                tvOpeningBalance.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getOpeningBalance())))));
                                tvClosingBalance.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(String.valueOf(response.body().getData().getClosingBalance())))));
                                tv_dStatement_within.setText(getResources().getString(R.string.balance_within) + " " + from_date + " " + getResources().getString(R.string.balance_within_to) + " " + to_date);
                                tvAcNo.setText(response.body().getData().getAccountNumber());
                                ac_no = response.body().getData().getAccountNumber();
                            }

                            // A new adapter and layout manager are set on every successful
                            // response, replacing the previous rows.
                            DStatementAdapter adapter = new DStatementAdapter(DepositStatementActivity.this, depositStatementList);
                            rvDstatement.setLayoutManager(new LinearLayoutManager(DepositStatementActivity.this));
                            rvDstatement.setAdapter(adapter);
                        } else {
                            mProgressDialog.dismiss();
                            // A body with any status other than success shows the server's
                            // message.
                            Toast.makeText(DepositStatementActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        mProgressDialog.dismiss();
                        // A null body throws here and ends in the catch, which shows "Server/Network
                        // Issue".
                        Toast.makeText(DepositStatementActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    // Any exception while handling the response, including a balance that fails to
                    // parse, is reported the same way.
                    mProgressDialog.dismiss();
                    Toast.makeText(DepositStatementActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                // Transport failures show the throwable's own message.
                Toast.makeText(DepositStatementActivity.this, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    /**
     * DecimalFormat uses only the last grouping interval of the pattern, here three digits, so
     * 1234567.5 formats as 1,234,567.50 and 0 as 0.00.
     */
    public String formatDecimal(double value) {
        DecimalFormat df = new DecimalFormat("#,##,##,##,##,##0.00");
        return df.format(value);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 1788:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    telephonyInfo = TelephonyInfo.getInstance(this);
                    imei = telephonyInfo.getImsiSIM1();
                }
                break;
            case 111:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The PDF is built only on a grant, so after a denied storage request the
                    // download tap has no effect that time.
                    generatePdfReport();
                }
                break;
        }
    }


    /**
     * The ILoanStatementView callbacks are left empty; this screen gets its data from its own
     * Retrofit call and uses mProgressDialog to show progress.
     */
    @Override
    public void showProgresBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void setMessage(String msg) {

    }

    @Override
    public void showDepositStatement(Object statement, List<DStatement.data> dataList) {

    }

    @Override
    public void showLoanStatement(String msgRes, ArrayList<LoanStatementResponseData> data) {

    }

    /**
     * Takes a new range and account, runs the request again with them and closes the filter sheet.
     * The dates are stored as given, without the conversion onCreate applies, and
     * bottomSheetDialogFragment must already have been shown through the filter card.
     */
    public void filterData(String from_date, String to_date, String accountNumber) {
        Log.d("dates", from_date + to_date);
        Log.d("accountNumber", accountNumber);
        this.from_date = from_date;
        this.to_date = to_date;
        account_number = accountNumber;
        getDepositStatementDetailsV2();
        bottomSheetDialogFragment.dismiss();
    }
}
