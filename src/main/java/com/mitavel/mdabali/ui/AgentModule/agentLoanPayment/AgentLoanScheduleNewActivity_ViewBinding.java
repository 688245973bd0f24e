/*
 * Fills AgentLoanScheduleNewActivity's five view fields from its layout and empties them again.
 * Each Utils.findRequiredViewAsType call looks up one id in the source view and casts the result
 * to the given class. The quoted text names the field in the error raised when a required view
 * cannot be found.
 */
package com.mitavel.mdabali.ui.AgentModule.agentLoanPayment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class AgentLoanScheduleNewActivity_ViewBinding implements Unbinder {
    private AgentLoanScheduleNewActivity target;

    public AgentLoanScheduleNewActivity_ViewBinding(AgentLoanScheduleNewActivity target) {
        // The one-argument form searches the whole window through its decor view, so it must run
        // after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public AgentLoanScheduleNewActivity_ViewBinding(AgentLoanScheduleNewActivity target, View source) {
        this.target = target;

        target.mBackBtn = Utils.findRequiredViewAsType(source, R.id.loan_schedule_back_btn, "field 'mBackBtn'", LinearLayout.class);
        target.mLoanScheduleRv = Utils.findRequiredViewAsType(source, R.id.loan_schedule_rv, "field 'mLoanScheduleRv'", RecyclerView.class);
        target.mInstallmentTotal = Utils.findRequiredViewAsType(source, R.id.installment_total, "field 'mInstallmentTotal'", TextView.class);
        target.mPrincipleTotal = Utils.findRequiredViewAsType(source, R.id.principle_total, "field 'mPrincipleTotal'", TextView.class);
        target.mInterestTotal = Utils.findRequiredViewAsType(source, R.id.interest_total, "field 'mInterestTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        AgentLoanScheduleNewActivity target = this.target;
        // unbind works only once: it clears target first, so a second call throws
        // IllegalStateException instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackBtn = null;
        target.mLoanScheduleRv = null;
        target.mInstallmentTotal = null;
        target.mPrincipleTotal = null;
        target.mInterestTotal = null;
    }
}
