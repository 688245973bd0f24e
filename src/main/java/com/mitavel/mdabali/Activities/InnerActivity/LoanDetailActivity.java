/*
 * Lists loan information as plain text rows, added one by one to a LinearLayout. The "value" extra
 * picks the mode. "lprodlist" reads a serializable list of products and adds one row per product
 * name. Any other value, or none, reads one repayment record and adds rows for its account number
 * and total.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mitavel.mdabali.Pojo.Receive.LoanProductList;
import com.mitavel.mdabali.Pojo.Receive.LoanTotalRepayment;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

/**
 * Shows loan products (extra "ProductListtype") or a loan's total repayment (extra "type"),
 * as the extra "value" ("lprodlist" or "trepayinfo") says.
 */
public class LoanDetailActivity extends AppCompatActivity {
    LinearLayout mLines;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_detail);
        TextView title = findViewById(R.id.activity_loan_detail_title);
        mLines = findViewById(R.id.activity_loan_detail_lines);

        if ("lprodlist".equals(getIntent().getStringExtra("value"))) {
            title.setText("Loan Products");
            ArrayList<LoanProductList.data> products = (ArrayList<LoanProductList.data>) getIntent().getSerializableExtra("ProductListtype");
            // The product list extra is required here; with an empty list the screen shows only
            // the title.
            for (LoanProductList.data product : products) {
                addLine(product.getProductName());
            }
        } else {
            title.setText("Total Repayment");
            LoanTotalRepayment.data repayment = (LoanTotalRepayment.data) getIntent().getSerializableExtra("type");
            addLine("Account Number: " + repayment.getAccountNumber());
            addLine("Total Repayment: " + getResources().getString(R.string.rs) + " " + repayment.getTotalRepayment());
        }
    }

    private void addLine(String text) {
        // Padding is in pixels: 16 above and 16 below each row.
        TextView line = new TextView(this);
        line.setPadding(0, 16, 0, 16);
        line.setText(text);
        mLines.addView(line);
    }
}
