/*
 * Loads the last week of e-teller payment requests for the logged-in customer and shows them in a
 * list. The customer code comes from the stored user info and the date range is built from today.
 * The history call runs only once getToken has stored a token. The adapter starts empty and gets
 * data only on a success answer.
 */
package com.mitavel.mdabali.ui.ETeller;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.ui.ETeller.Adapter.ETellerHistoryAdapter;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerHistoryModel;
import com.mitavel.mdabali.ui.ETeller.Model.ETellerPaymentHistoryRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * E-teller history screen opened from the e-teller scanner: the customer's withdraw ("W") and
 * deposit ("D") requests of the last seven days, through the history call.
 */
public class ETellerHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_teller_history);
        LinearLayout backBtn = findViewById(R.id.e_teller_history_back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.e_teller_history_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ETellerHistoryAdapter eTellerHistoryAdapter = new ETellerHistoryAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(eTellerHistoryAdapter);

        // User info is kept as JSON in GlobalState and is parsed here only for the customer code.
        RegisterReturn registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        String toDate = format.format(calendar.getTime());
        // Calendar rolls across months: run on the 3rd, the start date falls seven days earlier in
        // the previous month. Both ends use the yyyy-MM-dd pattern.
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        ETellerPaymentHistoryRequest request = new ETellerPaymentHistoryRequest(registerReturn.getCustomercode(), "WD", format.format(calendar.getTime()), toDate);
        ETellerApi eTellerApi = new ETellerApi(this);
        // Nesting call in getToken's Runnable makes the history request wait for the token.
        eTellerApi.getToken(() -> eTellerApi.call(RestClient.RetroApiInterface::fetchPaymentRequestTranHistory, request, ETellerHistoryModel.class,
                history -> eTellerHistoryAdapter.updateData(history.getData())));
    }
}
