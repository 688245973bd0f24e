/*
 * Connects the four annotated fields of StockMarketActivity to their views and clears them again.
 * The one-argument constructor searches the activity's whole window. The two-argument one searches
 * a given root, and each lookup throws if the id is missing or the view has another type. unbind
 * nulls the fields and may run just once.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class StockMarketActivity_ViewBinding implements Unbinder {
    private StockMarketActivity target;

    public StockMarketActivity_ViewBinding(StockMarketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StockMarketActivity_ViewBinding(StockMarketActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.IVback, "field 'ivBack'", LinearLayout.class);
        target.eng_date = Utils.findRequiredViewAsType(source, R.id.eng_date, "field 'eng_date'", TextView.class);
        target.nep_date = Utils.findRequiredViewAsType(source, R.id.nep_date, "field 'nep_date'", TextView.class);
        target.etSearchStock = Utils.findRequiredViewAsType(source, R.id.et_searchStock, "field 'etSearchStock'", EditText.class);
    }

    @Override
    public void unbind() {
        StockMarketActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.eng_date = null;
        target.nep_date = null;
        target.etSearchStock = null;
    }
}
