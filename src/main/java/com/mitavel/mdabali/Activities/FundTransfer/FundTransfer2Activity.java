/*
 * Runs an internal fund transfer either to an account number with a typed holder name, or to a
 * mobile number that a lookup call first resolves to an account. A chip group sets ft_type, which
 * decides which inputs show, which are validated and which fields are sent. The mobile field's
 * watcher starts a lookup whenever the number is 10 characters long, stores the returned account
 * in ac_name and account_number, and sets success. Continue validates the form and shows
 * FundTransferConfirmationDialog, whose confirm callback opens PinDialogFragment. onPinEntered
 * then posts the transfer, and a success dialog offers a slip or a restart of this screen. Both
 * requests send a JSON payload passed through AppFunction's JWT and repeated-encoding helpers.
 */
package com.mitavel.mdabali.Activities.FundTransfer;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.FundTransfer.GetBeneficiaryDetailsResponse.GetBeneficiaryDetailsResponse;
import com.mitavel.mdabali.Activities.MobileBanking.MobileBankingResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.Slip.BaseSlipActivity;
import com.mitavel.mdabali.Utils.Slip.Model.BaseSlipModel;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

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

/**
 * Callback target for both dialogs: confirm() moves from the confirmation dialog to PIN entry, and
 * onPinEntered() starts the transfer.
 */
public class FundTransfer2Activity extends BaseActivity implements PinDialogFragment.PinDialogCallback, FundTransferConfirmationDialog.OkayBtnInterface {
    @BindView(R.id.mobile_num_til)
    TextInputLayout mMobileNumTil;
    @BindView(R.id.mobile_num_edt)
    EditText mMobileNumEdt;
    @BindView(R.id.mobile_num_tv)
    TextView mMobileNumTv;
    @BindView(R.id.ac_num_til)
    TextInputLayout mAcNoTil;
    @BindView(R.id.ac_num_edt)
    EditText mAcNoEdt;
    @BindView(R.id.ac_num_tv)
    TextView mAcNoTv;
    @BindView(R.id.ft_type_chip_group)
    ChipGroup mFtTypeChipGroup;
    @BindView(R.id.ac_holder_name_til)
    TextInputLayout mAcHolderNameTil;
    @BindView(R.id.ac_holder_name_edt)
    EditText mAcHolderNameEdt;
    @BindView(R.id.ac_holder_name_tv)
    TextView mAcHolderNameTv;
    @BindView(R.id.amount_til)
    TextInputLayout mAmountTil;
    @BindView(R.id.amount_edt)
    EditText mAmountEdt;
    @BindView(R.id.description_til)
    TextInputLayout mDescriptionTil;
    @BindView(R.id.description_edt)
    EditText mDescriptionEdt;
    @BindView(R.id.ft_new_continue_btn)
    Button mContinueBtn;
    @BindView(R.id.fund_transfer_new_back_btn)
    LinearLayout mBackBtn;
    String selectedLanguage;
    String language;
    TransparentProgressDialog mProgressDialog;
    /**
     * Holds the value read from TelephonyInfo.getImsiSIM1, which both requests send as IMEI; it is
     * set only when phone-state permission was already granted in onCreate.
     */
    String imei;
    TelephonyInfo telephonyInfo;
    @BindView(R.id.response_cv)
    MaterialCardView mResponseCv;
    @BindView(R.id.response_tv)
    TextView mResponseTv;
    AlertDialog alertDialog;
    FundTransferConfirmationDialog fundTransferConfirmationDialog;
    /**
     * Holder name and account number are typed by the user in account mode and filled from the
     * lookup reply in mobile mode; both go into the transfer request, the success dialog and the
     * slip.
     */
    String ac_name, account_number, mobile_number;
    /**
     * Trimmed field text captured on Continue; amount keeps the typed form, e.g. "1500.00", not
     * the grouped display form.
     */
    String amount, description;
    /**
     * Either "ft" (account number) or "mobileft" (mobile number); the chip listener sets it and
     * validation, the dialogs and the request builder read it.
     */
    String ft_type = "ft";
    /**
     * Grouped two-decimal form of amount, built in showConfirmationDialog and reused by the
     * success dialog and the slip.
     */
    String amount_for_confirmation;
    /**
     * Set when a beneficiary lookup succeeds, cleared when one starts or fails or the number is no
     * longer 10 digits; Continue in mobile mode does nothing while it is false.
     */
    boolean success = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_transfer2);
        ButterKnife.bind(this);

        // One dialog instance is shared by both network calls, and each call dismisses it on every
        // response and failure path.
        mProgressDialog = new TransparentProgressDialog(this);

        // Switching mode clears every input, so values typed for one mode cannot be carried into a
        // request made in the other.
        mFtTypeChipGroup.setOnCheckedChangeListener((group, checkedId) -> {
            Chip chip = mFtTypeChipGroup.findViewById(checkedId);
            // findViewById gives null when no chip is checked, e.g. after the selection is
            // cleared, and the current mode is then kept.
            if (chip == null) {
                return;
            }
            // The mode is chosen by comparing the checked chip's label with the account_number
            // string; any other chip selects mobile mode.
            if (chip.getText().toString().equals(getResources().getString(R.string.account_number))) {
                ft_type = "ft";
                // Hides the beneficiary card left over from an earlier mobile lookup.
                mResponseCv.setVisibility(View.GONE);
                mAcNoTv.setVisibility(View.VISIBLE);
                mAcNoTil.setVisibility(View.VISIBLE);
                mMobileNumTv.setVisibility(View.GONE);
                mMobileNumTil.setVisibility(View.GONE);
                mAcHolderNameTv.setVisibility(View.VISIBLE);
                mAcHolderNameTil.setVisibility(View.VISIBLE);
                mAcHolderNameEdt.getText().clear();
                mAcNoEdt.getText().clear();
                mMobileNumEdt.getText().clear();
                mDescriptionEdt.getText().clear();
                mAmountEdt.getText().clear();
            } else {
                ft_type = "mobileft";
                mAcNoTv.setVisibility(View.GONE);
                mAcNoTil.setVisibility(View.GONE);
                mMobileNumTv.setVisibility(View.VISIBLE);
                mMobileNumTil.setVisibility(View.VISIBLE);
                mAcHolderNameTv.setVisibility(View.GONE);
                mAcHolderNameTil.setVisibility(View.GONE);
                mAcHolderNameEdt.getText().clear();
                mAcNoEdt.getText().clear();
                mMobileNumEdt.getText().clear();
                mDescriptionEdt.getText().clear();
                mAmountEdt.getText().clear();
            }
        });

        mBackBtn.setOnClickListener(v -> onBackPressed());

        // Maps the stored language preference to a code: "ne", in any case, gives NP and anything
        // else gives EN.
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }

        // The phone-state value is read only when permission is already held; otherwise a request
        // with code 1788 is made and imei is left unset here.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }

        // Each edit of the mobile number runs validateMobileNumber, and that is what starts the
        // beneficiary lookup.
        mMobileNumEdt.addTextChangedListener(new MyTextWatcher(mMobileNumEdt));

        // When focus leaves, the amount is normalised to two decimals, e.g. "12.5" becomes "12.50"
        // and empty becomes "0.00". Text that Float cannot parse also becomes "0.00".
        mAmountEdt.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String val = mAmountEdt.getText().toString();
                String newVal;
                if(TextUtils.isEmpty(val)){
                    newVal="0.00";
                }else {
                    try {
                        // Locale.US makes the decimal mark '.', so the text still parses with
                        // Double.parseDouble in showConfirmationDialog; %.2f rounds, e.g. 7.999
                        // gives "8.00".
                        newVal=String.format(Locale.US, "%.2f", Float.parseFloat(val));
                    } catch (NumberFormatException e) {
                        newVal="0.00";
                    }
                }
                mAmountEdt.setText(newVal);
            }
        });

        // Pressing Next drops focus, so the focus listener above normalises the amount; returning
        // false lets the default action run as well.
        mAmountEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    mAmountEdt.clearFocus();
                }
                return false;
            }
        });

        // Continue only opens the confirmation dialog; the transfer itself waits for confirm() and
        // a PIN.
        mContinueBtn.setOnClickListener(view -> {
            if (dataValidated()) {
                amount = mAmountEdt.getText().toString().trim();
                description = mDescriptionEdt.getText().toString().trim();

                if (ft_type.equalsIgnoreCase("ft")) {
                    ac_name = mAcHolderNameEdt.getText().toString().trim();
                    account_number = mAcNoEdt.getText().toString().trim();
                    showConfirmationDialog(ac_name, account_number);

                } else {
                    // In mobile mode the dialog uses the ac_name and account_number stored by the
                    // last successful lookup.
                    if (success) {
                        mobile_number = mMobileNumEdt.getText().toString().trim();
                        showConfirmationDialog(ac_name, account_number);
                    }
                }
            }
        });

    }

    /**
     * Clears every input and closes a success dialog that is still open each time the screen
     * becomes visible, including on return from the slip screen; clearing the mobile field here
     * also runs its watcher.
     */
    @Override
    protected void onStart() {
        super.onStart();
        mAcHolderNameEdt.getText().clear();
        mAcNoEdt.getText().clear();
        mMobileNumEdt.getText().clear();
        mDescriptionEdt.getText().clear();
        mAmountEdt.getText().clear();

        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
    }

    /**
     * Asks the server which account belongs to mobile_no; it resets success and hides the result
     * card first, so Continue stays blocked until this reply succeeds.
     */
    private void verifyBeneficiaryDetails(String mobile_no) {
        mProgressDialog.show();
        success = false;
        mResponseCv.setVisibility(View.GONE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // req_mobile comes from the stored user-info JSON parsed into RegisterReturn, so a
            // user record must already be saved before this runs.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.
                    getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("beneficiary_mobile_no", mobile_no);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Convert to JWT
        String token = AppFunction.encodeToJWT(jsonObject);

        // The JWT is passed through AppFunction.base64EncodeNtimes with a count of 3, and that
        // string is the request argument.
        final String encodedMobile = AppFunction.base64EncodeNtimes(token, 3);
        Call<GetBeneficiaryDetailsResponse> responseCall = RestClient.getClient().verifyBeneficiaryDetails(
                "https://coop-bank.example/mobilebanking/api/v2/getBeneficiaryAccountInfo", encodedMobile);
        responseCall.enqueue(new Callback<GetBeneficiaryDetailsResponse>() {
            @Override
            public void onResponse(Response<GetBeneficiaryDetailsResponse> response) {
                // An answer for a number other than the one now entered is ignored; an error HTTP
                // status with no parsed body counts as a failed lookup.
                if (!mobile_no.equals(mMobileNumEdt.getText().toString().trim())) {
                    mProgressDialog.dismiss();
                    return;
                }
                if (response.body() == null) {
                    success = false;
                    mProgressDialog.dismiss();
                    new CustomToastNew(FundTransfer2Activity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // On success the account name and number in the reply become the transfer target
                // and are shown in the response card.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    Log.d("Conv_response", new Gson().toJson(response.body()));
                    ac_name = response.body().getData().getAccountName();
                    account_number = response.body().getData().getAccountNumber();
                    mResponseCv.setVisibility(View.VISIBLE);
                    success = true;
                    mResponseTv.setText("Beneficiary account number is " + account_number + " and account holder's name is " + ac_name);
                } else {
                    // A refusal shows the server's message as the mobile field's error and leaves
                    // Continue blocked.
                    success = false;
                    mMobileNumTil.setError(response.body().getMessage());
                    mProgressDialog.dismiss();
                    Log.d("Conv", response.body().getMessage());
                }
            }

            // success was already set false at the start of this call, so a network failure keeps
            // Continue blocked.
            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(FundTransfer2Activity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Any trimmed length other than 10 hides the card, blocks Continue and shows an error; exactly
     * 10 characters starts a lookup and clears the error. Only the length is tested.
     */
    private boolean validateMobileNumber() {
        if (mMobileNumEdt.getText().toString().trim().length() != 10) {
            mResponseCv.setVisibility(View.GONE);
            success = false;
            mMobileNumTil.setError("Mobile number should be 10 characters");
            requestFocus(mMobileNumEdt);
            return false;
        } else {
            verifyBeneficiaryDetails(mMobileNumEdt.getText().toString().trim());
            mMobileNumTil.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Keeps the soft keyboard visible, but only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Formats the amount for display and opens FundTransferConfirmationDialog; in account mode the
     * mobile argument is null.
     */
    private void showConfirmationDialog(String ac_name, String account_number) {

        // The dialog shows the absolute value in grouped form, e.g. "1500.00" becomes "1,500.00"
        // with US symbols.
        amount_for_confirmation = formatDecimal( Math.abs( Double.parseDouble(amount) ) );

        if (ft_type.equalsIgnoreCase("ft")) {
            fundTransferConfirmationDialog = new FundTransferConfirmationDialog(this,
                    account_number, ac_name, amount_for_confirmation, description, null);
        } else {
            fundTransferConfirmationDialog = new FundTransferConfirmationDialog(this,
                    account_number, ac_name, amount_for_confirmation, description, mobile_number);
        }


        fundTransferConfirmationDialog.show(getSupportFragmentManager(), fundTransferConfirmationDialog.getTag());
    }

    public String formatDecimal(double number) {
        // java.text.DecimalFormat uses only the last grouping size in the pattern, so digits group
        // in threes, e.g. 1234567.5 gives 1,234,567.50 with US symbols; rounding is half-even.
        DecimalFormat decim = new DecimalFormat("#,##,##,##,##,##0.00");
        return decim.format(number);
    }

    /**
     * Opens the PIN entry dialog, which reports back through onPinEntered.
     */
    private void mobileBankingDialog() {
        PinDialogFragment dialogFragment = new PinDialogFragment(this);
        dialogFragment.show(getSupportFragmentManager(), "mobile_banking");
    }

    /**
     * Needs a non-empty PIN and OTP; if either is missing the same toast is shown and nothing is
     * sent.
     */
    @Override
    public void onPinEntered(String apMPin, String otp, String panNo) {
        if (apMPin.length() < 1) {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_LONG).show();
        } else if (otp.isEmpty()) {
            Toast.makeText(this, "Please fill all fields", Toast.LENGTH_LONG).show();
        } else {
            callFundTransferAPI(apMPin, otp);
        }
    }

    /**
     * Runs every check without stopping at the first failure, so one tap can show several toasts;
     * the result is false if any check failed.
     */
    private boolean dataValidated() {
        boolean flag = true;
        // Holder name and account number are required only in account mode, and the mobile number
        // only in mobile mode.
        if (ft_type.equalsIgnoreCase("ft")) {
            if (TextUtils.isEmpty(mAcHolderNameEdt.getText().toString())) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
                flag = false;
            }
        }

        if (TextUtils.isEmpty(mAmountEdt.getText().toString())) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            flag = false;
        }

        if (TextUtils.isEmpty(mDescriptionEdt.getText().toString())) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            flag = false;
        } else {
            // The length counts the untrimmed text, e.g. "Rent" (4 characters) fails and "Rent1"
            // passes.
            if (mDescriptionEdt.length() < 5) {
                new CustomToastNew(this).showErrorToast(getResources().getString(R.string.description_error));
                flag = false;
            }
        }

        if (ft_type.equalsIgnoreCase("ft")) {
            if (TextUtils.isEmpty(mAcNoEdt.getText().toString())) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
                flag = false;
            }
        }

        // Only emptiness is checked here; the 10-character rule and the lookup are enforced
        // through success in the Continue handler.
        if (ft_type.equalsIgnoreCase("mobileft")) {
            if (TextUtils.isEmpty(mMobileNumEdt.getText().toString())) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Posts the transfer with the entered PIN and OTP plus the values captured on Continue or
     * taken from the lookup; the reply decides between the success dialog and an error toast.
     */
    private void callFundTransferAPI(String if_pin, String otp) {
        mProgressDialog.show();

        Log.d("jsdjsdbjsdb", "https://coop-bank.example/mobilebanking/api/v2/fundTransfer");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.
                    getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", imei);
            jsonObject.put("access_code", otp);
            jsonObject.put("pin", if_pin);
            // type is "ft" in both modes; a mobile transfer is marked only by the added
            // beneficiary_mobile_no.
            jsonObject.put("type", "ft");
            jsonObject.put("account_no", account_number);
            if (ft_type.equalsIgnoreCase("mobileft")) {
                jsonObject.put("beneficiary_mobile_no", mobile_number);
            }
            // amount is the trimmed field text, not the grouped confirmation string.
            jsonObject.put("amount", amount);
            jsonObject.put("description", description);
            jsonObject.put("account_holder_name", ac_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Convert to JWT
        String token = AppFunction.encodeToJWT(jsonObject);

        // Uses the same encoding as the lookup: the JWT passed through base64EncodeNtimes with a
        // count of 3.
        final String encodedMobile = AppFunction.base64EncodeNtimes(token, 3);

        Call<MobileBankingResponse> responseCall = RestClient.getClient().mobileBanking(
                "https://coop-bank.example/mobilebanking/api/v2/fundTransfer", encodedMobile);
        responseCall.enqueue(new Callback<MobileBankingResponse>() {
            @Override
            public void onResponse(Response<MobileBankingResponse> response) {
                Log.d("Conv_response", new Gson().toJson(response.body()));

                // An error HTTP status leaves no parsed body and is reported as a network issue.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(FundTransfer2Activity.this).showErrorToast("Server/Network Issue");
                    return;
                }

                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    showSuccessDialog();
                } else {
                    // A refused transfer shows the server's message and keeps the form, so the
                    // user can try again.
                    mProgressDialog.dismiss();
                    Log.d("Conv", response.body().getMessage());
                    new CustomToastNew(FundTransfer2Activity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                Log.d("failureResssss", String.valueOf(t.getLocalizedMessage()));
                new CustomToastNew(FundTransfer2Activity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Builds the result dialog from the same fields the transfer sent; the mobile rows show only
     * in mobile mode.
     */
    private void showSuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.internal_ft_success_dialog, null);
        builder.setView(dialogLayout);

        TextView okay = dialogLayout.findViewById(R.id.internal_ft_okay);
        ImageView close_btn = dialogLayout.findViewById(R.id.close_btn);
        TextView view_slip = dialogLayout.findViewById(R.id.internal_ft_view_slip);
        TextView account_num = dialogLayout.findViewById(R.id.account_num);
        TextView holder_name = dialogLayout.findViewById(R.id.ac_holder_name);
        TextView amount_tv = dialogLayout.findViewById(R.id.amount);
        TextView mobile_num = dialogLayout.findViewById(R.id.mobile_num);
        TextView mobile_num_tv = dialogLayout.findViewById(R.id.mobile_num_tv);

        // Kept in a field so that onStart can dismiss it; a touch outside the dialog does not
        // close it.
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);

        if (ft_type.equalsIgnoreCase("ft")) {
            mobile_num.setVisibility(View.GONE);
            mobile_num_tv.setVisibility(View.GONE);
            account_num.setText(account_number);
            holder_name.setText(ac_name);
            amount_tv.setText(amount_for_confirmation);
        } else {
            mobile_num.setVisibility(View.VISIBLE);
            mobile_num_tv.setVisibility(View.VISIBLE);
            mobile_num.setText(mobile_number);
            account_num.setText(account_number);
            holder_name.setText(ac_name);
            amount_tv.setText(amount_for_confirmation);
        }

        // Okay and the close icon both end this screen and start it again with the same intent,
        // which gives an empty form.
        okay.setOnClickListener(v -> {
            alertDialog.dismiss();
            finish();
            startActivity(getIntent());
        });

        close_btn.setOnClickListener(v -> {
            alertDialog.dismiss();
            finish();
            startActivity(getIntent());
        });

        // Builds the slip rows in display order and passes them to BaseSlipActivity as JSON under
        // array_list; this dialog stays open behind it.
        view_slip.setOnClickListener(view -> {
            Date c = Calendar.getInstance().getTime();
            // Uses a 12-hour clock with an AM/PM marker, formatted in the default locale.
            SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd hh:mm a");
            String formattedDate = df.format(c);
            List<BaseSlipModel> baseSlipModels = new ArrayList<>();
            baseSlipModels.add(new BaseSlipModel(getString(R.string.account_number), account_number));
            baseSlipModels.add(new BaseSlipModel(getString(R.string.account_holders_name), ac_name));
            baseSlipModels.add(new BaseSlipModel(getString(R.string.transaction_date), formattedDate));
            baseSlipModels.add(new BaseSlipModel(getString(R.string.amount_rs), amount_for_confirmation));
            // The mobile row is added only for mobile transfers, after the four common rows.
            if (!ft_type.equalsIgnoreCase("ft")) {
                baseSlipModels.add(new BaseSlipModel(getString(R.string.mobile_num), mobile_number));
            }

            Intent intent = new Intent(this, BaseSlipActivity.class);
            intent.putExtra("toolbar_title", getString(R.string.internal_fund_transfer));
            intent.putExtra("slip_title_text", getString(R.string.internal_fund_transfer_receipt));
            intent.putExtra("array_list", new Gson().toJson(baseSlipModels));
            startActivity(intent);
        });

        alertDialog.show();
    }


    /**
     * Called by FundTransferConfirmationDialog through OkayBtnInterface; it leads to PIN entry and
     * sends nothing itself.
     */
    @Override
    public void confirm() {
        mobileBankingDialog();
    }

    /**
     * Watches one field and acts in afterTextChanged according to its id. Only the mobile number
     * field has a case, so validateMobileNumber runs after every edit, including clears made in
     * code.
     */
    private class MyTextWatcher implements TextWatcher {
        private View view;

        private MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.mobile_num_edt:
                    validateMobileNumber();
                    break;
            }
        }
    }
}
