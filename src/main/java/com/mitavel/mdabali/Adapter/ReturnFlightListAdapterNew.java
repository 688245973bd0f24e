/*
 * Shows inbound flight options in a RecyclerView, and ViewHolder.setData builds each row from one
 * FlightListReturn.Data.Inbound. A row shows the airline logo, times, name, flight number, class
 * and a formatted total. Tapping the row toggles a details panel with fares, surcharge, tax and
 * baggage. The select button passes the flight to the hosting Activity through
 * FlightItemClickedInterface. Before display, money strings are parsed, made non-negative and
 * formatted by formatDecimal.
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

public class ReturnFlightListAdapterNew extends RecyclerView.Adapter<ReturnFlightListAdapterNew.ViewHolder> {
    /**
     * The Activity supplies resources and the Glide context, and it is also cast to the click
     * interface on select.
     */
    private Activity context;
    List<FlightListReturn.Data.Inbound> dataArrayList;

    public ReturnFlightListAdapterNew(Activity context, List<FlightListReturn.Data.Inbound> list) {
        this.context = context;
        this.dataArrayList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_flight_v2, viewGroup, false);
        return new ViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.setData(dataArrayList.get(i), i);
    }


    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing, until updateData supplies data.
        return dataArrayList != null ? dataArrayList.size() : 0;
    }

    public void updateData(List<FlightListReturn.Data.Inbound> flights) {
        this.dataArrayList = flights;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. This keeps each holder's isExpanded flag tied to one position instead of
        // carrying it to another row.
        return position;
    }

    public String formatDecimal(double d) {
        // Java's DecimalFormat uses only the last group size, here three, so 1234567.5 formats as
        // "1,234,567.50". A new formatter is created on each call.
        DecimalFormat decimalFormat = new DecimalFormat("#,##,##,##,##,##0.00");
        return decimalFormat.format(d);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_flight_layout_airlines_logo_image_view)
        ImageView mAirlinesLogo;
        @BindView(R.id.list_flight_layout_total_text_view)
        TextView mTotalAmount;
        @BindView(R.id.list_flight_layout_deptime_text_view)
        TextView mDepTime;
        @BindView(R.id.list_flight_layout_arrtime_text_view)
        TextView mArrTime;
        @BindView(R.id.list_flight_layout_airlines_name_text_view)
        TextView mAirlinesName;
        @BindView(R.id.list_flight_layout_airlines_flight_number_text_view)
        TextView mFlightNumber;
        @BindView(R.id.list_flight_layout_reward_text_view)
        TextView mFlightClass;
        @BindView(R.id.tv_refundable)
        TextView mRefundable;

        @BindView(R.id.flight_details_layout)
        ConstraintLayout mDetailsLayout;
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

        @BindView(R.id.select_flight_btn)
        Button mSelectFlightBtn;

        /**
         * Holds this holder's panel state. It starts collapsed and is not reset when setData runs
         * again.
         */
        boolean isExpanded = false;

        public ViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }


        public void setData(final FlightListReturn.Data.Inbound flights, int i) {

            Glide.with(context)
                    .load(flights.getAirline_logo())
                    .into(mAirlinesLogo);

            mTotalAmount.setText(context.getResources().getString(R.string.rs) + " " + flights.getFare_total());

            // The fare string must parse as a double, or parseDouble throws. Math.abs turns
            // "-1500" into 1500, which then shows as "1,500.00".
            mTotalAmount.setText(context.getResources().getString(R.string.rs) + " " +
                    formatDecimal(Math.abs(Double.parseDouble(flights.getFare_total()))));

            mArrTime.setText(flights.getArrival_time());

            mDepTime.setText(flights.getDeparture_time());

            mAirlinesName.setText(flights.getAirline_name());

            mFlightNumber.setText(flights.getFlight_no() + " Flight");

            mFlightClass.setText(flights.getFlight_class_code() + " Class");

            if (flights.isRefundable()) {
                mRefundable.setText("Refundable");
            } else {
                mRefundable.setText("Non refundable");
            }

            // The same parse, abs and format steps apply to the adult, child, surcharge and tax
            // fields, so each must hold a number.
            mAdultFare.setText(context.getResources().getString(R.string.rs) + " " +
                    formatDecimal(Math.abs(Double.parseDouble(flights.getAdult_fare()))));

            mChildFare.setText(context.getResources().getString(R.string.rs) + " " +
                    formatDecimal(Math.abs(Double.parseDouble(flights.getChild_fare()))));

            mServiceCharge.setText(context.getResources().getString(R.string.rs) + " " +
                    formatDecimal(Math.abs(Double.parseDouble(flights.getFuel_surcharge()))));

            mTax.setText(context.getResources().getString(R.string.rs) + " " +
                    formatDecimal(Math.abs(Double.parseDouble(flights.getTax()))));

            mBaggageLimit.setText(flights.getFree_baggage());

            // The cast happens on each tap, so the Activity given to the constructor must
            // implement FlightItemClickedInterface, or the tap throws ClassCastException.
            mSelectFlightBtn.setOnClickListener(view -> ((FlightItemClickedInterface) context).click(flights));

            // Each tap flips isExpanded and shows or hides the details panel to match; the
            // listener is replaced on every bind.
            itemView.setOnClickListener(view -> {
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
     * The hosting Activity implements this and receives the selected inbound flight.
     */
    public interface FlightItemClickedInterface {
        void click(FlightListReturn.Data.Inbound flightList);
    }
}
