/*
 * Shows the entry screen: a looping image slider plus buttons that open the login, registration,
 * online-application and re-registration screens. onCreate picks a layout by the COOPERATIVE_ID
 * string resource and asks for permissions. declarations then wires the buttons, reads the SIM
 * identifier when phone-state permission is already granted, and fills the slider either from a
 * server call or from built-in resources. Both slider paths store the page count in array_size and
 * start a Timer whose MyTimerTask advances the pager on the UI thread, wrapping to the first page;
 * onDestroy cancels that timer.
 */
package com.mitavel.mdabali.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.RequestMobileBanking.RequestMobileBankingActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.MainSlider.IntroScreenItem;
import com.mitavel.mdabali.MainSlider.MainSliderViewPagerAdapter;
import com.mitavel.mdabali.Pojo.DataItem;
import com.mitavel.mdabali.Pojo.SliderImageResponse;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Callback;
import retrofit.Response;

public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * Number of slider pages, set by whichever slider path runs; MyTimerTask treats array_size - 1
     * as the last index before wrapping.
     */
    int array_size = 0;
    Intent intent;
    Intent intentReRegister;
    TelephonyInfo telephonyInfo;
    /**
     * Holds the value from TelephonyInfo.getImsiSIM1; stays null when READ_PHONE_STATE is not yet
     * granted at the time declarations runs.
     */
    String imei;
    @BindView(R.id.linearLayout8)
    LinearLayout mReRegisterLayout;
    Button mLoginButton, btnApplyOnline;
    ConstraintLayout mRegisterButton;
    TextView mReRegister;
    TransparentProgressDialog transparentProgressDialog;
    /**
     * Read once when the activity object is constructed; the slider callback uses this field, not
     * the same-named local in onResume.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

    ViewPager screenPager;
    MainSliderViewPagerAdapter introViewPagerAdapter;
    WormDotsIndicator tabIndicator;
    int position = 0;
    /**
     * Assigned by whichever slider path runs and cancelled in onDestroy.
     */
    Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout depends on the COOPERATIVE_ID string resource: 831 gets its own layout, every
        // other value gets the v2 layout.
        if (getString(R.string.COOPERATIVE_ID).equals("831")) {
            setContentView(R.layout.activity_main_green_valley);
        } else {
            setContentView(R.layout.activity_main_v2);
        }
        // Binding must follow setContentView because it looks up mReRegisterLayout in the inflated
        // layout; the 866 check below relies on that field.
        ButterKnife.bind(this);

        if (getString(R.string.COOPERATIVE_ID).equals("866")) {
            mReRegisterLayout.setVisibility(View.GONE);
        }
        requestPermission(this);
        declarations();

    }

    private void requestPermission(Activity context) {
        // When any of these nine is missing, all nine go out in one request with code 1.
        String[] PERMISSIONS = {
                android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.WRITE_CONTACTS,
                android.Manifest.permission.READ_CONTACTS,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.GET_ACCOUNTS
        };

        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    /**
     * Returns false at the first permission not granted. A null context, a null array or an empty
     * array yields true, because the loop never runs.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        // The flag is a string, and "yes" triggers a single restart. It is then set to "null", so
        // the next onResume does not restart again.
        if (GlobalState.singleton.getCallfromlangsel().equalsIgnoreCase("yes")) {
            restartFirstActivity();
            GlobalState.singleton.setCallfromlangsel("null", 1);
        }

        // Applies the saved language as the default locale and to the base context's resources, so
        // strings loaded afterwards use it.
        Locale myLocale = new Locale(selectedLanguage);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

    }

    /**
     * Finishes this instance and starts a fresh one with the same intent.
     */
    private void restartFirstActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);

    }

    @Override
    protected void onDestroy() {
        // Null until a slider path has run; cancelling stops MyTimerTask from posting page changes
        // after destruction.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    public void declarations() {
        transparentProgressDialog = new TransparentProgressDialog(this);
        screenPager = findViewById(R.id.main_v2_view_pager);
        mLoginButton = findViewById(R.id.activity_login_login_button);
        mRegisterButton = findViewById(R.id.activity_login_register_button);
        mReRegister = findViewById(R.id.activity_login_re_register_textview);
        mLoginButton.setOnClickListener(this);
        mRegisterButton.setOnClickListener(this);
        mReRegister.setOnClickListener(this);
        btnApplyOnline = findViewById(R.id.btn_applyOnline);
        btnApplyOnline.setOnClickListener(this);
        // The apply-online button is hidden when COOPERATIVE_ID is 380.
        if (getString(R.string.COOPERATIVE_ID).equals("380")) {
            btnApplyOnline.setVisibility(View.GONE);
        }

        tabIndicator = findViewById(R.id.main_v2_tab_layout);

        // This separate request uses code 1788. While it is not yet granted, imei stays null for
        // the slider request.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1788);
        } else {
            telephonyInfo = TelephonyInfo.getInstance(this);
            imei = telephonyInfo.getImsiSIM1();
        }

        ConnectionDetector connectionDetector = new ConnectionDetector(this);

        // When connected, ID 914 still gets the static slider and other IDs query the server; with
        // no connection every ID gets the static slider.
        if (connectionDetector.isConnected()) {
            if (getString(R.string.COOPERATIVE_ID).equals("914")) {
                loadStaticImageSlider();
            }
            else {
                fetchSliderImages();
            }

        } else {
            loadStaticImageSlider();
        }

    }

    // intialize text and images
    private void fetchSliderImages() {
        transparentProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // JSONObject.put with a null value removes the key, so a null imei leaves IMEI out of
            // the request instead of storing null.
            jsonObject.put("IMEI", imei);
            jsonObject.put("sec_key", getString(R.string.sec_key));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON is turned into a JWT and then Base64-encoded three times; this triple-encoded
        // string is the request body sent below.
        String jsonString = AppFunction.encodeToJWT(jsonObject);
        jsonString = AppFunction.base64EncodeNtimes(jsonString, 3);
        String decode = AppFunction.base64DecodeNtimes(jsonString, 3);
        String decodeJWT = AppFunction.decodeToJWT(decode);

        // The callback runs when the call completes; every outcome other than status 0 with a
        // non-empty data list falls back to the static slider.
        RestClient.getClient().fetchMainSliders("https://coop-bank.example/mobilebanking/v2/api/ay123opZmV0Y2hTbGlkZXJJbWFnZXM=", jsonString).enqueue(new Callback<SliderImageResponse>() {
            @Override
            public void onResponse(Response<SliderImageResponse> response) {
                // Returns early while the activity is finishing, so views of a closing screen are
                // not touched.
                if (isFinishing()) return;
                if (response.body() != null) {
                    if (response.body().getStatusCode() == 0) {
                        if (response.body().getData().size() != 0) {
                            array_size = response.body().getData().size();
                            List<IntroScreenItem> mList = new ArrayList<>();
                            // Builds one page per data entry. The title is getTextNep when the
                            // selected language equals NP ignoring case, else getText; for
                            // example, 4 entries give 4 pages and array_size 4.
                            for (int a = 0; a < response.body().getData().size(); a++) {
                                DataItem dataItem = response.body().getData().get(a);
                                String mTitle = "";
                                if (selectedLanguage.equalsIgnoreCase("NP")) {
                                    mTitle = dataItem.getTextNep();
                                } else {
                                    mTitle = dataItem.getText();
                                }

                                mList.add(new IntroScreenItem(mTitle, dataItem.getIcon(), dataItem.getImage()));
                            }

                            // The adapter is set before the dots indicator is attached, so the
                            // indicator sees the page count.
                            introViewPagerAdapter = new MainSliderViewPagerAdapter(MainActivity.this, mList);
                            screenPager.setAdapter(introViewPagerAdapter);
                            tabIndicator.setViewPager(screenPager);

                            timer = new Timer();

                            // First advance after 2 s, then every 4 s. The timer is cancelled
                            // in onDestroy, so it stops when this activity finishes.
                            timer.scheduleAtFixedRate(new MyTimerTask(), 2000, 4000);
                        } else {
                            loadStaticImageSlider();
                        }
                    } else {
                        loadStaticImageSlider();
                    }
                } else {
                    loadStaticImageSlider();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A network or parsing failure also ends in the static slider, unless the activity
                // is finishing.
                if (isFinishing()) return;
                loadStaticImageSlider();
            }
        });
        transparentProgressDialog.dismiss();
    }

    private void loadStaticImageSlider() {
        // Always three pages: the first depends on COOPERATIVE_ID (914 gets a banner whose icon
        // and image are the same drawable), then the same two further pages, so array_size becomes
        // 3.
        List<IntroScreenItem> mList = new ArrayList<>();

        if (getString(R.string.COOPERATIVE_ID).equals("914")) {
            mList.add(new IntroScreenItem("Celebrating 25 years of success", R.drawable.sangam_slider, R.drawable.sangam_slider));
        }
        else {
            mList.add(new IntroScreenItem(getResources().getString(R.string.onboarding_slider_1), R.drawable.ic_onboarding_school_icon,   R.drawable.onboarding_school_img));
        }

        mList.add(new IntroScreenItem(getResources().getString(R.string.onboarding_slider_2), R.drawable.ic_onboarding_ibft_icon, R.drawable.onboarding_ibft_img));
        mList.add(new IntroScreenItem(getResources().getString(R.string.onboarding_slider_3), R.drawable.ic_onboarding_wallet_icon, R.drawable.onboarding_wallet_img));
        array_size = mList.size();
        introViewPagerAdapter = new MainSliderViewPagerAdapter(MainActivity.this, mList);
        screenPager.setAdapter(introViewPagerAdapter);
        tabIndicator.setViewPager(screenPager);

        timer = new Timer();

        // The first advance comes after 2 s and then every 4 s, the same schedule as the server
        // slider.
        timer.scheduleAtFixedRate(new MyTimerTask(), 2000, 4000);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view ID; any other view does nothing.
        switch (v.getId()) {
            case R.id.activity_login_login_button:
                startActivityForResult(new Intent(this, LoginActivity.class), 1);
                break;
            case R.id.activity_login_register_button:
                // The launched intent is also kept in the intent field, and the re-register one in
                // intentReRegister.
                startActivityForResult(intent = new Intent(this, RegisterActivity.class), 1);
                break;
            case R.id.btn_applyOnline:
                startActivityForResult(intent = new Intent(this, RequestMobileBankingActivity.class), 1);
                break;
            case R.id.activity_login_re_register_textview:
                startActivityForResult(intentReRegister = new Intent(this, ReRegisterActivity.class), 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four buttons launch with code 1, so any result from those screens, including a
        // cancel, closes this screen.
        if (requestCode == 1) {
            finish();
        }
    }

    /**
     * Runs on the Timer's background thread and only posts the page change to the UI thread, where
     * ViewPager must be updated.
     */
    public class MyTimerTask extends TimerTask {

        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Wraps to page 0 from the last index; with array_size 3 the pages go 0, 1, 2,
                    // 0.
                    if (screenPager.getCurrentItem() == array_size - 1) {
                        screenPager.setCurrentItem(0);
                    } else
                        screenPager.setCurrentItem(screenPager.getCurrentItem() + 1);
                }
            });

        }
    }

    /**
     * Encodes the UTF-8 bytes of value as Base64 with the DEFAULT flags, which end the output with
     * a line break. Returns null only if UTF-8 is reported unsupported; a null value throws from
     * getBytes.
     */
    public static String base64Encode(String value) {
        String base64Value = null;
        try {
            base64Value = Base64.encodeToString(value.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return base64Value;
    }
}
