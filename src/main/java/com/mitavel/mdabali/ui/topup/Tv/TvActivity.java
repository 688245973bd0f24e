/*
 * Shows a grid of seven TV providers on the activity_tv layout, each tile opening that provider's
 * own top-up activity. DishHome, SimTV and MeroTV pass a provider code under the "tv_type" extra
 * ("DTH", "SIM", "MEROTV"), while ClearTV, MaxTV, PrabhuTV and SkyTV start their screens with no
 * extras. Views and listeners are bound once in onCreate after the layout is inflated. Both the
 * back tile and the action bar home item return to the previous screen through onBackPressed.
 */
package com.mitavel.mdabali.ui.topup.Tv;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.gigamole.library.ShadowLayout;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.topup.Tv.ClearTV.ClearTVPaymentActivity;
import com.mitavel.mdabali.ui.topup.Tv.DishHome.DishHomeActivity;
import com.mitavel.mdabali.ui.topup.Tv.MaxTV.MaxTVPaymentActivity;
import com.mitavel.mdabali.ui.topup.Tv.MeroTv.MeroTVPaymentActivity;
import com.mitavel.mdabali.ui.topup.Tv.PrabhuTv.PrabhuTvActivity;
import com.mitavel.mdabali.ui.topup.Tv.SimTv.SimTvActivity;
import com.mitavel.mdabali.ui.topup.Tv.SkyTv.SkyTvActivity;

public class TvActivity extends BaseActivity {

    ShadowLayout llDishHome, llSimTv, llMeroTv, llClearTV, llMaxTV, llPrabhuTV, llSkyTV;

    LinearLayout ivBackTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tv);
        declarations();

    }

    /**
     * Depends on setContentView having already run; any id missing from activity_tv yields null
     * here, and the matching setOnClickListener call then throws a NullPointerException.
     */
    private void declarations() {

        llDishHome = findViewById(R.id.ll_tv_dishhome);
        llSimTv = findViewById(R.id.ll_tv_simtv);
        llMeroTv = findViewById(R.id.ll_tv_merotv);
        ivBackTv = findViewById(R.id.iv_tv_back);
        llClearTV = findViewById(R.id.ll_tv_clearTV);
        llMaxTV = findViewById(R.id.ll_tv_maxTV);
        llPrabhuTV = findViewById(R.id.ll_tv_prabhuTV);
        llSkyTV = findViewById(R.id.ll_tv_skyTV);

        ivBackTv.setOnClickListener(view -> onBackPressed());

        // Each provider now has its own activity, yet the "tv_type" codes are kept so the target
        // screen can still read which provider was chosen.
        llDishHome.setOnClickListener(view -> startActivity(new Intent(TvActivity.this, DishHomeActivity.class).putExtra("tv_type", "DTH")));

        llSimTv.setOnClickListener(view -> startActivity(new Intent(TvActivity.this, SimTvActivity.class).putExtra("tv_type", "SIM")));

        llMeroTv.setOnClickListener(view -> startActivity(new Intent(TvActivity.this, MeroTVPaymentActivity.class).putExtra("tv_type", "MEROTV")));

        // No extra is attached here or for the other three tiles below, so
        // getStringExtra("tv_type") in these target screens returns null.
        llClearTV.setOnClickListener(view -> {
            startActivity(new Intent(TvActivity.this, ClearTVPaymentActivity.class));
        });

        llMaxTV.setOnClickListener(view -> {
            startActivity(new Intent(TvActivity.this, MaxTVPaymentActivity.class));
        });

        llPrabhuTV.setOnClickListener(view -> startActivity(new Intent(TvActivity.this, PrabhuTvActivity.class)));

        llSkyTV.setOnClickListener(view -> startActivity(new Intent(TvActivity.this, SkyTvActivity.class)));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home id is handled here; it triggers onBackPressed and returns true to consume
        // the event, and every other item falls through to the superclass.
        if ((item.getItemId() == android.R.id.home)) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
