/*
 * Bottom sheet that shows nine values of a TechMind payment and asks the customer to confirm. The
 * caller builds it with those values and shows it. onCreateView writes each value into its own
 * TextView; Cancel only dismisses, while OK calls confirm on the stored context and then
 * dismisses. The context must implement OkayBtnInterface, or the OK click fails with a
 * ClassCastException.
 */
package com.mitavel.mdabali.Activities.Techmind;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;

/**
 * Confirmation sheet for a TechMind payment: the customer's details, the package and the amount;
 * on OK it tells the context, which must implement OkayBtnInterface.
 */
public class TechMindConfirmationDialog extends BottomSheetDialogFragment {

    /**
     * The constructor's context, or the one from onAttach when that is null; OK casts it to
     * OkayBtnInterface.
     */
    Context context;
    String customerId, name, email, expiration, mobileNumber, previousBalance, monthlyCharge, duration, amount;

    public TechMindConfirmationDialog(Context context, String customerId, String name, String email, String expiration,
                                      String mobileNumber, String previousBalance, String monthlyCharge, String duration,
                                      String amount) {
        this.context = context;
        this.customerId = customerId;
        this.name = name;
        this.email = email;
        this.expiration = expiration;
        this.mobileNumber = mobileNumber;
        this.previousBalance = previousBalance;
        this.monthlyCharge = monthlyCharge;
        this.duration = duration;
        this.amount = amount;
    }

    /**
     * Empty constructor for when the fragment system recreates the sheet; all values are then null
     * and the texts show empty.
     */
    public TechMindConfirmationDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context given to the constructor is kept in preference to the attach context.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the sheet takes the BottomSheet style.
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each of the nine values goes unformatted into its own TextView.
        View view = inflater.inflate(R.layout.tech_mind_confirmation_dialog, container, false);
        ((TextView) view.findViewById(R.id.tech_mind_confirmation_customer_id)).setText(customerId);
        ((TextView) view.findViewById(R.id.tech_mind_confirmation_name)).setText(name);
        ((TextView) view.findViewById(R.id.tech_mind_confirmation_email)).setText(email);
        ((TextView) view.findViewById(R.id.tech_mind_confirmation_expiration)).setText(expiration);
        ((TextView) view.findViewById(R.id.tech_mind_confirmation_mobile_number)).setText(mobileNumber);
        ((TextView) view.findViewById(R.id.tech_mind_confirmation_previous_balance)).setText(previousBalance);
        ((TextView) view.findViewById(R.id.tech_mind_confirmation_monthly_charge)).setText(monthlyCharge);
        ((TextView) view.findViewById(R.id.tech_mind_confirmation_duration)).setText(duration);
        ((TextView) view.findViewById(R.id.tech_mind_confirmation_amount)).setText(amount);
        Button cancel = view.findViewById(R.id.btn_tech_mind_confirmation_dialog_cancel);
        Button okay = view.findViewById(R.id.btn_tech_mind_confirmation_dialog_ok);
        cancel.setOnClickListener(v -> dismiss());
        // confirm runs before dismiss, so the caller acts while the sheet is still attached.
        okay.setOnClickListener(v -> {
            ((OkayBtnInterface) context).confirm();
            dismiss();
        });
        return view;
    }

    public interface OkayBtnInterface {
        /**
         * Called once per OK tap; Cancel never calls it.
         */
        void confirm();
    }
}
