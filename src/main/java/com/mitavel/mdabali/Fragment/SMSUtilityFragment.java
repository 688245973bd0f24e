/*
 * Shows the SMS utility payment menu. It inflates the online-utility layout, retitles it with the
 * SMS payment string and hides the NEA row. Taps on the dish or subisu image or label open
 * SMSUtilityActivity, with a "type" extra naming the chosen provider. onCreateView must inflate
 * the root before declarations runs, since every view lookup goes through that root.
 */
package com.mitavel.mdabali.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mitavel.mdabali.Activities.DashboardActvity;
import com.mitavel.mdabali.Activities.InnerActivity.SMSUtilityActivity;
import com.mitavel.mdabali.R;

public class SMSUtilityFragment extends Fragment implements View.OnClickListener {

    /**
     * Root view set in onCreateView; declarations looks up every child through it, so the field is
     * null until inflation has happened.
     */
    View view;
    Activity activity = (DashboardActvity) getActivity();
    Context context;

    TextView mDishTextView, mSubisuTextView, mMainText;

    ImageView mDishImg, mSubisuImg;

    TextView mNEAOnlineText;
    LinearLayout mNEALinearLayout;
    ImageView mNEAOnlineImg;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_online_utility_payment, container, false);
        // Runs only after inflation, because each findViewById call inside declarations is made on
        // view.
        declarations();

        // Consuming every touch on the root (returning true) keeps taps from passing through to
        // views lying beneath this fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        return view;
    }

    public SMSUtilityFragment() {
        // Required empty public constructor
    }


    public void declarations() {

        mDishImg = (ImageView) view.findViewById(R.id.fragment_online_utility_dish_img);
        mSubisuImg = (ImageView) view.findViewById(R.id.fragment_online_utility_subisu_img);
        mDishTextView = (TextView) view.findViewById(R.id.fragment_online_utility_dish_text);
        mSubisuTextView = (TextView) view.findViewById(R.id.fragment_online_utility_subisu_text);
        mMainText = (TextView)view.findViewById(R.id.fragment_online_utility_main_text);
        mMainText.setText(getResources().getString(R.string.sms_utility_payment));

        mNEAOnlineImg = (ImageView)view.findViewById(R.id.fragment_online_utility_nea_online_img);
        mNEAOnlineText = (TextView)view.findViewById(R.id.fragment_online_utility_nea_online_text);

        mNEALinearLayout = (LinearLayout)view.findViewById(R.id.NEA_linear_layout);
        // INVISIBLE hides the NEA row but keeps its space in the layout, unlike GONE; its image
        // and text are still given this fragment as click listener below.
        mNEALinearLayout.setVisibility(View.INVISIBLE);

        // The image and label of each provider share one listener, so onClick tells them apart
        // only by view id.
        mDishImg.setOnClickListener(this);
        mSubisuImg.setOnClickListener(this);
        mDishTextView.setOnClickListener(this);
        mSubisuTextView.setOnClickListener(this);

        mNEAOnlineImg.setOnClickListener(this);
        mNEAOnlineText.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // One Intent is built before the switch; each case only adds the "type" extra before
        // starting the activity, so a provider's image and its text open the same screen with the
        // same value.
        Intent intent=new Intent(getActivity(), SMSUtilityActivity.class);

        switch (v.getId()) {

            case R.id.fragment_online_utility_dish_img:
            case R.id.fragment_online_utility_dish_text:

                intent.putExtra("type", "dish");
                startActivity(intent);
                break;

            case R.id.fragment_online_utility_subisu_img:
            case R.id.fragment_online_utility_subisu_text:
                intent.putExtra("type","subisu");
                startActivity(intent);
                break;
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
