/*
 * Shows the deposit accounts passed to newInstance as a total label and a list. newInstance stores
 * the list in the arguments under "depositProduct", and onCreate reads it back from that key.
 * onCreateView then sums the amounts into the label and hands the same list to
 * DepositProductAdapter. When the list is empty or null, the RecyclerView is hidden and the total
 * shows zero.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.DepositProduct;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.My_AC_Info.DepositProduct.Adapter.DepositProductAdapter;
import com.mitavel.mdabali.Activities.My_AC_Info.DepositProduct.Model.DepositInfoItem;
import com.mitavel.mdabali.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DepositProductFragment extends Fragment {

    RecyclerView recyclerView;
    List<DepositInfoItem> depositInfoItemList;
    DepositProductAdapter depositProductAdapter;
    private List<DepositInfoItem> data;

    TextView mTotalAmountTv;
    double total;

    String selectedLanguage;
    String language;
    public static Fragment newInstance(List<DepositInfoItem> data) {
        Fragment fragment = new DepositProductFragment();
        Bundle args = new Bundle();
        // The cast needs the list's runtime class to be Serializable, or it throws
        // ClassCastException. The key must match the one read in onCreate.
        args.putSerializable("depositProduct", (Serializable) data);
        Log.d("depositProduct", new Gson().toJson(data));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        depositInfoItemList = new ArrayList<>();
        data = (List<DepositInfoItem>) getArguments().getSerializable("depositProduct");
        depositInfoItemList.clear();
        // From here the field refers to the list taken from the arguments, not to the ArrayList
        // created above.
        depositInfoItemList=data;
        Log.d("DepositProduct ==>", new Gson().toJson(depositInfoItemList));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_deposit_product, container, false);
        mTotalAmountTv = rootView.findViewById(R.id.total_deposit_amount_tv);

        // Reset before summing, because onCreateView can run again on the same fragment instance
        // when its view is recreated.
        total = 0;

        if (depositInfoItemList != null && !depositInfoItemList.isEmpty() && depositInfoItemList.size() > 0) {
            for (int i = 0; i < depositInfoItemList.size(); i++) {
                total += depositInfoItemList.get(i).getAmount();

            }
        }
        // The net sum is shown with its sign dropped: amounts 1000 and -300 give "700.00", and
        // -500 with -200 also give "700.00".
        mTotalAmountTv.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(total)));

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_depositProduct);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        try {
            // A null list throws NullPointerException here. The first catch handles it by hiding
            // the list, so only the zero total shows.
            if (!depositInfoItemList.isEmpty()) {
                depositProductAdapter = new DepositProductAdapter(getActivity(), depositInfoItemList);
                recyclerView.setAdapter(depositProductAdapter);
                depositProductAdapter.notifyDataSetChanged();
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
            Log.d("Error==>", e.toString());
            recyclerView.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.d("Error==>", e.toString());
        }

        return rootView;
    }

    public String formatDecimal(double n){
        DecimalFormat formatter = new DecimalFormat("#,##,##,##,##,##0.00");
        String yourFormattedString = formatter.format(n);
        return yourFormattedString;
    }

}
