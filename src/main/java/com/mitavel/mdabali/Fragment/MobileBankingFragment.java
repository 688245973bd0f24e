/*
 * Fragment showing four image-and-label pairs from the online top-up layout, with both views of
 * each pair registered on this fragment's click handler. onCreateView inflates the layout into the
 * view field, then declarations looks up the eight views and registers them, and finally a touch
 * listener goes on the root view. onAttach and onDetach add nothing to the superclass behaviour.
 */
package com.mitavel.mdabali.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mitavel.mdabali.Activities.DashboardActvity;
import com.mitavel.mdabali.R;

public class MobileBankingFragment extends Fragment implements View.OnClickListener {
    ImageView mNTCImg;
    ImageView mNCellImg;
    ImageView mAdslImg;
    ImageView mLandLineImg;

    TextView mNTCTextView;
    TextView mNCellTextView;
    TextView mAdslTextView;
    TextView mLandLineTextView;

    Activity activity;
    View view;
    Context context;
    public MobileBankingFragment() {
        // Required empty public constructor
        activity= (DashboardActvity)getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Stored in the field before declarations runs, because declarations finds every child
        // through that field.
        view  = inflater.inflate(R.layout.fragment_online_topup, container, false);
        declarations();
        // consume touches so they don't reach the views underneath
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return view;
    }


    /**
     * Requires view to be inflated already; each image and its label share this fragment as click
     * listener, so either one reaches onClick carrying its own id.
     */
    public void declarations(){
        mNTCImg=view.findViewById(R.id.fragment_online_topup_ntc_img);
        mNCellImg=view.findViewById(R.id.fragment_online_topup_ncell_img);
        mAdslImg=view.findViewById(R.id.fragment_online_topup_adsl_img);
        mLandLineImg=view.findViewById(R.id.fragment_online_topup_landline_img);
        mNTCTextView=view.findViewById(R.id.fragment_online_topup_ntc_text);
        mNCellTextView=view.findViewById(R.id.fragment_online_topup_ncell_text);
        mAdslTextView=view.findViewById(R.id.fragment_online_topup_adsl_text);
        mLandLineTextView=view.findViewById(R.id.fragment_online_topup_landline_text);
        mNTCImg.setOnClickListener(this);
        mNTCTextView.setOnClickListener(this);
        mNCellImg.setOnClickListener(this);
        mNCellTextView.setOnClickListener(this);
        mAdslImg.setOnClickListener(this);
        mAdslTextView.setOnClickListener(this);
        mLandLineImg.setOnClickListener(this);
        mLandLineTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.fragment_online_topup_ntc_img:

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
