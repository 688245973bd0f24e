/*
 * Shows the username and mobile number from the user record that GlobalState keeps as JSON.
 */
package com.mitavel.mdabali.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;

public class ProfileFragment extends Fragment {

    View view;
    RegisterReturn registerReturn;
    TextView mUsername,mPhoneNumber;

    public ProfileFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout of this fragment
        view=inflater.inflate(R.layout.fragment_profile, container, false);
        // Runs after inflation because it looks up views in view.
        declarations();
        // Consumes touches on the root that no child handles, so they do not pass through to views
        // behind this fragment.
        view.setOnTouchListener((v,e)-> {
            return true;
        });
        return view;
    }

    public void declarations() {
        // Parsed again on every view creation, so the labels show the stored record as it is at
        // that moment.
        registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(),RegisterReturn.class);
        mUsername = (TextView)view.findViewById(R.id.fragment_profile_user_name_text);
        mPhoneNumber = (TextView)view.findViewById(R.id.fragment_profile_mobile_number_text);
        mUsername.setText(registerReturn.getUsername());
        mPhoneNumber.setText(registerReturn.getMobile());
    }
}
