/*
 * Fetches the day's gold and silver prices once, on create, and shows them in a ListView through
 * GoldSilverAdaptor. The payload is the cooperative ID in HashMap text form, base64-encoded and
 * placed between fixed markers, the same shape ForexActivity sends. With no connection nothing is
 * requested and the list stays empty.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.util.Base64;
import android.widget.ListView;
import android.widget.Toast;

import com.mitavel.mdabali.Adapter.GoldSilverAdaptor;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.GoldSilverResponse;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;

/**
 * Shows gold and silver prices: the day's price of each item, fetched with the older wrapped
 * payload, in a list.
 */
public class GoldSilverActivity extends BaseActivity {
    ListView goldSilverList;
    TransparentProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_silver);
        findViewById(R.id.IVback).setOnClickListener(view -> onBackPressed());
        goldSilverList = findViewById(R.id.goldsilverlist);
        // The dialog is built before the request, so both callbacks dismiss the same instance.
        progressDialog = new TransparentProgressDialog(this);
        if (new ConnectionDetector(this).isConnected()) {
            getGoldSilver();
        }
    }

    private void getGoldSilver() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        // Example: a map holding only cooperativeID gives the text {cooperativeID=...} before
        // encoding. With Base64.DEFAULT the encoded part ends in a line break, which then sits
        // just before the closing marker.
        String data = "aaa35zzz@#*({" + Base64.encodeToString(map.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT) + "||})%";
        progressDialog.show();
        RestClient.getClient().getGoldSilver(data).enqueue(new Callback<GoldSilverResponse>() {
            @Override
            public void onResponse(Response<GoldSilverResponse> response) {
                progressDialog.dismiss();
                GoldSilverResponse body = response.body();
                if (body == null) {
                    Toast.makeText(GoldSilverActivity.this, "Server/Network Issue", Toast.LENGTH_LONG).show();
                } else if ("success".equals(body.getStatus())) {
                    goldSilverList.setAdapter(new GoldSilverAdaptor(GoldSilverActivity.this, body.getData()));
                } else {
                    Toast.makeText(GoldSilverActivity.this, body.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(GoldSilverActivity.this, "Server/Network Issue", Toast.LENGTH_LONG).show();
            }
        });
    }
}
