/*
 * Loads the merchant list from the server and shows it in a RecyclerView that is filtered as the
 * user types in the search box. onCreate binds the views, reads the stored user info, the SIM
 * value and the chosen language, then sends the request. The response callback builds the adapter,
 * and the text watcher filters through that adapter once it exists. The request parameters are
 * sent as a map's toString text, Base64 encoded and wrapped in fixed marker strings. The progress
 * dialog is shown before the request and dismissed on every callback path.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.ShoppingListMerchantAdapter;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.Receive.MerchantShpppingList;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;

public class MerchantActivity extends BaseActivity {

    RegisterReturn registerReturn;
    TransparentProgressDialog mProgressDialog;
    RecyclerView mRecyclerView;
    /**
     * On a successful response this whole list is replaced by the server's data, and the adapter
     * is built on it.
     */
    ArrayList<MerchantShpppingList.data> merchantShpppingLists = new ArrayList<>();
    ShoppingListMerchantAdapter adapter;
    String imei;

    @BindView(R.id.et_searchMerchant)
    EditText etSearchMerchant;
    @BindView(R.id.IVback)
    LinearLayout ivBack;


    AppCompatImageView ivBackCashlessPayment;
    /**
     * The "en" default is overwritten in onCreate from the stored preference; only "ne" changes
     * the LANG parameter.
     */
    String selectedLanguage="en";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant);
        // Must follow setContentView, since binding looks the views up in the inflated layout;
        // ivBack and etSearchMerchant are null until then.
        ButterKnife.bind(this);

        ivBack.setOnClickListener(v -> onBackPressed());


        mRecyclerView = (RecyclerView) findViewById(R.id.activity_shopping_list_merchant_recylerview);
        mProgressDialog = new TransparentProgressDialog(this);
        // The stored JSON is parsed into registerReturn, whose mobile number becomes the MOBILENO
        // parameter of the request.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        // The value from getImsiSIM1 is what gets sent as the IMEI parameter.
        imei = TelephonyInfo.getInstance(this).getImsiSIM1();

        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();


        // The request starts before the text watcher is attached; anything typed before the
        // response arrives is skipped by the adapter null check.
        callRetrofitforShoppingListMerchant();

        etSearchMerchant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter only exists once the merchant list has loaded
                if (adapter != null) {
                    adapter.getFilter().filter(s.toString());
                }
                Log.d("merchantlistt", String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    public void callRetrofitforShoppingListMerchant() {
        mProgressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("MOBILENO", registerReturn.getMobile());
        map.put("COOPID", getResources().getString(R.string.COOPERATIVE_ID));
        map.put("IMEI", imei);
        // Example: "ne" or "NE" gives "NP"; "en" or any other value gives "EN".
        map.put("LANG", (selectedLanguage.equalsIgnoreCase("ne")) ? "NP" : "EN");


        // HashMap.toString yields text like "{KEY=value, KEY=value}" with no fixed key order; that
        // text, not JSON, is what is encoded.
        String ob = map.toString();
        // The Base64 text is placed between a fixed prefix and suffix, and the whole string is
        // passed to the service call.
        String string = "aaa35zzz@#*({" + base64Encode(ob) + "||})%";
        final String strNew = string;
        Log.d("shopping_list", strNew);
        RestClient.getClient().getShoppingListMerchant(strNew).enqueue(new Callback<MerchantShpppingList>() {


            @Override
            public void onResponse(Response<MerchantShpppingList> response) {
                // With a null body there is no list to show, so the progress dialog is dismissed
                // and the issue reported.
                if (response.body() != null) {
                    Log.d("merchantShoppingList", new Gson().toJson(response.body().getData()));
                    Log.d("response_merchant", new Gson().toJson(response));
                    // The status match is exact and case-sensitive, so "Success" takes the else
                    // branch and shows the server's message.
                    if (response.body().getStatus().equals("success")) {
                        merchantShpppingLists = response.body().getData();
                        // A new layout manager and adapter are set on every successful response,
                        // so a repeated call replaces the list rather than adding to it.
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                        adapter = new ShoppingListMerchantAdapter(merchantShpppingLists, MerchantActivity.this);
                        mRecyclerView.setAdapter(adapter);
                        Log.d("merchantShoppingList", new Gson().toJson(response.body().getData()));
                        mProgressDialog.dismiss();
                    } else {
                        new CustomToastNew(MerchantActivity.this).showInfoToast(response.body().getMessage());
                        mProgressDialog.dismiss();
                    }
                } else {
                    mProgressDialog.dismiss();
                    new CustomToastNew(MerchantActivity.this).showErrorToast("Server/Network Issue");
                }

            }

            @Override
            public void onFailure(Throwable error) {
                // A failed call ends the same way as a null body: dialog dismissed and the same
                // error toast.
                mProgressDialog.dismiss();
                new CustomToastNew(MerchantActivity.this).showErrorToast("Server/Network Issue");
            }
        });

    }

    /**
     * Encodes the UTF-8 bytes with Base64.DEFAULT, which breaks lines every 76 characters and ends
     * with a newline; if the charset exception is thrown it is only printed and null is returned.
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
        // The toolbar's home arrow is treated the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
