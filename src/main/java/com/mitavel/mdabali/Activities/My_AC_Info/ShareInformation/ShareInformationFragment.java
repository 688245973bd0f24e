/*
 * Shows a list of share holdings together with the sum of their amounts. newInstance stores the
 * list in the fragment arguments under the shareInformation key, and onCreate reads it back into
 * shareInfoItemList. onCreateView then adds up the amounts for the total label and hands the same
 * list to ShareInformationAdapter. An empty or null list gives a zero total and hides the
 * RecyclerView.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.ShareInformation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.My_AC_Info.ShareInformation.Adapter.ShareInformationAdapter;
import com.mitavel.mdabali.Activities.My_AC_Info.ShareInformation.Model.ShareInfoItem;
import com.mitavel.mdabali.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShareInformationFragment extends Fragment {


    double total;
    private List<ShareInfoItem> data;
    TextView mTotalAmountTv;
    RecyclerView recyclerView;
    ShareInformationAdapter shareInformationAdapter;
    List<ShareInfoItem> shareInfoItemList;


    public ShareInformationFragment() {
        // Required empty public constructor
    }

    /**
     * The cast to Serializable needs a list class that implements it, such as ArrayList; any other
     * list fails the cast. The list is also logged as JSON before it is stored.
     */
    public static Fragment newInstance(List<ShareInfoItem> data) {
        ShareInformationFragment shareInformationFragment = new ShareInformationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("shareInformation", (Serializable) data);
        String dates = new Gson().toJson(data);
        Log.d("shareInformation", dates);
        shareInformationFragment.setArguments(bundle);
        return shareInformationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareInfoItemList = new ArrayList<>();
        // Arguments must have been set through newInstance. A fragment built directly has no
        // arguments, and getArguments then returns null.
        data = (List<ShareInfoItem>) getArguments().getSerializable("shareInformation");
        shareInfoItemList.clear();
        shareInfoItemList = data;
        String dates = new Gson().toJson(shareInfoItemList);
        Log.d("shareInformation ==>", dates);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_share_information, container, false);

        mTotalAmountTv = view.findViewById(R.id.total_share_amount_tv);
        // Reset on every view creation so that a recreated view does not add its amounts onto the
        // previous total.
        total = 0.00;

        if (shareInfoItemList != null && !shareInfoItemList.isEmpty()) {
            if (shareInfoItemList.size() > 0) {
                for (int i = 0; i < shareInfoItemList.size(); i++) {
                    // Example: amounts of 1000 and 250.5 give a total of 1250.5, which shows as rs
                    // followed by 1,250.50.
                    total += shareInfoItemList.get(i).getAmount();
                }
            }
        }
        // The absolute value is shown, so a total of -500 displays as 500.00.
        mTotalAmountTv.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(total)));
        recyclerView = view.findViewById(R.id.rv_shareInformation);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        try {
            // A null list throws NullPointerException here. The catch below handles it by hiding
            // the RecyclerView, the same as for an empty list.
            if (!shareInfoItemList.isEmpty()) {
                shareInformationAdapter = new ShareInformationAdapter(getActivity(), shareInfoItemList);
                recyclerView.setAdapter(shareInformationAdapter);
                shareInformationAdapter.notifyDataSetChanged();
            } else
                recyclerView.setVisibility(View.GONE);
        } catch (NullPointerException e) {
            Log.d("Error==>", e.toString());
            recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.d("Error==>", e.toString());
        }

        return view;
    }
    /**
     * Uses the same three-digit grouping and two decimals as formatDecimal in the adapter.
     */
    public String formatDecimal(double number) {
        DecimalFormat precision = new DecimalFormat("#,##,##,##,##,##0.00");

        return precision.format(number);
    }
}
