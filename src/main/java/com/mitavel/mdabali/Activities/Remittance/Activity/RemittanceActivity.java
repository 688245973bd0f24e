package com.mitavel.mdabali.Activities.Remittance.Activity;

import com.mitavel.mdabali.Activities.InnerActivity.SubProductListActivity;

/**
 * Lists the cooperative's remittance services (extra "product_id" "3"), as SubProductListActivity
 * lists a product group.
 */
public class RemittanceActivity extends SubProductListActivity {
}
