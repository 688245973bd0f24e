/*
 * Bottom sheet that lets the user pick one of up to three transfer paths and opens the matching
 * activity. Whether the third row (layout3 and its divider view2) is shown is read from the
 * boolean "bank_to_coop_enabled" in the "MyPrefs" shared preferences each time the view is
 * created. A row's click highlights that row's text in the primary color and shows its tick image,
 * dims and hides the other two, and records the row number in scan_tag. Continue reads scan_tag,
 * starts FundTransfer2Activity, BankFundTransferNewActivity or WepayActivity for 1, 2 or 3, and
 * dismisses the sheet. Close only dismisses.
 */
package com.mitavel.mdabali.Utils.FundTransferBottomSheet;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mitavel.mdabali.Activities.FundTransfer.FundTransfer2Activity;
import com.mitavel.mdabali.Activities.wepay.WepayActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.FundTransferBottomSheetBinding;
import com.mitavel.mdabali.ui.BankFundTransfer.BankFundTransferNewActivity;

public class FundTransferBottomSheet extends BottomSheetDialogFragment {
    Context context;
    /**
     * Selected row number, from 1 to 3. It defaults to 1, so Continue opens the first path when no
     * row was tapped.
     */
    int scan_tag = 1;
    FundTransferBottomSheetBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * Name of the preferences file that holds the feature flag read in onCreateView.
     */
    String MyPREFERENCES = "MyPrefs";

    public FundTransferBottomSheet() {
    }

    public FundTransferBottomSheet(Context context) {
        this.context = context;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Always replaces any constructor-supplied context with the attached one, so context is
        // set before onCreateView uses it.
        this.context = context;
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheet);
    }

    @Nullable

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fund_transfer_bottom_sheet, null, false);

        // A missing flag reads as false, which hides the third option.
        sharedPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        // GONE also removes layout3 from the layout, so its click cannot fire, and scan_tag can
        // reach 3 only when the flag is true.
        if (sharedPreferences.getBoolean("bank_to_coop_enabled", false)){
            binding.view2.setVisibility(View.VISIBLE);
            binding.layout3.setVisibility(View.VISIBLE);
        }else {
            binding.view2.setVisibility(View.GONE);
            binding.layout3.setVisibility(View.GONE);
        }

        // Every row listener sets all three text colors and all three images, so exactly one row
        // appears selected whatever was chosen before.
        binding.layout1.setOnClickListener(view -> {
            binding.text1.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.text2.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.text3.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.image1.setVisibility(View.VISIBLE);
            binding.image2.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);
            scan_tag = 1;
        });

        binding.layout2.setOnClickListener(view -> {
            binding.text2.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.text1.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.text3.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.image2.setVisibility(View.VISIBLE);
            binding.image1.setVisibility(View.GONE);
            binding.image3.setVisibility(View.GONE);
            scan_tag = 2;
        });

        binding.layout3.setOnClickListener(view -> {
            binding.text3.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.text1.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.text2.setTextColor(getResources().getColor(R.color.textTertiary));
            binding.image3.setVisibility(View.VISIBLE);
            binding.image1.setVisibility(View.GONE);
            binding.image2.setVisibility(View.GONE);
            scan_tag = 3;
        });


        // Example: tapping layout2 sets scan_tag to 2, so Continue opens
        // BankFundTransferNewActivity and closes the sheet.
        binding.continueBtn.setOnClickListener(view -> {
            if (scan_tag == 1) {
                Intent intent = new Intent(context, FundTransfer2Activity.class);
                startActivity(intent);
                dismiss();
            } else if (scan_tag == 2) {
                Intent intent = new Intent(context, BankFundTransferNewActivity.class);
                startActivity(intent);
                dismiss();
            }else if (scan_tag == 3) {
                Intent intent = new Intent(context, WepayActivity.class);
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
