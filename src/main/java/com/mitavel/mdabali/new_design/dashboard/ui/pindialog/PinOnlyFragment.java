/*
 * Collects a PIN and forwards the trimmed text to a receiver. The receiver is the callback passed
 * to the constructor or, when none was passed, the parent fragment or host activity that
 * implements PinDialogCallback.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.pindialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.mitavel.mdabali.R;

/**
 * Asks for the PIN alone and hands it to the caller, which checks it.
 */
public class PinOnlyFragment extends DialogFragment {

    public interface PinDialogCallback {
        void onPinEntered(String pin);
    }

    /**
     * Not final: when it is null, the first confirm fills it, and later confirms reuse that
     * receiver.
     */
    private PinDialogCallback callback;

    /**
     * Public no-argument constructor for framework recreation; callback stays null until confirm
     * resolves it.
     */
    public PinOnlyFragment() {
    }

    public PinOnlyFragment(PinDialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pin_only, container, false);
        EditText pin = view.findViewById(R.id.pin_only_pin_edit_text);
        view.findViewById(R.id.pin_only_cancel_button).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.pin_only_confirm_button).setOnClickListener(v -> {
            // The parent fragment wins over the activity when both implement the interface.
            if (callback == null) {
                callback = getParentFragment() instanceof PinDialogCallback ? (PinDialogCallback) getParentFragment()
                        : getActivity() instanceof PinDialogCallback ? (PinDialogCallback) getActivity() : null;
            }
            // Dismisses first. If no receiver was found, the PIN goes nowhere.
            dismiss();
            if (callback != null) {
                callback.onPinEntered(pin.getText().toString().trim());
            }
        });
        return view;
    }
}
