/*
 * Shows send and receive choices for one remittance provider, picked by the integer "type" extra.
 * Type 1 sets the eSewa title and opens the eSewa send and receive screens; type 2 sets the City
 * Express title and opens the City Express screens. The history icon opens the same history screen
 * whatever the type.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import android.content.Intent;
import android.os.Bundle;

import com.mitavel.mdabali.Activities.CityExpressRemit.CityExpressReceiveActivity;
import com.mitavel.mdabali.Activities.CityExpressRemit.CityExpressSendActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitOptionsBinding;

public class EsewaRemitOptionsActivity extends BaseActivity {
    private ActivityEsewaRemitOptionsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEsewaRemitOptionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra reads as 0. For 0 or any other value neither branch runs, so the title
        // keeps its layout text and tapping the send or receive row does nothing.
        int RemittanceType = getIntent().getIntExtra("type", 0);

        binding.backBtn.setOnClickListener(view -> onBackPressed());

        if (RemittanceType == 1) {
            binding.titleText.setText(getString(R.string.esewa_remit));

            binding.layoutSendMoney.setOnClickListener(view -> startActivity(new Intent(this, EsewaRemitActivity.class)));
            binding.layoutReceiveMoney.setOnClickListener(view -> startActivity(new Intent(this, EsewaRemitReceiveActivity.class)));
        } else if (RemittanceType == 2) {
            binding.titleText.setText(getString(R.string.city_express_remit));

            binding.layoutSendMoney.setOnClickListener(view -> startActivity(new Intent(this, CityExpressSendActivity.class)));
            binding.layoutReceiveMoney.setOnClickListener(view -> startActivity(new Intent(this, CityExpressReceiveActivity.class)));
        }

        // This listener is set outside the branches, so history stays reachable even when the type
        // is unknown.
        binding.historyIcon.setOnClickListener(view -> startActivity(new Intent(this, RemittanceHistoryActivity.class)));
    }

}
