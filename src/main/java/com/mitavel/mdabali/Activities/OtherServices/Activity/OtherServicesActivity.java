package com.mitavel.mdabali.Activities.OtherServices.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the cooperative's other services (extra "product_id" "4").
 */
public class OtherServicesActivity extends AppCompatActivity {
}
