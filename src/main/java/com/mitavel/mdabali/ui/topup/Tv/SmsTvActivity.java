/*
 * Shows a TV top-up menu with three provider tiles, each opening a payment screen and passing its
 * provider code under the "tv_type" extra, plus a back control. DTH and SIM both open
 * TvPaymentActivity, while MEROTV opens its own MeroTVPaymentActivity. The options menu comes from
 * general_menu, and the action bar home item acts like back.
 */
package com.mitavel.mdabali.ui.topup.Tv;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.gigamole.library.ShadowLayout;
import com.mitavel.mdabali.R;
import com.mitavel.mdabali.ui.topup.Tv.MeroTv.MeroTVPaymentActivity;

public class SmsTvActivity extends AppCompatActivity {

    ShadowLayout llDishHome;
    ShadowLayout llSimTv;
    ShadowLayout llMeroTv;
    LinearLayout ivBackTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tv);
        declarations();

    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; before it,
     * every lookup returns null and the first setOnClickListener throws.
     */
    private void declarations() {

        llDishHome = findViewById(R.id.ll_tv_dishhome);
         llSimTv = findViewById(R.id.ll_tv_simtv);
        llMeroTv = findViewById(R.id.ll_tv_merotv);
        ivBackTv = findViewById(R.id.iv_tv_back);

        ivBackTv.setOnClickListener(view -> onBackPressed());

        // DishHome and SimTV share TvPaymentActivity, so the "tv_type" value ("DTH" or "SIM") is
        // the only thing that tells that screen which provider was picked.
        llDishHome.setOnClickListener(view -> startActivity(new Intent(SmsTvActivity.this, TvPaymentActivity.class).putExtra("tv_type", "DTH")));

        llSimTv.setOnClickListener(view -> startActivity(new Intent(SmsTvActivity.this, TvPaymentActivity.class).putExtra("tv_type", "SIM")));

        llMeroTv.setOnClickListener(view -> startActivity(new Intent(SmsTvActivity.this, MeroTVPaymentActivity.class).putExtra("tv_type", "MEROTV")));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.general_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home id is the action bar up arrow; it is routed to onBackPressed so it behaves like
        // the back tile, and returning true marks the item as handled.
        if ((item.getItemId() == android.R.id.home)) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
