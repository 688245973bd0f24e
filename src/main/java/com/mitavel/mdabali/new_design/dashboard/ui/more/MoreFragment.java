/*
 * Shows the signed-in customer's name and mobile number, taken from the user-info JSON kept in
 * GlobalState, and opens a screen for each settings or information row. The language and date-type
 * labels are reread in onResume, so values changed in SetupActivity show once the user returns.
 * The fingerprint switch hands activation to ActivateFingerprintBottomDialog; the dialog reports
 * back through the three FingerprintVerifyCallback methods, which set the switch to match the
 * outcome.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.more;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.HelpVideo.HelpVideoActivity;
import com.mitavel.mdabali.Activities.InnerActivity.AboutCooperativeActivity;
import com.mitavel.mdabali.Activities.MerchantRegistrationActivity;
import com.mitavel.mdabali.Activities.SecurityTips.SecurityTipsNewActivity;
import com.mitavel.mdabali.Activities.Settings.SetupActivity;
import com.mitavel.mdabali.Activities.viewFeedbacks.ViewFeedbacksActivity;
import com.mitavel.mdabali.Fragment.ChangePinFragment;
import com.mitavel.mdabali.Fragment.MiscellenousFragment;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.databinding.FragmentMoreNewBinding;

import static android.content.Context.MODE_PRIVATE;

/**
 * The "more" page: the customer's name and number, settings (language, date type, PIN,
 * fingerprint login) and the cooperative's information screens.
 */
public class MoreFragment extends Fragment implements ActivateFingerprintBottomDialog.FingerprintVerifyCallback {

    /**
     * Set in onCreateView; onResume and the fingerprint callbacks all read it, so they rely on the
     * view having been created first.
     */
    FragmentMoreNewBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMoreNewBinding.inflate(inflater, container, false);
        // Needs the stored user info to hold valid JSON. Gson returns null for null input, and the
        // getters below need an object.
        RegisterReturn registerReturn = new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        binding.username.setText(registerReturn.getUsername());
        binding.phoneNumber.setText(registerReturn.getMobile());
        binding.aboutInstitutionLayout.setOnClickListener(v -> open(AboutCooperativeActivity.class));
        binding.marketLayout.setOnClickListener(v -> open(MiscellenousFragment.class));
        binding.feedbackLayout.setOnClickListener(v -> open(ViewFeedbacksActivity.class));
        binding.helpVideoLayout.setOnClickListener(v -> open(HelpVideoActivity.class));
        binding.securityTipsLayout.setOnClickListener(v -> open(SecurityTipsNewActivity.class));
        binding.changePinLayout.setOnClickListener(v -> open(ChangePinFragment.class));
        // Both the language row and the date-type row open the same SetupActivity.
        binding.selectLanguageLayout.setOnClickListener(v -> open(SetupActivity.class));
        binding.selectDateTypeLayout.setOnClickListener(v -> open(SetupActivity.class));
        binding.merchantRegistrationLayout.setOnClickListener(v -> open(MerchantRegistrationActivity.class));
        // The listener runs after the switch toggles, so isChecked is the new state. Turning it on
        // does not enable anything yet: it opens the verify dialog, and the callbacks fix the
        // switch. Turning it off clears the flag at once by storing 0.
        binding.fingerprintSwitch.setOnClickListener(v -> {
            if (binding.fingerprintSwitch.isChecked()) {
                new ActivateFingerprintBottomDialog(this).show(getChildFragmentManager(), "fingerprint");
            } else {
                GlobalState.singleton.setFingerprintEnabled(0);
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any stored language other than "ne", compared without case, is shown as English.
        binding.languageTv.setText(GlobalState.singleton.getPrefsLanguageSelected().equalsIgnoreCase("ne") ? getString(R.string.nepali) : getString(R.string.english));
        SharedPreferences prefs = requireContext().getSharedPreferences(SetupActivity.MY_PREFS_NAME, MODE_PRIVATE);
        // If no date type was ever saved, "AD" is shown. The stored string is otherwise shown as
        // is.
        binding.dateTypeTv.setText(prefs.getString("date_type", "AD"));
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(getActivity(), screen));
    }

    @Override
    public void onSuccessFingerprint() {
        binding.fingerprintSwitch.setChecked(true);
    }

    @Override
    public void onFailureFingerprint() {
        // Failure and cancel both put the switch back to off, so an unfinished activation never
        // leaves it shown as on.
        binding.fingerprintSwitch.setChecked(false);
    }

    @Override
    public void onCancelled() {
        binding.fingerprintSwitch.setChecked(false);
    }
}
