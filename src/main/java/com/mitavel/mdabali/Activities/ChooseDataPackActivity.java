/*
 * Screen for picking a data pack provider, built with view binding. Only the Ncell card is wired,
 * and tapping it starts NcellDataPackActivity on top of this screen.
 */
package com.mitavel.mdabali.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.Activities.NcellDataPack.NcellDataPackActivity;
import com.mitavel.mdabali.databinding.ActivityChooseDataPackBinding;

/**
 * Where the customer chooses a mobile data pack to buy: the Ncell card opens Ncell's packs.
 */
public class ChooseDataPackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding inflates the layout and exposes its views as fields, so setContentView
        // takes the binding's root.
        ActivityChooseDataPackBinding binding = ActivityChooseDataPackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ncellDataPackCv.setOnClickListener(v -> startActivity(new Intent(this, NcellDataPackActivity.class)));
    }
}
