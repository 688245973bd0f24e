/*
 * Lists internet service providers as tiles and runs each provider's bill payment. Some tiles only
 * start another activity, some with an "internet_type" code extra. Four tiles run their flow here,
 * each sending its request as a JWT Base64-encoded three times. A username dialog leads to a
 * lookup request. The reply then either starts another activity (WLINK), opens a package list
 * dialog (VNET), or opens a payment dialog with a plan spinner (WES, ARW). For WES and ARW, the
 * PIN dialog calls back into onPinEntered, which picks the confirm request by serviceType. The
 * confirm request is built from the fields the lookup reply and spinner selection left behind.
 */
package com.mitavel.mdabali.ui.utilities.Internet;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gigamole.library.ShadowLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.VianetAdapter;
import com.mitavel.mdabali.Adapter.WorldLinkVolumeAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.ArrownetDetailsModel;
import com.mitavel.mdabali.Pojo.Receive.Confirm_Khanepani_Payment_Model;
import com.mitavel.mdabali.Pojo.Receive.Plans;
import com.mitavel.mdabali.Pojo.Receive.VainetBills;
import com.mitavel.mdabali.Pojo.Receive.VianetResponse;
import com.mitavel.mdabali.Pojo.Receive.WebsurferDetailsModel;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.mitavel.mdabali.new_design.dashboard.ui.pindialog.PinDialogFragment;
import com.mitavel.mdabali.ui.utilities.Internet.Barahi.BarahiInternetActivity;
import com.mitavel.mdabali.ui.utilities.Internet.Broadlink.BroadlinkActivity;
import com.mitavel.mdabali.ui.utilities.Internet.pokharaInternet.PokharaInternetPaymentActivity;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.WorldLinkActivity;
import com.mitavel.mdabali.ui.utilities.Internet.wlink.wlinkResponse.WLinkResponse;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class InternetActivity extends BaseActivity implements PinDialogFragment.PinDialogCallback {

    @BindView(R.id.activity_internet_back_btn)
    LinearLayout mBackBtn;
    @BindView(R.id.activity_internet_parent)
    ConstraintLayout mParent;
    @BindView(R.id.activity_internet_ntfiber_cv)
    ShadowLayout mNtFiberCv;
    @BindView(R.id.activity_internet_ntcwimax_cv)
    ShadowLayout mNtcWimaxCv;
    @BindView(R.id.activity_internet_classictech_cv)
    ShadowLayout mClassicTechCv;
    @BindView(R.id.activity_internet_techmind_cv)
    ShadowLayout mTechmindCv;
    @BindView(R.id.activity_internet_vianet_cv)
    ShadowLayout mVianetCv;
    @BindView(R.id.activity_internet_worldlink_cv)
    ShadowLayout mWorldlinkCv;
    @BindView(R.id.activity_internet_websurfer_cv)
    ShadowLayout mWebSurferCv;
    @BindView(R.id.activity_internet_subisu_cv)
    ShadowLayout mSubisuCv;
    @BindView(R.id.activity_internet_broadlink_cv)
    ShadowLayout mBroadlinkCv;
    @BindView(R.id.activity_internet_arrownet_cv)
    ShadowLayout mArrownetCv;
    @BindView(R.id.activity_internet_pokhara_cv)
    ShadowLayout pokharaInternetCV;
    @BindView(R.id.activity_internet_barahi_cv)
    ShadowLayout mBarahiCv;
    /**
     * Request code for the phone-state permission request; onRequestPermissionsResult acts only
     * when it sees this same value back.
     */
    public static final int MY_PERMISSIONS_WRITE_PHONE_STATE = 18833;
    /**
     * Created once in initUI. Each flow shows it before a network call, and its callbacks dismiss
     * it on every branch they handle.
     */
    TransparentProgressDialog mProgressDialog;
    WorldLinkVolumeAdapter worldLinkVolumeAdapter;
    TelephonyInfo telephonyInfo;
    /**
     * Holds the value from getImsiSIM1, read in onCreate or after the permission is granted; until
     * then it is null.
     */
    String imei;
    WLinkResponse wLinkResponse;
    ArrownetDetailsModel.Data arrownetResponse;

    /**
     * Data of the latest VNET lookup, kept after the package dialog opens.
     */
    VianetResponse.Data vianetResponse;
    String utilityType;
    VianetAdapter vianetAdapter;

    WebsurferDetailsModel.Data websurferResponse;
    String selectedAccessCode;

    // Websurfer
    String websurfer_plan_code;
    /**
     * Price of the WES plan picked in the spinner, as a string; this, not the amount box text,
     * goes out as "amount" in the confirm payload.
     */
    String websurfer_plan_amount;
    /**
     * Trimmed values typed in the WES dialog; websurferUser becomes "beneficiary" in the confirm
     * payload exactly as typed, without the lowercasing the lookup applies.
     */
    String websurferUser, websurferCustomerid;
    /**
     * Rebound to fresh dialog views each time the WES username dialog opens.
     */
    EditText websurfer_username, websurfer_customer_id;
    /**
     * Assigned only inside displayWebsurferPaymentDialog, so setWebsurferPackageSpinner must run
     * after that method or it finds no spinner.
     */
    Spinner mWebsurferPackage;
    String webSurferPin;

    /**
     * Set to "WES" or "ARW" when those tiles are tapped; onPinEntered branches on it to pick the
     * confirm request.
     */
    String serviceType;
    String[] accessCodes = {"a", "b", "c", "d", "e"};
    /**
     * Starts empty and is replaced by each lookup's plan list. Spinner positions index straight
     * into it, so its order must match the spinner labels.
     */
    ArrayList<WebsurferDetailsModel.Data.WebsurferPlans> websurferBills = new ArrayList<>();

    /**
     * Gateway id from the WES lookup reply, echoed back as "gateway_id" on confirm.
     */
    String websurferGatewayID;

    EditText mAmount;

    /**
     * Holds the picked ARW plan's duration value (from getDuration), sent as "aduration" on
     * confirm.
     */
    String package_id;
    /**
     * Replaced by each ARW lookup's plan list; spinner positions index into it in the same order
     * as the labels.
     */
    ArrayList<ArrownetDetailsModel.Data.ArrownetBills> arrownetBills = new ArrayList<>();

    /**
     * Gateway id from the ARW lookup and the price of the selected plan, both echoed into the
     * confirm payload.
     */
    String arrownet_gatewayID, arrownet_amount;

    /**
     * arrownetUser is the trimmed username typed in the ARW dialog and becomes "beneficiary" on
     * confirm.
     */
    String arrownetPin, arrownetUser;
    /**
     * Assigned in displayArrownetPaymentDialog and filled by setArrownetPackageSpinner, which must
     * come after it.
     */
    Spinner mArrownetPackage;
    EditText arrownet_username;
    EditText mAccessCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, since binding looks the annotated
        // views up in the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet);
        ButterKnife.bind(this);
        mBackBtn.setOnClickListener(v -> {
            onBackPressed();
        });
        // Identity lookup runs only when READ_PHONE_STATE is already granted; 0 is
        // PackageManager.PERMISSION_GRANTED. If it is not granted, imei stays null and is sent
        // as-is in the confirm payloads.
        int permissionCheck = ContextCompat.checkSelfPermission(this,"android.permission.READ_PHONE_STATE");
        if (permissionCheck == 0) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();

        }
        else{
            // The request code is only the constant 18833. onRequestPermissionsResult fills in
            // imei once the user grants permission.
            ActivityCompat.requestPermissions(this,  new String[]{ "android.permission.READ_PHONE_STATE" }, MY_PERMISSIONS_WRITE_PHONE_STATE);
        }
        // Runs after binding in both permission branches, so the tiles work whether or not the
        // permission is granted yet.
        initUI();
    }

    /**
     * Handles the answer to the phone-state request. An empty grantResults array, which a
     * cancelled request can give, fails the length check and leaves imei null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only index 0 is read because the request names a single permission.
        if (requestCode == MY_PERMISSIONS_WRITE_PHONE_STATE && grantResults.length > 0 && grantResults[0] == 0) {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }
    }

    /**
     * Wires every provider tile. Here the progress dialog is created, which later flows rely on
     * being non-null.
     */
    private void initUI() {
        mProgressDialog = new TransparentProgressDialog(this);
        mSubisuCv.setOnClickListener(v -> {
            // "Subi", "NTFTTH", "NTWIMAX", "CLTECH" and "TECHMIND" all go to the same
            // InternetPaymentActivity, told apart only by the "internet_type" extra.
            startActivity(new Intent(this, InternetPaymentActivity.class).putExtra("internet_type", "Subi"));
        });
        mNtFiberCv.setOnClickListener(v -> {
            startActivity(new Intent(this, InternetPaymentActivity.class).putExtra("internet_type", "NTFTTH"));
        });
        mNtcWimaxCv.setOnClickListener(v -> {
            startActivity(new Intent(this, InternetPaymentActivity.class).putExtra("internet_type", "NTWIMAX"));
        });
        mClassicTechCv.setOnClickListener(v -> {
            startActivity(new Intent(this, InternetPaymentActivity.class).putExtra("internet_type", "CLTECH"));
        });
        mTechmindCv.setOnClickListener(v -> {
            startActivity(new Intent(this, InternetPaymentActivity.class).putExtra("internet_type", "TECHMIND"));
        });
        pokharaInternetCV.setOnClickListener(v -> {
            // This tile, and the next two, start their own activities with no extras.
            startActivity(new Intent(this, PokharaInternetPaymentActivity.class));
        });

        mBroadlinkCv.setOnClickListener(v -> {
            startActivity(new Intent(this, BroadlinkActivity.class));
        });
        mBarahiCv.setOnClickListener(v -> {
            startActivity(new Intent(this, BarahiInternetActivity.class));
        });
        mVianetCv.setOnClickListener(v -> {
            // The VNET and WLINK taps leave serviceType as it was.
            vianetDialog();
        });
        mWorldlinkCv.setOnClickListener(v -> {
            // The service code travels as an argument into the lookup payload instead of through
            // the serviceType field.
            worldLinkDialog("WLINK");
        });
        mWebSurferCv.setOnClickListener(v -> {
            serviceType = "WES";
            websurferdialog();
        });

        mArrownetCv.setOnClickListener(v -> {
            serviceType = "ARW";
            arrownetDialog();

        });
    }

    // Vianet Utility
    public void vianetDialog() {
        // Reuses the WLINK username layout. Being non-cancelable, it closes only through its two
        // buttons.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_worldlink_username);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText username = dialog.findViewById(R.id.dialog_worldlink_edittext_edit_text);
        Button okay = dialog.findViewById(R.id.dialog_worldlink_okay_button);
        Button cancel = dialog.findViewById(R.id.dialog_worldlink_cancel_button);
        okay.setOnClickListener(v -> {

            // The check is on untrimmed text, so a username of only spaces passes and is sent
            // lowercased.
            if (username.getText().toString().isEmpty()) {

                new CustomToastNew(this).showErrorToast("Username Should not be Empty");


            } else {
                dialog.dismiss();
                // The progress dialog is shown here rather than inside getVianetUserDetails; every
                // callback branch there dismisses it.
                mProgressDialog.show();
                getVianetUserDetails(username.getText().toString());
            }

        });
        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Builds the VNET lookup payload: cooperative id from resources, the lowercased username,
     * service code, and the user's mobile read from the stored user info JSON.
     */
    public void getVianetUserDetails(String username) {
        JSONObject dataObject = new JSONObject();
        // A JSONException is only printed; the request still goes out with whatever keys were put
        // before it.
        try {
            dataObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            dataObject.put("beneficiary", username.toLowerCase());
            dataObject.put("service", "VNET");
            dataObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is the JWT of dataObject, Base64-encoded 3 times over.
        String encodeNTimes = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(dataObject), 3);
        Call<VianetResponse> call = RestClient.getClient().getVianetUserDetails("https://coop.example/mobilebanking/api/v2/getUserDetailsForPayment", encodeNTimes);
        call.enqueue(new Callback<VianetResponse>() {
            @Override
            public void onResponse(Response<VianetResponse> response) {
                Log.d("vianet_response", new Gson().toJson(response));
                try {
                    // A null body throws here and lands in the outer catch, which only hides the
                    // progress dialog and shows no message.
                    String status = response.body().getStatus();
                    // Two checks must both pass: the top-level status must equal "success", and
                    // the data's own status flag must be true.
                    if (status.equals("success")) {
                        Boolean dStatus = response.body().getData().getStatus();
                        // A null flag would throw while unboxing and fall into the outer catch.
                        if (dStatus) {
                            Log.d("hihuhuhuhhuuh", new Gson().toJson(response.body()));
                            try {
                                vianetResponse = response.body().getData();
                                String gateWayID = response.body().getGateway_id();
                                Log.d("vianetResponse", new Gson().toJson(vianetResponse));
                                // The next dialog is built before the progress dialog is
                                // dismissed; if building throws, the inner catch still dismisses
                                // it.
                                switchCustomerVianet(vianetResponse, gateWayID);
                                mProgressDialog.dismiss();
                            } catch (Exception e) {
                                mProgressDialog.dismiss();
                                e.printStackTrace();
                            }
                        } else {
                            mProgressDialog.dismiss();
                            new CustomToastNew(InternetActivity.this).showErrorToast("Internal Server Error");
                        }
                    } else {
                        mProgressDialog.dismiss();
                        // Any status other than "success" shows the server's message as an info
                        // toast.
                        new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                    }
                } catch (Exception e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Throwable error) {
                mProgressDialog.dismiss();
            }
        });

    }

    /**
     * Only a null bills list counts as an unknown username. A non-null but empty list still opens
     * the package dialog, with no rows.
     */
    private void switchCustomerVianet(VianetResponse.Data vianetResponse, String gateWayID) {

        if (vianetResponse.getBills() != null){
            Log.d("sdhikasassasd",new Gson().toJson(vianetResponse.getBills()));
            Log.d("sdhikasassasd",new Gson().toJson(gateWayID));
            showVianetPackageDialog(vianetResponse.getBills(),gateWayID,vianetResponse.getCustomer_name(),vianetResponse.getSession_id(),vianetResponse.getCustomer_id());
        }else{
            new CustomToastNew(this).showErrorToast("Username not found!!!");
        }
    }

    /**
     * Shows the VNET bills as a list. The adapter receives the dialog, gateway id and customer
     * fields, so anything it does with them on a row tap is up to VianetAdapter.
     */
    private void showVianetPackageDialog(ArrayList<VainetBills> bills, String gateWayID, String custoemrName, String sessionId, String customerId) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_worldlink_volume);
        RecyclerView volumeView = dialog.findViewById(R.id.volume_view);
        // Kept in a field; the dialog itself holds no other reference here.
        vianetAdapter = new VianetAdapter(this, bills, dialog,gateWayID,custoemrName,sessionId,customerId);
        Button cancelCancelButton = dialog.findViewById(R.id.dialog_package_cancel_cancel_button);
        volumeView.setLayoutManager(new LinearLayoutManager(InternetActivity.this));
        volumeView.setAdapter(vianetAdapter);
        dialog.show();
        cancelCancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    // World Link...

    public void worldLinkDialog(String serviceType) {

        // The serviceType parameter hides the field of the same name, so a WLINK lookup never
        // changes the field onPinEntered reads.
        Log.d("tag", serviceType);
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_worldlink_username);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText username = dialog.findViewById(R.id.dialog_worldlink_edittext_edit_text);
        Button okay = dialog.findViewById(R.id.dialog_worldlink_okay_button);
        Button cancel = dialog.findViewById(R.id.dialog_worldlink_cancel_button);
        okay.setOnClickListener(v -> {

            // As in the VNET dialog, only an empty untrimmed username is rejected.
            if (username.getText().toString().isEmpty()) {

                new CustomToastNew(this).showErrorToast("Username Should not be Empty");


            } else {
                dialog.dismiss();
                mProgressDialog.show();
                callRetrofitforWorldLink(username.getText().toString(), serviceType);
            }

        });
        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Same payload shape as the VNET lookup but with the given service code, posted to a separate
     * WLINK endpoint.
     */
    public void callRetrofitforWorldLink(String username, String servicetype) {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            dataObject.put("beneficiary", username.toLowerCase());
            dataObject.put("service", servicetype);
            dataObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeNTimes = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(dataObject), 3);
        Call<WLinkResponse> call = RestClient.getClient().getWLinkUserDetails("https://coop.example/mobilebanking/api/v2/getUserDetailsWorldlink", encodeNTimes);
        call.enqueue(new Callback<WLinkResponse>() {
            @Override
            public void onResponse(Response<WLinkResponse> response) {
                Log.d("worldlink_response", new Gson().toJson(response));
                try {
                    String statusCode = response.body().getStatus();
                    // On "success" the reply is stored and WorldLinkActivity starts with only the
                    // username taken from the reply data.
                    if (statusCode.equals("success")) {
                        Log.d("sadasd", new Gson().toJson(response.body()));
                        try {
                            wLinkResponse = response.body();
                            Log.d("worldLinkResponse", new Gson().toJson(wLinkResponse));
                            mProgressDialog.dismiss();
                            Intent intent = new Intent(InternetActivity.this, WorldLinkActivity.class);
                            intent.putExtra("username", response.body().getData().getUsername());
                            startActivity(intent);
                            // Finishing here removes this screen from the back stack, so leaving
                            // WorldLinkActivity does not return to the tile grid.
                            finish();
                        } catch (Exception e) {
                            mProgressDialog.dismiss();
                            e.printStackTrace();
                        }
                    } else {
                        mProgressDialog.dismiss();
                        Log.d("klndsjsdj", new Gson().toJson(response.body().getGatewayId()));
                        // A non-success reply shows the server message as an error toast, unlike
                        // the info toasts of the other lookups.
                        new CustomToastNew(InternetActivity.this).showErrorToast(response.body().getMessage());
                    }
                } catch (Exception e) {
                    mProgressDialog.dismiss();
                    e.printStackTrace();
                    // Unlike the other lookups, an exception here also tells the user with a
                    // toast.
                    new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
                }

            }

            @Override
            public void onFailure(Throwable error) {
                // getLocalizedMessage can return null, so it is passed through String.valueOf.
                Log.d("wlink_failure", String.valueOf(error.getLocalizedMessage()));
                new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Chooses by the subscribed package name. "Volume Based" does nothing. Any other name checks
     * the due amount and either toasts or starts WorldLinkActivity with gateway id, username and
     * package type. A null name would throw from the String switch.
     */
    private void switchCustomerType(WLinkResponse wLinkResponse, String username, String gatewayId) {
        Log.d("worldlinkusername", username);
        Log.d("worldlinkgatewayid", gatewayId);
        String planType = wLinkResponse.getData().getSubscribedPackageName();
        switch (planType) {

            case "Volume Based":
                {
                    // Volume based plans are not handled here
                    break;
                }
            default:
                {
                // A due amount of exactly 0 stops here with a toast; any other value, even a
                // negative one, goes on to payment.
                if (wLinkResponse.getData().getAmount() == 0) {
                    new CustomToastNew(InternetActivity.this).showErrorToast("No due amount");
                } else {
                    // FLAG_ACTIVITY_NO_HISTORY keeps the started activity off the back stack once
                    // the user leaves it, and finish() removes this one too.
                    startActivity(new Intent(this, WorldLinkActivity.class)
                            .putExtra("gateway_id", gatewayId)
                            .putExtra("username", username)
                            .putExtra("worldlink_type", "unlimited")
                            .putExtra("subscription_type", wLinkResponse.getData().getSubscribedPackageType())
                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY));
                    finish();
                }
                break;
            }
                }

    }

    /**
     * Same list dialog as the VNET package dialog, but backed by WorldLinkVolumeAdapter, which
     * gets the plans with the gateway, username and plan type values.
     */
    private void showPackageAlertDialog(ArrayList<Plans> volumeResponse, String gatewayID, String username, String planType, String subscribedPackageType) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_worldlink_volume);
        RecyclerView volumeView = dialog.findViewById(R.id.volume_view);
        worldLinkVolumeAdapter = new WorldLinkVolumeAdapter(volumeResponse, this, gatewayID, username, dialog, planType, subscribedPackageType);
        Button cancelCancelButton = dialog.findViewById(R.id.dialog_package_cancel_cancel_button);
        volumeView.setLayoutManager(new LinearLayoutManager(InternetActivity.this));
        volumeView.setAdapter(worldLinkVolumeAdapter);
        dialog.show();
        cancelCancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }



    // Websurfer Utility...
    private void websurferdialog() {
        // The EditTexts are stored in fields, but the okay handler copies their trimmed text into
        // websurferUser and websurferCustomerid before the request.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_websurfer_username);
        dialog.setCancelable(false);
        websurfer_username = dialog.findViewById(R.id.dialog_websurfer_username);
        websurfer_customer_id = dialog.findViewById(R.id.dialog_websurfer_customerid);
        Button okay = dialog.findViewById(R.id.dialog_websurfer_okay);
        Button cancel = dialog.findViewById(R.id.dialog_websurfer_cancel);
        okay.setOnClickListener(v -> {

            // Both the username and the customer id must be non-empty before the lookup is sent.
            if (websurfer_username.getText().toString().isEmpty() || websurfer_customer_id.getText().toString().isEmpty()) {

                new CustomToastNew(this).showErrorToast("Please fill all fields");


            } else {
                dialog.dismiss();
                mProgressDialog.show();
                websurferUser = websurfer_username.getText().toString().trim();
                websurferCustomerid = websurfer_customer_id.getText().toString().trim();
                // The trimmed values go to the lookup, which lowercases them again inside the
                // payload.
                getWebsurferUserdetails(websurfer_username.getText().toString().trim(), websurfer_customer_id.getText().toString().trim());
            }

        });
        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
        // Here the window width is applied after show(), while the other username dialogs set it
        // before.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * The WES lookup also carries the customer id, lowercased, and shares its endpoint with the
     * VNET and ARW lookups.
     */
    private void getWebsurferUserdetails(String username, String customerid) {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("beneficiary", username.toLowerCase());
            dataObject.put("customer_id", customerid.toLowerCase());
            dataObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            dataObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            dataObject.put("service", "WES");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeNTimes = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(dataObject), 3);
        Call<WebsurferDetailsModel> call = RestClient.getClient().getWebsurferUserDetails("https://coop.example/mobilebanking/api/v2/getUserDetailsForPayment", encodeNTimes);
        call.enqueue(new Callback<WebsurferDetailsModel>() {
            @Override
            public void onResponse(Response<WebsurferDetailsModel> response) {
                Log.d("websurferuserdetails", new Gson().toJson(response));
                try {
                    // A null body or null status throws and reaches the outer catch, which only
                    // hides the progress dialog.
                    String status = response.body().getStatus();
                    if (status.equals("success")) {
                        Log.d("yswefywefwe", new Gson().toJson(response.body()));
                        try {
                            // The progress dialog is dismissed first, so it is gone even if
                            // building the payment dialog throws.
                            mProgressDialog.dismiss();
                            websurferResponse = response.body().getData();
                            websurferGatewayID = response.body().getGateway_id();
                            Log.d("websurferresponsessss", new Gson().toJson(websurferResponse));
                            // Must run before setWebsurferPackageSpinner because it assigns
                            // mWebsurferPackage. Reversing the two would throw on the first
                            // lookup, and the inner catch would only print it.
                            displayWebsurferPaymentDialog(websurferResponse, websurferGatewayID);
                            // Replacing the field after the dialog is built still works, because
                            // the spinner listener reads websurferBills only when a selection
                            // happens.
                            websurferBills = response.body().getData().getAvailable_plans();
                            Log.d("packagesssss", new Gson().toJson(websurferBills));
                            setWebsurferPackageSpinner(websurferBills);
                        } catch (Exception e) {
                            mProgressDialog.dismiss();
                            e.printStackTrace();
                        }
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mProgressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Throwable error) {
                mProgressDialog.dismiss();
            }
        });

    }

    /**
     * Labels come from getBouque in list order, so spinner position n matches
     * websurferBills.get(n). Setting an adapter on a non-empty list selects item 0 once laid out,
     * which fires onItemSelected and fills the amount. With plans priced "1000" and "1500", the
     * box first shows 1000 and shows 1500 when the second is picked. An empty list selects nothing
     * and leaves the amount empty.
     */
    private void setWebsurferPackageSpinner(ArrayList<WebsurferDetailsModel.Data.WebsurferPlans> websurferBills) {
        ArrayList<String> planList = new ArrayList<>();
        for (WebsurferDetailsModel.Data.WebsurferPlans method : websurferBills) {
            planList.add(method.getBouque());
        }
        ArrayAdapter<String> planAdapter = new ArrayAdapter<>(InternetActivity.this, R.layout.spinner_item_header, planList);
        planAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mWebsurferPackage.setAdapter(planAdapter);
    }

    /**
     * Inflates the payment layout into an AlertDialog and fills the customer, plan and date labels
     * from the lookup data. Views are found on the inflated view, so looking them up after show()
     * works.
     */
    private void displayWebsurferPaymentDialog(WebsurferDetailsModel.Data websurferResponse, String websurferGatewayID) {
        Log.d("ajsgsaisa", new Gson().toJson(websurferResponse));
        Log.d("gatewayID", websurferGatewayID);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_websurfer_payment_dialog, null);
        alertDialog.setView(dialogView);
        AlertDialog dialog = alertDialog.create();
        dialog.show();
        TextView wCustomerName = dialogView.findViewById(R.id.websurfer_customer_name);
        TextView wPlanName = dialogView.findViewById(R.id.websurfer_planname);
        TextView wPlanStart = dialogView.findViewById(R.id.websurfer_plan_start_date);
        TextView wPlanEnd = dialogView.findViewById(R.id.websurfer_plan_end_date);
        mWebsurferPackage = (Spinner) dialogView.findViewById(R.id.websurfer_plan_spinner);
        // This local EditText hides the field of the same name; the spinner listener and the
        // confirm check both use the local one.
        EditText mAmount = dialogView.findViewById(R.id.websurfer_amount);
        Button confirmPayment = dialogView.findViewById(R.id.websurfer_confirm_payment);
        Button cancel = dialogView.findViewById(R.id.websurfer_cancel);

        wCustomerName.setText("Customer Name : " + websurferResponse.getCustomer_name());
        wPlanName.setText("Current Plan : " + websurferResponse.getCurrent_plan());
        wPlanStart.setText("New Plan Start : " + websurferResponse.getNew_plan_start_date());
        wPlanEnd.setText("Current Plan Expire : " + websurferResponse.getCurrent_plan_expire_date());

        mWebsurferPackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Copies the plan code and price at the chosen position into fields that the
                // confirm payload reads later.
                websurfer_plan_code = websurferBills.get(position).getCode();
                Log.d("websurfer_plan_code",String.valueOf(websurfer_plan_code));
                websurfer_plan_amount = websurferBills.get(position).getPrice();
                Log.d("koasjiassa", websurfer_plan_amount);
                // The box shows the price, but an edited value is never sent; the text only
                // decides whether confirm may go ahead.
                mAmount.setText(websurfer_plan_amount);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        confirmPayment.setOnClickListener(v -> {
            // An empty box blocks the PIN step; this happens only if no plan was ever selected or
            // the user cleared it.
            if (mAmount.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all the fields");
            } else {
                dialog.dismiss();
                // No progress is shown while the PIN dialog is open, which may be cancelled; the
                // confirm request shows it.
                internetPaymentDialog();
            }
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    //Arrownet extra...
    private void arrownetDialog() {
        // Same shape as the other username dialogs, but stores the EditText in a field.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_arrownet_username);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrownet_username = dialog.findViewById(R.id.dialog_arrownet_username);
        Button okay = dialog.findViewById(R.id.dialog_arrownet_okay);
        Button cancel = dialog.findViewById(R.id.dialog_arrownet_cancel);
        okay.setOnClickListener(v -> {

            // Only an empty untrimmed username is rejected here.
            if (arrownet_username.getText().toString().isEmpty()) {

                new CustomToastNew(InternetActivity.this).showErrorToast("Username Should not be Empty");


            } else {
                dialog.dismiss();
                mProgressDialog.show();
                // arrownetUser keeps the trimmed text for the confirm payload, while the lookup
                // gets the untrimmed text, which it lowercases.
                arrownetUser = arrownet_username.getText().toString().trim();
                getArrownetUserDetails(arrownet_username.getText().toString());
            }

        });
        cancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Builds the ARW lookup payload with the fixed service code "ARW" and sends it to the shared
     * lookup endpoint.
     */
    private void getArrownetUserDetails(String username) {
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            dataObject.put("beneficiary", username.toLowerCase());
            dataObject.put("service", "ARW");
            dataObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeNTimes = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(dataObject), 3);
        Call<ArrownetDetailsModel> call = RestClient.getClient().getArrownetUserDetails("https://coop.example/mobilebanking/api/v2/getUserDetailsForPayment", encodeNTimes);
        call.enqueue(new Callback<ArrownetDetailsModel>() {
            @Override
            public void onResponse(Response<ArrownetDetailsModel> response) {
                Log.d("responseArrownet", new Gson().toJson(response));
                try {
                    String status = response.body().getStatus();
                    if (status.equals("success")) {
                        Boolean dStatus = response.body().getData().getStatus();
                        // The data flag must be true as well as the top-level status; a null flag
                        // throws and lands in the outer catch.
                        if (dStatus.equals(true)) {
                            Log.d("hihuhuhuhhuuh", new Gson().toJson(response.body()));
                            try {
                                mProgressDialog.dismiss();
                                arrownetResponse = response.body().getData();
                                arrownet_gatewayID = response.body().getGateway_id();
                                Log.d("arrownetresponsessss", new Gson().toJson(arrownetResponse));
                                // As with WES, the dialog must exist before the spinner is filled,
                                // since it assigns mArrownetPackage.
                                displayArrownetPaymentDialog(arrownetResponse, arrownet_gatewayID);
                                arrownetBills = response.body().getData().getPlan_details();
                                Log.d("packagesssss", new Gson().toJson(arrownetBills));
                                setArrownetPackageSpinner(arrownetBills);
                            } catch (Exception e) {
                                mProgressDialog.dismiss();
                                e.printStackTrace();
                            }
                        } else {
                            mProgressDialog.dismiss();
                            new CustomToastNew(InternetActivity.this).showErrorToast("Internal Server Error");
                        }
                    } else {
                        mProgressDialog.dismiss();
                        // Non-success replies show the server message as an info toast.
                        new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mProgressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Throwable error) {
                mProgressDialog.dismiss();
            }
        });
    }

    /**
     * Fills name, days remaining and current plan from the lookup data; the username text view is
     * looked up but given no text.
     */
    private void displayArrownetPaymentDialog(ArrownetDetailsModel.Data arrownetResponse, String arrownetGatewayID) {
        Log.d("ajsgsaisa", new Gson().toJson(arrownetResponse));
        Log.d("gatewayID", arrownetGatewayID);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_arrownet_payment_dialog, null);
        alertDialog.setView(dialogView);
        AlertDialog dialog = alertDialog.create();
        dialog.show();
        TextView wCustomerName = dialogView.findViewById(R.id.arrownet_customer_name);
        TextView aArrownetUsername = dialogView.findViewById(R.id.arrownet_username);
        TextView daysRemaining = dialogView.findViewById(R.id.arrownet_days_remaining);
        TextView wPlanName = dialogView.findViewById(R.id.arrownet_planname);
        mArrownetPackage = (Spinner) dialogView.findViewById(R.id.arrownet_package_spinner);
        // A local EditText that the spinner listener fills and the confirm check reads.
        EditText mAmount = dialogView.findViewById(R.id.arrownet_amount);
        Button confirmPayment = dialogView.findViewById(R.id.arrownet_confirm_payment);
        Button cancel = dialogView.findViewById(R.id.arrownet_cancel);

        wCustomerName.setText("Customer Name : " + arrownetResponse.getFull_name());
        daysRemaining.setText("Days remaining : " + arrownetResponse.getDays_remaining());
        wPlanName.setText("Current Plan : " + arrownetResponse.getCurrent_plan());

        mArrownetPackage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The plan's duration and amount at the chosen position become package_id and
                // arrownet_amount for the confirm payload.
                package_id = arrownetBills.get(position).getDuration();
                Log.d("packageDd", String.valueOf(package_id));
                arrownet_amount = arrownetBills.get(position).getAmount();
                Log.d("aksashassaas", arrownet_amount);
                mAmount.setText(arrownet_amount);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        confirmPayment.setOnClickListener(v -> {
            // Blocks the PIN step while the amount box is empty.
            if (mAmount.getText().toString().isEmpty()) {
                new CustomToastNew(this).showErrorToast("Please fill all the fields");
            } else {
                dialog.dismiss();
                // The payment dialog is closed first, so only the PIN dialog remains on screen.
                internetPaymentDialog();
            }
        });
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });

    }

    /**
     * Labels come from getInfo in list order, so spinner positions line up with arrownetBills. As
     * with the WES spinner, a non-empty list fires a selection for item 0 once laid out.
     */
    private void setArrownetPackageSpinner(ArrayList<ArrownetDetailsModel.Data.ArrownetBills> arrownetBills) {
        ArrayList<String> planList = new ArrayList<>();
        for (ArrownetDetailsModel.Data.ArrownetBills method : arrownetBills) {
            planList.add(method.getInfo());
        }
        ArrayAdapter<String> planAdapter = new ArrayAdapter<>(InternetActivity.this, R.layout.spinner_item_header, planList);
        planAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mArrownetPackage.setAdapter(planAdapter);
    }

    // Common Methods for all utilities...
    public void internetPaymentDialog() {

        // The fragment gets this activity as its callback, and the PIN, access code and reference
        // come back through onPinEntered.
        PinDialogFragment pinDialogFragment = new PinDialogFragment(this);
        pinDialogFragment.show(getSupportFragmentManager(), "internet_payment");
    }

    @Override
    public void onPinEntered(String pin, String accessCode, String reference) {
        // Both the PIN and the access code need at least one character; the reference argument is
        // not used.
        if (accessCode.length() >= 1 && pin.length() >= 1) {
            // Routes by serviceType; a value other than "ARW" or "WES" does nothing and shows no
            // message.
            if (serviceType.equals("ARW")) {
                confirmArrownetPayment(pin, accessCode);
            } else if (serviceType.equals("WES")) {
                confirmWebSurferPayment(pin, accessCode);
            }

        } else {
            // Dismissing is harmless here even though no progress dialog was shown for the PIN
            // step.
            mProgressDialog.dismiss();
            new CustomToastNew(this).showErrorToast("Please fill all fields");
        }
    }

    /**
     * Posts the ARW payment. Every value besides the PIN and access code comes from fields set by
     * the lookup reply or the spinner, so it must run after a completed lookup and selection.
     * org.json's put with a null value removes the key, so a null imei leaves "IMEI" out of the
     * object.
     */
    private void confirmArrownetPayment(String pin, String accessCode) {
        mProgressDialog.show();
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            dataObject.put("IMEI", imei);
            dataObject.put("beneficiary", arrownetUser);
            dataObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            dataObject.put("access_code", accessCode);
            dataObject.put("service", "ARW");
            dataObject.put("pin", pin);
            dataObject.put("amount", arrownet_amount);
            dataObject.put("gateway_id", arrownet_gatewayID);
            dataObject.put("acustomer_name", arrownetResponse.getFull_name());
            dataObject.put("aduration", package_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeNTimes = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(dataObject), 3);
        // Both confirms post to the same endpoint with the same response model, told apart by the
        // "service" key.
        Call<Confirm_Khanepani_Payment_Model> call = RestClient.getClient().confirmbKhapaniPayment("https://coop.example/mobilebanking/api/v2/confirmUtilityPayment", encodeNTimes);
        call.enqueue(new Callback<Confirm_Khanepani_Payment_Model>() {
            @Override
            public void onResponse(Response<Confirm_Khanepani_Payment_Model> response) {
                Log.d("arrownetConfirmResponse", new Gson().toJson(response));
                // A null body is reported as a server or network problem.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                // The top-level status decides the outcome: "success" opens the success dialog,
                // and anything else shows the server message as an info toast.
                String status = response.body().getStatus();
                if (status.equals("success")) {
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        Log.d("Success_Response", new Gson().toJson(response.body()));
                        // The server's message becomes the body of a non-cancelable dialog, whose
                        // button leaves this screen.
                        showSuccessAlertDialog(response.body().getMessage());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A transport failure always shows the same generic toast.
                mProgressDialog.dismiss();
                new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * Posts the WES payment using the saved username, plan amount and code, gateway id, and the
     * customer name, id and session id from the lookup data. Like the ARW confirm, it assumes a
     * lookup and a spinner selection have already filled those fields.
     */
    private void confirmWebSurferPayment(String pin, String accessCode) {
        mProgressDialog.show();
        JSONObject dataObject = new JSONObject();
        try {
            dataObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            dataObject.put("IMEI", imei);
            dataObject.put("beneficiary", websurferUser);
            dataObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            dataObject.put("access_code", accessCode);
            dataObject.put("pin", pin);
            dataObject.put("service", "WES");
            dataObject.put("amount", websurfer_plan_amount);
            dataObject.put("gateway_id", websurferGatewayID);
            dataObject.put("wscustomer_name", websurferResponse.getCustomer_name());
            dataObject.put("wscustomer_id", websurferResponse.getCustomer_id());
            dataObject.put("wssession_id", websurferResponse.getSession_id());
            dataObject.put("wscode", websurfer_plan_code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String encodeNTimes = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(dataObject), 3);
        Call<Confirm_Khanepani_Payment_Model> call = RestClient.getClient().confirmbKhapaniPayment("https://coop.example/mobilebanking/api/v2/confirmUtilityPayment", encodeNTimes);
        call.enqueue(new Callback<Confirm_Khanepani_Payment_Model>() {
            @Override
            public void onResponse(Response<Confirm_Khanepani_Payment_Model> response) {
                Log.d("arrownetConfirmResponse", new Gson().toJson(response));
                // A null body is handled the same way as in the ARW confirm.
                if (response.body() == null) {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
                    return;
                }
                String status = response.body().getStatus();
                if (status.equals("success")) {
                    if (response.body().getStatus().equals("success")) {
                        mProgressDialog.dismiss();
                        Log.d("Success_Response", new Gson().toJson(response.body()));
                        showSuccessAlertDialog(response.body().getMessage());
                    } else {
                        mProgressDialog.dismiss();
                        new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(InternetActivity.this).showInfoToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Throwable error) {
                mProgressDialog.dismiss();
                new CustomToastNew(InternetActivity.this).showErrorToast("Server/Network Issue");
            }
        });
    }

    /**
     * The only way out is the Okay button, which dismisses the dialog and then calls onBackPressed
     * to leave this screen.
     */
    private void showSuccessAlertDialog(String message) {
        Log.d("notify", message);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Okay", (dialog1, which) -> {
            dialog1.dismiss();
            onBackPressed();
        });
        alertDialog.create().show();
    }
}
