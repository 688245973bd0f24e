/*
 * Dialog that loads the customer's accounts as soon as its view is created and lists their
 * numbers. AccountListCall.create builds the request. On success each row shows one account
 * number, and a tap passes that account's number and balance to the host activity, which must
 * implement AccountNumberCallback, then closes the dialog. A missing body, a non-success status or
 * a failed call shows an error toast instead.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.pindialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.mitavel.mdabali.Activities.DepositStatement.Model.DepositAccountListModel;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.Response;

/**
 * Lists the customer's accounts; the one tapped goes to the activity as (account number,
 * balance).
 */
public class AccountNumberDialog extends DialogFragment {

    public interface AccountNumberCallback {
        void passData(String accountNumber, String balance);
    }

    /**
     * Used for the request, the adapter, the toasts and the callback cast.
     */
    private Activity activity;

    /**
     * No-argument constructor the framework uses to recreate the dialog; onAttach then fills
     * activity.
     */
    public AccountNumberDialog() {
    }

    public AccountNumberDialog(Activity activity) {
        this.activity = activity;
    }

    /** A dialog that the framework rebuilds after a rotation takes its activity here. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (activity == null) {
            activity = getActivity();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_account_number, container, false);
        ListView accounts = view.findViewById(R.id.account_number_dialog_list);
        // The request starts with each view creation, so a recreated view loads the list again.
        AccountListCall.create(activity).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                DepositAccountListModel body = response.body();
                // Checked before any view or toast is touched, since the dialog may be gone by the
                // time the answer arrives.
                if (!isAdded()) {
                    return;
                }
                // A null status counts as failure because the literal is compared first.
                if (body == null || !"success".equals(body.getStatus())) {
                    new CustomToastNew(activity).showErrorToast(body == null ? "Server/Network Issue" : body.getMessage());
                    return;
                }
                // Rows follow body.getData() order, so the click position indexes the same list.
                List<String> accountNumbers = new ArrayList<>();
                for (DepositAccountListModel.Data data : body.getData()) {
                    accountNumbers.add(data.getAccountNumber());
                }
                accounts.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, accountNumbers));
                accounts.setOnItemClickListener((parent, item, position, id) -> {
                    // The cast below throws unless the activity implements AccountNumberCallback.
                    DepositAccountListModel.Data chosen = body.getData().get(position);
                    ((AccountNumberCallback) activity).passData(chosen.getAccountNumber(), chosen.getBalance());
                    dismiss();
                });
            }

            @Override
            public void onFailure(Throwable t) {
                if (isAdded()) {
                    new CustomToastNew(activity).showErrorToast("Server/Network Issue");
                }
            }
        });
        return view;
    }
}
