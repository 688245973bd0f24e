/*
 * Wires FlightHistoryFragment's list, empty-state layout and swipe-refresh fields to views in an
 * inflated layout, and clears them again. The constructor looks up each id in the given source
 * view and casts it to the field's type. unbind drops the fragment reference first, so a second
 * call throws, and then nulls the three fields so the fragment no longer holds the views.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Binds the annotated views by id; each is required, so a layout missing one fails at bind time.
 */
public class FlightHistoryFragment_ViewBinding implements Unbinder {
  private FlightHistoryFragment target;

  public FlightHistoryFragment_ViewBinding(FlightHistoryFragment target, View source) {
    this.target = target;

    target.mFlightTicketRv = Utils.findRequiredViewAsType(source, R.id.flight_ticket_rv, "field 'mFlightTicketRv'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.flight_ticket_empty_layout, "field 'mEmptyLayout'", ConstraintLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_flight_history, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FlightHistoryFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails here instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlightTicketRv = null;
    target.mEmptyLayout = null;
    target.swipeRefreshLayout = null;
  }
}
