package com.mitavel.mdabali.new_design.dashboard.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.databinding.ActivityTransactionDetailsBinding;

/**
 * The details of one payment from the payment history.
 */
public class TransactionDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransactionDetailsBinding binding = ActivityTransactionDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
