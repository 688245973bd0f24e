package com.mitavel.mdabali.Activities.InnerActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists the cooperative's loan ("product_id" "1") or deposit ("2") products.
 */
public class SubProductListActivity extends AppCompatActivity {
}
