/*
 * Lets the user pick a merchant shop type from a spinner and then lists the shops of that type for
 * subscription payment. On creation it reads the device identifier and language, shows a progress
 * dialog and requests the shop types. The response fills two parallel lists, names for display and
 * ids for lookup, each with a "SELECT" placeholder at index 0, so a spinner position maps straight
 * to an id. Choosing a real type requests the shop list, keeps only entries of that type and hands
 * them to a SubscriptionAdapter on the RecyclerView. Every request path, including failures and
 * exceptions, ends by hiding the progress dialog.
 */
package com.mitavel.mdabali.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.mitavel.mdabali.Adapter.SubscriptionAdapter;
import com.mitavel.mdabali.Helper.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.Pojo.Shoplist;
import com.mitavel.mdabali.Pojo.Shoptypelist;
import com.mitavel.mdabali.Pojo.User;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class SubscriptionActivity extends BaseActivity {
    User user;
    ProgressDialog mProgressDialog;
    /**
     * Holds the body of the last successful shop-list response and is replaced by each later one.
     */
    Shoplist shoplistsData;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.isp_subscription)
    Spinner mISPSpinner;
    @BindView(R.id.subscriptionLayout)
    LinearLayout linearLayout;
    @BindView(R.id.activity_subscription_recycler_view)
    RecyclerView mrecyclerview;
    SubscriptionAdapter subscriptionAdapter;


    /**
     * Display names for the type spinner. Once a response is handled, index 0 holds the "SELECT"
     * placeholder.
     */
    ArrayList<String> shoptypelists = new ArrayList<>();
    /**
     * Type ids kept in the same order as shoptypelists, so shopTypeArrayList_ID.get(position) is
     * the id of the spinner row at that position.
     */
    ArrayList<String> shopTypeArrayList_ID = new ArrayList<>();
    ArrayList<String> shoplists = new ArrayList<>();
    /**
     * Shops of the currently chosen type. It is cleared at the start of each shop-list request,
     * refilled by the response and then handed to the adapter.
     */
    ArrayList<Shoplist.Data> shoplistArrayList = new ArrayList<>();

    /**
     * Filled from TelephonyInfo's getImsiSIM1 in onCreate. If that call throws, it stays null and
     * is sent as the "IMEI" value null.
     */
    String imei;
    /**
     * The default "en" is overwritten in onCreate by the saved language preference.
     */
    String selectedLanguage = "en";


    /**
     * Set while a shop-list response is handled. subscription_type_id holds the chosen type id as
     * text. account_no and merchantShopIndividualID end with the values of the last shop that
     * matches the chosen type.
     */
    String account_no, subscription_type_id, merchantShopIndividualID;

    String merchant_shop_type_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ButterKnife.bind(this);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle("Subscription Payment");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // A failure while reading the identifier is only printed, so the screen still loads and
        // the requests go out without it.
        try {
            imei = TelephonyInfo.getInstance(this).getImsiSIM1();
        } catch (Exception er) {
            er.printStackTrace();

        }

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();

        // Shown before the request starts; the shop-type callback hides it on every outcome.
        showProgressDialog(SubscriptionActivity.this);

        // The request is asynchronous, so the spinner gets its adapter only when the response
        // arrives.
        getMerchantShopTypes();
        handalingUI();


    }

    /**
     * Wires the type spinner. Any selection first shows the progress dialog. A real type then
     * calls getMerchantShopList with the id at the same position, while position 0, the "SELECT"
     * placeholder, just hides the dialog again.
     */
    private void handalingUI() {
        mISPSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                showProgressDialog(SubscriptionActivity.this);
                if (position != 0) {
                    // Example: with names [SELECT, A, B] and ids [SELECT, 3, 4], picking B at
                    // position 2 requests the shops for type 4.
                    getMerchantShopList(Integer.parseInt(shopTypeArrayList_ID.get(position)));
                } else {
                    hideProgressDialog();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    /**
     * Requests the merchant shop types for this cooperative, user and language, then fills the
     * spinner. The user's mobile number comes from the stored user-info JSON, parsed as
     * RegisterReturn.
     */
    public void getMerchantShopTypes() {
        shoptypelists.clear();

        RegisterReturn mRegisterReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        Map<String, String> mData = new HashMap<>();
        mData.put("COOPID", getResources().getString(R.string.COOPERATIVE_ID));
        mData.put("IMEI", imei);
        mData.put("MOBILENO", mRegisterReturn.getMobile());

        // "ne" in any letter case is sent as "NP"; every other language is sent as "EN".
        mData.put("LANG", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");

        // The body is the map's toString, which for a HashMap reads like {LANG=EN, IMEI=..., ...}
        // in no fixed order. It is passed through base64Encode and wrapped in a fixed prefix and
        // suffix, so the server gets one string.
        String encrypted = "aaa35zzz@#*({" + base64Encode(mData.toString()) + "||})%";

        Call<Shoptypelist> myCall = RestClient.getClient().getMerchantShopTypes(encrypted);
        myCall.enqueue(new Callback<Shoptypelist>() {


            @Override
            public void onResponse(Response<Shoptypelist> response) {
                try {
                    Log.d("merchantShopTypes", new Gson().toJson(response.body()));

                    // A null body, for example from a non-2xx reply, skips the spinner setup and
                    // only hides the dialog.
                    if (response.body() != null) {
                        hideProgressDialog();
                        Log.d("merchantShopTypesssss", new Gson().toJson(response.body().getData()));

                        if (response.body().getStatus().equals("success")) {
                            hideProgressDialog();

                            // Names and ids are appended in the same loop, so the two lists stay
                            // aligned index for index.
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                merchant_shop_type_id = response.body().getData().get(i).getID();
                                shoptypelists.add(response.body().getData().get(i).getNAME());
                                shopTypeArrayList_ID.add(response.body().getData().get(i).getID());
                            }
                            Log.d("merchantShoppingList", new Gson().toJson(response.body().getData()));
                            // The server's message is shown on success as well as on a non-success
                            // status.
                            Snackbar snackbar = Snackbar.make(linearLayout, response.body().getMessage(), Snackbar.LENGTH_LONG);

                            // Changing action button text color
                            snackbar.setActionTextColor(Color.RED);

                            // Changing message text color
                            View sbView = snackbar.getView();
                            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
                            textView.setTextColor(Color.YELLOW);
                            snackbar.show();
                        } else {
                            hideProgressDialog();
                            Snackbar snackbar = Snackbar.make(linearLayout, response.body().getMessage(), Snackbar.LENGTH_LONG)
                                    .setAction("Ok", new View.OnClickListener() {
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

                        }


                        // After the loop the placeholder is inserted at index 0 of both lists,
                        // which shifts every real type up by one. This runs for a non-success
                        // status too, so whenever a body arrives the spinner gets at least the
                        // "SELECT" row.
                        shoptypelists.add(0, "SELECT");
                        shopTypeArrayList_ID.add(0, "SELECT");
                        // Application of the Array to the Spinner
                        ArrayAdapter bankArray = new ArrayAdapter(SubscriptionActivity.this, android.R.layout.simple_spinner_item, shoptypelists);
                        bankArray.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        // Setting the adapter puts the spinner on position 0, which the listener
                        // treats as the placeholder.
                        mISPSpinner.setAdapter(bankArray);
                    } else {
                        hideProgressDialog();
                    }
                } catch (Exception er) {
                    hideProgressDialog();
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgressDialog();
            }
        });
    }


    /**
     * Requests all shops for the chosen type and shows those whose shop_type_id equals shopID. The
     * spinner listener has already shown the progress dialog, so every branch here hides it.
     */
    public void getMerchantShopList(int shopID) {


        Log.d("Sopty==>",String.valueOf(shopID));
        subscription_type_id = String.valueOf(shopID);
        // Cleared before the request, so the list never mixes shops of two types.
        shoplistArrayList.clear();

        RegisterReturn mRegisterReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);

        Map<String, String> mData = new HashMap<>();
        mData.put("COOPID", getResources().getString(R.string.COOPERATIVE_ID));
        mData.put("IMEI", imei);
        mData.put("MOBILENO", mRegisterReturn.getMobile());

        mData.put("LANG", selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN");
        // The body is the same as in the shop-type request, plus SHOP_TYPE with the chosen type id
        // as text.
        mData.put("SHOP_TYPE", subscription_type_id);

        String encrypted = "aaa35zzz@#*({" + base64Encode(mData.toString()) + "||})%";

        Call<Shoplist> myCall = RestClient.getClient().getMerchantShopLists(encrypted);
        myCall.enqueue(new Callback<Shoplist>() {

            @Override
            public void onResponse(Response<Shoplist> response) {
                try {

                    Log.d("response_merchant_list", new Gson().toJson(response.body()));

                    if (response.body() != null) {
                        Log.d("merchantShoppingList", new Gson().toJson(response.body().getData()));

                        if (response.body().getStatus().equals("success")) {
                            // Kept on the activity, but the adapter receives the filtered
                            // shoplistArrayList and not this object.
                            shoplistsData = response.body();

                            hideProgressDialog();
                            if (shoplistsData.getData().size() > 0) {
                                hideProgressDialog();
                                mrecyclerview.setVisibility(View.VISIBLE);
                                for (int i = 0; i < shoplistsData.getData().size(); i++) {
                                    // Entries are filtered by type again on the client. For
                                    // example, with shopID 4 and shop_type_id values "4", "2",
                                    // "4", only the two "4" entries are kept, and account_no and
                                    // merchantShopIndividualID take the values of the second one.
                                    // A non-numeric shop_type_id throws and is caught below.
                                    if (shopID == Integer.parseInt(shoplistsData.getData().get(i).getShop_type_id())) {
                                        shoplistArrayList.add(shoplistsData.getData().get(i));
                                        account_no = shoplistsData.getData().get(i).getShop_account_num();
                                        merchantShopIndividualID = shoplistsData.getData().get(i).getShop_id();
                                        Log.d("kjjdsjhdhsi", merchantShopIndividualID);
                                    }
                                }
                                mrecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                // A new layout manager and adapter are created on every response,
                                // replacing the list shown for the previous type.
                                subscriptionAdapter = new SubscriptionAdapter(shoplistArrayList, SubscriptionActivity.this, merchantShopIndividualID, account_no, subscription_type_id);

                                mrecyclerview.setAdapter(subscriptionAdapter);
                            } else {
                                // An empty data list only shows a toast and hides the dialog.
                                mrecyclerview.setVisibility(View.VISIBLE);
                                Toast.makeText(getApplicationContext(), "No LoanStatementData Available", Toast.LENGTH_SHORT).show();
                                hideProgressDialog();
                            }

                        } else {
                            // A non-success status shows the server's message as a toast.
                            Toast.makeText(SubscriptionActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            hideProgressDialog();

                        }

                    } else {
                        hideProgressDialog();
                    }

                } catch (Exception er) {
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                hideProgressDialog();
            }
        });
    }


    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, DashboardActvity.class));
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_actionbar_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so it also leads to the
            // dashboard.
            onBackPressed();
            return true;
        }else if (id == R.id.action_help){
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
