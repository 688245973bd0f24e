// Stand-in for the SearchableSpinner library's com.toptoche.searchablespinnerlibrary.SearchableSpinner: that
// library is not served by Maven Central (com.toptoche.searchablespinner:searchablespinnerlibrary is not found
// there). The app uses only Spinner members on it (setAdapter, setSelected, setSelection, getSelectedItem,
// getSelectedItemPosition, setOnItemSelectedListener: BankFundTransferNewActivity, BankFundTransfer2Activity),
// so this is a plain spinner that selects from its adapter; the search box of the original's pop-up is left out.
package com.toptoche.searchablespinnerlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * Lacks the library's setTitle and setPositiveButton methods.
 */
public class SearchableSpinner extends AppCompatSpinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
