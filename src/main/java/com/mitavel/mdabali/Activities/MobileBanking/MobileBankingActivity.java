package com.mitavel.mdabali.Activities.MobileBanking;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mitavel.mdabali.Fragment.OnlineMobileBankingFragment;
import com.mitavel.mdabali.R;

public class MobileBankingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_banking);
        // The fragment is added only on first creation; after a configuration change the
        // fragment manager restores the existing one in the same container.
        if (savedInstanceState == null) {
            OnlineMobileBankingFragment fragment = new OnlineMobileBankingFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The container id must exist in activity_mobile_banking or the commit fails when the
            // transaction runs.
            ft.add(R.id.fl_mobileBanking
                    , fragment);
            ft.commit();
        }

    }


}
