/*
 * Shows a single image whose URL arrives in the "urlInfo" argument. Glide loads that URL into the
 * addImageDisplay view.
 */
package com.mitavel.mdabali.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitavel.mdabali.R;

public class AddImageFragment extends Fragment {
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_add_display, container, false);
        ImageView imageDisplay = view.findViewById(R.id.addImageDisplay);
        Bundle bundle = getArguments();
        // Without arguments, nothing is loaded and the ImageView keeps whatever the layout gives
        // it.
        if (bundle != null) {
            String url = bundle.getString("urlInfo", null);
            // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk, so
            // reopening the same URL can skip the network.
            Glide.with(getContext()).load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageDisplay);
            Log.e("url",url);
        }
        return view;

    }
}
