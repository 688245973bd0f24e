/*
 * Only inflates its layout; it reads no arguments and binds no views.
 */
package com.mitavel.mdabali.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mitavel.mdabali.R;

/**
 * The mobile banking page shown inside the mobile banking screen.
 */
public class OnlineMobileBankingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_online_mobile_banking, container, false);
    }
}
