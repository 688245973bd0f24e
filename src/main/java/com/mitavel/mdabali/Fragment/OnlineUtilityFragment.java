/*
 * Shows utility payment providers with a summary of a stored utility transaction, and opens the
 * matching payment screen when a provider is tapped. onCreateView inflates the layout, opens a
 * DatabaseAccessHelper and then calls declarations(). That method binds ten provider views to this
 * fragment's click handler and fills the amount and type labels from the database. onClick sends
 * dish, subisu and SIM taps to OnlineUtilityActivity with a "type" extra, while the two NEA
 * entries open their own activities.
 */
package com.mitavel.mdabali.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.DashboardActvity;
import com.mitavel.mdabali.Activities.InnerActivity.OnlineUtilityActivity;
import com.mitavel.mdabali.Pojo.UtilityParameters;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.sqlite.DatabaseAccessHelper;
import com.mitavel.mdabali.ui.utilities.NEA.NEAOfflineActivity;
import com.mitavel.mdabali.ui.utilities.NEA.NEAOnlineActivity;

public class OnlineUtilityFragment extends Fragment implements View.OnClickListener{
    ImageView mDishImg,mSubisuImg,mNeaOnlineImg,mNeaOfflineImg,mSimTvImg;
    TextView mDishTextView,mSubisuTextView,mNeaOnlineTextView,mNeaOfflineTextView,mSimTvTextView;
    /**
     * Summary labels, filled once in declarations() from the database and not changed by any
     * click.
     */
    TextView mAmount,mType;
    View view;
    /**
     * Created in onCreateView before declarations(), which reads from it.
     */
    DatabaseAccessHelper db;
    Context context;

    android.app.Activity activity=((DashboardActvity)getActivity());

    public OnlineUtilityFragment() {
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
        view=inflater.inflate(R.layout.fragment_online_utility_payment, container, false);
        // Has to exist before declarations() below, which queries it to fill the summary labels.
        db = new DatabaseAccessHelper(getContext());
        declarations();
        // Consumes touches that reach the root unhandled so they do not pass to views underneath,
        // while child views still receive their own taps.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return view;
    }

    public void declarations(){
        mDishImg=(ImageView)view.findViewById(R.id.fragment_online_utility_dish_img);
        mSubisuImg=(ImageView)view.findViewById(R.id.fragment_online_utility_subisu_img);
        mNeaOnlineImg=(ImageView)view.findViewById(R.id.fragment_online_utility_nea_online_img);
        mNeaOfflineImg=(ImageView)view.findViewById(R.id.fragment_online_utility_nea_offline_img);
        mSimTvImg=(ImageView)view.findViewById(R.id.fragment_online_utility_simtv_img);

        mDishTextView = (TextView)view.findViewById(R.id.fragment_online_utility_dish_text);
        mSubisuTextView =(TextView)view.findViewById(R.id.fragment_online_utility_subisu_text);
        mNeaOnlineTextView = (TextView)view.findViewById(R.id.fragment_online_utility_nea_online_text);
        mNeaOfflineTextView = (TextView)view.findViewById(R.id.fragment_online_utility_nea_offline_text);
        mSimTvTextView=(TextView)view.findViewById(R.id.fragment_online_utility_simtv_text);
        mAmount = (TextView) view.findViewById(R.id.fragment_online_utility_amount);
        mType = (TextView) view.findViewById(R.id.fragment_online_utility_type);

        // Every provider image and label shares this fragment as listener, and onClick tells them
        // apart by view ID.
        mDishImg.setOnClickListener(this);
        mSubisuImg.setOnClickListener(this);
        mNeaOnlineImg.setOnClickListener(this);
        mNeaOfflineImg.setOnClickListener(this);
        mDishTextView.setOnClickListener(this);
        mSubisuTextView.setOnClickListener(this);
        mNeaOnlineTextView.setOnClickListener(this);
        mNeaOfflineTextView.setOnClickListener(this);
        mSimTvImg.setOnClickListener(this);
        mSimTvTextView.setOnClickListener(this);

        // If the lookup throws, or returns null so that getAmount() throws, the catch shows "No
        // Transactions" and blanks the type label instead of leaving the layout's default text.
        try {
            UtilityParameters utilityParameters = db.getspecificsutility();
            // Logs the fetched record as JSON. Gson writes "null" for a null record, so this line
            // does not throw on an empty result.
            Log.d("ljsdfl",new Gson().toJson(utilityParameters));
            mAmount.setText(utilityParameters.getAmount());
            mType.setText(utilityParameters.getNetworkType());
        }catch (Exception e){
            mAmount.setText("No Transactions");
            mType.setText(" ");
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

        // Built for the cases that open OnlineUtilityActivity; a view with no matching case starts
        // nothing.
        Intent intent = new Intent(getActivity(), OnlineUtilityActivity.class);
        switch (view.getId()) {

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
            // The NEA entries start NEAOfflineActivity or NEAOnlineActivity through a new intent
            // of their own, so OnlineUtilityActivity is not opened for them.
            case R.id.fragment_online_utility_nea_offline_text:
            case R.id.fragment_online_utility_nea_offline_img:
                intent.putExtra("type","neaOffline");
                startActivity(new Intent(getActivity(), NEAOfflineActivity.class));
                break;
            case R.id.fragment_online_utility_nea_online_text:
            case R.id.fragment_online_utility_nea_online_img:
                intent.putExtra("type","neaOnline");
                startActivity(new Intent(getActivity(), NEAOnlineActivity.class));
                break;
            // Example: tapping the SIM TV image or its label starts OnlineUtilityActivity with
            // type "SIM".
            case R.id.fragment_online_utility_simtv_img:
            case R.id.fragment_online_utility_simtv_text:
                intent.putExtra("type","SIM");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
