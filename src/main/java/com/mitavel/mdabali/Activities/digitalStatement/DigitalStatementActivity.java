package com.mitavel.mdabali.Activities.digitalStatement;

import android.os.Bundle;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.databinding.ActivityDigitalStatementBinding;

/**
 * The digital passbook screen opened from the dashboard.
 */
public class DigitalStatementActivity extends BaseActivity {
    private ActivityDigitalStatementBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDigitalStatementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
