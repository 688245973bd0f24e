/*
 * Looks up the views of a scanner-choice layout under a root view, stores them in the fields of a
 * ChooseScannerDialog, and clears those fields again in unbind. The constructor does every lookup
 * at once. Unbind may run only once afterwards, because a second call finds the target already
 * cleared and throws.
 */
package com.mitavel.mdabali;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ChooseScannerDialog_ViewBinding implements Unbinder {
    /**
     * Dialog whose fields are filled. Unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private ChooseScannerDialog target;

    public ChooseScannerDialog_ViewBinding(ChooseScannerDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing under source or the view
        // has another class. So the layout must hold all fifteen ids with these view types.
        target.mScanLayout1 = Utils.findRequiredViewAsType(source, R.id.scanner_one_layout, "field 'mScanLayout1'", ConstraintLayout.class);
        target.mScanLayout2 = Utils.findRequiredViewAsType(source, R.id.scanner_two_layout, "field 'mScanLayout2'", ConstraintLayout.class);
        target.mScanLayout3 = Utils.findRequiredViewAsType(source, R.id.scanner_three_layout, "field 'mScanLayout3'", ConstraintLayout.class);
        target.mScanLayout4 = Utils.findRequiredViewAsType(source, R.id.scanner_four_layout, "field 'mScanLayout4'", ConstraintLayout.class);
        target.mScanText1 = Utils.findRequiredViewAsType(source, R.id.scanner_one_text, "field 'mScanText1'", TextView.class);
        target.mScanText2 = Utils.findRequiredViewAsType(source, R.id.scanner_two_text, "field 'mScanText2'", TextView.class);
        target.mScanText3 = Utils.findRequiredViewAsType(source, R.id.scanner_three_text, "field 'mScanText3'", TextView.class);
        target.mScanText4 = Utils.findRequiredViewAsType(source, R.id.scanner_four_text, "field 'mScanText4'", TextView.class);
        target.mScanImage1 = Utils.findRequiredViewAsType(source, R.id.scanner_one_image, "field 'mScanImage1'", ImageView.class);
        target.mScanImage2 = Utils.findRequiredViewAsType(source, R.id.scanner_two_image, "field 'mScanImage2'", ImageView.class);
        target.mScanImage3 = Utils.findRequiredViewAsType(source, R.id.scanner_three_image, "field 'mScanImage3'", ImageView.class);
        target.mScanImage4 = Utils.findRequiredViewAsType(source, R.id.scanner_four_image, "field 'mScanImage4'", ImageView.class);
        target.mContinueBtn = Utils.findRequiredViewAsType(source, R.id.choose_scanner_continue_btn, "field 'mContinueBtn'", Button.class);
        target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'mCloseBtn'", ImageView.class);
        // The divider is looked up as a plain View, so any view class under this id is accepted.
        target.mDivider = Utils.findRequiredView(source, R.id.view36, "field 'mDivider'");
    }

    @Override
    public void unbind() {
        ChooseScannerDialog target = this.target;
        // Taking a local copy and nulling the field before the fields are cleared makes a second
        // call throw IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the dialog holding no views after unbind, so the views
        // can be released while the dialog object lives on.
        target.mScanLayout1 = null;
        target.mScanLayout2 = null;
        target.mScanLayout3 = null;
        target.mScanLayout4 = null;
        target.mScanText1 = null;
        target.mScanText2 = null;
        target.mScanText3 = null;
        target.mScanText4 = null;
        target.mScanImage1 = null;
        target.mScanImage2 = null;
        target.mScanImage3 = null;
        target.mScanImage4 = null;
        target.mContinueBtn = null;
        target.mCloseBtn = null;
        target.mDivider = null;
    }
}
