/*
 * Shows the loan accounts passed to newInstance as a total label and a list. The list travels
 * through the fragment arguments under "loanProduct" and is read back in onCreate. onCreateView
 * sums the due principal of every item into the label and gives the same list to
 * LoanProductAdapter. An empty or null list hides the RecyclerView and leaves a zero total.
 */
package com.mitavel.mdabali.Activities.My_AC_Info.LoanProduct;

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
import com.mitavel.mdabali.Activities.My_AC_Info.LoanProduct.Adapter.LoanProductAdapter;
import com.mitavel.mdabali.Activities.My_AC_Info.LoanProduct.Model.LoanInfoItem;
import com.mitavel.mdabali.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LoanProductFragment extends Fragment {

    RecyclerView recyclerView;
    List<LoanInfoItem> loanInfoItemList;
    LoanProductAdapter loanProductAdapter;

    private List<LoanInfoItem> data;

    TextView mTotalAmountTv;
    double total;

    public static Fragment newInstance(List<LoanInfoItem> data) {
        Fragment fragment = new LoanProductFragment();
        Bundle args = new Bundle();
        // The cast needs a Serializable list implementation, or it throws ClassCastException. The
        // key must match the one in onCreate.
        args.putSerializable("loanProduct", (Serializable) data);
        Log.d("loanProduct", new Gson().toJson(data));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loanInfoItemList = new ArrayList<>();
        data = (List<LoanInfoItem>) getArguments().getSerializable("loanProduct");
        loanInfoItemList.clear();
        // The field now points at the argument list; the ArrayList created above is dropped.
        loanInfoItemList=data;
        Log.d("LoanProduct ==>", new Gson().toJson(data));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.fragment_loan_product, container, false);
        mTotalAmountTv = rootView.findViewById(R.id.total_loan_amount_tv);

        // Reset so a recreated view does not add onto the previous sum.
        total = 0;

        if (loanInfoItemList != null && !loanInfoItemList.isEmpty() && loanInfoItemList.size() > 0) {
            for (int i = 0; i < loanInfoItemList.size(); i++) {
                // Only due principal is added; due interest is not part of the total. For example,
                // principals 5000 and 2000 give "7,000.00" whatever the interest.
                total += loanInfoItemList.get(i).getDuePrincipalAmount();

            }
        }
        // The sign of the net sum is dropped, so -7000 and 7000 both show "7,000.00".
        mTotalAmountTv.setText(getResources().getString(R.string.rs) + " " + formatDecimal(Math.abs(total)));

        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_loanProduct);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        try {
            // A null list throws NullPointerException here. The first catch hides the RecyclerView
            // in that case.
            if (!loanInfoItemList.isEmpty()) {
                loanProductAdapter = new LoanProductAdapter(getActivity(), loanInfoItemList);
                recyclerView.setAdapter(loanProductAdapter);
                loanProductAdapter.notifyDataSetChanged();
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
