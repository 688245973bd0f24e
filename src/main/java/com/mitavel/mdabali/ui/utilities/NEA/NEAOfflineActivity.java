/*
 * Collects an offline bill payment and posts it to the server. On start the screen loads the
 * district counters; the user then picks a district, then a counter within it, fills five fields,
 * chooses an access code and enters a PIN. The values are put in a map together with the device
 * identifier, the cooperative id and the logged-in user's mobile. That map is turned into a
 * string, Base64-encoded, wrapped in fixed markers and sent. The fields districtCounterList and
 * branchList carry selections between dialogs, so a district must be picked before a counter, and
 * the alertDialog field links the PIN dialog to the success dialog.
 */
package com.mitavel.mdabali.ui.utilities.NEA;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.NEAOfflineCounterAdapter;
import com.mitavel.mdabali.Adapter.NEAOfflineDistrictAdapter;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.NeaOfflineCenters;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit.Callback;
import retrofit.Response;

public class NEAOfflineActivity extends AppCompatActivity {

    EditText mDistrictEditText, mCounterEditText, mScNoEditText, mCostumerIdEditText, mNameEditText, mAmountEditText, mAddressEditText;
    Button mSubmitButton;
    /**
     * Set only by a successful getListofOfflineNeaStations response and null until then; the
     * district dialog reads it each time it opens.
     */
    List<NeaOfflineCenters.counterlist> districtCounterList;
    /**
     * Branches of the most recently picked district; set in showLocationAlertDialog and read by
     * showCounterAlertDialog, which is why the counter dialog depends on a district having been
     * chosen first.
     */
    List<NeaOfflineCenters.counterlist.branch> branchList;
    LinearLayout mFieldsLinearLayout;
    /**
     * Holds the value returned by TelephonyInfo.getImsiSIM1 and is sent under the IMEI key of
     * every payment.
     */
    String imei;
    /**
     * The PIN dialog currently shown, kept as a field so openSuccessDialog can dismiss it once the
     * payment response arrives.
     */
    AlertDialog alertDialog;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nea_offline);
        mDistrictEditText = findViewById(R.id.activity_nea_offline_district_edit_text);
        mCounterEditText = findViewById(R.id.activity_nea_offline_main_counter_edit_text);
        mScNoEditText = findViewById(R.id.activity_nea_offline_sc_no_edit_text);
        mCostumerIdEditText = findViewById(R.id.activity_nea_offline_customer_id_edit_text);
        mNameEditText = findViewById(R.id.activity_nea_offline_customer_name_edit_text);
        mAmountEditText = findViewById(R.id.activity_nea_offline_amount_edit_text);
        mAddressEditText = findViewById(R.id.activity_nea_offline_address_edit_text);
        mSubmitButton = findViewById(R.id.activity_nea_offline_submit_button);
        mFieldsLinearLayout = findViewById(R.id.activity_nea_offline_fields_linear_layout);
        TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        String imeiSIM1 = telephonyInfo.getImsiSIM1();
        imei = imeiSIM1;


        mDistrictEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLocationAlertDialog();
            }
        });

        mCounterEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counter list comes from the chosen district, so an empty district field
                // blocks the counter dialog.
                if (mDistrictEditText.getText().length()<1){
                    Toast.makeText(NEAOfflineActivity.this, "Please select District Counter First", Toast.LENGTH_SHORT).show();
                }
                else {
                    showCounterAlertDialog();
                }
            }
        });

        mSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: both counters chosen, then a live connection, then all
                // five inputs non-empty; only after all three pass does the access-code step
                // start.
                if (!(mDistrictEditText.getText().length()<1) && !(mCounterEditText.getText().length()<1)){
                    if (new ConnectionDetector(NEAOfflineActivity.this).isConnected()){
                        if (mScNoEditText.getText().length()<1 || mCostumerIdEditText.getText().length()<1 || mNameEditText.getText().length()<1 || mAmountEditText.getText().length()<1 || mAddressEditText.getText().length()<1){
                            Toast.makeText(NEAOfflineActivity.this, "Please fill all the fields", Toast.LENGTH_SHORT).show();
                        }else {
                            showAccessCodeAlertDialog();
                        }
                    }
                    else {
                        Toast.makeText(NEAOfflineActivity.this, "Sorry, No Internet Connection", Toast.LENGTH_SHORT).show();
                    }

                }
                else {
                    Toast.makeText(NEAOfflineActivity.this, "Please select Counters", Toast.LENGTH_SHORT).show();
                }

            }
        });



        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Nea Offline");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        // Without a connection the counter list can never load, so the screen closes at once
        // instead of showing a form with nothing to select.
        if (new ConnectionDetector(this).isConnected()){
            getListofOfflineNeaStations();
        }
        else {
            Toast.makeText(this, "Sorry, No Internet Connection", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

    }

    /**
     * First step of submitting: tapping an entry passes that code string straight to the PIN
     * dialog, and nothing is sent until the PIN is confirmed there.
     */
    public void showAccessCodeAlertDialog(){
        final String[] accessCodes = {"a","b","c","d","e"};

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("Select Access Code");
        dialog.setItems(accessCodes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int pos) {
                openPinAlertDialog(accessCodes[pos].toString());

            }
        });
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    /**
     * accessCode is final so the button listener can capture it and forward it together with the
     * PIN.
     */
    public void openPinAlertDialog(final String accessCode){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_pin_validation, null);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setCancelable(false);
        final EditText mDialogPin = dialogView.findViewById(R.id.dialog_pin_validation_edit_text);
        Button okayButton = dialogView.findViewById(R.id.dialog_pin_validation_okay_button);
        Button cancelButton = dialogView.findViewById(R.id.dialog_pin_validation_cancel_button);

        // Stored in the field, replacing any earlier PIN dialog reference, so both buttons and
        // openSuccessDialog act on this instance.
        alertDialog = alertDialogBuilder.create();
        okayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty PIN keeps the dialog open and shows a toast; a non-empty PIN queues the
                // request first and only then closes the dialog.
                if (mDialogPin.getText().length()<1){
                    Toast.makeText(NEAOfflineActivity.this, "Please input PIN", Toast.LENGTH_LONG).show();
                }
                else {
                    makeFinalOfflineBillPayment(accessCode, mDialogPin.getText().toString());
                    alertDialog.dismiss();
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


    /**
     * Builds and posts the payment. The server receives the map's toString text, for example
     * {amount=100, pin=1234, ...}. HashMap gives no fixed key order, so the pairs can appear in
     * any order within the braces.
     */
    public void makeFinalOfflineBillPayment(String accessCode, String pin){
        String allString;
        String neaOfflineString;
        // The logged-in user's record is parsed from the JSON kept in GlobalState; only its mobile
        // is used, as req_mobile.
        RegisterReturn registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        Map<String, String> stringMap = new HashMap();
        // Only the counter name goes out, under branch; the district text is not sent.
        stringMap.put("branch", mCounterEditText.getText().toString());
        stringMap.put("scNo", mScNoEditText.getText().toString());
        stringMap.put("consumerId", mCostumerIdEditText.getText().toString());
        stringMap.put("consumerName", mNameEditText.getText().toString());
        stringMap.put("address", mAddressEditText.getText().toString());
        stringMap.put("amount", mAmountEditText.getText().toString());
        stringMap.put("IMEI", imei);
        stringMap.put("pin", pin);
        //add cooperativeID
        stringMap.put("cooperativeID",getResources().getString(R.string.COOPERATIVE_ID));
        stringMap.put("access_code", accessCode);
        stringMap.put("req_mobile", registerReturn.getMobile());


        // Encodes the whole map string as UTF-8 Base64. Base64.DEFAULT inserts a line break every
        // 76 output characters and adds a trailing newline, and these stay inside the wrapped
        // string.
        allString = base64Encode(stringMap.toString());

        // Wraps the encoded text in fixed prefix and suffix markers; this single string is the
        // request's only argument.
        neaOfflineString = "aaa35zzz@#*({"+allString+"||})%";

        // Shown for the whole request and dismissed on every path: a null body, a success or other
        // status, and a transport failure.
        TransparentProgressDialog pd = new TransparentProgressDialog(this);
        pd.show();
        RestClient.getClient().payNeaOfflineBill(neaOfflineString).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                // A missing body ends the flow with a generic toast and leaves the form filled, so
                // the user can retry.
                if (response.body() == null) {
                    pd.dismiss();
                    Toast.makeText(NEAOfflineActivity.this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the exact status string success opens the dialog and clears the form; any
                // other status shows the server message and keeps the inputs for correction.
                if (response.body().getStatus().equals("success")){
                    openSuccessDialog(response.body());
                    mAmountEditText.setText("");
                    mAddressEditText.setText("");
                    mDistrictEditText.setText("");
                    mNameEditText.setText("");
                    mCostumerIdEditText.setText("");
                    mCounterEditText.setText("");
                    mScNoEditText.setText("");
                }
                else {
                    Toast.makeText(NEAOfflineActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
                pd.dismiss();
            }

            @Override
            public void onFailure(Throwable t) {
                pd.dismiss();
                Toast.makeText(NEAOfflineActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("t.getMessage()", String.valueOf(t.getMessage()));
            }
        });


    }

    /**
     * Dismisses whatever dialog the alertDialog field holds, then shows the server message with a
     * single Okay button that closes it.
     */
    public void openSuccessDialog(MessageAndStatus response){
        alertDialog.dismiss();
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setMessage(response.getMessage());
        builder1.setCancelable(true);

        builder1.setPositiveButton(
                "Okay",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog newAlertDialog = builder1.create();
        newAlertDialog.show();
    }

    /**
     * Encodes the text as UTF-8 with Base64.DEFAULT, so the output keeps its line breaks. UTF-8 is
     * a charset Java must support, so the catch branch and its null return are not reached in
     * practice.
     */
    public static String base64Encode(String text) {
        String base64encoded = null;
        try {
            base64encoded = Base64.encodeToString(text.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64encoded;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar menu items
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Loads the districts and their branches once, from onCreate. Success stores the list; a null
     * body or a failure closes the screen, because the form then has nothing to select.
     */
    public void getListofOfflineNeaStations(){
        final TransparentProgressDialog progressDialog = new TransparentProgressDialog(this);
        progressDialog.show();
        RestClient.getClient().getNeaOfflineCenters().enqueue(new Callback<NeaOfflineCenters>() {
            @Override
            public void onResponse(Response<NeaOfflineCenters> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    Toast.makeText(NEAOfflineActivity.this, "Unable to load counters", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                    return;
                }
                Toast.makeText(NEAOfflineActivity.this, "Counters Loaded", Toast.LENGTH_SHORT).show();
                // Replaces districtCounterList; the district dialog reads this reference afresh
                // each time it opens.
                districtCounterList = response.body().getCounterlist();

            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(NEAOfflineActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                Log.d("errorMessage", String.valueOf(t.getMessage()));
                onBackPressed();

            }
        });
    }

    /**
     * Lists the districts in districtCounterList and records the picked district's branches in
     * branchList. A district whose branches are [X] fills X into the counter field straight away.
     * A district with [X, Y] clears the counter field, so a counter left over from an earlier
     * district is not kept.
     */
    public void showLocationAlertDialog(){
        NEAOfflineDistrictAdapter districtAdapter = new NEAOfflineDistrictAdapter(this, districtCounterList);

        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("Select District");
        adb.setAdapter(districtAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                mDistrictEditText.setText(districtCounterList.get(which).getName().toString());
                branchList = districtCounterList.get(which).getBranch();
                if (branchList.size()==1){
                    mCounterEditText.setText(districtCounterList.get(which).getBranch().get(0).getName().toString());
                }else {
                    mCounterEditText.setText("");
                }
                dialog.dismiss();

            }
        });
        AlertDialog alertDialog = adb.create();
        alertDialog.show();
    }

    /**
     * Lists branchList from the last district pick. Choosing a counter here is what makes
     * mFieldsLinearLayout visible; the single-branch autofill in showLocationAlertDialog does not
     * change that visibility.
     */
    public void showCounterAlertDialog(){
        NEAOfflineCounterAdapter counterAdapter = new NEAOfflineCounterAdapter(this, branchList);
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("Select Counter");
        adb.setAdapter(counterAdapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mCounterEditText.setText(branchList.get(which).getName().toString());
                mFieldsLinearLayout.setVisibility(View.VISIBLE);
                dialog.dismiss();

            }
        });
        AlertDialog alertDialog = adb.create();
        alertDialog.show();

    }
}
