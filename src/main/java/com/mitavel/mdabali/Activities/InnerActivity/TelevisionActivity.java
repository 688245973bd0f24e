/*
 * Lets the user pick a TV service and enter a customer field. For one service type the user also
 * picks an access code and an amount from list dialogs, and the input is then checked before a PIN
 * dialog opens. onCreate sets up the toolbar, reads a SIM value if phone-state permission is
 * already granted, parses the stored user info, puts the screen in the "merotv" state and installs
 * the listeners. The tvType field, set by the service tiles, decides which fields are visible and
 * which checks onButtonClick applies.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;

public class TelevisionActivity extends AppCompatActivity {

    @BindView(R.id.activity_tv_simtv)
    LinearLayout simTvLinearLayout;
    @BindView(R.id.activity_tv_merotv)
    LinearLayout meroTvLinearLayout;
    @BindView(R.id.activity_tv_nettv)
    LinearLayout netTvLinearLayout;

    @BindView(R.id.activity_tv_type_textview)
    TextView tvTextView;
    @BindView(R.id.activity_tv_type_layout)
    LinearLayout tvLayout;
    @BindView(R.id.activity_television_submit_btn)
    Button submitBtn;

    @BindView(R.id.activity_television_ben_num_layout)
    LinearLayout usernameLayout;
    @BindView(R.id.activity_television_access_code_layout)
    LinearLayout accesscodeLayout;
    @BindView(R.id.activity_television_amount_layout)
    LinearLayout amountLayout;

    @BindView(R.id.activity_television_user_edittext)
    EditText mUsername;
    @BindView(R.id.activity_television_access_code_edittext)
    EditText mAccessCode;
    @BindView(R.id.activity_television_amount_edittext)
    EditText mAmount;

    ConnectionDetector connectionDetector;
    TransparentProgressDialog mprogressDialog;

    /**
     * Holds "merotv" or "nettv". It is set in onCreate and by the Mero and Net tile clicks, and
     * both onButtonClick and showAmountAlertDialog branch on it.
     */
    String tvType;
    /**
     * These are the entries of the access-code dialog. The tapped row's index selects the text
     * written to the field.
     */
    String[] accessCodes = new String[]{"a", "b", "c", "d", "e"};
    /**
     * These are the entries of the amount dialog. Each tile click resets them to the same fifteen
     * values, from 10 to 5000.
     */
    String[] amount;
    Toolbar mToolbar;
    /**
     * Refreshed on each submit tap from the connection detector.
     */
    Boolean isConnected;


    /**
     * Request code passed with both the READ_PHONE_STATE and WRITE_CONTACTS permission requests.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;

    /**
     * Parsed from the stored user-info JSON in onCreate.
     */
    RegisterReturn registerReturn;
    TelephonyInfo telephonyInfo;
    /**
     * Holds whatever getImsiSIM1 returns, or null when the permission was not granted at startup.
     */
    String imei;
    String phone;
    /**
     * Holds the latest PIN dialog so that its Cancel button can dismiss it.
     */
    AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_television);
        // Must run before any bound field is used below.
        ButterKnife.bind(this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("Online TV Payment");
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        connectionDetector = new ConnectionDetector(this);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The SIM value is read only if READ_PHONE_STATE is already granted; otherwise only a request
        // is made here, so imei stays null for this run.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                    MY_PERMISSIONS_WRITE_PHONE_STATE);
        }

        // Gson returns null for a null string, so registerReturn is null when no user info is
        // stored.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);


        mprogressDialog = new TransparentProgressDialog(this);
        // Sets the same state a tap on the Mero tile produces, so the screen starts in "merotv"
        // mode with only the customer field visible.
        tvTextView.setText("Mero TV Payment");
        tvLayout.setBackgroundColor(getResources().getColor(R.color.merotv));
        submitBtn.setBackgroundColor(getResources().getColor(R.color.merotv));
        usernameLayout.setVisibility(View.VISIBLE);
        accesscodeLayout.setVisibility(View.GONE);
        amountLayout.setVisibility(View.GONE);
        mUsername.setText("");
        tvType = "merotv";

        amount = new String[]{"10", "20", "30", "40", "50", "100", "150", "200", "300", "500", "1000", "2000", "3000", "4000", "5000"};

        // Listeners are installed last, after every field they touch is set.
        onTVClick();
        dropDownClick();
    }

    public void onTVClick() {
        // A tile tap resets the title, colours, visible fields, type and customer text. Access
        // code and amount text are left as they were.
        meroTvLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTextView.setText("Mero TV Payment");
                tvLayout.setBackgroundColor(getResources().getColor(R.color.merotv));
                submitBtn.setBackgroundColor(getResources().getColor(R.color.merotv));
                usernameLayout.setVisibility(View.VISIBLE);
                accesscodeLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.GONE);
                tvType = "merotv";
                mUsername.setText("");
                amount = new String[]{"10", "20", "30", "40", "50", "100", "150", "200", "300", "500", "1000", "2000", "3000", "4000", "5000"};
            }
        });
        netTvLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTextView.setText("Net TV Payment");
                tvLayout.setBackgroundColor(getResources().getColor(R.color.nettv));
                submitBtn.setBackgroundColor(getResources().getColor(R.color.nettv));
                usernameLayout.setVisibility(View.VISIBLE);
                accesscodeLayout.setVisibility(View.VISIBLE);
                amountLayout.setVisibility(View.VISIBLE);
                tvType = "nettv";
                mUsername.setText("");
                amount = new String[]{"10", "20", "30", "40", "50", "100", "150", "200", "300", "500", "1000", "2000", "3000", "4000", "5000"};
            }
        });
    }

    /**
     * The chosen row index maps straight into accessCodes, so tapping the third row writes "c".
     */
    public void showAccessCodeAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Access Code");
        builder.setItems(accessCodes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mAccessCode.setText(accessCodes[which].toString());
            }
        });
        Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Click and focus both open the dialogs. The first tap on an unfocused EditText only gives it
     * focus without firing a click, so the focus listener covers the first tap and the click
     * listener covers later ones.
     */
    public void dropDownClick() {
        mAccessCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAccessCodeAlertDialog();

            }
        });
        mAccessCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showAccessCodeAlertDialog();
                }
            }
        });

        mAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAmountAlertDialog();

            }
        });
        mAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showAmountAlertDialog();
                }
            }
        });
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick();
            }
        });

    }

    /**
     * Lists the current amount array and writes the tapped entry into the amount field.
     */
    public void showAmountAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Amount");

        if (tvType.equalsIgnoreCase("meroTV")) {
            builder.setItems(amount, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mAmount.setText(amount[which].toString());
                }
            });
        } else {
            builder.setItems(amount, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mAmount.setText(amount[which].toString());
                }
            });
        }
        Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Checks connectivity first, then applies the rules of the current tvType.
     */
    public void onButtonClick() {
        isConnected = connectionDetector.isConnected();
        if (isConnected.equals(true)) {
            if (tvType.equals("nettv")) {
                if (mUsername.getText().length() >= 1 && mAccessCode.getText().length() >= 1
                        && mAmount.getText().length() >= 1) {
                    // The range is inclusive, from 400 to 25000. Of the listed amounts, 500 to
                    // 5000 open the PIN dialog, while 10 to 300 show the toast.
                    if (Integer.parseInt(mAmount.getText().toString()) >= 400 &&
                            Integer.parseInt(mAmount.getText().toString()) <= 25000) {
                        openPinAlertDialog();
                    } else {
                        Toast.makeText(this, "Amount should be greater than 400 or smaller than 25000", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
                }
            } else if (tvType.equalsIgnoreCase("merotv")) {
                if (mUsername.getText().length() < 1) {
                    Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "mero tv", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Toast.makeText(this, "Sorry, No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Builds a PIN dialog from a layout. The OK button warns when the PIN is empty, and Cancel
     * dismisses the dialog.
     */
    public void openPinAlertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_pin_validation, null);

        alertDialog.setView(mView);
        // Back presses and outside taps don't close it, so Cancel is the way out.
        alertDialog.setCancelable(false);

        final EditText mDialogPin = mView.findViewById(R.id.dialog_pin_validation_edit_text);
        Button mDialogOkayButton = mView.findViewById(R.id.dialog_pin_validation_okay_button);
        Button mDailogCancelButton = mView.findViewById(R.id.dialog_pin_validation_cancel_button);

        // The created dialog is stored before the listeners run, because the Cancel handler
        // dismisses it through this field.
        this.alertDialog = alertDialog.create();

        mDialogOkayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialogPin.getText().length() < 1) {
                    Toast.makeText(TelevisionActivity.this, "Please fill all fields", Toast.LENGTH_SHORT).show();
                }

            }
        });
        mDailogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TelevisionActivity.this.alertDialog.dismiss();
            }
        });

        this.alertDialog.show();
    }


    /**
     * On API 21 and up, if WRITE_CONTACTS is not granted, this starts a request and returns false.
     * The request goes through a rationale dialog when the system asks for one. Otherwise it
     * returns true, including on older APIs. The result reflects the state at call time, so a
     * grant given in response is not seen by this call.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_CONTACTS)) {

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
                    alertBuilder.setCancelable(false);
                    alertBuilder.setTitle("Permission necessary");
                    // The rationale dialog cannot be cancelled and has only this button, so the
                    // request is made once the user taps it.
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(TelevisionActivity.this,
                                    new String[]{Manifest.permission.WRITE_CONTACTS}, MY_PERMISSIONS_WRITE_PHONE_STATE);
                        }
                    });

                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_CONTACTS},
                            MY_PERMISSIONS_WRITE_PHONE_STATE);
                }
                return false;
            }
        }
        return true;
    }
}
