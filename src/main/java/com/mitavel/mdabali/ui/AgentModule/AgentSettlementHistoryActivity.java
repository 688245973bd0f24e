/*
 * Shows the agent's settlement history screen. It inflates the view binding, sends the back button
 * to the normal back action, and opens a new SettlementHistoryFilterFragment bottom sheet each
 * time the filter button is tapped.
 */
package com.mitavel.mdabali.ui.AgentModule;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.databinding.ActivityAgentSettlementHistoryBinding;

public class AgentSettlementHistoryActivity extends AppCompatActivity {
    private ActivityAgentSettlementHistoryBinding binding;
    private SettlementHistoryFilterFragment settlementRequestBottomSheet;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAgentSettlementHistoryBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();
        setContentView(root);

        binding.settlementBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.buttonFilter.setOnClickListener(view -> {
            // A fresh sheet is built on every tap, and the field keeps only the latest one.
            // getTag() is still null before show, so the sheet is added with no tag.
            settlementRequestBottomSheet = new SettlementHistoryFilterFragment();
            settlementRequestBottomSheet.show(getSupportFragmentManager(), settlementRequestBottomSheet.getTag());
        });
    }
}
