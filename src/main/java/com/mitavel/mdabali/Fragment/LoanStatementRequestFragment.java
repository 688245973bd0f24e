/*
 * Collects the inputs for a loan statement request and hands them to a LoanStatementPresenter,
 * then relays the presenter's callbacks to the host activity. onCreate takes the arguments bundle
 * and the host's FragmentChangeListener. onCreateView binds the views, decodes the stored user
 * info and reads the imei value when phone-state permission is already held. It also fills both
 * dates with today, the account from the arguments and the mobile number from the user info.
 * Submit checks the fields in order and sends the request; the presenter, built with this fragment
 * as its view, answers through the ILoanStatementView methods, each of which forwards to the
 * listener.
 */
package com.mitavel.mdabali.Fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.LoanStatementDetailsActivity;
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class LoanStatementRequestFragment extends Fragment implements View.OnClickListener, ILoanStatementView, TextWatcher, AdapterView.OnItemSelectedListener, View.OnTouchListener {
    /**
     * Taken from the host activity in onCreate; the pre-request UI changes and every presenter
     * callback go through it, so it has to be set before the view is created.
     */
    FragmentChangeListener fragmentChangeListener;

    @BindView(R.id.fragment_loan_request_number)
    AppCompatEditText mRequestNumber;
    @BindView(R.id.fragment_loan_details_account_number)
    AppCompatEditText mAccountNumber;
    @BindView(R.id.fragment_loan_detail_from_date)
    AppCompatEditText mFromDate;
    @BindView(R.id.fragment_loan_detail_to_date)
    AppCompatEditText mToDate;
    @BindView(R.id.fragment_loan_balance_type)
    Spinner mBalanceType;
    @BindView(R.id.fragment_loan_request_submit)
    Button mSubmitButton;

    /**
     * Decoded from the JSON string in GlobalState each time the view is created; only its mobile
     * number is used, to fill the request number field.
     */
    RegisterReturn registerReturn;
    LoanStatementPresenter loanStatementPresenter;
    TelephonyInfo telephonyInfo;
    /**
     * Stays null until phone-state permission is held, either at view creation or after request
     * code 1788 is granted; a submit before then passes null to the presenter.
     */
    String imei;
    /**
     * Set only when arguments exist, yet onCreateView and submit read selected_account, pin and
     * service from it, so arguments carrying those keys are a precondition.
     */
    Bundle bundle;
    /**
     * Spinner labels; their order fixes the positions, so All is selected by default, and
     * getBalType matches these exact strings.
     */
    String[] data = {"All", "Principal", "Interest"};
    ArrayAdapter<String> dataAdapter;
    String selectedLanguage;
    SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bundle = getArguments();
        }
        // The cast requires the host to be a LoanStatementDetailsActivity; any other host throws
        // ClassCastException here.
        fragmentChangeListener = ((LoanStatementDetailsActivity) getActivity()).getInterface();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_loan_request, container, false);
        ButterKnife.bind(this, v);
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(),
                RegisterReturn.class);
        // Without the permission, a request is started with code 1788 and the imei read is left to
        // onRequestPermissionsResult; with it, the value is read at once.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(getActivity());
            imei = telephonyInfo.getImsiSIM1();
        }
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // The presenter keeps this fragment as its view, which is how hideProgressBar, setMessage
        // and showLoanStatement get called.
        loanStatementPresenter = new LoanStatementPresenterImpl(getActivity(), this);
        // The labels are copied into an ArrayList; the overrides only recolour the text, white in
        // the closed spinner and black in the dropdown rows.
        dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, new ArrayList<String>(Arrays.asList(data))) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextColor(Color.WHITE);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView textView = (TextView) view;
                textView.setTextColor(Color.BLACK);
                return view;
            }
        };
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        mBalanceType.setAdapter(dataAdapter);
        // Both dates default to today in yyyy-MM-dd, the same shape showCalender writes, so an
        // untouched form asks for a single-day range.
        mFromDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()) );
        mToDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime()) );
        mAccountNumber.setText(bundle.getString("selected_account"));
        mRequestNumber.setText(registerReturn.getMobile());
        mFromDate.setOnClickListener(this);
        mToDate.setOnClickListener(this);
        mSubmitButton.setOnClickListener(this);
        return v;
    }


    @Override
    public void onClick(View v) {
        // The date fields open a picker rather than taking typed text; the submit button runs the
        // checks and sends the request.
        switch (v.getId()) {
            case R.id.fragment_loan_detail_from_date:
                showCalender(mFromDate);
                break;
            case R.id.fragment_loan_detail_to_date:
                showCalender(mToDate);
                break;
            case R.id.fragment_loan_request_submit:
                // Checks run in field order and stop at the first empty one, which gets the error
                // and focus, so one tap shows at most one error.
                if (TextUtils.isEmpty(mRequestNumber.getText())) {
                    showErrorText(mRequestNumber);
                } else if (TextUtils.isEmpty(mAccountNumber.getText())) {
                    showErrorText(mAccountNumber);
                } else if (TextUtils.isEmpty(mFromDate.getText())) {
                    showErrorText(mFromDate);
                } else if (TextUtils.isEmpty(mToDate.getText())) {
                    showErrorText(mToDate);
                } else if (TextUtils.isEmpty(mBalanceType.getSelectedItem().toString())) {
                    Toast.makeText(getContext(), "Choose Balance Type", Toast.LENGTH_SHORT).show();
                }
                else {
                    // The listener's UI changes happen before the request is made; the presenter
                    // then reports progress, messages and results through the callbacks below.
                    fragmentChangeListener.setCollpsingMode();
                    fragmentChangeListener.hideDetaisBar();
                    // The account number is sent twice, the cooperative id comes from resources,
                    // pin and service from the arguments, and the spinner label is reduced to a
                    // code by getBalType.
                    loanStatementPresenter.requestDataToServer(mAccountNumber.getText().toString(),
                            getResources().getString(R.string.COOPERATIVE_ID),
                            bundle.getString("pin"),
                            imei,
                            bundle.getString("service"),
                            mRequestNumber.getText().toString(),
                            mAccountNumber.getText().toString(),
                            mFromDate.getText().toString(),
                            mToDate.getText().toString(),
                            getBalType(mBalanceType.getSelectedItem().toString()),
                            this.selectedLanguage);
                }
                break;
        }
    }

    /**
     * Maps a spinner label to the code sent with the request: Principal gives P, Interest gives I,
     * and All or any unknown label falls to the default, All.
     */
    private String getBalType(String bal) {
        String get = "All";
        switch (bal) {
            case "Principal":
                get = "P";
                break;
            case "Interest":
                get = "I";
                break;
            default:
                get = "All";
                break;
        }
        Log.e("yttty", get);
        return get;
    }

    private void showCalender(final AppCompatEditText editText) {
        // The picker opens on today, and the same Calendar's time becomes the max date, so dates
        // after today can't be chosen.
        Calendar mcurrentDate = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog mDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {


            @Override
            public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                // The date is read back from the DatePicker itself rather than from the callback
                // arguments, and is set field by field on a fresh calendar before formatting.
                Calendar calendar = new GregorianCalendar();
                calendar.setFirstDayOfWeek(Calendar.MONDAY);
                calendar.set(Calendar.MONTH, view.getMonth());
                calendar.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
                calendar.set(Calendar.YEAR, view.getYear());
                DecimalFormat decimalFormat = new DecimalFormat("00");
                // Calendar months count from zero, so one is added, and DecimalFormat pads to two
                // digits: month index 2 and day 5 become 03 and 05, matching the yyyy-MM-dd
                // default.
                String fullDate = String.format("%s-%S-%s", calendar.get(Calendar.YEAR), decimalFormat.format(calendar.get(Calendar.MONTH) + 1), decimalFormat.format(calendar.get(Calendar.DAY_OF_MONTH)));
                editText.setText(fullDate);
            }
        }, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH));
        mDatePicker.setTitle("Select Date:");
        mDatePicker.getDatePicker().setSpinnersShown(true);
        mDatePicker.getDatePicker().setMaxDate(mcurrentDate.getTimeInMillis());
        mDatePicker.show();
    }

    /**
     * Shows an inline error on the field and moves focus to it, so the user lands on the missing
     * input.
     */
    private void showErrorText(AppCompatEditText editText) {
        editText.setError("Field Required");
        editText.requestFocus(Gravity.BOTTOM);
    }

    private void showDateError(AppCompatEditText editText) {
        editText.setError("Please select different from and to date");
        editText.requestFocus(Gravity.BOTTOM);
    }

    @Override
    public void hideProgressBar() {
        // Progress display belongs to the host; this fragment only passes the presenter's show and
        // hide calls on through the listener.
        fragmentChangeListener.hideProgress();
    }

    @Override
    public void setMessage(String msg) {
        fragmentChangeListener.setErrorMessage(msg);
    }

    @Override
    public void showProgresBar() {
        fragmentChangeListener.showProgress();
    }

    @Override
    public void showDepositStatement(Object msg, List<DStatement.data> statement) {

    }

    @Override
    public void showLoanStatement(String msg, ArrayList<LoanStatementResponseData> statement) {
        // The message and statement list go straight to the listener; nothing from the result is
        // kept in this fragment.
        fragmentChangeListener.loadLoanStatement(msg, statement);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * For the date fields this opens the same picker as a click, and it returns true for every
     * view, so each touch counts as consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.fragment_loan_detail_from_date:
                showCalender(mFromDate);
                break;
            case R.id.fragment_loan_detail_to_date:
                showCalender(mToDate);
                break;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1788: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Finishes the imei read deferred in onCreateView; if permission is denied,
                    // imei stays null, and so it does after a cancelled request.
                    telephonyInfo = TelephonyInfo.getInstance(getActivity());
                    imei = telephonyInfo.getImsiSIM1();
                }
                break;
            }
        }
    }
}
