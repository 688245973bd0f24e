/*
 * Shows the merchant history fragment inside its container and does nothing else.
 */
package com.mitavel.mdabali.Activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.Activities.TransactionHistory.CashlessMerchant.CashlessMerchantFragment;
import com.mitavel.mdabali.R;

/**
 * The payments a merchant has received: hosts the merchant history, which reads the account and
 * PIN that merchant registration stores.
 */
public class MerchantTransactionListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_transaction_list);
        // On recreation the fragment manager restores the existing fragment, so adding it only
        // when there is no saved state avoids placing a second copy over the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.merchant_transaction_list_container, new CashlessMerchantFragment())
                    .commit();
        }
    }
}
