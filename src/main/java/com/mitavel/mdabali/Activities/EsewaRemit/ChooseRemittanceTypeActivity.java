/*
 * Shows two remittance choices, and each one opens the same options screen. An integer "type"
 * extra tells them apart: 1 for the eSewa card and 2 for the City Express card.
 */
package com.mitavel.mdabali.Activities.EsewaRemit;

import android.content.Intent;
import android.os.Bundle;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.databinding.ActivityChooseRemittanceTypeBinding;

public class ChooseRemittanceTypeActivity extends BaseActivity {
    private ActivityChooseRemittanceTypeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChooseRemittanceTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backBtn.setOnClickListener(view -> onBackPressed());

        // EsewaRemitOptionsActivity reads this extra with a default of 0 and only acts on 1 and 2,
        // so these values must stay in step with its branches.
        binding.esewaCv.setOnClickListener(view -> startActivity(new Intent(this, EsewaRemitOptionsActivity.class).putExtra("type", 1)));
        binding.cityExpressCv.setOnClickListener(view -> startActivity(new Intent(this, EsewaRemitOptionsActivity.class).putExtra("type", 2)));
    }
}
