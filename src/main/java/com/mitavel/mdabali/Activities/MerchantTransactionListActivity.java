package com.mitavel.mdabali.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.R;

/**
 * The payments a merchant has received.
 */
public class MerchantTransactionListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_transaction_list);
    }
}
