/*
 * Collects a payment request, sends it and keeps the returned code on the device. On create it
 * fetches a token, then fills the account spinner and the accounts list together. submit checks
 * the required fields, picks the account at the spinner's position and sends the request with the
 * same ETellerApi. On success it shows the code, stores it with today's date and an expiry counted
 * from the valid days, and toasts the server's message.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.ui.ETeller.Data.PaymentReqCodeRepository;
import com.mitavel.mdabali.ui.ETeller.Data.PaymentRequestCodeModel;
import com.mitavel.mdabali.ui.ETeller.Model.AcListModel;
import com.mitavel.mdabali.ui.ETeller.Model.PaymentRequestModel;
import com.mitavel.mdabali.ui.ETeller.Model.PaymentRequestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * E-teller payment request screen opened from the e-teller chooser: the customer asks that a
 * beneficiary be paid from one of their accounts, and the code the server answers is shown and
 * saved with its expiry, for the beneficiary to give at a branch. Like the e-teller scanner, it
 * leads to the request history and to the saved payment request codes.
 */
public class ETellerPaymentRequestActivity extends BaseActivity {
    /**
     * Created anew on each tap of the codes button.
     */
    PaymentCodeBottomSheet paymentCodeBottomSheet;
    RegisterReturn registerReturn;
    ETellerApi eTellerApi;
    Spinner accountSpinner;
    EditText beneficiaryNameEdt, beneficiaryNumEdt, amountEdt, validDaysEdt, instructionEdt, descriptionEdt;
    TextView codeTv;
    /**
     * Filled by showAccounts in spinner order. It stays empty until that call succeeds, and while
     * it is empty submit is blocked.
     */
    List<AcListModel.Data> accounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller_payment_request);
        LinearLayout backBtn = findViewById(R.id.e_teller_payment_request_back_btn);
        Button viewHistoryBtn = findViewById(R.id.view_history_btn);
        Button paymentCodesBtn = findViewById(R.id.payment_codes_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        viewHistoryBtn.setOnClickListener(v -> startActivity(new Intent(this, ETellerPaymentRequestHistoryActivity.class)));
        paymentCodesBtn.setOnClickListener(v -> {
            paymentCodeBottomSheet = new PaymentCodeBottomSheet();
            paymentCodeBottomSheet.show(getSupportFragmentManager(), paymentCodeBottomSheet.getTag());
        });

        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        accountSpinner = findViewById(R.id.account_spinner);
        beneficiaryNameEdt = findViewById(R.id.beneficiary_name_edt);
        beneficiaryNumEdt = findViewById(R.id.beneficiary_num_edt);
        amountEdt = findViewById(R.id.amount_edt);
        validDaysEdt = findViewById(R.id.valid_days_edt);
        instructionEdt = findViewById(R.id.instruction_edt);
        descriptionEdt = findViewById(R.id.description_edt);
        codeTv = findViewById(R.id.payment_code_tv);
        findViewById(R.id.submit_btn).setOnClickListener(v -> submit());

        eTellerApi = new ETellerApi(this);
        // The account list loads only after the token arrives; the final Runnable does nothing
        // more.
        eTellerApi.getToken(() -> eTellerApi.showAccounts(registerReturn.getCustomercode(), accountSpinner, accounts, () -> { }));
    }

    private void submit() {
        String name = beneficiaryNameEdt.getText().toString().trim();
        String number = beneficiaryNumEdt.getText().toString().trim();
        String amount = amountEdt.getText().toString().trim();
        String validDays = validDaysEdt.getText().toString().trim();
        // Instruction and description are optional. An empty accounts list counts as missing
        // input, so the get below always has an index to read.
        if (accounts.isEmpty() || name.isEmpty() || number.isEmpty() || amount.isEmpty() || validDays.isEmpty()) {
            new CustomToastNew(this).showErrorToast("Please fill all fields");
            return;
        }
        // The spinner position serves as the index into accounts, which holds because both were
        // filled in one loop.
        String accountNo = accounts.get(accountSpinner.getSelectedItemPosition()).getAccountNo();
        PaymentRequestModel paymentRequestModel = new PaymentRequestModel(null, accountNo, name, number, instructionEdt.getText().toString().trim(),
                validDays, amount, descriptionEdt.getText().toString().trim(), registerReturn.getCustomercode());
        // Reuses the token stored at start-up; the answer's Data is the payment code.
        eTellerApi.call(RestClient.RetroApiInterface::paymentRequest, paymentRequestModel, PaymentRequestResponse.class, response -> {
            codeTv.setText("Payment code: " + response.getData());
            codeTv.setVisibility(View.VISIBLE);
            SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
            Calendar expiry = Calendar.getInstance();
            // Formatted before add, so date is today and the same Calendar then becomes the
            // expiry.
            String date = format.format(expiry.getTime());
            // A validDays of 3 moves the expiry three days forward: from the 30th of a 30-day
            // month that is the 3rd of the next month.
            expiry.add(Calendar.DAY_OF_MONTH, Integer.parseInt(validDays));
            // Stored only after a success answer, with the code, beneficiary, dates, amount,
            // account and valid days.
            new PaymentReqCodeRepository(getApplication()).insert(new PaymentRequestCodeModel(response.getData(), name, number, date, amount,
                    accountNo, validDays, format.format(expiry.getTime())));
            new CustomToastNew(this).showSuccessToast(response.getMessage());
        });
    }
}
