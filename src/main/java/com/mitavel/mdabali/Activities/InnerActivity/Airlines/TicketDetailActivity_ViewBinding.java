/*
 * Attaches the views of a TicketDetailActivity to its fields and detaches them again. One
 * constructor looks everything up from the window's decor view; the other takes an explicit root.
 * Lookups cover a departure section, a block of return-leg views whose ids end in _return, and the
 * shared header ids for dates, passenger count and back. Unbind drops the target and nulls every
 * field it set.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

/**
 * Binds the annotated views by id; each is required, so a layout missing one fails at bind time.
 */
public class TicketDetailActivity_ViewBinding implements Unbinder {
  private TicketDetailActivity target;

  public TicketDetailActivity_ViewBinding(TicketDetailActivity target) {
    // Uses the decor view as root, so call it only after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TicketDetailActivity_ViewBinding(TicketDetailActivity target, View source) {
    // Each lookup throws on a missing or wrongly typed view, leaving the later fields unset.
    this.target = target;

    // The return and departure detail labels are separate TextViews under their own ids.
    target.mReturnTicketDetailTv = Utils.findRequiredViewAsType(source, R.id.return_ticket_detail_tv, "field 'mReturnTicketDetailTv'", TextView.class);
    target.mDepartureTicketDetailTv = Utils.findRequiredViewAsType(source, R.id.departure_ticket_detail_tv, "field 'mDepartureTicketDetailTv'", TextView.class);
    // iv_searchFlight_back, txt_cal and txt_totalPeople are the same ids ReturnListActivity fills
    // in its own layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_searchFlight_back, "field 'ivBack'", LinearLayout.class);
    // From here on, the return-leg fields map to ids ending in _return; several keep the activtiy
    // spelling, which must match the layout exactly.
    target.mAirlinesNameTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_detail_airlines_text_view_return, "field 'mAirlinesNameTextViewReturn'", TextView.class);
    target.mChildFareTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_detail_child_fare_text_view_return, "field 'mChildFareTextViewReturn'", TextView.class);
    target.mFlightNumberTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_detail_flight_no_text_view_return, "field 'mFlightNumberTextViewReturn'", TextView.class);
    target.mFlightClassTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_detail_flight_class_text_view_return, "field 'mFlightClassTextViewReturn'", TextView.class);
    target.mFareTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_detail_fare_text_view_return, "field 'mFareTextViewReturn'", TextView.class);
    target.mTaxTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_detail_tax_text_view_return, "field 'mTaxTextViewReturn'", TextView.class);
    target.mTotalTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_detail_total_text_view_return, "field 'mTotalTextViewReturn'", TextView.class);
    target.mRefundableTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_refundable_text_view_return, "field 'mRefundableTextViewReturn'", TextView.class);
    // The airline icon of the return leg is the only ImageView bound.
    target.imageViewIconReturn = Utils.findRequiredViewAsType(source, R.id.img_airline_icon_return, "field 'imageViewIconReturn'", ImageView.class);
    target.mServiceChargeTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_service_charge_fare_text_view_return, "field 'mServiceChargeTextViewReturn'", TextView.class);
    // txt_cal holds the departure date and txt_cal_return the return date.
    target.mDepartureDateTv = Utils.findRequiredViewAsType(source, R.id.txt_cal, "field 'mDepartureDateTv'", TextView.class);
    target.mReturnDateTv = Utils.findRequiredViewAsType(source, R.id.txt_cal_return, "field 'mReturnDateTv'", TextView.class);
    target.mFromTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_detail_from_text_view_return, "field 'mFromTextViewReturn'", TextView.class);
    target.mToTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_detail_to_text_view_return, "field 'mToTextViewReturn'", TextView.class);
    target.mTakeOffTimeTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_detail_depart_time_text_view_return, "field 'mTakeOffTimeTextViewReturn'", TextView.class);
    target.mLandTimeTextViewReturn = Utils.findRequiredViewAsType(source, R.id.activtiy_ticket_detail_land_text_view_return, "field 'mLandTimeTextViewReturn'", TextView.class);
    // The return-leg container is a ConstraintLayout, so the cast fails if the layout uses another
    // type.
    target.mReturnTicketDetailLayout = Utils.findRequiredViewAsType(source, R.id.return_ticket_detail_layout, "field 'mReturnTicketDetailLayout'", ConstraintLayout.class);
    // Passenger counts have one view per leg.
    target.mDepartureTotalPersonsTv = Utils.findRequiredViewAsType(source, R.id.txt_totalPeople, "field 'mDepartureTotalPersonsTv'", TextView.class);
    target.mReturnTotalPersonsTv = Utils.findRequiredViewAsType(source, R.id.txt_totalPeople_return, "field 'mReturnTotalPersonsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketDetailActivity target = this.target;
    // A second unbind throws here, since the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added there must be added here
    // too.
    target.mReturnTicketDetailTv = null;
    target.mDepartureTicketDetailTv = null;
    target.ivBack = null;
    target.mAirlinesNameTextViewReturn = null;
    target.mChildFareTextViewReturn = null;
    target.mFlightNumberTextViewReturn = null;
    target.mFlightClassTextViewReturn = null;
    target.mFareTextViewReturn = null;
    target.mTaxTextViewReturn = null;
    target.mTotalTextViewReturn = null;
    target.mRefundableTextViewReturn = null;
    target.imageViewIconReturn = null;
    target.mServiceChargeTextViewReturn = null;
    target.mDepartureDateTv = null;
    target.mReturnDateTv = null;
    target.mFromTextViewReturn = null;
    target.mToTextViewReturn = null;
    target.mTakeOffTimeTextViewReturn = null;
    target.mLandTimeTextViewReturn = null;
    target.mReturnTicketDetailLayout = null;
    target.mDepartureTotalPersonsTv = null;
    target.mReturnTotalPersonsTv = null;
  }
}
