/*
 * Shows a loan's summary together with its installment schedule. onCreate binds the views, then
 * initUI loads the user record from stored JSON and reads the language code. When the "value"
 * extra is "lschd", initUI also takes the serialized schedule from the "Scheduletype" extra and
 * hands its rows to a LoanScheduleAdapter on a list. setData then fills the summary fields. When
 * the language is exactly "ne" it swaps known codes for fixed Nepali labels and converts digits
 * with nepalIConversion; otherwise it shows the values as received, apart from formatting the
 * amount and the rate.
 */
package com.mitavel.mdabali.Activities.Loan.LoanSchedule;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.LoanScheduleAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.LoanScheduleInformation;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoanScheduleActivity extends BaseActivity {
    @BindView(R.id.iv_loanSchedule_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_loanSchedule_username)
    TextView tvUsername;
    @BindView(R.id.tv_loanSchedule_acNo)
    TextView tvAcNo;
    @BindView(R.id.tv_loanSchedule_productname)
    TextView tvProductName;
    @BindView(R.id.tv_loanSchedule_interestRate)
    TextView tvInterestRate;
    @BindView(R.id.tv_loanSchedule_interestScheme)
    TextView tvInterestScheme;
    @BindView(R.id.tv_loanSchedule_openingDate)
    TextView tvOpeningDate;
    @BindView(R.id.tv_loanSchedule_maturityDate)
    TextView tvMaturityDate;
    @BindView(R.id.tv_loanSchedule_ppf)
    TextView tvPPF;
    @BindView(R.id.tv_loanSchedule_ipf)
    TextView tvIPF;
    @BindView(R.id.tv_loanSchedule_scheduleType)
    TextView tvScheduleType;
    @BindView(R.id.tv_loanSchedule_installmentType)
    TextView tvInstallmentType;
    @BindView(R.id.tv_loanSchedule_disburseAmount)
    TextView tvDisburseAmount;
    @BindView(R.id.rv_loanSchedule)
    RecyclerView rvLoanSchedule;
    String value = null;
    /**
     * Filled in initUI; both the list setup there and setData read it, so the screen depends on
     * being opened with the "lschd" extra.
     */
    LoanScheduleInformation.data loanScheduleInfo;
    TransparentProgressDialog mProgressDialog;
    String userName;
    RegisterReturn registerReturn;
    String selectedLanguage = "en";
    LoanScheduleAdapter mloanScheduleAdapter;
    /**
     * Starts empty, but initUI replaces it with the list returned by getLoanSchedule, and the
     * adapter then displays that list.
     */
    ArrayList<LoanScheduleInformation.data.LoanSchedule> loanScheduleInformationArraylist = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_schedule);
        ButterKnife.bind(this);

        initUI();
        // Runs after initUI, whose loanScheduleInfo and registerReturn it reads.
        setData();
    }

    private void initUI() {
        value = getIntent().getStringExtra("value");
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        ivBack.setOnClickListener(v -> onBackPressed());


        // An exact, case-sensitive comparison; only this value loads the schedule.
        if (value.equals("lschd")) {
            loanScheduleInfo = (LoanScheduleInformation.data) getIntent().getSerializableExtra("Scheduletype");
            Log.d("loan_schedule_data", new Gson().toJson(loanScheduleInfo));
        }

        // The adapter receives this same list object and is given the application context rather
        // than the activity.
        loanScheduleInformationArraylist = loanScheduleInfo.getLoanSchedule();
        mloanScheduleAdapter = new LoanScheduleAdapter(loanScheduleInformationArraylist, getApplicationContext());
        // LinearLayoutManager lays out vertically by default, one row per schedule entry.
        rvLoanSchedule.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvLoanSchedule.setAdapter(mloanScheduleAdapter);
    }

    private void setData() {
        userName = capitalize(registerReturn.getUsername());
        tvUsername.setText(userName);
        tvAcNo.setText(loanScheduleInfo.getAccountNumber());

        // The language check is an exact, case-sensitive match on "ne"; any other code shows the
        // raw schedule type.
        if (selectedLanguage.equals("ne")) {
            if (loanScheduleInfo.getScheduleType().equals("EP")) {
                // The code is replaced with the label using itself as the target, so the result is
                // just the label. "EP" and "EI" map to fixed Nepali labels, and other codes pass
                // through unchanged.
                tvScheduleType.setText(loanScheduleInfo.getScheduleType().replace(loanScheduleInfo.getScheduleType(), "बराबर साँवा"));
            } else if (loanScheduleInfo.getScheduleType().equals("EI")) {
                tvScheduleType.setText(loanScheduleInfo.getScheduleType().replace(loanScheduleInfo.getScheduleType(), "बराबर किस्ता"));
            } else {
                tvScheduleType.setText(loanScheduleInfo.getScheduleType());
            }

        } else {
            tvScheduleType.setText(loanScheduleInfo.getScheduleType());
        }

        if (selectedLanguage.equals("ne")) {
            // Installment frequency codes are matched exactly as spelled, including case and the
            // hyphen in "HALF-YEARLY"; a code that matches none is shown as received.
            if (loanScheduleInfo.getInstallmentType().equals("DAILY")) {
                tvInstallmentType.setText(loanScheduleInfo.getInstallmentType().replace(loanScheduleInfo.getInstallmentType(), "दैनिक"));
            } else if (loanScheduleInfo.getInstallmentType().equals("MONTHLY")) {
                tvInstallmentType.setText(loanScheduleInfo.getInstallmentType().replace(loanScheduleInfo.getInstallmentType(), "मासिक"));
            } else if (loanScheduleInfo.getInstallmentType().equals("WEEKLY")) {
                tvInstallmentType.setText(loanScheduleInfo.getInstallmentType().replace(loanScheduleInfo.getInstallmentType(), "साप्ताहिक"));
            } else if (loanScheduleInfo.getInstallmentType().equals("YEARLY")) {
                tvInstallmentType.setText(loanScheduleInfo.getInstallmentType().replace(loanScheduleInfo.getInstallmentType(), "वार्षिक"));
            } else if (loanScheduleInfo.getInstallmentType().equals("QUARTERLY")) {
                tvInstallmentType.setText(loanScheduleInfo.getInstallmentType().replace(loanScheduleInfo.getInstallmentType(), "त्रैमासिक"));
            } else if (loanScheduleInfo.getInstallmentType().equals("HALF-YEARLY")) {
                tvInstallmentType.setText(loanScheduleInfo.getInstallmentType().replace(loanScheduleInfo.getInstallmentType(), "अर्धवार्षिक"));
            } else if (loanScheduleInfo.getInstallmentType().equals("FORNIGHTLY")) {
                tvInstallmentType.setText(loanScheduleInfo.getInstallmentType().replace(loanScheduleInfo.getInstallmentType(), "पाक्षिक"));
            } else {
                tvInstallmentType.setText(loanScheduleInfo.getInstallmentType());
            }
        } else {
            tvInstallmentType.setText(loanScheduleInfo.getInstallmentType());
        }

        if (selectedLanguage.equals("ne")) {
            tvPPF.setText(nepalIConversion(loanScheduleInfo.getPPF()));
        } else {
            tvPPF.setText(loanScheduleInfo.getPPF());
        }

        if (selectedLanguage.equals("ne")) {
            tvIPF.setText(nepalIConversion(loanScheduleInfo.getIPF()));
        } else {
            tvIPF.setText(loanScheduleInfo.getIPF());
        }
        if (selectedLanguage.equals("ne")) {
            // The amount is made non-negative, grouped in threes with two decimals and
            // digit-converted, and the R.string.rs label is added after conversion. For example,
            // "-150000" gives "१५०,०००.००" after the label.
            tvDisburseAmount.setText(getResources().getString(R.string.rs) + " " + nepalIConversion(formatDecimal(Math.abs(Double.parseDouble(String.valueOf(loanScheduleInfo.getDisbursedAmount()))))));
        } else {
            tvDisburseAmount.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(loanScheduleInfo.getDisbursedAmount()))));
        }

        if (selectedLanguage.equals("ne")) {
            // The Nepali rate uses Double's own toString instead of two fixed decimals, so "12"
            // becomes "12.0 %" and then "१२.० %".
            tvInterestRate.setText(nepalIConversion(String.valueOf(Double.parseDouble(loanScheduleInfo.getInterestRate())).concat(" %")));
        } else {
            // String.format without a locale uses the device's default locale; where that locale
            // uses a period as the decimal point, "12" shows as "12.00".
            String fData = String.format("%.2f", Double.parseDouble(loanScheduleInfo.getInterestRate()));
            tvInterestRate.setText(fData.concat(" %"));
        }

        if (selectedLanguage.equals("ne")) {
            tvOpeningDate.setText(nepalIConversion(loanScheduleInfo.getOpeningDate()));
        } else {
            tvOpeningDate.setText(loanScheduleInfo.getOpeningDate());
        }

        if (selectedLanguage.equals("ne")) {
            tvMaturityDate.setText(nepalIConversion(loanScheduleInfo.getMaturityDate()));
        } else {
            tvMaturityDate.setText(loanScheduleInfo.getMaturityDate());
        }

        if (selectedLanguage.equals("ne")) {
            // Only "DIMINISHING" and "FLAT" become fixed Nepali labels; any other scheme shows as
            // received.
            if (loanScheduleInfo.getInterestScheme().equals("DIMINISHING")) {
                tvInterestScheme.setText(loanScheduleInfo.getInterestScheme().replace(loanScheduleInfo.getInterestScheme(), "घट्दो क्रम "));
            } else if(loanScheduleInfo.getInterestScheme().equals("FLAT")) {
                tvInterestScheme.setText(loanScheduleInfo.getInterestScheme().replace(loanScheduleInfo.getInterestScheme(), "फ्ल्याट "));
            } else {
                tvInterestScheme.setText(loanScheduleInfo.getInterestScheme());
            }

        } else {
            tvInterestScheme.setText(loanScheduleInfo.getInterestScheme());
        }

    }

    /**
     * Uses the same pattern as the details screen: DecimalFormat groups by the last interval of
     * three digits, so 1234567.5 gives "1,234,567.50".
     */
    public String formatDecimal(double a) {
        NumberFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(a);
    }

    /**
     * Replaces each ASCII digit with the matching Devanagari digit and leaves other characters,
     * such as separators and "%", as they are; "12.50" becomes "१२.५०". No replacement writes an
     * ASCII digit, so a later pass never rewrites an earlier pass's output, and the order of the
     * passes does not matter.
     */
    public static String nepalIConversion(String digit) {
        String newStr = digit.replaceAll("1", "१");
        newStr = newStr.replaceAll("2", "२");
        newStr = newStr.replaceAll("3", "३");
        newStr = newStr.replaceAll("4", "४");
        newStr = newStr.replaceAll("5", "५");
        newStr = newStr.replaceAll("6", "६");
        newStr = newStr.replaceAll("7", "७");
        newStr = newStr.replaceAll("8", "८");
        newStr = newStr.replaceAll("9", "९");
        newStr = newStr.replaceAll("0", "०");

        return newStr;
    }


    /**
     * Upper-cases the first ASCII letter of each run of letters, lower-cases the rest and copies
     * other characters unchanged, so "sita DEVI" becomes "Sita Devi".
     */
    private String capitalize(String str) {
        StringBuffer sb = new StringBuffer();
        Matcher m =
                Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE)
                        .matcher(str);
        while (m.find()) {
            m.appendReplacement(sb, m.group(1).toUpperCase()
                    + m.group(2).toLowerCase());
        }
        return m.appendTail(sb).toString();
    }
}
