/*
 * Looks up the six views of one flight booking row by id in the given root view and stores each,
 * cast to its widget type, in the holder's fields. unbind later clears those fields again, so it
 * only works after the constructor has run and only once per binding.
 */
package com.mitavel.mdabali.Activities.Booking.flight;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.R;

public class FlightBookingAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private FlightBookingAdapter.MyViewHolder target;

  public FlightBookingAdapter$MyViewHolder_ViewBinding(FlightBookingAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or if the view found is not of
    // the requested class; the quoted field name goes into that error message.
    target.amount = Utils.findRequiredViewAsType(source, R.id.flightAmount, "field 'amount'", TextView.class);
    target.flightFrom = Utils.findRequiredViewAsType(source, R.id.flightFrom, "field 'flightFrom'", TextView.class);
    target.flightTo = Utils.findRequiredViewAsType(source, R.id.flightTo, "field 'flightTo'", TextView.class);
    target.flightDate = Utils.findRequiredViewAsType(source, R.id.flightDate, "field 'flightDate'", TextView.class);
    target.previewTicket = Utils.findRequiredViewAsType(source, R.id.previewTicket, "field 'previewTicket'", MaterialCardView.class);
    target.downloadTicket = Utils.findRequiredViewAsType(source, R.id.downloadTicket, "field 'downloadTicket'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    FlightBookingAdapter.MyViewHolder target = this.target;
    // A repeated unbind fails here, since the first call sets the target reference to null before
    // clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amount = null;
    target.flightFrom = null;
    target.flightTo = null;
    target.flightDate = null;
    target.previewTicket = null;
    target.downloadTicket = null;
  }
}
