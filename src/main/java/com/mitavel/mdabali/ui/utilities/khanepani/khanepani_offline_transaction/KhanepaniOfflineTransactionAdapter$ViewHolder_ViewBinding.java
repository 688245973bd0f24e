/*
 * Fills a row ViewHolder's four view fields from the row's layout by id: the counter, the service
 * number, the consumer ID and the load button. It nulls them all on unbind. The ViewHolder
 * constructor creates this binding, and unbind may run only once.
 */
package com.mitavel.mdabali.ui.utilities.khanepani.khanepani_offline_transaction;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.mitavel.mdabali.R;

public class KhanepaniOfflineTransactionAdapter$ViewHolder_ViewBinding implements Unbinder {
    private KhanepaniOfflineTransactionAdapter.ViewHolder target;

    public KhanepaniOfflineTransactionAdapter$ViewHolder_ViewBinding(KhanepaniOfflineTransactionAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup checks both that the id exists and that the view has the expected type. A
        // layout without one of these ids fails when the row is created, not when it is bound.
        target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_neaoffline_counter, "field 'tvCounter'", TextView.class);
        target.tvScNo = Utils.findRequiredViewAsType(source, R.id.tv_neaoffline_scno, "field 'tvScNo'", TextView.class);
        target.tvConsumerID = Utils.findRequiredViewAsType(source, R.id.tv_neaoffline_consumerid, "field 'tvConsumerID'", TextView.class);
        target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load_NEA, "field 'btnLoad'", MaterialButton.class);
    }

    @Override
    public void unbind() {
        KhanepaniOfflineTransactionAdapter.ViewHolder target = this.target;
        // Guards against double unbinding: after the first call the target is null, so the next
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCounter = null;
        target.tvScNo = null;
        target.tvConsumerID = null;
        target.btnLoad = null;
    }
}
