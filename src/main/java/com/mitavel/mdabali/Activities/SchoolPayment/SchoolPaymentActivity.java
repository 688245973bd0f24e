/*
 * Pays a school's fee from the member's account. onCreate reads the stored user info and the
 * device value once, wires the list and the pay button, and calls fetchSchools, which fills both
 * the schools field and the ListView rows in the same order. Tapping a row stores that school and
 * shows the form. The pay button requires an amount and remarks, then opens the PIN dialog, and
 * onPinEntered sends a CASHLESSPAY transfer through FundTransferPresenterImpl, whose progress and
 * outcome return through the IFundTransferView methods.
 */
package com.mitavel.mdabali.Activities.SchoolPayment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.SchoolPayment.Model.DataItem;
import com.mitavel.mdabali.Activities.SchoolPayment.Model.SchoolListResponse;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.FundTransferInput;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.PresenterImpl.FundTransferPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IFundTransferView;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * School fee payment screen opened from the dashboard. The schools are merchants: one is picked
 * from the list, and its fee is paid as a shop is, to the school's account after the PIN.
 */
public class SchoolPaymentActivity extends BaseActivity implements IFundTransferView, PinDialogFragment.PinDialogCallback {

    TransparentProgressDialog mProgressDialog;
    RegisterReturn registerReturn;
    String imei;
    /**
     * Starts empty rather than null; fetchSchools replaces it with the server's list, and row
     * positions index into it.
     */
    List<DataItem> schools = new ArrayList<>();
    /**
     * Set only by a row tap; onPinEntered reads its account number and merchant id.
     */
    DataItem school;
    EditText mAmount, mRemarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_payment);
        LinearLayout backBtn = findViewById(R.id.school_payment_back_btn);
        backBtn.setOnClickListener(v -> onBackPressed());
        mProgressDialog = new TransparentProgressDialog(this);
        // Parsed once here and reused for the list request and for the payment.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        mAmount = findViewById(R.id.school_payment_amount_edt);
        mRemarks = findViewById(R.id.school_payment_remarks_edt);
        ListView list = findViewById(R.id.school_payment_list);
        LinearLayout form = findViewById(R.id.school_payment_form);
        TextView schoolName = findViewById(R.id.school_payment_school_name);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The position matches the index in schools because the rows are built from that list
            // in the same order.
            school = schools.get(position);
            schoolName.setText(school.getMerchantname());
            form.setVisibility(View.VISIBLE);
        });
        findViewById(R.id.school_payment_pay_btn).setOnClickListener(v -> {
            // Both must be non-blank after trimming; the amount's format is not checked here.
            if (mAmount.getText().toString().trim().isEmpty() || mRemarks.getText().toString().trim().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else {
                new PinDialogFragment(this).show(getSupportFragmentManager(), "school_payment");
            }
        });
        // Loaded once per creation of the screen.
        fetchSchools(list);
    }

    private void fetchSchools(ListView list) {
        mProgressDialog.show();
        JSONObject object = new JSONObject();
        try {
            object.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            object.put("req_mobile", registerReturn.getMobile());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String data = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(object), 3);
        RestClient.getClient().getSchoolList("https://coop-bank.example/mobilebanking/api/v2/getSchoolList", data).enqueue(new Callback<SchoolListResponse>() {
            @Override
            public void onResponse(Response<SchoolListResponse> response) {
                mProgressDialog.dismiss();
                if (response.body() == null) {
                    new CustomToastNew(SchoolPaymentActivity.this).showErrorToast("Server/Network Issue");
                } else if ("success".equals(response.body().getStatus())) {
                    // Replaces the field, so later row taps read from the same list the rows were
                    // built from.
                    schools = response.body().getData();
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (DataItem item : schools) {
                        Map<String, String> row = new HashMap<>();
                        row.put("name", item.getMerchantname());
                        row.put("address", item.getAddress());
                        row.put("contact", item.getContact());
                        rows.add(row);
                    }
                    // The key array and the id array pair by position: "name" to school_name,
                    // "address" to school_address, "contact" to school_contact.
                    list.setAdapter(new SimpleAdapter(SchoolPaymentActivity.this, rows, R.layout.school_list_item,
                            new String[]{"name", "address", "contact"}, new int[]{R.id.school_name, R.id.school_address, R.id.school_contact}));
                } else {
                    // A non-success status shows the server's message, and no list is shown.
                    new CustomToastNew(SchoolPaymentActivity.this).showErrorToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(SchoolPaymentActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String extra) {
        // Amount and remarks are read and trimmed when the PIN arrives, and String.valueOf turns
        // the merchant id into text for FundTransferInput.
        new FundTransferPresenterImpl(this).postDataForFundTransferPresenter(new FundTransferInput(school.getAccountNo(),
                registerReturn.getMobile(), accessCode, mAmount.getText().toString().trim(), "CASHLESSPAY", imei, pin,
                getResources().getString(R.string.COOPERATIVE_ID), String.valueOf(school.getMerchantid()), mRemarks.getText().toString().trim()));
    }

    @Override
    public void showProgress(GlobalServiceCase gsc) {
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        // Unlike ScanQrActivity, this dismisses without checking isShowing first.
        mProgressDialog.dismiss();
    }

    @Override
    public void onScreenPause() {
        mProgressDialog.dismiss();
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        new CustomToastNew(this).showErrorToast("Server/Network Issue");
    }

    @Override
    public void onSuccessFundTransfer(MessageAndStatus messageAndStatus) {
        // Not cancelable, so the member must tap Okay; the screen and its fields stay as they
        // were, ready for another payment.
        new AlertDialog.Builder(this)
                .setMessage(messageAndStatus.getMessage())
                .setCancelable(false)
                .setPositiveButton("Okay", (dialog, which) -> dialog.cancel())
                .show();
    }

    @Override
    public void onInvalidResponseFromFundTransfer(MessageAndStatus messageAndStatus) {
        new CustomToastNew(this).showErrorToast(messageAndStatus.getMessage());
    }
}
