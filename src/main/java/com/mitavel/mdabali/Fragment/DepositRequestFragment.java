/*
 * Shows a form for requesting a deposit statement: phone number, a from/to date range and an
 * access code, all filled or picked through dialogs. onCreate reads the "pin" argument and takes
 * the host's FragmentChangeListener. onCreateView loads the stored user info, reads the SIM value
 * if phone-state permission is already granted, and pre-fills the fields. Submitting checks the
 * fields in order and hands every value to LoanStatementPresenter. The presenter's view callbacks
 * are then relayed to the same listener, so the host activity owns progress, errors and the result
 * list.
 */
package com.mitavel.mdabali.Fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.DStatementActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.Pojo.Receive.LoanStatementResponseData;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.LoanStatementPresenter;
import com.mitavel.mdabali.PresenterImpl.LoanStatementPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.View.ILoanStatementView;
import com.mitavel.mdabali.communication.FragmentChangeListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class DepositRequestFragment extends Fragment implements View.OnClickListener, ILoanStatementView {

    @BindView(R.id.fragment_loan_request_number)
    AppCompatEditText mPhoneNumber;
    /**
     * Holds the value from TelephonyInfo.getImsiSIM1(); it stays null until READ_PHONE_STATE is
     * granted, and whatever it holds at submit time is passed to the presenter.
     */
    String imei;
    @BindView(R.id.fragment_loan_detail_from_date)
    AppCompatEditText mFromDate;
    @BindView(R.id.fragment_loan_detail_to_date)
    AppCompatEditText mToDate;
    @BindView(R.id.fragment_deposit_acceess_pin)
    AppCompatEditText mAccessPin;
    /**
     * Taken from the "pin" argument in onCreate; remains null when the fragment was created
     * without arguments.
     */
    String pin;
    @BindView(R.id.fragment_loan_request_submit)
    Button mSubmitButton;
    String selectedLanguage;
    FragmentChangeListener fragmentChangeListener;
    LoanStatementPresenter loanStatementPresenter;
    RegisterReturn registerReturn;
    TelephonyInfo telephonyInfo;
    /**
     * Choices listed by setPinAccessDailog; the chosen string becomes the access pin text sent
     * with the request.
     */
    String[] accessCodes= {"a","b","c","d","e"};

    public DepositRequestFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pin = getArguments().getString("pin");
        }
        // The host must be a DStatementActivity or this cast throws; the listener it returns is
        // used by submit and by every presenter callback below.
        fragmentChangeListener = ((DStatementActivity) getActivity()).getInterface();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_deposit_request2, container, false);
        ButterKnife.bind(this, v);
        Gson gson = new Gson();
        // The stored user info is parsed again on each view creation; its mobile number pre-fills
        // the phone field further down.
        registerReturn = gson.fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // Request code 1788 is the one matched in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(getActivity());
            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        }
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        loanStatementPresenter = new LoanStatementPresenterImpl(getActivity(), this);
        // Both dates default to today, in the same yyyy-MM-dd shape that showCalender writes, so
        // the presenter gets one date format whichever way a date was set.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        mFromDate.setText(dateFormat.format(Calendar.getInstance().getTime()));
        mToDate.setText(dateFormat.format(Calendar.getInstance().getTime()));
        mPhoneNumber.setText(registerReturn.getMobile());
        mAccessPin.setOnClickListener(this);
        mFromDate.setOnClickListener(this);
        mToDate.setOnClickListener(this);
        mSubmitButton.setOnClickListener(this);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onClick(View v) {
        // Only the pin and date fields are matched by id; any other clicked view, in practice the
        // submit button, falls to the default branch.
        switch (v.getId()) {
            case R.id.fragment_deposit_acceess_pin:
                setPinAccessDailog(mAccessPin);
                break;
            case R.id.fragment_loan_detail_from_date:
                showCalender(mFromDate);
                break;
            case R.id.fragment_loan_detail_to_date:
                showCalender(mToDate);
                break;
            default:
                // Fields are checked in a fixed order and only the first empty one is flagged,
                // e.g. with both the from date and the pin empty, only the from date shows an
                // error.
                if (TextUtils.isEmpty(mPhoneNumber.getText())) {
                    showErrorText(mPhoneNumber);
                } else if (TextUtils.isEmpty(mFromDate.getText())) {
                    showErrorText(mFromDate);
                } else if (TextUtils.isEmpty(mToDate.getText())) {
                    showErrorText(mToDate);
                } else if (TextUtils.isEmpty(mAccessPin.getText().toString())) {
                    showErrorText(mAccessPin);
                } else {
                    // The listener collapses the layout and hides the details bar before the
                    // request starts, so the result view has room when it arrives.
                    fragmentChangeListener.setCollpsingMode();
                    fragmentChangeListener.hideDetaisBar();
                    // The cooperative id comes from a string resource and "dstatement" is passed
                    // as a fixed literal; the other arguments are the current field texts plus the
                    // pin, SIM value and language read earlier.
                    loanStatementPresenter.requestDepositDetail(getResources().getString(R.string.COOPERATIVE_ID), pin, imei, "dstatement", mPhoneNumber.getText().toString(), mFromDate.getText().toString(), mToDate.getText().toString(), selectedLanguage, mAccessPin.getText().toString());
                }
        }
    }

    /**
     * Shows accessCodes as a list dialog; the tapped index picks the entry, e.g. the third row
     * writes accessCodes[2] into the field.
     */
    private void setPinAccessDailog(final AppCompatEditText mAccessPin) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Access Code");
        builder.setItems(accessCodes,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAccessPin.setText(accessCodes[which]);
            }
        });
        AlertDialog alertDialog=builder.create();
        alertDialog.show();
    }

    /**
     * Marks the field with an error and moves focus to it so the user sees which input blocked the
     * submit.
     */
    private void showErrorText(AppCompatEditText field) {
        field.setError("Field Required");
        field.requestFocus(Gravity.BOTTOM);
    }

    @Override
    public void showLoanStatement(String message, ArrayList<LoanStatementResponseData> statements) {

    }

    @Override
    public void hideProgressBar() {
        fragmentChangeListener.hideProgress();
    }

    /**
     * Progress is hidden before the error is shown, so a failed request does not leave the spinner
     * running.
     */
    @Override
    public void setMessage(String message) {
        fragmentChangeListener.hideProgress();
        fragmentChangeListener.setErrorMessage(message);

    }

    @Override
    public void showProgresBar() {
        fragmentChangeListener.showProgress();
    }

    /**
     * The first argument is ignored; only the list is passed on for the host to display.
     */
    @Override
    public void showDepositStatement(Object object, List<DStatement.data> list) {
        fragmentChangeListener.setDepositDetails(list);
    }

    /**
     * The picker opens on today's date and its max date is today, so future dates cannot be
     * chosen.
     */
    private void showCalender(final AppCompatEditText field) {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The date is rebuilt from the picker's own getters; Calendar months are
                // zero-based, so the month gets +1 before padding, e.g. picking March 5 yields
                // month index 2, written as "03", and day "05".
                GregorianCalendar gregorianCalendar = new GregorianCalendar();
                gregorianCalendar.setFirstDayOfWeek(Calendar.MONDAY);
                gregorianCalendar.set(Calendar.MONTH, view.getMonth());
                gregorianCalendar.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
                gregorianCalendar.set(Calendar.YEAR, view.getYear());
                DecimalFormat decimalFormat = new DecimalFormat("00");
                field.setText(String.format("%s-%S-%s", gregorianCalendar.get(Calendar.YEAR), decimalFormat.format((gregorianCalendar.get(Calendar.MONTH) + 1)), decimalFormat.format(gregorianCalendar.get(Calendar.DAY_OF_MONTH))));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setTitle("Select Date:");
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();

    }

    /**
     * Kept as a field so the button listeners in showPinDialog can dismiss the dialog they belong
     * to.
     */
    AlertDialog alertDialog;

    /**
     * The dialog cannot be cancelled from outside, so it closes only through its two buttons; OK
     * with an empty entry shows a toast and leaves the dialog open.
     */
    private void showPinDialog(final AppCompatEditText mAccessPin) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_pin_validation, null);
        builder.setView(view);
        builder.setCancelable(false);
        final EditText pinField = view.findViewById(R.id.dialog_pin_validation_edit_text);
        Button okayButton = view.findViewById(R.id.dialog_pin_validation_okay_button);
        Button cancelButton = view.findViewById(R.id.dialog_pin_validation_cancel_button);
        alertDialog = builder.create();
        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pinField.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Please fill all fields", Toast.LENGTH_SHORT).show();
                } else {
                    alertDialog.dismiss();
                    mAccessPin.setText(pinField.getText().toString());
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only a result for code 1788 with the first permission granted fills in the SIM value
        // that onCreateView could not read.
        if (requestCode == 1788) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                telephonyInfo = TelephonyInfo.getInstance(getActivity());
                imei = telephonyInfo.getImsiSIM1();
            }
        }
    }
}
