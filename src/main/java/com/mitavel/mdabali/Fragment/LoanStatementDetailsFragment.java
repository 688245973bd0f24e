package com.mitavel.mdabali.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.R;

/**
 * The body of a loan statement: the account number and the list of statement rows.
 */
public class LoanStatementDetailsFragment extends Fragment {

    @BindView(R.id.fragment_loan_detail_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_loan_statements_detail_account_number)
    TextView mAccountNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_statement_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
