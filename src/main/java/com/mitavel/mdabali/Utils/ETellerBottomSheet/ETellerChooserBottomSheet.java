/*
 * Bottom sheet that offers two ETeller paths and opens the matching screen. Tapping layout1 or
 * layout2 highlights that row (primary text color and its tick image) while dimming the other, and
 * it stores the choice in scan_tag. Continue then starts the scanner activity for 1 or the payment
 * request activity for 2 and dismisses the sheet. Close dismisses without navigating.
 */
package com.mitavel.mdabali.Utils.ETellerBottomSheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.ETellerBottomSheetBinding;
import com.mitavel.mdabali.ui.ETeller.ETellerPaymentRequestActivity;
import com.mitavel.mdabali.ui.ETeller.ETellerScannerActivity;

public class ETellerChooserBottomSheet extends BottomSheetDialogFragment {
    Context context;
    /**
     * Current choice: 1 for the scanner, 2 for the payment request. It starts at 1, so Continue
     * opens the scanner if the user never taps a row.
     */
    int scan_tag = 1;

    public ETellerChooserBottomSheet() {
    }

    public ETellerChooserBottomSheet(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps a context passed to the constructor and falls back to the attached one only when
        // none was given, as when the sheet is built through the empty constructor.
        if (this.context == null) {
            this.context = context;
        }
    }


    ETellerBottomSheetBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // rather than onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with the stored context and no parent; the returned root becomes the sheet
        // content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.e_teller_bottom_sheet, null, false);

        // Each row listener sets both text colors and both images, so exactly one row looks
        // selected no matter which was chosen before.
        binding.layout1.setOnClickListener(view -> {
            binding.text1.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.text2.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.image1.setVisibility(View.VISIBLE);
            binding.image2.setVisibility(View.GONE);
            scan_tag = 1;
        });

        binding.layout2.setOnClickListener(view -> {
            binding.text2.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.text1.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.image2.setVisibility(View.VISIBLE);
            binding.image1.setVisibility(View.GONE);
            scan_tag = 2;
        });


        binding.continueBtn.setOnClickListener(view -> {
            // Only the two values the rows can set are handled, and each branch dismisses the
            // sheet after starting its activity.
            if (scan_tag == 1) {
                Intent intent = new Intent(context, ETellerScannerActivity.class);
                startActivity(intent);
                dismiss();
            } else if (scan_tag == 2) {
                Intent intent = new Intent(context, ETellerPaymentRequestActivity.class);
                startActivity(intent);
                dismiss();
            }
        });

        binding.closeBtn.setOnClickListener(view -> {
            dismiss();
        });


        return binding.getRoot();
    }
}
