/*
 * Runs one bill payment. A serialized bill object and the customer, gateway and session ids arrive
 * through the launching Intent, and onCreate copies them into fields and onto the screen. The user
 * picks an access code from a fixed list and types a PIN. Submit checks the fields, then opens a
 * confirmation dialog whose OK button sends the encoded payment request. The reply is shown either
 * in a modal dialog that closes the screen or in a Snackbar. The confirmation dialog and the
 * request builder read the fields and views that onCreate filled.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.HelpActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.VainetBills;
import com.mitavel.mdabali.Pojo.Receive.VianetResponse;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Acts as click listener for both the access-code field and the submit button, and tells them
 * apart by view id in onClick.
 */
public class VianetDataActivity extends AppCompatActivity implements View.OnClickListener {
    TextView mBeneficaryNumber, mAmount;
    EditText mAccessCode, mPin;
    Button msubmitBtn;
    Toolbar mToolbar;
    TransparentProgressDialog mProgressDialog;
    LinearLayout linearLayout;
    /**
     * Taken from the "gateway_id" Intent extra and sent unchanged as gateway_id.
     */
    String gateway_id;
    String session_id;
    /**
     * Taken from the bill object, not the Intent, and sent as vpayment_id.
     */
    String payment_id;
    /**
     * Read from the "cust_id" extra; it is sent as both beneficiary and vcustomer_id and shown as
     * the username in the confirmation dialog.
     */
    String cust_id;
    /**
     * Read from the "customer_id" extra and shown in the beneficiary view, which the confirmation
     * dialog then shows as the customer name.
     */
    String username;
    /**
     * Entries offered by the access-code picker; the chosen entry's text becomes the request's
     * access_code.
     */
    String[] accessCodes={"a","b","c","d","e"};
    /**
     * Filled from getImsiSIM1() and sent under the "IMEI" key; it stays null if that lookup
     * throws.
     */
    String imei;
    String amount;




    /**
     * Deserialized from the "data" extra; it supplies the amount, the payment id and the service
     * name shown in the confirmation dialog.
     */
    VainetBills bills;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vianet_data);
        mBeneficaryNumber = (TextView) findViewById(R.id.activity_vianet_data_beneficary_edit_text);
        mAmount = (TextView) findViewById(R.id.activity_vianet_data_amount_text_view);
        mAccessCode = (EditText) findViewById(R.id.activity_vianet_data_access_code_edit_text);
        // A click on this field opens the picker dialog, which writes the chosen code into it.
        mAccessCode.setOnClickListener(this);
        msubmitBtn = (Button) findViewById(R.id.activity_vianet_data_submit_button);
        msubmitBtn.setOnClickListener(this);
        mPin = (EditText) findViewById(R.id.activity_vianet_data_pin_edit_text);
        linearLayout = (LinearLayout) findViewById(R.id.vianetLayout);
        mToolbar=(Toolbar)findViewById(R.id.toolbar);
        mToolbar.setTitle("Vianet Payment");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        mProgressDialog=new TransparentProgressDialog(this);

        bills =(VainetBills) getIntent().getSerializableExtra("data");
        Log.d("sallaslas", new Gson().toJson(bills));


        // All assignments share one try, so the first exception skips the rest; for example, a
        // missing "data" extra leaves amount, session_id and payment_id null and the amount view
        // unset.
        try {
        gateway_id = getIntent().getStringExtra("gateway_id");
        username = getIntent().getStringExtra("customer_id");
        cust_id = getIntent().getStringExtra("cust_id");
            Log.d("customerId",cust_id);
        mBeneficaryNumber.setText(username);
        amount = bills.getAmount();
        Log.d("samlsmasa",amount);
        mAmount.setText(amount);
        session_id = (String) getIntent().getStringExtra("session_id");
        payment_id = bills.getPayment_id();
        Log.d("dslkhghsdhds",session_id+" "+payment_id);
    }catch (Exception e){
        Log.d("Asdfasf",e.toString());
    }

        try {
            imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // Ids other than the two registered views fall through to default and do nothing.
        switch (view.getId()) {

            case R.id.activity_vianet_data_access_code_edit_text: {
                showAccessCodeAlertDialog();
                break;
            }

            case R.id.activity_vianet_data_submit_button: {
                // Checks run in order and only the first failure is reported: empty access code,
                // empty PIN, then PIN shorter than five characters. For example, PIN "1234" passes
                // the second check, fails the third, and gets "Please enter correct pin"; only
                // when all pass does the confirmation dialog open.
                if (mAccessCode.getText().length() < 1) {
                    Snackbar snackbar = Snackbar.make(linearLayout, "Please Select an access code", Snackbar.LENGTH_LONG)
                            .setAction("Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    snackbar.setActionTextColor(Color.RED);
                    View snackbarView = snackbar.getView();
                    TextView vian= snackbarView.findViewById(R.id.snackbar_text);
                    vian.setTextColor(Color.YELLOW);
                    snackbar.show();
                } else if (mPin.getText().length() < 1) {
                    Snackbar snackbar = Snackbar.make(linearLayout, "Please enter your pin", Snackbar.LENGTH_LONG)
                            .setAction("Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                    snackbar.setActionTextColor(Color.RED);
                    View sV = snackbar.getView();
                    TextView textView = sV.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.YELLOW);
                    snackbar.show();
                } else if (mPin.getText().length() < 5) {

                    Snackbar snackbar = Snackbar.make(linearLayout, "Please enter correct pin", Snackbar.LENGTH_LONG)
                            .setAction("Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Here Retry clears the PIN so the user can type it again.
                                    mPin.setText("");
                                }
                            });
                    snackbar.setActionTextColor(Color.RED);
                    View sView = snackbar.getView();
                    TextView vV = sView.findViewById(R.id.snackbar_text);
                    vV.setTextColor(Color.YELLOW);
                    snackbar.show();
                }else{
                    displayConfirmationDialog();
                }
                break;
            }

            default:
                break;
        }
    }
    /**
     * Inflates a custom layout with its own OK and Cancel buttons instead of builder buttons, so
     * each button dismisses the dialog itself.
     */
    private void displayConfirmationDialog(){
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View viewConfirmDialog = getLayoutInflater().inflate(R.layout.dialog_vianet_payment_confirmation,null);
        mBuilder.setView(viewConfirmDialog);

        final AlertDialog vianetConfirmationDialog = mBuilder.create();
        vianetConfirmationDialog.show();

        TextView vianetCustomername=(TextView) viewConfirmDialog.findViewById(R.id.vianetCustomername);
        TextView vianetUsername=(TextView) viewConfirmDialog.findViewById(R.id.vianetUsername);
        TextView vianetSelectedPackage=(TextView) viewConfirmDialog.findViewById(R.id.vianetPackage);
        TextView vianetAmount=(TextView) viewConfirmDialog.findViewById(R.id.vianetAmount);
        Button vianetCancelBtn=(Button) viewConfirmDialog.findViewById(R.id.vianetCancelBtn);
        Button vianetOkBtn=(Button) viewConfirmDialog.findViewById(R.id.vianetOkBtn);

        vianetUsername.setText(cust_id);
        // The customer name and amount come from the on-screen text views, trimmed, so the dialog
        // shows the same values the request will send.
        vianetCustomername.setText(mBeneficaryNumber.getText().toString().trim());
        vianetSelectedPackage.setText(bills.getService_name());
        vianetAmount.setText(mAmount.getText().toString().trim());

        vianetOkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so this dialog's OK cannot
                // start a second one.
                vianetConfirmationDialog.dismiss();
                doNetworkCall();
            }
        });
        vianetCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vianetConfirmationDialog.dismiss();
            }
        });

    }

    private void doNetworkCall() {
        // Every branch of both callbacks below dismisses this progress dialog.
        mProgressDialog.show();

        // A JSONException from any put is only logged, and the request then goes out with whatever
        // keys were added before it.
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("cooperativeID",getResources().getString(R.string.COOPERATIVE_ID));
            jsonObject.put("IMEI",imei);
            jsonObject.put("beneficiary",cust_id);
            // The requester's mobile number comes from parsing the stored user-info JSON into
            // RegisterReturn on each call.
            jsonObject.put("req_mobile",new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(),RegisterReturn.class).getMobile());

            jsonObject.put("access_code",mAccessCode.getText().toString());
            jsonObject.put("service", "VNET");
            jsonObject.put("pin",mPin.getText().toString());
            // The amount is the trimmed text of the amount view, the same value shown in the
            // confirmation dialog.
            jsonObject.put("amount", mAmount.getText().toString().trim());
            jsonObject.put("gateway_id", gateway_id);
            jsonObject.put("vsession_id",session_id);
            jsonObject.put("vpayment_id",payment_id);
            jsonObject.put("vcustomer_id",cust_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // JWT-encode the request, then base64-encode the token three times
        String jwtPassBillData= AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(jsonObject),3);

        RestClient.getClient().doVianetPaymentRequest("https://cooperative.example/mobilebanking/api/v2/confirmUtilityPayment",jwtPassBillData).enqueue(new Callback<VianetResponse>() {
            @Override
            public void onResponse(Response<VianetResponse> response) {
                // Success needs a body whose status equals "success" exactly, case-sensitively;
                // any other status or a missing body goes to the else branch.
                if (response.body() != null && response.body().getStatus().equals("success")) {
                    Log.d("response", new Gson().toJson(response));
                    Log.d("response1", new Gson().toJson(response.body()));
                    if (response.body() != null) {
                        if (response.body().getStatus().equals("success")) {
                            mProgressDialog.dismiss();
                            showSuccessAlertDialog(response.body().getMessage());
                        }

                    } else {
                        mProgressDialog.dismiss();
                        Snackbar snackbar = Snackbar.make(linearLayout, "Invalid Pin!!! Please enter valid pin", Snackbar.LENGTH_LONG)
                                .setAction("Retry", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        mPin.setText("");
                                    }
                                });
                        snackbar.setActionTextColor(Color.RED);
                        View sView = snackbar.getView();
                        TextView sV = sView.findViewById(R.id.snackbar_text);
                        sV.setTextColor(Color.YELLOW);
                        snackbar.show();
                    }
                }else{
                    mProgressDialog.dismiss();
                    // Shows the server's message when a body came back, for example a failed
                    // status with its reason; with no body it falls back to the fixed invalid-PIN
                    // text.
                    Snackbar snackbar = Snackbar.make(linearLayout,  response.body() != null ? response.body().getMessage() : "Invalid Pin!!! Please enter valid pin", Snackbar.LENGTH_LONG)
                            .setAction("Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPin.setText("");
                                }
                            });
                    snackbar.setActionTextColor(Color.RED);
                    View sView = snackbar.getView();
                    TextView sV = sView.findViewById(R.id.snackbar_text);
                    sV.setTextColor(Color.YELLOW);
                    snackbar.show();
                }

            }

            @Override
            public void onFailure(Throwable e) {
              // A transport failure hides the progress dialog and tells the user the result is unknown.
              // The PIN and access code stay filled in for a retry.
              mProgressDialog.dismiss();
              Snackbar.make(linearLayout, "Network error. Payment status is unknown, please check before retrying", Snackbar.LENGTH_LONG).show();

            }
        });
    }

    /**
     * The dialog cannot be cancelled, so the user must press Okay, which closes the screen through
     * onBackPressed.
     */
    private void showSuccessAlertDialog(String message) {
        Log.d("notify",message);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Okay", new
                DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        VianetDataActivity.this.onBackPressed();
                    }
                });
        alertDialog.create().show();
    }


    public void showAccessCodeAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Access Code");

        // which is the index of the tapped row in accessCodes, so the field gets exactly that
        // entry's text.
        builder.setItems(accessCodes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                mAccessCode.setText(accessCodes[which]);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared action bar menu; its help item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_actionbar_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int item_id = item.getItemId();
        // android.R.id.home is the toolbar's up arrow, enabled in onCreate, and it behaves like
        // the back key.
        if (item_id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item_id == R.id.action_help) {
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
