/*
 * Binds the fifteen views of one flight result row onto FlightListAdapterNew.ViewHolder: airline
 * logo and name, times, flight number and class, the fare breakdown, baggage, refundable text, a
 * details container and the select button. The constructor does all lookups against the row view
 * in a fixed order, and unbind nulls the same fields. ReturnFlightListAdapterNew's holder binding
 * uses the same ids and field names, so changing an id in the row layout affects both.
 */
package com.mitavel.mdabali.Adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class FlightListAdapterNew$ViewHolder_ViewBinding implements Unbinder {
  private FlightListAdapterNew.ViewHolder target;

  /**
   * Lookups stop at the first missing or mistyped view. Fields assigned before it keep their
   * views, and later ones stay null.
   */
  public FlightListAdapterNew$ViewHolder_ViewBinding(FlightListAdapterNew.ViewHolder target, View source) {
    this.target = target;

    target.mAirlinesLogo = Utils.findRequiredViewAsType(source, R.id.list_flight_layout_airlines_logo_image_view, "field 'mAirlinesLogo'", ImageView.class);
    target.mAirlinesName = Utils.findRequiredViewAsType(source, R.id.list_flight_layout_airlines_name_text_view, "field 'mAirlinesName'", TextView.class);
    target.mDepTime = Utils.findRequiredViewAsType(source, R.id.list_flight_layout_deptime_text_view, "field 'mDepTime'", TextView.class);
    target.mArrTime = Utils.findRequiredViewAsType(source, R.id.list_flight_layout_arrtime_text_view, "field 'mArrTime'", TextView.class);
    target.mSelectFlightBtn = Utils.findRequiredViewAsType(source, R.id.select_flight_btn, "field 'mSelectFlightBtn'", Button.class);
    // mFlightClass is read from the view with the reward text id. The field name and the id
    // differ, so search by id when editing the layout.
    target.mFlightClass = Utils.findRequiredViewAsType(source, R.id.list_flight_layout_reward_text_view, "field 'mFlightClass'", TextView.class);
    target.mFlightNumber = Utils.findRequiredViewAsType(source, R.id.list_flight_layout_airlines_flight_number_text_view, "field 'mFlightNumber'", TextView.class);
    target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.list_flight_layout_total_text_view, "field 'mTotalAmount'", TextView.class);
    target.mAdultFare = Utils.findRequiredViewAsType(source, R.id.adult_fare, "field 'mAdultFare'", TextView.class);
    target.mChildFare = Utils.findRequiredViewAsType(source, R.id.child_fare, "field 'mChildFare'", TextView.class);
    target.mServiceCharge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'mServiceCharge'", TextView.class);
    target.mTax = Utils.findRequiredViewAsType(source, R.id.tax, "field 'mTax'", TextView.class);
    target.mBaggageLimit = Utils.findRequiredViewAsType(source, R.id.baggage_limit, "field 'mBaggageLimit'", TextView.class);
    // mDetailsLayout must be a ConstraintLayout. Wrapping it in another layout type breaks the
    // cast at bind time.
    target.mDetailsLayout = Utils.findRequiredViewAsType(source, R.id.flight_details_layout, "field 'mDetailsLayout'", ConstraintLayout.class);
    target.mRefundable = Utils.findRequiredViewAsType(source, R.id.tv_refundable, "field 'mRefundable'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightListAdapterNew.ViewHolder target = this.target;
    // Throws on a second call, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAirlinesLogo = null;
    target.mAirlinesName = null;
    target.mDepTime = null;
    target.mArrTime = null;
    target.mSelectFlightBtn = null;
    target.mFlightClass = null;
    target.mFlightNumber = null;
    target.mTotalAmount = null;
    target.mAdultFare = null;
    target.mChildFare = null;
    target.mServiceCharge = null;
    target.mTax = null;
    target.mBaggageLimit = null;
    target.mDetailsLayout = null;
    target.mRefundable = null;
  }
}
