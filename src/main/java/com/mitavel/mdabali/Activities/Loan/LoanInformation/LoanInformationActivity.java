/*
 * Shows the details of one loan account. onCreate inflates the layout, binds the views, then runs
 * initUI and setData in that order, because setData reads the state that initUI fills. initUI
 * reads the "value" intent extra, the stored user record parsed from JSON with Gson and the chosen
 * language code, and takes the serialized loan account from the "detailtype" extra. setData writes
 * each field into its TextView. When the language is Nepali it routes dates, amounts, rate, PPF,
 * IPF and period through UnicodeUtils.toNepali, and in both languages money goes through
 * formatDecimal and the rate through decimalNum.
 */
package com.mitavel.mdabali.Activities.Loan.LoanInformation;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.LoanAccountDetails;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.UnicodeUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoanInformationActivity extends BaseActivity {
    @BindView(R.id.iv_loanInfo_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_loanInfo_username)
    TextView tvUsername;
    @BindView(R.id.tv_loanInfo_acNo)
    TextView tvAcNo;
    @BindView(R.id.tv_loanInfo_productname)
    TextView tvProductName;
    @BindView(R.id.tv_loanInfo_interestRate)
    TextView tvInterestRate;
    @BindView(R.id.tv_loanInfo_interestScheme)
    TextView tvInterestScheme;
    @BindView(R.id.tv_loanInfo_openingDate)
    TextView tvOpeningDate;
    @BindView(R.id.tv_loanInfo_maturityDate)
    TextView tvMaturityDate;
    @BindView(R.id.tv_loanInfo_period)
    TextView tvPeriod;
    @BindView(R.id.tv_loanInfo_ppf)
    TextView tvPPF;
    @BindView(R.id.tv_loanInfo_ipf)
    TextView tvIPF;
    @BindView(R.id.tv_loanInfo_scheduleType)
    TextView tvScheduleType;
    @BindView(R.id.tv_loanInfo_installmentType)
    TextView tvInstallmentType;
    @BindView(R.id.tv_loanInfo_instAmount)
    TextView tvInstallmentAmount;
    @BindView(R.id.tv_loanInfo_disburseAmount)
    TextView tvDisburseAmount;
    @BindView(R.id.tv_loanInfo_loanBalance)
    TextView tvLoanBalance;
    /**
     * Holds either "NP" or "EN", chosen in initUI from the stored language code; setData branches
     * on it.
     */
    String language;
    String value = null;
    /**
     * Set only when the "value" extra is "details"; setData reads it for nearly every field, so
     * the screen depends on being opened with that extra.
     */
    LoanAccountDetails.data loanAccountDetails;
    TransparentProgressDialog mProgressDialog;
    String userName;
    RegisterReturn registerReturn;
    String selectedLanguage = "en";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loan_information);
        // Binds the annotated view fields, so it has to follow setContentView, which puts those
        // views in the window.
        ButterKnife.bind(this);

        initUI();
        // Must run after initUI because it reads language, registerReturn and loanAccountDetails,
        // which are set there.
        setData();
    }

    private void initUI() {
        value = getIntent().getStringExtra("value");
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // The match ignores case, so "ne" or "NE" both select Nepali; any other stored code falls
        // through to English.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        ivBack.setOnClickListener(v -> onBackPressed());

        if (value.equals("details")) {
            // The extra has to be a LoanAccountDetails.data stored as a Serializable; the line
            // below logs it as JSON under the tag loan_info_data.
            loanAccountDetails = (LoanAccountDetails.data) getIntent().getSerializableExtra("detailtype");
            Log.d("loan_info_data", new Gson().toJson(loanAccountDetails));
        }

    }

    private void setData() {
        if (language.equals("NP")) {
            tvOpeningDate.setText(UnicodeUtils.toNepali(loanAccountDetails.getOpeningDate()));
            tvMaturityDate.setText(UnicodeUtils.toNepali(loanAccountDetails.getMaturityDate()));
            // Each amount is parsed as a double, made non-negative with Math.abs and formatted to
            // two decimals. It is then passed to toNepali, prefixed with the R.string.rs label and
            // passed to toNepali again as a whole; for example "-2500" yields the label followed
            // by "2,500.00" before conversion.
            tvInstallmentAmount.setText(UnicodeUtils.toNepali(getResources().getString(R.string.rs) + " " + UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(loanAccountDetails.getInstallmentAmount())))))) ;
            tvDisburseAmount.setText(UnicodeUtils.toNepali(getResources().getString(R.string.rs) + " " + UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(loanAccountDetails.getDisbursedAmount()))))));
            tvLoanBalance.setText(UnicodeUtils.toNepali(getResources().getString(R.string.rs) + " " +UnicodeUtils.toNepali(formatDecimal(Math.abs(Double.parseDouble(loanAccountDetails.getLoanBalance()))))));
            tvPPF.setText(UnicodeUtils.toNepali(String.valueOf(loanAccountDetails.getPPF())));
            tvIPF.setText(UnicodeUtils.toNepali(String.valueOf(loanAccountDetails.getIPF())));
            tvInterestRate.setText(UnicodeUtils.toNepali(decimalNum(loanAccountDetails.getInterestRate())) + " %");
            // Only the period number goes through toNepali; the period name is appended as
            // received.
            tvPeriod.setText(UnicodeUtils.toNepali(loanAccountDetails.getPeriod()) + " " + loanAccountDetails.getPeriodName());
        } else {
            tvOpeningDate.setText(loanAccountDetails.getOpeningDate());
            tvMaturityDate.setText(loanAccountDetails.getMaturityDate());
            // Follows the same amount pipeline but without digit conversion, so "1234567.5" shows
            // as the label followed by "1,234,567.50".
            tvInstallmentAmount.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(loanAccountDetails.getInstallmentAmount()))));
            tvDisburseAmount.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(loanAccountDetails.getDisbursedAmount()))));
            tvLoanBalance.setText(getResources().getString(R.string.rs) + " " +formatDecimal(Math.abs(Double.parseDouble(loanAccountDetails.getLoanBalance()))));
            tvPPF.setText(String.valueOf(loanAccountDetails.getPPF()));
            tvIPF.setText(String.valueOf(loanAccountDetails.getIPF()));
            tvInterestRate.setText(decimalNum(loanAccountDetails.getInterestRate()) + " %");
            tvPeriod.setText(loanAccountDetails.getPeriod() + " " + loanAccountDetails.getPeriodName());
        }

        // The username comes from the stored user record rather than the loan data; capitalize
        // turns "RAM KUMAR" into "Ram Kumar".
        userName = capitalize(registerReturn.getUsername());
        tvUsername.setText(userName);
        tvAcNo.setText(loanAccountDetails.getAccountNumber());
        tvProductName.setText(loanAccountDetails.getProductName());
        tvInterestScheme.setText(loanAccountDetails.getInterestScheme());
        tvScheduleType.setText(loanAccountDetails.getScheduleType());
        tvInstallmentType.setText(loanAccountDetails.getInstallmentType());
    }

    /**
     * DecimalFormat uses only the interval between the last grouping separator and the decimal
     * point, so this pattern groups in threes. For example, 1234567.5 gives "1,234,567.50", and 0
     * gives "0.00" because of the 0 before the point. Rounding follows DecimalFormat's default
     * half-even mode.
     */
    public  String formatDecimal(double a) {
        NumberFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(a);
    }

    /**
     * In each run of ASCII letters, the first letter is upper-cased and the rest lower-cased.
     * Characters between runs are copied unchanged by appendReplacement and appendTail, so "o'neil
     * 2x" becomes "O'Neil 2X".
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

    /**
     * Parses the text as a double and keeps exactly two decimals. Because the pattern has "#"
     * before the point, no leading zero is forced: "12.5" gives "12.50" and "0.5" gives ".50".
     * Non-numeric text makes parseDouble throw NumberFormatException.
     */
    public static  String decimalNum(String a) {
        DecimalFormat formatter = new DecimalFormat("#.00");
        String amt = formatter.format(Double.parseDouble(a));
        Log.d("enooope",a);
        return  amt;
    }
}
