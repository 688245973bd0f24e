package com.mitavel.mdabali.Activities.EsewaRemit;

import android.os.Bundle;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.databinding.ActivityEsewaRemitReceiveBinding;

/**
 * Receive-money screen of eSewa remit, opened from EsewaRemitOptionsActivity for type 1. It shows
 * its layout only.
 */
public class EsewaRemitReceiveActivity extends BaseActivity {
    private ActivityEsewaRemitReceiveBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEsewaRemitReceiveBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
