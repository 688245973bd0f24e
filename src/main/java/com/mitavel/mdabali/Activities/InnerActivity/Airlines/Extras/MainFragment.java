/*
 * Builds one passenger's entry page in a multi-page booking flow. The signed-in user's stored JSON
 * is read to prefill the username and mobile fields. The chips write the passenger type and gender
 * code into fields, and the spinner writes the title into another field. On Next, the fragment
 * checks these fields together with the typed names, hands a QuestionPojo to the host
 * AirlinesPassengerDetailActivity, and half a second later asks the host to move to the next page.
 * It needs a "position" argument, and its host must be that activity because of the casts.
 */
package com.mitavel.mdabali.Activities.InnerActivity.Airlines.Extras;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.Airlines.AirlinesPassengerDetailActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.R;

import java.util.ArrayList;

public class MainFragment extends Fragment {

    private String mFirstName;
    private String mLastName;
    String Username;
    private String mGender;
    private String mPassengerType;

    ChipGroup chipGroupType, chipGroupGender;
    GlobalState state;
    RegisterReturn registerReturn;
    Gson gson = new Gson();
    String MobileNo;
    /**
     * An empty string means nothing has been chosen yet; the Next handler tests for exactly that.
     */
    String type = "", genderType = "";
    /**
     * Holds the spinner's current title text, such as "Mrs.", and is written only by the
     * item-selected listener.
     */
    private String mAdultInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passenger_detail_v2, container, false);
        // The arguments must contain "position". The value is used only to label the page in the
        // header text.
        String item = getArguments().getString("position");
        state = GlobalState.singleton;
        // The stored user-info JSON is parsed once per view creation; its username and mobile fill
        // the two prefilled fields.
        registerReturn = gson.fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        Username = registerReturn.getUsername();
        MobileNo = registerReturn.getMobile();
        chipGroupType = (ChipGroup) view.findViewById(R.id.chipgroup_type);
        chipGroupGender = (ChipGroup) view.findViewById(R.id.chip_group_gender);
        // When the selection is cleared, i is View.NO_ID and findViewById returns null, so type
        // keeps its last value.
        chipGroupType.setOnCheckedChangeListener((chipGroup, i) -> {
            Chip aChip = (Chip) chipGroupType.findViewById(i);
            if (aChip != null) {
                type = aChip.getText().toString();
            }
        });
        chipGroupGender.setOnCheckedChangeListener((chipGroup, i) -> {
            Chip aChip = (Chip) chipGroupGender.findViewById(i);
            if (aChip != null) {
                // Any chip text other than "Male" maps to "F".
                if (aChip.getText().toString().equals("Male")) {
                    genderType = "M";
                } else {
                    genderType = "F";
                }
            } else {
                // Clearing the gender selection only shows this toast; genderType still holds the
                // previous code.
                Toast.makeText(getActivity(), "Please check Gender", Toast.LENGTH_SHORT).show();
            }
        });
        EditText edtFirstName = (EditText) view.findViewById(R.id.fragment_main_first_name);
        EditText edtLastName = (EditText) view.findViewById(R.id.fragment_main_last_name);
        EditText edtUsername = (EditText) view.findViewById(R.id.fragment_main_user_namee);
        EditText edtMobileNo = (EditText) view.findViewById(R.id.fragment_main_mobile_number);
        edtUsername.setText(Username);
        edtMobileNo.setText(MobileNo);
        TextView textView = (TextView) view.findViewById(R.id.fragment_passenger_detail_page_number);
        Spinner spinnerAdultInfo = (Spinner) view.findViewById(R.id.adult_info);
        // The spinner offers these three titles, and index 0 ("Mr.") is preselected.
        ArrayList <String> adultArrayList = new ArrayList <>();
        adultArrayList.add("Mr.");
        adultArrayList.add("Mrs.");
        adultArrayList.add("Ms.");
        for (int i = 0; i < adultArrayList.size(); i++) {
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), R.layout.spinner_item_layout, adultArrayList);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            spinnerAdultInfo.setAdapter(arrayAdapter);
            spinnerAdultInfo.setSelected(true);
            spinnerAdultInfo.setSelection(0);
        }

        // Returning false lets the EditText go on handling the touch as usual after it is made
        // focusable.
        edtUsername.setOnTouchListener((v, event) -> {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return false;
        });
        edtMobileNo.setOnTouchListener((v, event) -> {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return false;
        });

        textView.setText("Passenger Number: " + item);
        spinnerAdultInfo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView <?> adapterView, View view, int i, long l) {
                // The log drops the last character and uppercases the rest, for example "Mrs."
                // becomes "MRS".
                mAdultInfo = spinnerAdultInfo.getSelectedItem().toString();
                Log.d("infoinfo", mAdultInfo.substring(0, mAdultInfo.length() - 1).toUpperCase());
            }

            @Override
            public void onNothingSelected(AdapterView <?> adapterView) {
            }
        });

        // Names are checked first, then type, then gender, and only the first missing choice is
        // reported.
        view.findViewById(R.id.fragment_main_next).setOnClickListener(v -> {
            mFirstName = edtFirstName.getText().toString();
            mLastName = edtLastName.getText().toString();

            // A name needs at least two characters, so "Al" passes while "A" or an empty field
            // fails.
            boolean validFirstName = mFirstName.length() > 1;
            boolean validLastName = mLastName.length() > 1;

            if (validFirstName && validLastName) {
                if (type.equals("")) {
                    Toast.makeText(getActivity(), "Please Select Type", Toast.LENGTH_SHORT).show();
                } else if (genderType.equals("")) {
                    Toast.makeText(getActivity(), "Please Select Gender", Toast.LENGTH_SHORT).show();
                } else {
                    Log.e("LoanStatementData", "First Name " + mFirstName + " Last Name " + mLastName + " Passenger Type " + type);

                    // title is stored without the trailing dot, e.g. "Mr." -> "MR"
                    ((AirlinesPassengerDetailActivity) getActivity()).savePassengerDetail(new QuestionPojo(mFirstName, mLastName, type.toUpperCase(), mAdultInfo.substring(0, mAdultInfo.length() - 1).toUpperCase(), genderType));
                    // The delay is 500 ms. The activity is checked for null because the fragment
                    // may be detached before the callback runs.
                    new Handler().postDelayed(() -> {
                        if (getActivity() != null) {
                            ((AirlinesPassengerDetailActivity) getActivity()).increaseFragment();
                        }
                    }, 500);
                }
            } else {
                // Each field is flagged on its own, so both errors can show at once.
                if (!validFirstName) {
                    edtFirstName.setError("Required");
                }
                if (!validLastName) {
                    edtLastName.setError("Required");
                }

            }

        });


        return view;
    }
}
