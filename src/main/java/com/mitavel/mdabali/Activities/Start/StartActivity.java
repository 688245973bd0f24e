/*
 * Login screen for a returning member. It keeps LoginActivity's behaviour, fixes the mobile number
 * to the one in the stored user info, and overrides openNextScreen to choose where a successful
 * login leads.
 */
package com.mitavel.mdabali.Activities.Start;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.NewConfirmPINActivity;
import com.mitavel.mdabali.Activities.LoginActivity;
import com.mitavel.mdabali.Pojo.RegisterReturn;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;

/**
 * Where a customer who has logged in before lands: the login screen with the stored mobile
 * number fixed, so only the PIN is asked. A PIN the bank has reset must be replaced first.
 */
public class StartActivity extends LoginActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses LoginActivity's state and binding, so this runs after super.onCreate. The field is
        // then disabled so the number cannot be edited.
        RegisterReturn registerReturn = new Gson().fromJson(state.getPREFS_VALID_USER_INFO(), RegisterReturn.class);
        binding.mobileNumEdt.setText(registerReturn.getMobile());
        binding.mobileNumEdt.setEnabled(false);
    }

    @Override
    protected void openNextScreen(boolean firstLogin, String pin) {
        // A first login sends the PIN just entered as "oldPin" to NewConfirmPINActivity so a new
        // one is set; otherwise the dashboard opens. Neither branch finishes this screen.
        if (firstLogin) {
            startActivity(new Intent(this, NewConfirmPINActivity.class).putExtra("oldPin", pin));
        } else {
            startActivity(new Intent(this, Dashboard_V2_Activity.class));
        }
    }
}
