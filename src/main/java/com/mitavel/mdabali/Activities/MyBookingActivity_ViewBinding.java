/*
 * Attaches MyBookingActivity's flightBooking layout by ID, using the window's decor view unless
 * another root is given, and clears it on unbind.
 */
package com.mitavel.mdabali.Activities;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class MyBookingActivity_ViewBinding implements Unbinder {
  private MyBookingActivity target;

  public MyBookingActivity_ViewBinding(MyBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBookingActivity_ViewBinding(MyBookingActivity target, View source) {
    this.target = target;

    target.flightBooking = Utils.findRequiredViewAsType(source, R.id.activity_my_booking_flight, "field 'flightBooking'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyBookingActivity target = this.target;
    // Throws on a second call, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flightBooking = null;
  }
}
