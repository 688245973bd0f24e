/*
 * Collects an insurance policy number and date of birth, looks the policy up on the server and,
 * when the status is success, opens PayInsuranceActivity with the returned details. The company
 * name and code come in as intent extras and steer the screen. Only the code NLINSURANCE shows the
 * AD/BS radio group, and only then is today's date converted to BS so the BS picker has a starting
 * year, month and day. The date type in dateType picks which picker the date field opens and is
 * sent with that code's request. Each lookup shows a progress dialog that every callback branch
 * dismisses.
 */
package com.mitavel.mdabali.Activities.InsuranceNew.getDetail;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textview.MaterialTextView;
import com.google.gson.Gson;
import com.hornet.dateconverter.Model;
import com.mitavel.mdabali.Activities.InsuranceModule.InsuranceBillDetail.Model.InsurancePolicyDetailsModel;
import com.mitavel.mdabali.Activities.InsuranceNew.payInsurance.PayInsuranceActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Utils.NepaliDateConverterUtils;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class InsuranceGetDetailActivity extends BaseActivity {

    @BindView(R.id.backView)
    AppCompatImageView backView;
    @BindView(R.id.insuranceGetDetailHeading)
    MaterialTextView heading;
    @BindView(R.id.insurancePolicyNumberET)
    EditText policyNumberET;
    @BindView(R.id.insuranceDateOfBirthET)
    EditText dobET;
    @BindView(R.id.insuranceGetDetailBUtton)
    Button getDetail;
    /**
     * Taken from the insurance_name and insurance_code extras, and forwarded unchanged to the
     * payment screen on success.
     */
    String companyName;
    String insuranceCode;
    /**
     * Shown when a lookup starts and dismissed in the null-body, success, error-status and failure
     * branches.
     */
    TransparentProgressDialog mProgressDialog;
    @BindView(R.id.dateTypeRadioGroup)
    RadioGroup dateTypeRadioGroup;
    /**
     * Holds "AD" or "BS". It stays "AD" unless the radio group, shown only for NLINSURANCE,
     * switches it.
     */
    String dateType = "AD";
    @BindView(R.id.adRadioButton)
    RadioButton adRadioButton;
    @BindView(R.id.bsRadioButton)
    RadioButton bsRadioButton;
    NepaliDateConverterUtils dateConverter;
    /**
     * Last date built by the BS picker, in year/month/day form, and also written into the date
     * field.
     */
    String nepaliDate;
    String defaultDate;
    /**
     * Today's BS year, month and day as strings, filled by dateConversion and used to preselect
     * the BS spinners. They stay unset if the conversion throws.
     */
    String mDay;
    String mMonth;
    String mYear;
    /**
     * Values picked in the BS spinners; the month is kept two digits wide.
     */
    String day;
    String month;
    String year;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_get_detail);
        ButterKnife.bind(this);
        mProgressDialog = new TransparentProgressDialog(this);
        // The converter must exist before dateConversion runs further down in this method.
        dateConverter = new NepaliDateConverterUtils();
        companyName = getIntent().getStringExtra("insurance_name");
        insuranceCode = getIntent().getStringExtra("insurance_code");

        heading.setText(companyName);

        backView.setOnClickListener(v -> onBackPressed());

        // The picker is chosen from dateType at the moment of the click, so changing the radio
        // group changes the next picker opened.
        dobET.setOnClickListener(v -> {
            // Reset the input type before opening the date picker
            int inType = dobET.getInputType();
            dobET.setInputType(InputType.TYPE_NULL);
            dobET.setInputType(inType);
            if (dateType == "BS") {
                showBSCalendar();
            } else {
                showADCalendar();
            }
        });
        // Only this code offers a choice of AD or BS. Other codes hide the group and fix dateType
        // at "AD", so their picker and request always use AD.
        if (insuranceCode.equals("NLINSURANCE")) {
            dateTypeRadioGroup.setVisibility(View.VISIBLE);
            // Today's date is formatted as yyyy-MM-dd and split on '-' into three integers, with a
            // 1-based month, which dateConversion turns into the BS defaults.
            String date = new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
            Log.d("date", date);
            String[] str = date.split("-");
            int date1 = Integer.parseInt(str[0]);
            int date2 = Integer.parseInt(str[1]);
            int date3 = Integer.parseInt(str[2]);
            dateConversion(date1, date2, date3);

            dateTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Any checked id other than the BS button falls back to AD.
                    if (i == R.id.bsRadioButton) {
                        dateType = "BS";
                    } else {
                        dateType = "AD";
                    }
                }
            });
        } else {
            dateTypeRadioGroup.setVisibility(View.GONE);
            dateType = "AD";

        }


        // Both fields must be non-empty; either missing field gives the same error and sends
        // nothing. The date is sent exactly as the field shows it.
        getDetail.setOnClickListener(view -> {
            String policyNo = policyNumberET.getText().toString();
            String dob = dobET.getText().toString();

            if (policyNo.isEmpty()) {
                new CustomToastNew(InsuranceGetDetailActivity.this)
                        .showErrorToast("Please fill all fields");
            } else if (dob.isEmpty()) {
                new CustomToastNew(InsuranceGetDetailActivity.this)
                        .showErrorToast("Please fill all fields");
            } else {
                getInsurerDetail(policyNo, dob);
            }
        });


    }

    /**
     * Builds the lookup request from the cooperative ID resource, the stored user's mobile number
     * and the form values, encodes it and posts it. The callback then either forwards the result
     * to the payment screen or shows an error.
     */
    private void getInsurerDetail(String policyNumber, String dob) {
        mProgressDialog.show();
        JSONObject json = new JSONObject();
        try {
            json.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from the saved user-info JSON, parsed into RegisterReturn.
            json.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            json.put("insuranceCode", insuranceCode);
            json.put("dateofBirth", dob);
            json.put("policyNo", policyNumber);
            // The date type is sent only for NLINSURANCE, the only code whose screen offers the
            // choice.
            if (insuranceCode.equals("NLINSURANCE")) {
                json.put("dob_date_type", dateType);

            }


        } catch (JSONException ex) {
            // A JSONException is only printed, and the request still goes out with whatever fields
            // were added before it.
            ex.printStackTrace();

        }
        // The JSON goes through AppFunction.encodeToJWT, and that string through
        // base64EncodeNtimes with a count of 3. The result is the single value the endpoint
        // receives.
        String jwtString = AppFunction.encodeToJWT(json);
        String value = AppFunction.base64EncodeNtimes(jwtString, 3);

        RestClient.getClient().getInsurancePolicyDetails("https://coopbank.example/mobilebanking/v2/api/ay123opZ2V0SW5zdXJhbmNlUG9saWN5RGV0YWlscw==", value).enqueue(new Callback<InsurancePolicyDetailsModel>() {
            @Override
            public void onResponse(Response<InsurancePolicyDetailsModel> response) {
                Log.d("ins_response", new Gson().toJson(response.body()));
                // A response that is not 2xx or cannot be parsed gives a null body, which is
                // reported as an error.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InsuranceGetDetailActivity.this)
                            .showErrorToast("Something went wrong");
                    return;
                }
                // Only a status of exactly "success" moves on; any other status shows the server's
                // message.
                if (response.body().getStatus().equals("success")) {
                    mProgressDialog.dismiss();
                    // The whole response body travels to the payment screen as JSON, along with
                    // the name, code, date and date type, so that screen needs no second lookup.
                    // This activity is not finished, so going back returns here.
                    Intent intent = new Intent(InsuranceGetDetailActivity.this, PayInsuranceActivity.class);
                    intent.putExtra("insurer_detail", new Gson().toJson(response.body()));
                    intent.putExtra("insurance_name", companyName);
                    intent.putExtra("insurance_code", insuranceCode);
                    intent.putExtra("dob", dob);
                    intent.putExtra("date_type", dateType);
                    startActivity(intent);
                    Log.d("Success_Response", new Gson().toJson(response.body()));

                } else {
                    mProgressDialog.dismiss();
                    Log.d("insurance_error", new Gson().toJson(response.body().getMessage()));
                    new CustomToastNew(InsuranceGetDetailActivity.this)
                            .showErrorToast(response.body().getMessage());


                }
            }

            // Network and conversion failures end here: the dialog is dismissed and the
            // exception's message is shown.
            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(InsuranceGetDetailActivity.this)
                        .showErrorToast(t.getLocalizedMessage());
            }
        });
    }


    /**
     * Builds a dialog with year, month and day spinners and preselects today's BS date from mYear,
     * mMonth and mDay. On submit it writes the picked date into the date field. It relies on
     * dateConversion having filled those fields, which onCreate does only for NLINSURANCE.
     */
    private void showBSCalendar() {
        AlertDialog.Builder nepalidatepicker = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        @SuppressLint("InflateParams") final View dialogView = inflater.inflate(R.layout.dialog_nepali_date_spinner, null);
        nepalidatepicker.setView(dialogView);
        // Not cancellable, so the dialog closes only through the submit button or the cross image.
        nepalidatepicker.setCancelable(false);
        final Button submitButton = dialogView.findViewById(R.id.btn_nepaliDatePicker_submit);
        final Spinner spYear = dialogView.findViewById(R.id.sp_year);
        final Spinner spMonth = dialogView.findViewById(R.id.sp_months);
        final Spinner spDay = dialogView.findViewById(R.id.sp_day);
        final ImageView crossImage = dialogView.findViewById(R.id.img_cross);
        final AlertDialog ad = nepalidatepicker.create();


        // The year spinner starts at 2000, so index = year - 2000. For example, 2080 gives index
        // 80.
        spYear.setSelection(Integer.parseInt(mYear) - 2000);
        spMonth.setSelection(Integer.parseInt(mMonth));
        // Day n sits at index n - 1, so day 1 is the first entry.
        spDay.setSelection(Integer.parseInt(mDay) - 1);

        spYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The year and day are read from the selected item's text, not from the position.
                year = spYear.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // With no selection, the prompt shows today's BS year.
                spYear.setPrompt(mYear);
            }
        });

        spDay.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                day = spDay.getSelectedItem().toString().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position is zero-based, and the month is stored one-based and two digits wide:
                // position 0 gives "01", position 8 gives "09", position 11 gives "12".
                if (position < 9) {
                    month = "0" + (position + 1);
                } else {
                    month = String.valueOf(position + 1);
                }
                Log.d("month", month);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        submitButton.setOnClickListener(v -> {

            // Joins the picked parts with slashes as year/MM/day. This text is also what gets sent
            // as dateofBirth.
            nepaliDate = year + "/" + month + "/" + day;
            if (nepaliDate.isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
            } else {
                ad.dismiss();
                dobET.setText(nepaliDate);
            }
        });

        // Closes the dialog without touching the date field.
        crossImage.setOnClickListener(view -> ad.dismiss());


        ad.show();
    }

    /**
     * Shows the platform date picker, opened on today, and writes the picked date into the date
     * field as year-MM-dd.
     */
    private void showADCalendar() {
        Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            GregorianCalendar dateTime = new GregorianCalendar();
            dateTime.setFirstDayOfWeek(Calendar.MONDAY);
            dateTime.set(Calendar.MONTH, view.getMonth());
            dateTime.set(Calendar.DAY_OF_MONTH, view.getDayOfMonth());
            dateTime.set(Calendar.YEAR, view.getYear());
            DecimalFormat mFormat = new DecimalFormat("00");
            // DecimalFormat("00") pads the month and day: the picker's 0-based month 8 becomes
            // "09", and day 5 becomes "05". The uppercase %S has no effect on digits.
            String prefNewDate = String.format("%s-%S-%s", dateTime.get(Calendar.YEAR),
                    (mFormat.format(dateTime.get(Calendar.MONTH) + 1)),
                    mFormat.format(dateTime.get(Calendar.DAY_OF_MONTH)));
            dobET.setText(prefNewDate);

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setSpinnersShown(true);
        // Today is the latest date allowed, so no future birth date can be picked.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();

    }

    /**
     * Converts an AD year, month and day to BS with the converter and stores the parts in mYear,
     * mMonth and mDay. defaultDate is built from the same parts and only logged.
     */
    private void dateConversion(int year, int month, int day) {
        try {
            Model nepaliDate = dateConverter.getNepaliDate(year, month, day);
            defaultDate = nepaliDate.getYear() + "/" + NepaliDateConverterUtils.getNepaliMonth(String.valueOf(nepaliDate.getMonth())) + "/" + String.format(Locale.US, "%02d", nepaliDate.getDay());
            mYear = String.valueOf(nepaliDate.getYear());
            mMonth = String.valueOf(nepaliDate.getMonth());
            mDay = String.valueOf(nepaliDate.getDay());
            Log.d("defaultDate", defaultDate);

        } catch (IllegalArgumentException ex) {
            // Out-of-range input throws IllegalArgumentException. The toast is shown, and the BS
            // fields keep their previous values.
            Toast.makeText(this, "Date out of Range", Toast.LENGTH_LONG).show();

        }
    }

}
