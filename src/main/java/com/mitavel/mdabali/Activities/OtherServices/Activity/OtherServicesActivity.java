/*
 * Shows the other-services list through SubProductListActivity and supplies a default product id.
 */
package com.mitavel.mdabali.Activities.OtherServices.Activity;

import com.mitavel.mdabali.Activities.InnerActivity.SubProductListActivity;

/**
 * Lists the cooperative's other services (extra "product_id" "4"), as SubProductListActivity
 * lists a product group.
 */
public class OtherServicesActivity extends SubProductListActivity {

    /** The dashboard's other-services button opens this screen without the extra. */
    @Override
    protected String productId() {
        String productId = super.productId();
        // For example, with no extra, super.productId() gives null and "4" is used; an extra of
        // "2" is returned unchanged.
        return productId == null ? "4" : productId;
    }
}
