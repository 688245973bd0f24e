package com.mitavel.mdabali.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.R;

/**
 * Transfer to an account in another bank.
 */
public class BankTransferActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_transfer);
    }
}
