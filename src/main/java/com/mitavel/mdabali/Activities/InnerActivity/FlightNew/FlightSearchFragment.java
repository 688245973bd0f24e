package com.mitavel.mdabali.Activities.InnerActivity.FlightNew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.chip.ChipGroup;
import com.mitavel.mdabali.R;

/**
 * The flight search form: trip type, places, dates, numbers of adults and children, and
 * nationality.
 */
public class FlightSearchFragment extends Fragment {
    @BindView(R.id.activity_airlines_ticketing_main_depart_date_edit_text)
    EditText mDepartDateEditText;
    @BindView(R.id.activity_airlines_ticketing_main_return_date_edit_text)
    EditText mReturnDateEditText;
    @BindView(R.id.activity_airlines_ticketing_main_from_edit_text)
    EditText mFlightFromEditText;
    @BindView(R.id.activity_airlines_ticketing_main_to_edit_text)
    EditText mFlightToEditText;
    @BindView(R.id.activity_airlines_ticketing_main_seach_button)
    Button mSearchFlightButton;
    @BindView(R.id.tripRadioGroup)
    RadioGroup tripRadioGroup;
    @BindView(R.id.adult_passengers)
    TextView mAdultTv;
    @BindView(R.id.child_passenger)
    TextView mChildTv;
    @BindView(R.id.locationInterchangeview)
    ImageView mlocationChangeView;
    @BindView(R.id.adult_increase_btn)
    ImageView mAdultIncreasebtn;
    @BindView(R.id.adult_decrease_btn)
    ImageView mAdultDecreasebtn;
    @BindView(R.id.child_increase_btn)
    ImageView mChildIncreasebtn;
    @BindView(R.id.child_decrease_btn)
    ImageView mChilddecreasebtn;
    @BindView(R.id.return_date_textview)
    TextView mReturnDateTextview;
    @BindView(R.id.appCompatSpinner)
    AppCompatSpinner mNationalitySpinner;
    @BindView(R.id.chipGroupDate)
    ChipGroup chipGroupCal;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_flight_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
