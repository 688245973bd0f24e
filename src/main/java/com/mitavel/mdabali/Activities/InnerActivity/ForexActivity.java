/*
 * Fetches the day's currency rates once, when the screen opens, and fills a ListView with them
 * through ForexAdaptor. The request carries only the cooperative ID, base64-encoded and set
 * between a fixed prefix and suffix. When ConnectionDetector reports no connection, nothing is
 * fetched and the list stays empty.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.util.Base64;
import android.widget.ListView;
import android.widget.Toast;

import com.mitavel.mdabali.Adapter.ForexAdaptor;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.ConnectionDetector;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.ForexResponse;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import retrofit.Callback;
import retrofit.Response;

/**
 * Shows foreign exchange rates: the day's buying and selling rate of each currency, fetched with
 * the older wrapped payload, in a list.
 */
public class ForexActivity extends BaseActivity {
    ListView forexList;
    TransparentProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forex);
        findViewById(R.id.IVback).setOnClickListener(view -> onBackPressed());
        forexList = findViewById(R.id.forexlist);
        progressDialog = new TransparentProgressDialog(this);
        // When offline there is no retry and no message; the screen just shows an empty list.
        if (new ConnectionDetector(this).isConnected()) {
            getForex();
        }
    }

    private void getForex() {
        HashMap<String, String> map = new HashMap<>();
        map.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
        // map.toString() gives HashMap's text form, not JSON: braces around key=value, here
        // {cooperativeID=...}. That text is base64-encoded and wrapped in the fixed markers. With
        // Base64.DEFAULT the encoded part ends in a line break.
        String data = "aaa35zzz@#*({" + Base64.encodeToString(map.toString().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT) + "||})%";
        progressDialog.show();
        RestClient.getClient().getForex(data).enqueue(new Callback<ForexResponse>() {
            @Override
            public void onResponse(Response<ForexResponse> response) {
                progressDialog.dismiss();
                ForexResponse body = response.body();
                // A null body is treated as a network problem; a body with any status other than
                // "success" shows the server's message.
                if (body == null) {
                    Toast.makeText(ForexActivity.this, "Server/Network Issue", Toast.LENGTH_LONG).show();
                } else if ("success".equals(body.getStatus())) {
                    forexList.setAdapter(new ForexAdaptor(ForexActivity.this, body.getData()));
                } else {
                    Toast.makeText(ForexActivity.this, body.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(ForexActivity.this, "Server/Network Issue", Toast.LENGTH_LONG).show();
            }
        });
    }
}
