/*
 * Collects and submits a subscription payment for one shop chosen on the previous screen. onCreate
 * reads the shop id, account number and subscription type id from the intent and shows the TV-type
 * choice only for type "4". The duration spinner and the analogue/digital radio buttons together
 * set the amount field through passAmount, and tapping the access-code field opens a picker. The
 * pay button checks that the amount, access code and PIN are filled. confirmShopPayment then sends
 * them with the user's mobile number and device identifier and shows the server's reply as a
 * toast.
 */
package com.mitavel.mdabali.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.Receive.ConfirmShopPaymentModel;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;

import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class SubscriptionPaymentActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.activity_subscription_payment_acces_code_edittext)
    EditText mAcesscode;
    @BindView(R.id.activity_subscription_pin_edittext)
    EditText mPinEdittext;
    @BindView(R.id.activity_subscription_payment_isp_rate)
    EditText mAmountEdittext;
    @BindView(R.id.activity_subscription_payment_button)
    Button paymentBtn;
    @BindView(R.id.linearlayout_subscription)
    LinearLayout linearLayout;
    @BindView(R.id.activity_subscription_payment_isp_duration)
    Spinner durationSpinner;

    @BindView(R.id.radiogroup_tv_type)
    RadioGroup radioGroup;
    @BindView(R.id.analogue_tv)
    RadioButton analogueRadioBtn;
    @BindView(R.id.digital_tv)
    RadioButton digitalRadioBtn;

    @BindView(R.id.TV_type_id)
    LinearLayout tvTypeLayout;
    /**
     * shop_id and account_no come from the launching intent and are sent with the payment.
     */
    String duration, shop_id, account_no;


    /**
     * The choices offered by the access-code dialog; the chosen entry is copied into the
     * access-code field.
     */
    String[] accessCodes = {"a", "b", "c", "d", "e"};
    String imei, subscription_type_id, tv_type;
    /**
     * The last selected duration position. Because it is static, it is shared by every instance of
     * this activity.
     */
    static int posit;
    /**
     * true while analogue is chosen. It starts true, so amounts come from the analogue column
     * until digital is tapped.
     */
    boolean checkAnalogTV = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_payment);
        ButterKnife.bind(this);

        mToolbar.setTitle("Subscription Payment");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        mAcesscode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccessCodeAlertDialog();
            }
        });

        // The three extras must be non-null: Log.d rejects a null message, and displayTvTypeLayout
        // calls equals on subscription_type_id.
        shop_id = getIntent().getStringExtra("shop_id");
        account_no = getIntent().getStringExtra("account_no");
        subscription_type_id = getIntent().getStringExtra("subscription_type_id");

        Log.d("shop_id", shop_id);
        Log.d("account_no", account_no);
        Log.d("subscription_type_id", subscription_type_id);


        try {
            imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        } catch (Exception er) {
            er.printStackTrace();

        }

        displayTvTypeLayout();

        // Switching the TV type recomputes the amount for the last chosen duration position, held
        // in posit.
        analogueRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnalogTV = true;
                mAmountEdittext.setText(passAmount(posit));
            }
        });

        digitalRadioBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnalogTV = false;
                mAmountEdittext.setText(passAmount(posit));
            }
        });


        durationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                duration = durationSpinner.getSelectedItem().toString();
                // posit is stored first so that the radio buttons later price the same duration.
                // Only the four listed labels update the amount, and each uses
                // passAmount(position).
                posit = position;
                if (durationSpinner.getSelectedItem().equals("1 month")) {
                    mAmountEdittext.setText(passAmount(posit));

                } else if (durationSpinner.getSelectedItem().equals("3 month")) {
                    mAmountEdittext.setText(passAmount(posit));


                } else if (durationSpinner.getSelectedItem().equals("6 month")) {
                    mAmountEdittext.setText(passAmount(posit));

                } else if (durationSpinner.getSelectedItem().equals("12 month")) {
                    mAmountEdittext.setText(passAmount(posit));

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        paymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here. The values are sent as typed, with only the PIN
                // trimmed.
                if (mAmountEdittext.getText().toString().isEmpty() || mAcesscode.getText().toString().isEmpty() || mPinEdittext.getText().toString().isEmpty()) {

                    Snackbar snackbar = Snackbar.make(linearLayout, "Please fill all fields", Snackbar.LENGTH_LONG)
                            .setAction("Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });

                    // Changing action button text color
                    snackbar.setActionTextColor(Color.RED);

                    // Changing message text color
                    View sbView = snackbar.getView();
                    TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.YELLOW);
                    snackbar.show();


                } else {
                    confirmShopPayment();
                }
            }
        });
    }

    /**
     * Maps a duration position and the TV type to a fixed amount string. Positions 0 to 3 give
     * 300, 900, 1800 and 3600 for analogue and 350, 1300, 2150 and 4200 for digital; for example,
     * position 2 with digital gives "2150". Any other position returns an empty string, which the
     * pay button then treats as a missing amount.
     */
    private String passAmount(int posit) {
        if (posit == 0) {
            if (checkAnalogTV == true) {
                return "300";

            } else {
                return "350";

            }


        } else if (posit == 1) {
            if (checkAnalogTV == true) {
                return "900";

            } else {
                return "1300";

            }


        } else if (posit == 2) {
            if (checkAnalogTV == true) {
                return "1800";

            } else {
                return "2150";

            }

        } else if (posit == 3) {
            if (checkAnalogTV == true) {
                return "3600";

            } else {
                return "4200";

            }


        }

        return "";


    }

    private void displayTvTypeLayout() {
        // The TV-type group shows only when the type id is exactly "4". For other types it is
        // hidden and checkAnalogTV keeps its default true, so the analogue amounts apply.
        if (subscription_type_id.equals("4")) {
            tvTypeLayout.setVisibility(View.VISIBLE);

        } else {
            tvTypeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_help) {
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Starts SubscriptionActivity, then the default handling finishes this screen.
        startActivity(new Intent(this, SubscriptionActivity.class));
        super.onBackPressed();

    }

    /**
     * Lists accessCodes in a dialog; tapping an entry writes that code into the access-code field.
     */
    public void showAccessCodeAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Access Code");
        builder.setItems(accessCodes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                String accessCode = accessCodes[which].toString();

                mAcesscode.setText(accessCode);

            }
        });
        builder.create().show();
    }


    /**
     * Sends the payment and reports the outcome. As in the other requests, the map's toString is
     * passed through base64Encode and wrapped in the fixed prefix and suffix, so every value, the
     * PIN included, travels inside that one string.
     */
    public void confirmShopPayment() {
        showProgressDialog(SubscriptionPaymentActivity.this);

        RegisterReturn mRegisterReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        Map<String, String> mData = new HashMap<>();
        mData.put("shop_id", shop_id);
        mData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        mData.put("IMEI", imei);
        mData.put("req_mobile", mRegisterReturn.getMobile());
        mData.put("pin", mPinEdittext.getText().toString().trim());
        mData.put("access_code", mAcesscode.getText().toString());
        // type is always "cashlesspay", and amount is the text of the amount field exactly as
        // shown.
        mData.put("type", "cashlesspay");
        mData.put("ac_no", account_no);
        mData.put("amount", mAmountEdittext.getText().toString());


        String encrypted = "aaa35zzz@#*({" + base64Encode(mData.toString()) + "||})%";

        Call<ConfirmShopPaymentModel> myCall = RestClient.getClient().confirmShopPayment(encrypted);
        myCall.enqueue(new Callback<ConfirmShopPaymentModel>() {
            @Override
            public void onResponse(Response<ConfirmShopPaymentModel> response) {
                Log.d("asnklasasasas", new Gson().toJson(response.body()));

                if (response.body() != null) {

                    // Both outcomes hide the dialog and show the server's message; the screen
                    // stays open after a success.
                    if (response.body().getStatus().equals("success")) {
                        try {
                            hideProgressDialog();
                            Toast.makeText(SubscriptionPaymentActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();


                        } catch (Exception er) {
                            hideProgressDialog();
                            er.printStackTrace();

                        }

                    } else {
                        hideProgressDialog();
                        Toast.makeText(SubscriptionPaymentActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    }

                } else {
                    // A null body, for example from a non-2xx reply, shows a fixed "null response"
                    // toast.
                    hideProgressDialog();
                    Toast.makeText(SubscriptionPaymentActivity.this, "null response", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Throwable t) {
                // Transport or conversion failures hide the dialog and show a generic network
                // message.
                hideProgressDialog();
                Toast.makeText(SubscriptionPaymentActivity.this, "Server/Network Issue", Toast.LENGTH_SHORT).show();

            }
        });
    }


}
