package com.mitavel.mdabali.Activities.CityExpressRemit;

import android.os.Bundle;

import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.databinding.ActivityCityExpressSendBinding;

/**
 * Send-money screen of City Express remit, opened from EsewaRemitOptionsActivity for type 2. It
 * shows its layout only.
 */
public class CityExpressSendActivity extends BaseActivity {
    private ActivityCityExpressSendBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCityExpressSendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
