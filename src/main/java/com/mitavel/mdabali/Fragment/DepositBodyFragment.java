/*
 * Lists deposit statement rows in a RecyclerView. onCreate parses the JSON argument into the data
 * field. onCreateView then binds the list with ButterKnife and gives DStatementAdapter a copy of
 * that list. Parsing happens once per fragment instance, while the view can be rebuilt several
 * times from the same data.
 */
package com.mitavel.mdabali.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mitavel.mdabali.Adapter.DStatementAdapter;
import com.mitavel.mdabali.Pojo.Receive.DStatement;
import com.mitavel.mdabali.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the deposit statement rows read from the "deposit" argument as JSON; with no arguments the
 * list stays empty.
 */
public class DepositBodyFragment extends Fragment {

    List<DStatement.data> data = new ArrayList<>();

    @BindView(R.id.fragment_loan_detail_recyclerview)
    RecyclerView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The anonymous TypeToken subclass keeps the List<DStatement.data> element type, which
            // generic erasure would otherwise lose. Without it, Gson would build generic maps
            // instead of DStatement.data objects.
            data = new Gson().fromJson(getArguments().getString("deposit"), new TypeToken<List<DStatement.data>>() {
            }.getType());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loan_statement_details, container, false);
        // Binding must come before mListView is used, since the field is null until the generated
        // binding fills it.
        ButterKnife.bind(this, view);
        // Turning nested scrolling off lets the list scroll together with an enclosing scrolling
        // parent instead of on its own.
        mListView.setNestedScrollingEnabled(false);
        mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets its own ArrayList, so later changes to the data field do not reach the
        // displayed list.
        mListView.setAdapter(new DStatementAdapter(getActivity(), new ArrayList<>(data)));

        return view;
    }
}
