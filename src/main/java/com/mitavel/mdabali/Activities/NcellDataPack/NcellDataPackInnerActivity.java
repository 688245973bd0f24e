/*
 * Lets a user buy a data package for a beneficiary mobile number. The package arrives as JSON in
 * the launching intent. The number is typed in, picked from the contacts app, or chosen from an
 * autocomplete list of device contacts, and it is checked against an operator prefix pattern while
 * the user types. Proceeding runs a fixed chain: field checks, a confirmation dialog, and a PIN
 * dialog whose callback returns the PIN and an access id; then an encoded request is sent
 * asynchronously. Contact permissions gate both the SIM value read and the background contact
 * load, and the permission result callback repeats that setup once access is granted.
 */
package com.mitavel.mdabali.Activities.NcellDataPack;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackResponse.PackagesItem;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

/**
 * Implements PinDialogCallback so that the PIN dialog started in showPinDialog reports back
 * through onPinEntered, which is the only path to the payment request.
 */
public class NcellDataPackInnerActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {


    @BindView(R.id.ncell_data_pack_back_btn)
    LinearLayout mBackBtn;

    @BindView(R.id.package_name)
    TextView mPackageName;

    @BindView(R.id.amount)
    TextView mAmount;

    @BindView(R.id.mobile_num_edt)
    AutoCompleteTextView mBeneficiaryNum;

    @BindView(R.id.findContacts)
    ImageView getContacts;

    @BindView(R.id.proceed_btn)
    Button mProceedBtn;

    /**
     * Backing list of the autocomplete adapter; each map holds a "Name" and a "Phone" key. It is
     * created once in onCreate and is afterwards refilled in place rather than reassigned.
     */
    ArrayList<Map<String, String>> mPeopleList;

    SimpleAdapter mAdapter;

    String phone;

    /**
     * Set only by the text watcher, and only for non-empty text, so clearing the field keeps the
     * last value; the proceed handler therefore checks for empty and short input before reading
     * this flag.
     */
    boolean isnumbervalid;

    /**
     * Matches exactly ten digits starting with 980, 981 or 982; e.g. 9812345678 matches, while
     * 9712345678 and the eleven-digit 98123456789 do not.
     */
    String NCELL_PATTERN = "^(980|981|982)\\d{7}$";

    /**
     * Request code shared by the READ_CONTACTS request in onCreate and the WRITE_CONTACTS requests
     * in checkPermission, so onRequestPermissionsResult handles both the same way.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;
    /**
     * Read from the first SIM only when contact permission is already held or has just been
     * granted; until then it stays null.
     */
    String imei;
    TelephonyInfo telephonyInfo;

    PackagesItem packagesItem;
    /**
     * Shown while the payment request is in flight and dismissed on every response and failure
     * path.
     */
    TransparentProgressDialog mProgressDialog;

    TransparentProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ncell_data_pack_inner);

        ButterKnife.bind(this);

        mPeopleList = new ArrayList<>();

        mProgressDialog = new TransparentProgressDialog(this);

        Intent intent = getIntent();
        // The caller passes the chosen package as a JSON string under "ncell_data"; the name and
        // price lines below rely on it parsing to a non-null item.
        String data = intent.getStringExtra("ncell_data");
        Gson gson = new Gson();
        packagesItem = gson.fromJson(data, new TypeToken<PackagesItem>() {
        }.getType());


        mPackageName.setText(packagesItem.getName());
        mAmount.setText(String.valueOf(packagesItem.getPriceTotal()));

        // If READ_CONTACTS is already granted, the SIM value is read now; otherwise it is read in
        // onRequestPermissionsResult after the user grants it.
        int permission = ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.READ_CONTACTS);
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_WRITE_PHONE_STATE);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }


        mBackBtn.setOnClickListener(v -> {
            onBackPressed();
        });


        progressDialog = new TransparentProgressDialog(this);

        // The contact list loads only once WRITE_CONTACTS is held. The background load fills a
        // list of its own, which replaces mPeopleList and rebinds the adapter on the UI thread.
        if (checkPermission()) {
            if (Build.VERSION.SDK_INT >= 3) {
                runBackgroundNumber runBackgroundClass = new runBackgroundNumber();
                runBackgroundClass.execute();
            }
            // The adapter is bound at once over the still empty list, so autocomplete offers no
            // suggestions until the background load posts its result.
            showPhoneNumber();
        }

        getContacts.setOnClickListener(v -> {

            // Lets the user pick a single phone entry in the contacts app; the result returns to
            // onActivityResult under request code 1.
            Intent contactIntent = new Intent(Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI);
            contactIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

            startActivityForResult(contactIntent, 1);

        });

        mProceedBtn.setOnClickListener(v -> {

            // Checks run in this order: empty, fewer than ten characters, then the prefix flag;
            // only a number that passes all three reaches the confirmation dialog.
            if (mBeneficiaryNum.getText().toString().isEmpty()) {
                new CustomToastNew(NcellDataPackInnerActivity.this).showErrorToast("Please enter beneficiary number");
            } else if (mBeneficiaryNum.getText().toString().length() < 10) {
                new CustomToastNew(NcellDataPackInnerActivity.this).showErrorToast("Please enter correct beneficiary number");
            } else if (!isnumbervalid) {
                new CustomToastNew(NcellDataPackInnerActivity.this).showErrorToast("Please enter mobile number of Ncell");
            } else {
                showConfirmationDialog();

            }

        });

        mBeneficiaryNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String typedNumber = s.toString();
                if (!TextUtils.isEmpty(typedNumber)) {
                    // The ten-character cap is installed on the first non-empty change; later
                    // edits install the same filter again.
                    mBeneficiaryNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    // A match turns the text black and a mismatch turns it red; e.g. typing 981
                    // stays red until seven more digits complete the pattern.
                    if (mBeneficiaryNum.getText().toString().matches(NCELL_PATTERN)) {
                        mBeneficiaryNum.setTextColor(Color.parseColor("#000000"));
                        isnumbervalid = true;
                    } else {
                        isnumbervalid = false;
                        mBeneficiaryNum.setTextColor(Color.parseColor("#F44336"));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Shows the package name, the typed number and the price in a custom layout. Confirming opens
     * the PIN dialog and closes this one; cancelling only closes it.
     */
    private void showConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.ncell_confirmation, null);
        builder.setView(dialogView);

        MaterialButton confirmButton = dialogView.findViewById(R.id.btn_confirm);
        MaterialButton cancelButton = dialogView.findViewById(R.id.btn_cancel);
        TextView packageName = dialogView.findViewById(R.id.package_name);
        TextView mobileNum = dialogView.findViewById(R.id.mobile_num);
        TextView amount = dialogView.findViewById(R.id.amount);

        // Create the AlertDialog instance
        AlertDialog customDialog = builder.create();

        packageName.setText(packagesItem.getName());
        mobileNum.setText(mBeneficiaryNum.getText().toString());
        amount.setText("Rs. " + packagesItem.getPriceTotal());

        // Set up button click listeners
        cancelButton.setOnClickListener(v -> {
            customDialog.dismiss();
        });

        confirmButton.setOnClickListener(v -> {
            showPinDialog();
            customDialog.dismiss();
        });

        // Show the dialog
        customDialog.show();

    }

    private void showPinDialog() {
        // The activity passes itself as the callback, so the entered PIN arrives in onPinEntered.
        PinDialogFragment dialogFragment = new PinDialogFragment(this);
        dialogFragment.show(getSupportFragmentManager(), "ncell_data_pack");
    }

    @Override
    public void onPinEntered(String pin, String id, String simButtonChecked) {
        if (pin.length() < 1) {
            new CustomToastNew(NcellDataPackInnerActivity.this).showErrorToast("Please fill all fields");
        } else if (id.isEmpty()) {
            new CustomToastNew(NcellDataPackInnerActivity.this).showErrorToast("Please fill all fields");
        } else {
            payNcellDataPack(pin, id);
        }

    }

    /**
     * Builds the request from the cooperative id resource, the logged-in user's mobile number
     * parsed from the stored user info, the beneficiary, the SIM value, the access id, the PIN,
     * and the package price and code, under service NCELLPKG. A JSONException is only logged, so
     * the request is still sent with whatever fields were put before it.
     */
    private void payNcellDataPack(String pin, String id) {
        mProgressDialog.show();

        JSONObject data = new JSONObject();
        try {
            data.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            data.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            data.put("beneficiary", mBeneficiaryNum.getText().toString());
            data.put("IMEI", imei);
            data.put("access_code", id);
            data.put("service", "NCELLPKG");
            data.put("pin", pin);
            data.put("amount", packagesItem.getPriceTotal());
            data.put("packageCode", packagesItem.getCode());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // AppFunction JWT-encodes the JSON, and the result then goes through base64EncodeNtimes
        // with a count of three; that final string is the only body passed to the top-up call.
        String encoded = AppFunction.encodeToJWT(data);
        String stage1Result = AppFunction.base64EncodeNtimes(encoded, 3);

        RestClient.getClient().payNcellDataPack("https://coop-banking.example/mobilebanking/api/v2/topuponline", stage1Result).enqueue(new Callback<MessageAndStatus>() {
            @Override
            public void onResponse(Response<MessageAndStatus> response) {
                // A null body, a status other than "success" (compared ignoring case) and a
                // network failure each dismiss the progress dialog and show an error toast; only
                // success opens the result dialog.
                if (response.body() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        mProgressDialog.dismiss();
                        openSuccessDialog(response.body());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(NcellDataPackInnerActivity.this).showErrorToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(NcellDataPackInnerActivity.this).showErrorToast("error");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mProgressDialog.dismiss();
                new CustomToastNew(NcellDataPackInnerActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Shows the server message. The button finishes this activity and starts it again with the
     * same intent, which gives a fresh form for the same package.
     */
    public void openSuccessDialog(final MessageAndStatus response) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(response.getMessage());
        builder.setCancelable(true);
        builder.setPositiveButton(
                "Yes",
                (dialog, id1) -> {
                    dialog.cancel();
                    finish();
                    startActivity(getIntent());
                });
        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.show();
    }

    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Handles only the contact pick started with request code 1; a cancelled pick is ignored.
        if (reqCode == 1 && resultCode == RESULT_OK) {
            Cursor cursor = null;

            try {
                Uri uri = data.getData();
                cursor = getContentResolver().query(uri, new String[]{
                        ContactsContract.CommonDataKinds.Phone.NUMBER
                }, null, null, null);

                if (cursor != null && cursor.moveToNext()) {
                    Log.d("phoneNum", String.valueOf(phone));
                    phone = cursor.getString(0);
                    // Non-digits are stripped and the last ten digits kept; e.g.
                    // "+977-981-234-5678" becomes 9779812345678 and then 9812345678. Shorter
                    // numbers are set unchanged.
                    String phoneNumber = phone.replaceAll("[^0-9]", "").trim();
                    if (phoneNumber.length() >= 10) {
                        phoneNumber = phoneNumber.substring(phoneNumber.length() - 10);
                    }
                    // Setting the text fires the text watcher, which updates the validity flag and
                    // the colour just as typing would.
                    mBeneficiaryNum.setText(phoneNumber);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (cursor != null) {
                cursor.close();
            }

        }

    }

    /**
     * This runs on a worker thread through runBackgroundNumber. It fills people, not the
     * mPeopleList that the UI adapter reads, with one entry per phone number, so a contact can
     * appear several times.
     */
    public void getNumberFromPhone(ArrayList<Map<String, String>> people) {

        // For each contact whose HAS_PHONE_NUMBER is above zero, a second query fetches that
        // contact's phone rows by contact id, and each row adds one map.
        Cursor phones = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        while (phones.moveToNext()) {
            String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String id = phones.getString(phones.getColumnIndex(ContactsContract.Contacts._ID));
            String phoneNumber = "";
            int HAS_PHONE_NUMBER = Integer.parseInt(phones.getString(phones.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
            if (HAS_PHONE_NUMBER > 0) {
                Cursor phoneCursor = getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id,
                        null,
                        null
                );
                while (phoneCursor.moveToNext()) {
                    phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                    Map<String, String> NamePhoneType = new HashMap<>();
                    NamePhoneType.put("Name", name);
                    NamePhoneType.put("Phone", phoneNumber);
                    people.add(NamePhoneType);
                }
                phoneCursor.close();
            }
        }
        phones.close();

    }

    /**
     * Returns true on versions before Lollipop or when WRITE_CONTACTS is held. Otherwise it
     * requests the permission, through a rationale dialog when the system asks for one, and
     * returns false; a later grant is handled in onRequestPermissionsResult.
     */
    public boolean checkPermission() {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_CONTACTS)) {

                    androidx.appcompat.app.AlertDialog.Builder alertBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);
                    alertBuilder.setCancelable(false);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, (dialog, which) ->
                            ActivityCompat.requestPermissions(NcellDataPackInnerActivity.this, new String[]{Manifest.permission.WRITE_CONTACTS}, MY_PERMISSIONS_WRITE_PHONE_STATE));
                    androidx.appcompat.app.AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {

                    ActivityCompat.requestPermissions(this, new String[]
                            {Manifest.permission.WRITE_CONTACTS}, MY_PERMISSIONS_WRITE_PHONE_STATE);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Creates a new adapter over mPeopleList that maps "Name" and "Phone" to the two row views,
     * then binds it and the item click handler again on each call.
     */
    private void showPhoneNumber() {
        mAdapter = new SimpleAdapter(NcellDataPackInnerActivity.this, mPeopleList,
                R.layout.listview_name_number, new String[]{"Name", "Phone"},
                new int[]{R.id.contName, R.id.contNo});
        mBeneficiaryNum.setAdapter(mAdapter);
        mBeneficiaryNum.setOnItemClickListener((parent, view, position, id) -> {
            Map<String, String> item = (Map<String, String>) parent.getItemAtPosition(position);
            String phoneNumber = item.get("Phone");
            // Picking a suggestion applies the same digit stripping and last-ten-digits rule as
            // the contact picker.
            phoneNumber = phoneNumber.replaceAll("[^0-9]", "").trim();
            if (phoneNumber.length() >= 10) {
                phoneNumber = phoneNumber.substring(phoneNumber.length() - 10);
            }
            mBeneficiaryNum.setText(phoneNumber);
        });
    }

    /**
     * Loads contacts off the UI thread and hands them to mPeopleList on the UI thread in
     * onPostExecute.
     */
    class runBackgroundNumber extends AsyncTask<String, String, ArrayList<Map<String, String>>> {

        @Override
        protected ArrayList<Map<String, String>> doInBackground(String... params) {
            ArrayList<Map<String, String>> people = new ArrayList<>();
            getNumberFromPhone(people);
            return people;
        }

        @Override
        protected void onPostExecute(ArrayList<Map<String, String>> people) {
            // Clear then addAll keeps the same list object the adapter holds; showPhoneNumber then
            // binds again so the new entries appear.
            mPeopleList.clear();
            mPeopleList.addAll(people);
            showPhoneNumber();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSIONS_WRITE_PHONE_STATE:
                // Only the first result is checked, so a grant from either contact request runs
                // the SIM read and the contact load; a denial does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    telephonyInfo = TelephonyInfo.getInstance(this);
                    imei = telephonyInfo.getImsiSIM1();
                    runBackgroundNumber runBackgroundClass = new runBackgroundNumber();
                    runBackgroundClass.execute();
                    showPhoneNumber();
                }
                break;

            default:
                break;
        }
    }


}
