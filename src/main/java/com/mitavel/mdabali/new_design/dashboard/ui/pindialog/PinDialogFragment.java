/*
 * Shows a spinner of the customer's accounts, loaded through AccountListCall, with a PIN field
 * below it. An access code is stored for each account in the same order as the spinner entries. On
 * confirm, the dialog resolves a receiver in this order: the callback passed to the constructor,
 * then the parent fragment, then the host activity. It dismisses itself and forwards the trimmed
 * PIN with the selected account's access code.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.pindialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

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
 * Asks for the account to pay from and the PIN, and hands both to the caller: onPinEntered(pin,
 * access code of the chosen account, ""). The caller checks what was entered.
 */
public class PinDialogFragment extends DialogFragment {

    public interface PinDialogCallback {
        void onPinEntered(String pin, String accessCode, String extra);
    }

    /**
     * Null when the no-argument constructor is used; the confirm handler then falls back to the
     * parent fragment or the activity.
     */
    private final PinDialogCallback callback;
    /**
     * Parallel to the spinner's entries: index i holds the access code of account i. It stays
     * empty until the list reply arrives.
     */
    private final List<String> accessCodes = new ArrayList<>();

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public PinDialogFragment() {
        this.callback = null;
    }

    public PinDialogFragment(PinDialogCallback callback) {
        this.callback = callback;
    }

    public static PinDialogFragment newInstance(PinDialogCallback callback) {
        return new PinDialogFragment(callback);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pin, container, false);
        Spinner accounts = view.findViewById(R.id.pin_dialog_account_spinner);
        EditText pin = view.findViewById(R.id.pin_dialog_pin_edit_text);
        Button confirm = view.findViewById(R.id.pin_dialog_confirm_button);
        view.findViewById(R.id.pin_dialog_cancel_button).setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            int selected = accounts.getSelectedItemPosition();
            // The position is out of range before the accounts load. An empty spinner reports -1,
            // for example, and that gives an empty access code instead of an index error.
            String accessCode = selected < 0 || selected >= accessCodes.size() ? "" : accessCodes.get(selected);
            PinDialogCallback target = callback != null ? callback
                    : getParentFragment() instanceof PinDialogCallback ? (PinDialogCallback) getParentFragment()
                    : getActivity() instanceof PinDialogCallback ? (PinDialogCallback) getActivity() : null;
            // The dialog closes even when no receiver is found; in that case the entered PIN is
            // dropped.
            dismiss();
            if (target != null) {
                // No check is made on the PIN here, and the third argument is always empty.
                target.onPinEntered(pin.getText().toString().trim(), accessCode, "");
            }
        });
        AccountListCall.create(requireContext()).enqueue(new Callback<DepositAccountListModel>() {
            @Override
            public void onResponse(Response<DepositAccountListModel> response) {
                DepositAccountListModel body = response.body();
                if (!isAdded()) {
                    return;
                }
                if (body == null || !"success".equals(body.getStatus())) {
                    new CustomToastNew(getContext()).showErrorToast(body == null ? "Server/Network Issue" : body.getMessage());
                    return;
                }
                List<String> accountNumbers = new ArrayList<>();
                // Numbers and access codes are appended in the same loop, which keeps the two
                // lists aligned by index.
                for (DepositAccountListModel.Data data : body.getData()) {
                    accountNumbers.add(data.getAccountNumber());
                    accessCodes.add(data.getAccessCode());
                }
                accounts.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_spinner_dropdown_item, accountNumbers));
            }

            @Override
            public void onFailure(Throwable t) {
                // Failures show a toast only while the dialog is attached, just as on the success
                // path.
                if (isAdded()) {
                    new CustomToastNew(getContext()).showErrorToast("Server/Network Issue");
                }
            }
        });
        return view;
    }
}
