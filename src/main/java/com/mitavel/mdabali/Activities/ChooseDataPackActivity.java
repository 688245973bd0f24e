package com.mitavel.mdabali.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.databinding.ActivityChooseDataPackBinding;

/**
 * Where the customer chooses a mobile data pack to buy.
 */
public class ChooseDataPackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChooseDataPackBinding binding = ActivityChooseDataPackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
