/*
 * A bottom sheet that turns on fingerprint login after checking the user's PIN with the server.
 * onCreateView opens an encrypted preference file on API 23 and above. A button click sends the
 * PIN, the stored mobile number and the SIM identity as a JWT, Base64-encoded three times, to the
 * PIN validation endpoint. When the server reports success, the PIN and mobile number go into that
 * file, the global fingerprint flag is set to 1 and the callback hears of success. Closing the
 * sheet while no mobile number is stored there reports a cancel. The callback comes from the
 * constructor or, after the framework recreates the sheet, from the parent fragment.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.more;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.ValidatePin.ValidatePinModel;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Helper.TelephonyInfo;
import com.mitavel.mdabali.Helper.TransparentProgressDialog;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.RetroFitHelper.RestClient;
import com.mitavel.mdabali.Utils.CustomToast;
import com.mitavel.mdabali.Utils.CustomToastNew;
import com.mitavel.mdabali.Wiring.AppFunction;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;

public class ActivateFingerprintBottomDialog extends BottomSheetDialogFragment {

    /**
     * ButterKnife fills this and the button in onCreateView, so they are usable only from then on.
     */
    @BindView(R.id.verify_pin_et)
    EditText mVerifyEt;
    @BindView(R.id.fingerprint_verify_pin_btn)
    Button mVerfityBtn;
    /**
     * Stays null below API 23, or when opening the encrypted file fails. Both
     * storeCredentialsAndSetFlag and onDestroyView check for this.
     */
    SharedPreferences sharedPreferences;
    TelephonyInfo telephonyManager;
    TransparentProgressDialog transparentProgressDialog;
    FingerprintVerifyCallback mCallback;
    /**
     * The global state whose fingerprint flag this sheet sets to 1 on success and to 0 on failure.
     */
    GlobalState state;

    public ActivateFingerprintBottomDialog(FingerprintVerifyCallback callback) {
        mCallback = callback;
        state = GlobalState.singleton;
    }

    /**
     * The framework uses this no-argument constructor when it recreates the fragment. The callback
     * is then filled in by onAttach.
     */
    public ActivateFingerprintBottomDialog() {
        state = GlobalState.singleton;
    }

    /** A sheet that the framework rebuilds after a rotation reports to the fragment that shows it. */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A callback from the constructor is kept. Otherwise the parent fragment must implement
        // FingerprintVerifyCallback, or the cast throws.
        if (mCallback == null) {
            mCallback = (FingerprintVerifyCallback) getParentFragment();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This check also runs after a successful save. apply() updates the in-memory values at
        // once, so a dismiss right after saving finds the number and reports no cancel. A number
        // stored by an earlier activation also suppresses the cancel.
        if (sharedPreferences == null || sharedPreferences.getString("mobileNumber", null) == null){
            mCallback.onCancelled();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the BottomSheet theme
        // to apply.
        setStyle(STYLE_NORMAL, R.style.BottomSheet);
        // Supplies the SIM identity that callVerifyApi sends as the IMEI field.
        telephonyManager = TelephonyInfo.getInstance(getActivity());
        transparentProgressDialog = new TransparentProgressDialog(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fingerpint_authentication, container, false);
        ButterKnife.bind(this, view);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            try {
                // Encrypts keys with AES256_SIV and values with AES256_GCM, using a master key
                // from the Android keystore that is created on first use.
                sharedPreferences = EncryptedSharedPreferences.create(
                        "secret_shared_prefs",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        getContext(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );
            } catch (Exception e) {
                // On failure the callback hears of it, but the sheet stays open. A later
                // successful PIN check then lands in the branch for a null store.
                mCallback.onFailureFingerprint();
                e.printStackTrace();
            }
        } else {
            // Below API 23 only this toast is shown. The button still works, and a successful
            // check then reports failure.
            CustomToastNew  customToast = new CustomToastNew(getActivity());
            customToast.showErrorToast("Your device doesn't support fingerprint");
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVerfityBtn.setOnClickListener((View v) -> {
            // The PIN is trimmed, then sent with no local format check, so the server decides
            // whether it is valid.
            String pin = mVerifyEt.getText().toString().trim();
            callVerifyApi(pin);

        });
    }


    private void callVerifyApi(String pin) {
        // Shown before the request is built. Both onResponse and onFailure dismiss it.
        transparentProgressDialog.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException here is only printed, and whatever fields were already put are still
            // sent.
            jsonObject.put("cooperativeID", getResources().getString(R.string.COOPERATIVE_ID));
            // The mobile number is parsed from the user-info JSON kept in GlobalState; the same
            // lookup is repeated when saving.
            jsonObject.put("req_mobile", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            jsonObject.put("IMEI", telephonyManager.getImsiSIM1());
            jsonObject.put("pin", pin);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String encodedData = AppFunction.encodeToJWT(jsonObject);
        int numberOfTimesBase64 = 3;
        // The JWT string is Base64-encoded three times in a row, the count being set by
        // numberOfTimesBase64.
        encodedData = AppFunction.base64EncodeNtimes(encodedData, numberOfTimesBase64);
        Call<ValidatePinModel> loginCall = RestClient.getClient().validatePin("https://bank.example/mobilebanking/api/v2/validateAccountPin", encodedData);
        // The PIN the callback carries through to storeCredentialsAndSetFlag, used only when
        // validation succeeds.
        String finalPin = pin;
        loginCall.enqueue(new Callback<ValidatePinModel>() {
            @Override
            public void onResponse(Response<ValidatePinModel> response) {
                // The progress dialog is dismissed before any branch, so it never stays up,
                // whatever the result. An answer that comes after the sheet was closed, and the
                // cancel reported, is then ignored.
                transparentProgressDialog.dismiss();
                if (!isAdded()) {
                    return;
                }
                ValidatePinModel validatePinModel = response.body();
                // A reply counts only if it is an HTTP success with a body that carries a status.
                // Any other reply shows the generic server error.
                if (response.isSuccess() && validatePinModel != null && validatePinModel.getStatus() != null) {
                    String status = validatePinModel.getStatus();
                    // The match ignores case, so SUCCESS and Success are also accepted. For any
                    // other status, the server's message is shown as the error.
                    if (status.equalsIgnoreCase("success")) {

                        storeCredentialsAndSetFlag(finalPin);
                    } else {
                        CustomToast mCustomToast = new CustomToast(getActivity());
                        mCustomToast.showErrorToast(validatePinModel.getMessage());
                    }
                } else {
                    CustomToast mCustomToast = new CustomToast(getActivity());
                    mCustomToast.showErrorToast("No response from Server");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // A network failure only hides the progress dialog: it shows no message and calls
                // no callback, so the user can press the button again.
                transparentProgressDialog.dismiss();
            }
        });


    }

    /**
     * This runs only after the server has accepted the PIN. The PIN and the mobile number are
     * written in one apply(), so both keys appear together. With no encrypted store (it failed to
     * open), nothing is saved and the failure is reported.
     */
    private void storeCredentialsAndSetFlag(String pin) {
        // Ordered so a null store is caught before edit() would be called on it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && sharedPreferences == null) {
            state.setFingerprintEnabled(0);
            mCallback.onFailureFingerprint();
            new CustomToastNew(getActivity()).showErrorToast("Your device doesn't support fingerprint");
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("fingerprint", pin);
            editor.putString("mobileNumber", new Gson().fromJson(GlobalState.singleton.getPREFS_VALID_USER_INFO(), RegisterReturn.class).getMobile());
            editor.apply();
            Log.d("store", "pin saved");
            state.setFingerprintEnabled(1);
            mCallback.onSuccessFingerprint();
            Toast.makeText(getContext(), "Successfully saved fingerprint", Toast.LENGTH_SHORT).show();
            // Dismissing triggers onDestroyView, which now finds the stored number and so reports
            // no cancel.
            dismiss();
        } else {
            state.setFingerprintEnabled(0);
            mCallback.onFailureFingerprint();
            Toast.makeText(getContext(), "Yours device is not supoorted, Min api 23 required", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each activation attempt ends in one of three outcomes. onCancelled comes only from
     * onDestroyView; the other two come from the PIN check or the opening of the store.
     */
    public interface FingerprintVerifyCallback {
        void onSuccessFingerprint();

        void onFailureFingerprint();

        void onCancelled();
    }
}
