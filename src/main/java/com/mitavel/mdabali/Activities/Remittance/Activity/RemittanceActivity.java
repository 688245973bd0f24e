package com.mitavel.mdabali.Activities.Remittance.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the cooperative's remittance services (extra "product_id" "3").
 */
public class RemittanceActivity extends AppCompatActivity {
}
