/*
 * Shows four top-up providers, each as an image and a label, and opens OnlineTopUpActivity for
 * whichever one is tapped. onCreateView inflates the layout and calls declarations(), which looks
 * up the eight views and makes this fragment their shared click listener. onClick then maps the
 * tapped view's ID to a provider name and passes it as the "type" extra.
 */
package com.mitavel.mdabali.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mitavel.mdabali.Activities.DashboardActvity;
import com.mitavel.mdabali.Activities.InnerActivity.OnlineTopUpActivity;
import com.mitavel.mdabali.R;

public class OnlineTopUpFragment extends Fragment implements View.OnClickListener{
    /**
     * Each provider's image and label act as one button, and both go to the same switch case in
     * onClick.
     */
    ImageView mNTCImg,mNCellImg,mAdslImg,mLandLineImg;
    TextView mNTCTextView, mNCellTextView, mAdslTextView, mLandLineTextView;
    View view;
    android.app.Activity activity=((DashboardActvity)getActivity());

    public OnlineTopUpFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout of this fragment
        view=inflater.inflate(R.layout.activity_online_top_up, container, false);
        // Must run after inflation, because declarations() looks up its views inside view.
        declarations();
        // Returning true consumes any touch that reaches the root without a child taking it, so it
        // does not fall through to views beneath this fragment. The clickable images and labels
        // still get their touches first.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return view;
    }

    public void declarations(){
        mNTCImg = (ImageView)view.findViewById(R.id.fragment_online_topup_ntc_img);
        mNCellImg = (ImageView)view.findViewById(R.id.fragment_online_topup_ncell_img);
        mAdslImg = (ImageView)view.findViewById(R.id.fragment_online_topup_adsl_img);
        mLandLineImg = (ImageView)view.findViewById(R.id.fragment_online_topup_landline_img);

        mNTCTextView = (TextView)view.findViewById(R.id.fragment_online_topup_ntc_text);
        mNCellTextView = (TextView)view.findViewById(R.id.fragment_online_topup_ncell_text);
        mAdslTextView = (TextView)view.findViewById(R.id.fragment_online_topup_adsl_text);
        mLandLineTextView = (TextView)view.findViewById(R.id.fragment_online_topup_landline_text);

        // All eight views share this fragment as listener, so onClick tells them apart only by
        // view ID.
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
    public void onClick(View view) {

        // One intent is built up front and started only in a matching case, so a tap on any other
        // view ID does nothing.
        Intent intent = new Intent(getActivity(), OnlineTopUpActivity.class);
        switch (view.getId()) {

            // Image and label share a case. Tapping either the ADSL image or its label starts
            // OnlineTopUpActivity with type "ADSL", and the other cases pass "LandLine", "NCELL"
            // or "NTC" the same way.
            case R.id.fragment_online_topup_adsl_img:
            case R.id.fragment_online_topup_adsl_text:
                intent.putExtra("type", "ADSL");
                startActivity(intent);
                break;
            case R.id.fragment_online_topup_landline_img:
            case R.id.fragment_online_topup_landline_text:
                intent.putExtra("type","LandLine");
                startActivity(intent);
                break;
            case R.id.fragment_online_topup_ncell_img:
            case R.id.fragment_online_topup_ncell_text:
                intent.putExtra("type","NCELL");
                startActivity(intent);
                break;
            case R.id.fragment_online_topup_ntc_img:
            case R.id.fragment_online_topup_ntc_text:
                intent.putExtra("type","NTC");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
