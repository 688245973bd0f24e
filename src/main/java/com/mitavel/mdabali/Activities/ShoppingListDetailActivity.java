/*
 * Shows one merchant, passed in as a serialized extra, and lets the user pay it through a chain of
 * dialogs. onCreate reads the merchant, the stored user record and a SIM value, and sets up the
 * toolbar. declarations then binds the views, fills them, and wires the map, dialer and pay
 * buttons. Paying opens the amount dialog, then a PIN dialog fragment, whose onPinEntered callback
 * builds a FundTransferInput for the presenter. The presenter is built with this activity as its
 * IFundTransferView. Its progress, success, invalid-response and network-issue callbacks report
 * back with a progress dialog, an alert or a toast.
 */
package com.mitavel.mdabali.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.MerchantLocationActivity;
import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.FundTransferInput;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.Receive.MerchantShpppingList;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Presenter.FundTransferPresenter;
import com.mitavel.mdabali.PresenterImpl.FundTransferPresenterImpl;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.View.IFundTransferView;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;

public class ShoppingListDetailActivity extends AppCompatActivity implements IFundTransferView, PinDialogFragment.PinDialogCallback {

    CollapsingToolbarLayout collapsingToolbarLayout;
    AppBarLayout mAppBarLayout;
    TextView mName, mAddress, mPhoneNum, mDetails;
    Button submitButton;
    ImageView image, llDialer;
    LinearLayout fabMarker;
    TextView mAccountNumber;
    /**
     * Merchant read from the "ValueAhoppingList" extra. It must be present, since onCreate reads
     * its shop name at once. The toolbar, map intent, dialer text and transfer input all read from
     * it.
     */
    MerchantShpppingList.data shoppingList;
    String imei;
    /**
     * Amount field of the most recent fund-transfer dialog. It is replaced each time that dialog
     * is built, and onPinEntered reads it again as raw text.
     */
    EditText mAmount;
    TransparentProgressDialog mProgressDialog;
    /**
     * Last fund-transfer dialog built. It is dismissed on Okay, on Cancel, and once more in
     * openSuccessDialog.
     */
    AlertDialog alertDialog;
    FundTransferPresenter fundTransferPresenter;
    /**
     * Set to "ft" by the pay button. showAccessCodeAlertDialog reopens the transfer dialog only
     * for that value and shows an error toast otherwise.
     */
    String bankingType;
    String selectedAccessCode;
    /**
     * User record parsed from the JSON stored in GlobalState. Its mobile number is sent as part of
     * every transfer input.
     */
    RegisterReturn registerReturn;
    String mAcountNum;
    String[] accessCodes = new String[]{
            "a",
            "b",
            "c",
            "d",
            "e",
    };
    IFundTransferView iFundTransferView;
    /**
     * Trimmed description saved when the amount dialog is accepted. It is kept in a field because
     * the PIN callback runs after that dialog has been dismissed.
     */
    String description;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_list_detail);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.activity_shopping_list_detail_collapsing_toolbar);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.activity_shopping_list_detail_appbar_layout);
        // The key must match the one ShoppingListMerchantAdapter uses when it starts this
        // activity.
        shoppingList = (MerchantShpppingList.data) getIntent().getSerializableExtra("ValueAhoppingList");

        MerchantShpppingList.data listdata = shoppingList;
        Log.d("listdata", new Gson().toJson(listdata));

        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // Sent unchanged as the imei argument of FundTransferInput in onPinEntered.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        /*Title Bar set */
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(shoppingList.getShop_name());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Up navigation first sets RESULT_OK with the launching intent, so a caller waiting
            // for a result gets OK rather than the default canceled result.
            toolbar.setNavigationOnClickListener(v -> {
                setResult(RESULT_OK, getIntent());
                onBackPressed();
            });
        }

        // The collapsing layout's own title is switched off on the next line, so the visible title
        // is the shop name set on the action bar above.
        collapsingToolbarLayout.setTitle(getIntent().getStringExtra("name"));
        collapsingToolbarLayout.setTitleEnabled(false);
        collapsingToolbarLayout.setCollapsedTitleGravity(Gravity.START);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.Toolbar_TitleText);
        collapsingToolbarLayout.setExpandedTitleColor(Color.WHITE);
        collapsingToolbarLayout.setExpandedTitleGravity(Gravity.CENTER);
        collapsingToolbarLayout.setExpandedTitleMarginBottom(150);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.Toolbar_TitleText);

        declarations();
    }

    /**
     * Binds the detail views and fills them from shoppingList. It creates the presenter and
     * progress dialog that the payment callbacks rely on, so it must run before any of those
     * callbacks.
     */
    public void declarations() {

        mName = (TextView) findViewById(R.id.activity_shopping_list_detail_name);
        mAddress = (TextView) findViewById(R.id.activity_shopping_list_detail_address);
        mPhoneNum = (TextView) findViewById(R.id.activity_shopping_list_detail_ph_no);
        mDetails = (TextView) findViewById(R.id.activity_shopping_list_detail_details);
        image = (ImageView) findViewById(R.id.activity_shopping_list_detail_image);
        submitButton = (Button) findViewById(R.id.activity_shopping_list_detail_button);
        llDialer = (ImageView) findViewById(R.id.ll_dialer);
        fabMarker = (LinearLayout) findViewById(R.id.fab_marker);
        // The map screen receives the whole merchant and also its coordinates, name, address and
        // account number as separate extras.
        fabMarker.setOnClickListener(view -> {
            Intent intent = new Intent(this, MerchantLocationActivity.class);
            intent.putExtra("ValueAhoppingList", shoppingList);
            intent.putExtra("ValueLatitude", shoppingList.getShop_latitude());
            intent.putExtra("ValueLongitude", shoppingList.getShop_longitude());
            intent.putExtra("Name", shoppingList.getShop_name());
            intent.putExtra("Address", shoppingList.getShop_address());
            intent.putExtra("Account_number", shoppingList.getShop_account_num());
            startActivity(intent);
        });
        //phone number
        llDialer.setOnClickListener(view -> {
            //Open dialer
            Intent callIntent = new Intent(Intent.ACTION_VIEW);
            // ACTION_VIEW with a tel: URI opens the dialer with the number filled in, without
            // placing the call. The number is the trimmed text shown in mPhoneNum.
            callIntent.setData(Uri.parse("tel:" + mPhoneNum.getText().toString().trim()));
            startActivity(callIntent);
        });

        //Image Size to 45% of the device height
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Integer division happens first. For a height of 1920, 1920 / 100 = 19, and 19 * 45 =
        // 855. For 700, 7 * 45 = 315, which the clamp below raises to 360.
        int height = (size.y / 100) * 45;
        if (height < 360) {
            height = 360;
        }
        image.getLayoutParams().height = height;

        // The presenter gets this activity as its view, so its results come back through the
        // IFundTransferView methods below.
        fundTransferPresenter = new FundTransferPresenterImpl(this);
        mProgressDialog = new TransparentProgressDialog(this);

        //Value set
        mName.setText(shoppingList.getShop_name());
        mAddress.setText(shoppingList.getShop_address());
        mPhoneNum.setText(shoppingList.getContact());
        mDetails.setText(shoppingList.getShop_description());
        Glide.with(this)
                .load(shoppingList.getShop_image())
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);

        // bankingType is set before the dialog opens, so that a later access-code choice also
        // takes the fund-transfer path.
        submitButton.setOnClickListener(v -> {
            bankingType = "ft";
            openFundTransferAlertDialog();
        });

    }

    /**
     * Lists the five accessCodes entries. A choice is stored in selectedAccessCode and then leads
     * back into the fund-transfer dialog.
     */
    public void showAccessCodeAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Access Code");

        builder.setItems(accessCodes, (dialog, which) -> {
            // The 'which' argument contains the index position
            // of the selected item
            selectedAccessCode = accessCodes[which];
            if (bankingType.equals("ft")) {
                openFundTransferAlertDialog();
            } else
                Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds a new non-cancelable dialog on each call and points mAmount and alertDialog at it.
     * Okay passes only when the amount and description are filled in and the amount parses to a
     * positive int. Only then does the PIN step start.
     */
    public void openFundTransferAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View layout_pwd = getLayoutInflater().inflate(R.layout.dialog_fund_transfer, null);
        builder.setView(layout_pwd);
        builder.setCancelable(false);
        EditText pin = layout_pwd.findViewById(R.id.dialog_fund_transfer_pin_edit_text);
        mAmount = layout_pwd.findViewById(R.id.dialog_fund_transfer_amount_edit_text);
        EditText description = layout_pwd.findViewById(R.id.et_FT_description);
        EditText accountNumber = layout_pwd.findViewById(R.id.dialog_fund_transfer_account_number_edit_text);
        TextView fundTransferTitleTv = layout_pwd.findViewById(R.id.dialog_fund_transfer_title);
        Button okay = layout_pwd.findViewById(R.id.dialog_fund_transfer_okay_button);
        Button cancel = layout_pwd.findViewById(R.id.dialog_fund_transfer_cancel_button);
        alertDialog = builder.create();
        // The destination is always the shop's account from shoppingList, so the account-number
        // input is hidden.
        accountNumber.setVisibility(View.GONE);
        okay.setOnClickListener(view -> {
            // Validation order matters. Empty checks run first so that parseInt never sees an
            // empty string. Input that is not an integer, or that exceeds the int range, is
            // treated as an invalid amount.
            if (mAmount.getText().length() < 1) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_LONG).show();
            } else if (description.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all fields");
            } else if (parseAmount(mAmount.getText().toString()) <= 0) {
                Toast.makeText(this, "Amount should be greater than 0", Toast.LENGTH_SHORT).show();
            } else {
                alertDialog.dismiss();
                // Saved before the PIN dialog opens, because onPinEntered reads this field rather
                // than the dismissed dialog's view.
                this.description = description.getText().toString().trim();
                mobileBankingDialog();
            }

        });
        cancel.setOnClickListener(view -> {
            alertDialog.dismiss();

        });
        alertDialog.show();

    }

    /**
     * Maps any NumberFormatException to 0, so the caller's "<= 0" test rejects it as well. For
     * example, "1.5" and "12a" both give 0, while "-5" gives -5, which is also rejected.
     */
    private int parseAmount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void mobileBankingDialog() {
        // This activity is passed as the PinDialogCallback, so the entered PINs arrive through
        // onPinEntered.
        new PinDialogFragment(this).show(getSupportFragmentManager(), "mobile_banking");
    }

    @Override
    public void showProgress(GlobalServiceCase gsc) {
        mProgressDialog.show();
    }

    @Override
    public void dismissProgress(GlobalServiceCase gsc) {
        // The isShowing check makes this a no-op when onScreenPause or a result callback has
        // already closed the dialog.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void onScreenPause() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onServerNetworkIssue(GlobalServiceCase gsc) {
        switch (gsc) {
            // Only MERCHANT_PAYMENT is handled here, and it tells the user of the failure. All
            // other cases are ignored.
            case MERCHANT_PAYMENT:
                Toast.makeText(this, "Server/Network Issue", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Dismisses the stored fund-transfer dialog again. It then shows the server message in a
     * non-cancelable alert that only its Okay button closes.
     */
    public void openSuccessDialog(MessageAndStatus messageAndStatus) {
        alertDialog.dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(messageAndStatus.getMessage());
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", (dialog, which) -> {
            dialog.cancel();
        });


        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    @Override
    public void onSuccessFundTransfer(MessageAndStatus messageAndStatus) {
        // Same guarded dismissal as dismissProgress, so the success alert is not shown under the
        // progress overlay.
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        openSuccessDialog(messageAndStatus);
    }

    @Override
    public void onInvalidResponseFromFundTransfer(MessageAndStatus messageAndStatus) {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The server's own message is shown as given, with no local wording added.
        Toast.makeText(this, messageAndStatus.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPinEntered(String pin, String mobileBankingPin, String e2eeSecret) {
        // Argument order: shop account, user mobile, mobile-banking PIN, amount text, the fixed
        // "CASHLESSPAY" value, imei, PIN, cooperative id resource, shop id, then the saved
        // description. The amount is sent as the raw text that passed validation.
        fundTransferPresenter.postDataForFundTransferPresenter(new FundTransferInput(this.shoppingList.getShop_account_num(),
                registerReturn.getMobile(), mobileBankingPin, mAmount.getText().toString(), "CASHLESSPAY", imei, pin, getResources().getString(R.string.COOPERATIVE_ID),
                this.shoppingList.getShop_id(), this.description));
    }
}
