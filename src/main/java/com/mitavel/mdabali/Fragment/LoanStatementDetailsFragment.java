/*
 * Reads everything it shows from its arguments inside onCreateView, so whoever creates it must set
 * them before it is displayed. Nothing is kept once that call returns.
 */
package com.mitavel.mdabali.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Activities.Loan.LoanStatement.Model.StatementModel;
import com.mitavel.mdabali.Adapter.LoanStatementAdapter;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

/**
 * The body of a loan statement: the account number ("account_number" argument) and the list of
 * statement rows ("statement", their JSON).
 */
public class LoanStatementDetailsFragment extends Fragment {

    @BindView(R.id.fragment_loan_detail_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fragment_loan_statements_detail_account_number)
    TextView mAccountNumber;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_statement_details, container, false);
        // Binding must come before the two views are used below; without it both fields are still
        // null.
        ButterKnife.bind(this, view);
        // Arguments are required here; if the "account_number" key is absent, getString gives null
        // and the text view shows empty.
        mAccountNumber.setText(getArguments().getString("account_number"));
        // The anonymous TypeToken keeps the generic list type at runtime, so Gson builds
        // StatementModel rows rather than maps; an absent "statement" string gives a null list.
        ArrayList<StatementModel> rows = new Gson().fromJson(getArguments().getString("statement"), new TypeToken<ArrayList<StatementModel>>() {
        }.getType());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(new LoanStatementAdapter(rows, getActivity()));
        return view;
    }
}
