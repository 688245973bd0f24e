package com.mitavel.mdabali.Activities.InnerActivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows loan products (extra "ProductListtype") or a loan's total repayment (extra "type"),
 * as the extra "value" ("lprodlist" or "trepayinfo") says.
 */
public class LoanDetailActivity extends AppCompatActivity {
}
