/*
 * Shows outbound flights in a RecyclerView, one list_flight_v2 row per entry. onCreateViewHolder
 * inflates a row and ButterKnife binds its views. onBindViewHolder then passes the entry to
 * ViewHolder.setData, which fills in the logo, times, fare breakdown and refund status. Fare
 * strings are parsed as numbers and shown after the R.string.rs text through formatDecimal.
 * Tapping a row shows or hides its details section, and the select button hands the entry to the
 * hosting Activity.
 */
package com.mitavel.mdabali.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.mitavel.mdabali.Pojo.Receive.FlightListReturn;
import com.mitavel.mdabali.R;

import java.text.DecimalFormat;
import java.util.List;

public class FlightListAdapterNew extends RecyclerView.Adapter<FlightListAdapterNew.ViewHolder> {
    /**
     * Glide and resource lookups use this Activity, and the select button casts it to
     * FlightItemClickedInterface, so the Activity must implement that interface or the click
     * throws ClassCastException.
     */
    private Activity context;

    /**
     * The hosting Activity implements this callback to receive the flight whose select button was
     * tapped.
     */
    public interface FlightItemClickedInterface {
        void click(FlightListReturn.Data.Outbound flightInfoItem);
    }


    /**
     * The adapter keeps the caller's list reference rather than a copy, so edits to that list show
     * only after a notify call such as updateData; a null list counts as empty.
     */
    List<FlightListReturn.Data.Outbound> dataArrayList;

    public FlightListAdapterNew(Activity context, List<FlightListReturn.Data.Outbound> dataArrayList) {
        this.context = context;
        this.dataArrayList = dataArrayList;
    }

    @Override
    public FlightListAdapterNew.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_flight_v2, viewGroup, false);
        return new FlightListAdapterNew.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FlightListAdapterNew.ViewHolder holder, int i) {
        holder.setData(dataArrayList.get(i), i);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called and never reads from
        // it.
        if (dataArrayList != null) {
            return dataArrayList.size();
        } else {
            return 0;
        }
    }

    /**
     * Swaps in the new list reference and rebinds every row, since notifyDataSetChanged does no
     * diffing.
     */
    public void updateData(List<FlightListReturn.Data.Outbound> dataArrayList) {
        this.dataArrayList = dataArrayList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a given flight gets a different id when the list is replaced or
        // reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView reuses a holder only for the same
        // position and creates a new row for every other position.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_flight_layout_airlines_logo_image_view)
        ImageView mAirlinesLogo;
        @BindView(R.id.list_flight_layout_airlines_name_text_view)
        TextView mAirlinesName;
        @BindView(R.id.list_flight_layout_deptime_text_view)
        TextView mDepTime;
        @BindView(R.id.list_flight_layout_arrtime_text_view)
        TextView mArrTime;
        @BindView(R.id.select_flight_btn)
        Button mSelectFlightBtn;
        @BindView(R.id.list_flight_layout_reward_text_view)
        TextView mFlightClass;
        @BindView(R.id.list_flight_layout_airlines_flight_number_text_view)
        TextView mFlightNumber;
        @BindView(R.id.list_flight_layout_total_text_view)
        TextView mTotalAmount;
        @BindView(R.id.adult_fare)
        TextView mAdultFare;
        @BindView(R.id.child_fare)
        TextView mChildFare;
        @BindView(R.id.service_charge)
        TextView mServiceCharge;
        @BindView(R.id.tax)
        TextView mTax;
        @BindView(R.id.baggage_limit)
        TextView mBaggageLimit;
        @BindView(R.id.flight_details_layout)
        ConstraintLayout mDetailsLayout;
        @BindView(R.id.tv_refundable)
        TextView mRefundable;

        /**
         * The expanded state belongs to the holder, not to the flight entry, and setData neither
         * reads nor resets it.
         */
        boolean isExpanded = false;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from the inflated row; each id must exist in
            // list_flight_v2.
            ButterKnife.bind(this, itemView);
        }


        public void setData(FlightListReturn.Data.Outbound flightInfoItem, int position) {
            Glide.with(context).load(flightInfoItem.getAirline_logo()).into(mAirlinesLogo);
            mTotalAmount.setText(context.getResources().getString(R.string.rs) + " " + flightInfoItem.getFare_total());
            // Each fare field must be numeric text, because Double.parseDouble throws on anything
            // else; Math.abs drops a sign, so "-1500" shows as the rs text followed by "1,500.00".
            mTotalAmount.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(flightInfoItem.getFare_total()))));

            mArrTime.setText(flightInfoItem.getArrival_time());
            mDepTime.setText(flightInfoItem.getDeparture_time());
            mAirlinesName.setText(flightInfoItem.getAirline_name());
            mFlightNumber.setText(flightInfoItem.getFlight_no() + " Flight");
            mFlightClass.setText(flightInfoItem.getFlight_class_code() + " Class");

            mAdultFare.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(flightInfoItem.getAdult_fare()))));
            mChildFare.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(flightInfoItem.getChild_fare()))));
            // The fuel surcharge value fills the service charge view.
            mServiceCharge.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(flightInfoItem.getFuel_surcharge()))));
            mTax.setText(context.getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(Double.parseDouble(flightInfoItem.getTax()))));
            // Baggage text is shown exactly as received, with no number parsing.
            mBaggageLimit.setText(flightInfoItem.getFree_baggage());

            if (flightInfoItem.isRefundable())
                mRefundable.setText("Refundable");
            else mRefundable.setText("Non refundable");

            // the hosting activity receives the selected flight
            mSelectFlightBtn.setOnClickListener(v -> {
                ((FlightItemClickedInterface) context).click(flightInfoItem);
            });

            // A new listener is set on every bind. Each click switches the details between VISIBLE
            // and GONE, and GONE removes them from layout so the row shrinks back.
            itemView.setOnClickListener(v -> {
                if (!isExpanded) {
                    mDetailsLayout.setVisibility(View.VISIBLE);
                    isExpanded = true;
                } else {
                    mDetailsLayout.setVisibility(View.GONE);
                    isExpanded = false;
                }
            });
        }

    }


    /**
     * Always gives two decimal places and a leading digit, with commas grouping the integer part:
     * 0.5 becomes "0.50" and 1500 becomes "1,500.00". A new DecimalFormat is built on each call
     * and uses the default locale's symbols.
     */
    public String formatDecimal(double amount) {
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        return formatter.format(amount);
    }
}
