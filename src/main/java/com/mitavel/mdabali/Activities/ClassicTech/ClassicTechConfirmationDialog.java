/*
 * Bottom sheet that shows a ClassicTech customer's details and chosen plan before payment, and
 * hands the OK back to the context as OkayBtnInterface.confirm. The values come only through the
 * seven-argument constructor and are written into the text views when the view is created. Cancel
 * just dismisses the sheet.
 */
package com.mitavel.mdabali.Activities.ClassicTech;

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
 * Confirmation sheet for a ClassicTech payment: customer, package, duration and amount; on OK it
 * tells the context, which must implement OkayBtnInterface.
 */
public class ClassicTechConfirmationDialog extends BottomSheetDialogFragment {

    Context context;
    String customerId, name, address, packageName, duration, amount;

    public ClassicTechConfirmationDialog(Context context, String customerId, String name, String address, String packageName,
                                         String duration, String amount) {
        this.context = context;
        this.customerId = customerId;
        this.name = name;
        this.address = address;
        this.packageName = packageName;
        this.duration = duration;
        this.amount = amount;
    }

    /**
     * The empty constructor lets the framework recreate the fragment. In that case the shown
     * values are all null, and only the context is restored, in onAttach.
     */
    public ClassicTechConfirmationDialog() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context passed to the constructor takes priority over the attached one, so the
        // callback goes to whoever built the sheet.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.classic_tech_confirmation_dialog, container, false);
        ((TextView) view.findViewById(R.id.classic_tech_confirmation_customer_id)).setText(customerId);
        ((TextView) view.findViewById(R.id.classic_tech_confirmation_name)).setText(name);
        ((TextView) view.findViewById(R.id.classic_tech_confirmation_address)).setText(address);
        ((TextView) view.findViewById(R.id.classic_tech_confirmation_package)).setText(packageName);
        ((TextView) view.findViewById(R.id.classic_tech_confirmation_duration)).setText(duration);
        ((TextView) view.findViewById(R.id.classic_tech_confirmation_amount)).setText(amount);
        Button cancel = view.findViewById(R.id.btn_classic_tech_confirmation_dialog_cancel);
        Button okay = view.findViewById(R.id.btn_classic_tech_confirmation_dialog_ok);
        cancel.setOnClickListener(v -> dismiss());
        okay.setOnClickListener(v -> {
            ((OkayBtnInterface) context).confirm();
            dismiss();
        });
        return view;
    }

    public interface OkayBtnInterface {
        void confirm();
    }
}
