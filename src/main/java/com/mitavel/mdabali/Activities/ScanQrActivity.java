package com.mitavel.mdabali.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.R;

/**
 * Pays a merchant by scanning the merchant's QR code.
 */
public class ScanQrActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_qr);
    }
}
