/*
 * Displays a single error message passed in through the "message" argument. onCreate stores the
 * text and onCreateView binds the TextView and shows it, so the argument must be set before the
 * fragment is created.
 */
package com.mitavel.mdabali.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;

public class ErrorMessageFragment extends Fragment {
    @BindView(R.id.fragment_error_message_error_message)
    TextView mErrorMessage;
    /**
     * Stays null when the fragment has no arguments; onCreateView shows it as it is.
     */
    String errorMessage;
    public ErrorMessageFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
           // Read in onCreate, which runs before onCreateView, so the text is ready when the view
           // is bound.
           errorMessage=getArguments().getString("message");
            Log.e("sdfasaf",errorMessage);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v= inflater.inflate(R.layout.fragment_error_message, container, false);
        ButterKnife.bind(this,v);
        mErrorMessage.setText(errorMessage);
        return  v;
    }

}
