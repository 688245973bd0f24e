/*
 * Binds WalletActivity's annotated view fields by looking up each id in a source view, and clears
 * them again in unbind. The one-argument constructor uses the activity window's decor view as that
 * source. The two-argument constructor does the lookups.
 */
package com.mitavel.mdabali.Activities.Wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // emptyLayout is declared as a plain View, so only its presence is checked, not its type.
    target.emptyLayout = Utils.findRequiredView(source, R.id.emptyLayoutWalletActivity, "field 'emptyLayout'");
    target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.wallet_back_btn, "field 'mBackBtn'", LinearLayout.class);
    target.mAmountEdt = Utils.findRequiredViewAsType(source, R.id.wallet_amount_edt, "field 'mAmountEdt'", EditText.class);
    target.mSourceAcNoSpinner = Utils.findRequiredViewAsType(source, R.id.wallet_source_ac_no_spinner, "field 'mSourceAcNoSpinner'", AppCompatSpinner.class);
    target.mSenderContactNo = Utils.findRequiredViewAsType(source, R.id.wallet_sender_contact_no, "field 'mSenderContactNo'", EditText.class);
    target.mWalletIDEdt = Utils.findRequiredViewAsType(source, R.id.wallet_id_edt, "field 'mWalletIDEdt'", EditText.class);
    target.mAddressEdt = Utils.findRequiredViewAsType(source, R.id.wallet_address_edt, "field 'mAddressEdt'", EditText.class);
    target.mRemarksEdt = Utils.findRequiredViewAsType(source, R.id.wallet_remarks_edt, "field 'mRemarksEdt'", EditText.class);
    target.mChooseWalletSpinner = Utils.findRequiredViewAsType(source, R.id.choose_wallet_spinner, "field 'mChooseWalletSpinner'", AppCompatSpinner.class);
    target.mContinueBtn = Utils.findRequiredViewAsType(source, R.id.wallet_continue_btn, "field 'mContinueBtn'", Button.class);
    target.mIconRv = Utils.findRequiredViewAsType(source, R.id.wallet_icon_rv, "field 'mIconRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Unbinding twice throws here, because target is cleared on the first call before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.scrollView = null;
    target.emptyLayout = null;
    target.mBackBtn = null;
    target.mAmountEdt = null;
    target.mSourceAcNoSpinner = null;
    target.mSenderContactNo = null;
    target.mWalletIDEdt = null;
    target.mAddressEdt = null;
    target.mRemarksEdt = null;
    target.mChooseWalletSpinner = null;
    target.mContinueBtn = null;
    target.mIconRv = null;
  }
}
