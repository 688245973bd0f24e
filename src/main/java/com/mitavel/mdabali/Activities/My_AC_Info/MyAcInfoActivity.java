/*
 * Shows the user's deposit, loan and share information in three tabs. onCreate reads the pin from
 * the launching intent and initUI sets up views and helpers. When a connection is present,
 * getMyAccountInfo posts a JWT-wrapped, repeatedly base64-encoded request built from the
 * cooperative id, the stored mobile number, a device value, the pin and the language. Each
 * callback outcome dismisses the progress dialog and calls setupViewPager, which hands the lists
 * the response filled, or the still-unset fields, to an inner FragmentPagerAdapter that builds one
 * fragment per tab.
 */
package com.mitavel.mdabali.Activities.My_AC_Info;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.My_AC_Info.DepositProduct.DepositProductFragment;
import com.mitavel.mdabali.Activities.My_AC_Info.DepositProduct.Model.DepositInfoItem;
import com.mitavel.mdabali.Activities.My_AC_Info.LoanProduct.LoanProductFragment;
import com.mitavel.mdabali.Activities.My_AC_Info.LoanProduct.Model.LoanInfoItem;
import com.mitavel.mdabali.Activities.My_AC_Info.Model.MyAccountInfoResponse;
import com.mitavel.mdabali.Activities.My_AC_Info.ShareInformation.Model.ShareInfoItem;
import com.mitavel.mdabali.Activities.My_AC_Info.ShareInformation.ShareInformationFragment;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Wiring.AppFunction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class MyAcInfoActivity extends BaseActivity {

    TransparentProgressDialog transparentProgressDialog;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Filled only from a successful response; until then they stay null and are passed to the
     * adapter that way.
     */
    List<DepositInfoItem> depositInfoItemList;
    List<LoanInfoItem> loanInfoItemList;
    List<ShareInfoItem> shareInfoItemList;

    String imei;
    String pin;

    Gson gson;
    GlobalState state;
    TelephonyInfo telephonyInfo;

    ConnectionDetector connectionDetector;


    @BindView(R.id.iv_acInfo_back)
    AppCompatImageView ivBack;

    String selectedLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_ac_info);

        // Read before initUI and the request; if the intent has no "pin" extra the value is null,
        // and JSONObject.put with a null value removes the key, so no pin is sent.
        pin = getIntent().getStringExtra("pin");

        initUI();

        // initUI must run first because it creates connectionDetector. Without a connection no
        // request is sent and setupViewPager is never called, so the pager gets no adapter and no
        // tabs appear.
        if(connectionDetector.isConnected()){
            getMyAccountInfo();
        }
        else {
            Toast.makeText(this, "Sorry, No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    private void getMyAccountInfo() {

        transparentProgressDialog.show();

        JSONObject postData = new JSONObject();
        try {
            // If any put throws, the later puts are skipped, and the partly filled object is still
            // encoded and sent.
            postData.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number comes from user info saved as JSON in GlobalState and parsed back
            // into a RegisterReturn.
            RegisterReturn registerReturn=new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(),RegisterReturn.class);
            postData.put("req_mobile",registerReturn.getMobile());
            postData.put("IMEI", imei);
            postData.put("pin", pin);
            // Maps the stored language code to the server's code: "ne" in any case, e.g. "NE",
            // gives "NP", and anything else, such as "en", gives "EN". selectedLanguage is set in
            // initUI, so initUI must run before this method.
            postData.put("language", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        /* JWT-encode the payload, then base64-encode it three times */
        String encodedText = AppFunction.base64EncodeNtimes(AppFunction.encodeToJWT(postData), 3);

        // The full endpoint is passed with each call, and the encoded string is the only request
        // argument.
        Call<MyAccountInfoResponse> myAccountInfoResponseCall = RestClient.getClient().getMyAccountInfo("https://cooperative.example/mobilebanking/api/v2/fetchMyAccountInfo",
                encodedText);

        // The call is asynchronous; every branch below dismisses the dialog shown at the start and
        // still builds the tabs.
        myAccountInfoResponseCall.enqueue(new Callback<MyAccountInfoResponse>() {
            @Override
            public void onResponse(Response<MyAccountInfoResponse> response) {
                // A non-2xx response leaves body null; it is handled like a network failure.
                if (response.body() == null) {
                    transparentProgressDialog.dismiss();
                    setupViewPager(viewPager);
                    Toast.makeText(MyAcInfoActivity.this,"Server/Network Issue", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The status must equal "success" exactly, case included; any other value goes to
                // the else branch and shows the server's message.
                if((response.body().getStatus()).equals("success")){
                    transparentProgressDialog.dismiss();
                    Log.d("myAccResponse",new Gson().toJson(response.body()));

                    // Positions 0, 1 and 2 in getItem use these lists in this order: deposit,
                    // loan, share.
                    depositInfoItemList=response.body().getData().getDepositInfo();
                    loanInfoItemList=response.body().getData().getLoanInfo();
                    shareInfoItemList=response.body().getData().getShareInfo();
                    setupViewPager(viewPager);

                }else {
                    Log.d("myAccResponse",new Gson().toJson(response.body().getMessage()));
                    transparentProgressDialog.dismiss();
                    // Tabs are still built with the lists left as they were, so the screen shows
                    // its three tabs even when the server reports an error.
                    setupViewPager(viewPager);
                    Toast.makeText(MyAcInfoActivity.this,response.body().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d("myAccResponse",new Gson().toJson(t.getLocalizedMessage()));
                transparentProgressDialog.dismiss();
                // On a transport error the tabs are built with the lists still at their initial
                // null values.
                setupViewPager(viewPager);
                Toast.makeText(MyAcInfoActivity.this,"Server/Network Issue", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void initUI() {
        // Binding must come first, because ivBack is null until ButterKnife assigns it.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(view -> {
            onBackPressed();
        });

        transparentProgressDialog = new TransparentProgressDialog(this);
        viewPager = (ViewPager) findViewById(R.id.view_pager_myAC);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The tabs are linked before any adapter exists; their titles come from getPageTitle once
        // setupViewPager sets the adapter.
        tabLayout.setupWithViewPager(viewPager);

        telephonyInfo = TelephonyInfo.getInstance(this);
        // The value sent under the IMEI key is taken from getImsiSIM1.
        imei = telephonyInfo.getImsiSIM1();

        gson = new Gson();
        state = GlobalState.singleton;
        connectionDetector = new ConnectionDetector(this);
        selectedLanguage =GlobalState.singleton.getPrefsLanguageSelected() ;

    }

    /**
     * A new adapter is built on each call. addFragment only supplies the tab count and titles; the
     * fragments passed to it are never shown, because getItem creates its own through newInstance.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),
                depositInfoItemList, loanInfoItemList, shareInfoItemList);
        adapter.addFragment(new DepositProductFragment(), getResources().getString(R.string.deposit_product));
        adapter.addFragment(new LoanProductFragment(), getResources().getString(R.string.loan_product));
        adapter.addFragment(new ShareInformationFragment(), getResources().getString(R.string.share_info));
        viewPager.setAdapter(adapter);
    }

    /**
     * Holds the three data lists and creates each tab's fragment from them on demand.
     * mFragmentList and mFragmentTitleList must be filled in the same order so that titles at
     * positions 0, 1 and 2 match deposit, loan and share in getItem.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        private List<DepositInfoItem> depositInfoItemList;
        private List<LoanInfoItem> loanInfoItemList;
        private List<ShareInfoItem> shareInfoItemList;

        public ViewPagerAdapter(FragmentManager manager,
                                List<DepositInfoItem> depositInfoItemList,
                                List<LoanInfoItem> loanInfoItemList,
                                List<ShareInfoItem> shareInfoItemList) {
            super(manager);
            this.depositInfoItemList = depositInfoItemList;
            this.loanInfoItemList = loanInfoItemList;
            this.shareInfoItemList = shareInfoItemList;

            Log.d("depositInfoItemList", new Gson().toJson(depositInfoItemList));
            Log.d("loanInfoItemList", new Gson().toJson(loanInfoItemList));
            Log.d("shareInfoItemList", new Gson().toJson(shareInfoItemList));
        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls this only for a position whose fragment the manager does
            // not already hold; any position past 2 returns null.
            switch (position) {
                case 0:
                    return DepositProductFragment.newInstance(depositInfoItemList);
                case 1:
                    return LoanProductFragment.newInstance(loanInfoItemList);
                case 2:
                    return ShareInformationFragment.newInstance(shareInfoItemList);
                default:
                    return null;
            }

        }

        @Override
        public int getCount() {
            // Equals the number of addFragment calls, three after setupViewPager, which matches
            // the three cases in getItem.
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Throws if position is not below the number of titles added.
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //Respond To Click Events

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so no menu selection is passed on to the superclass.
        return true;
    }
}
