/*
 * Shows one history entry on a view-bound screen: the HistoryItem is read from the intent, and its
 * fields are written straight into the matching TextViews.
 */
package com.mitavel.mdabali.new_design.dashboard.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityTransactionDetailsBinding;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;

/**
 * The details of one payment from the payment history: the HistoryItem that UtilityHistoryAdapter
 * passes as "transaction_key".
 */
public class TransactionDetailsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTransactionDetailsBinding binding = ActivityTransactionDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The cast assumes the sender put a HistoryItem under this key. The fields are shown as
        // the server sent them, without formatting.
        HistoryItem item = (HistoryItem) getIntent().getSerializableExtra("transaction_key");
        binding.tvDetailService.setText(item.getSERVICEDESCRIPTION());
        binding.tvDetailAccountNo.setText(item.getACNO());
        binding.tvDetailBeneficiaryNo.setText(item.getBENMOBILENO());
        // For example, a PAYMENTAMT of 500 shows the rs text, a space, then 500.
        binding.tvDetailAmount.setText(getString(R.string.rs) + " " + item.getPAYMENTAMT());
        binding.tvDetailDate.setText(item.getSYSDATE());
        // The channel as the history's rows show it: "0" SMS, "1" internet.
        if ("0".equals(item.getCHANNEL())) {
            binding.tvDetailMode.setText(R.string.sms_mode_new);
        } else if ("1".equals(item.getCHANNEL())) {
            // Any other channel value leaves tvDetailMode with whatever text the layout gave it.
            binding.tvDetailMode.setText(R.string.internet_mode_new);
        }
    }
}
