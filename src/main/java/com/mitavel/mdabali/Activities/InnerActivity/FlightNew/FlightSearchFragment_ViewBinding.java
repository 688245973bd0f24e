/*
 * Binds sixteen views of the flight search layout into fields of a FlightSearchFragment and later
 * clears them. The constructor looks up each view by its resource id inside the given root view
 * and stores it, already typed, in the matching field. unbind sets the same fields back to null,
 * and it can succeed only once per binding object because it drops its own reference to the target
 * first.
 */
package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.mitavel.mdabali.R;

public class FlightSearchFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind; a null value here marks this binding as already cleared.
   */
  private FlightSearchFragment target;

  /**
   * source must be the inflated root that contains every id below. Each lookup throws instead of
   * leaving a field null when the view is absent or of another type, and the quoted field name is
   * what that error reports.
   */
  public FlightSearchFragment_ViewBinding(FlightSearchFragment target, View source) {
    this.target = target;

    target.mDepartDateEditText = Utils.findRequiredViewAsType(source, R.id.activity_airlines_ticketing_main_depart_date_edit_text, "field 'mDepartDateEditText'", EditText.class);
    target.mReturnDateEditText = Utils.findRequiredViewAsType(source, R.id.activity_airlines_ticketing_main_return_date_edit_text, "field 'mReturnDateEditText'", EditText.class);
    target.mFlightFromEditText = Utils.findRequiredViewAsType(source, R.id.activity_airlines_ticketing_main_from_edit_text, "field 'mFlightFromEditText'", EditText.class);
    target.mFlightToEditText = Utils.findRequiredViewAsType(source, R.id.activity_airlines_ticketing_main_to_edit_text, "field 'mFlightToEditText'", EditText.class);
    target.mSearchFlightButton = Utils.findRequiredViewAsType(source, R.id.activity_airlines_ticketing_main_seach_button, "field 'mSearchFlightButton'", Button.class);
    target.tripRadioGroup = Utils.findRequiredViewAsType(source, R.id.tripRadioGroup, "field 'tripRadioGroup'", RadioGroup.class);
    target.mAdultTv = Utils.findRequiredViewAsType(source, R.id.adult_passengers, "field 'mAdultTv'", TextView.class);
    target.mChildTv = Utils.findRequiredViewAsType(source, R.id.child_passenger, "field 'mChildTv'", TextView.class);
    target.mlocationChangeView = Utils.findRequiredViewAsType(source, R.id.locationInterchangeview, "field 'mlocationChangeView'", ImageView.class);
    target.mAdultIncreasebtn = Utils.findRequiredViewAsType(source, R.id.adult_increase_btn, "field 'mAdultIncreasebtn'", ImageView.class);
    target.mAdultDecreasebtn = Utils.findRequiredViewAsType(source, R.id.adult_decrease_btn, "field 'mAdultDecreasebtn'", ImageView.class);
    target.mChildIncreasebtn = Utils.findRequiredViewAsType(source, R.id.child_increase_btn, "field 'mChildIncreasebtn'", ImageView.class);
    target.mChilddecreasebtn = Utils.findRequiredViewAsType(source, R.id.child_decrease_btn, "field 'mChilddecreasebtn'", ImageView.class);
    target.mReturnDateTextview = Utils.findRequiredViewAsType(source, R.id.return_date_textview, "field 'mReturnDateTextview'", TextView.class);
    target.mNationalitySpinner = Utils.findRequiredViewAsType(source, R.id.appCompatSpinner, "field 'mNationalitySpinner'", AppCompatSpinner.class);
    target.chipGroupCal = Utils.findRequiredViewAsType(source, R.id.chipGroupDate, "field 'chipGroupCal'", ChipGroup.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the view fields can still
    // be nulled after the guard.
    FlightSearchFragment target = this.target;
    // A second call to unbind ends here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be garbage-collected even while the fragment object
    // itself stays alive.
    target.mDepartDateEditText = null;
    target.mReturnDateEditText = null;
    target.mFlightFromEditText = null;
    target.mFlightToEditText = null;
    target.mSearchFlightButton = null;
    target.tripRadioGroup = null;
    target.mAdultTv = null;
    target.mChildTv = null;
    target.mlocationChangeView = null;
    target.mAdultIncreasebtn = null;
    target.mAdultDecreasebtn = null;
    target.mChildIncreasebtn = null;
    target.mChilddecreasebtn = null;
    target.mReturnDateTextview = null;
    target.mNationalitySpinner = null;
    target.chipGroupCal = null;
  }
}
