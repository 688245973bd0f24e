/*
 * Screen that only inflates the add-merchant-product layout. No views are wired here, so any
 * behaviour comes from that layout.
 */
package com.mitavel.mdabali.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.R;

/**
 * Lets a merchant add a product to the shop.
 */
public class AddMerchantProductActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_merchant_product);
    }
}
