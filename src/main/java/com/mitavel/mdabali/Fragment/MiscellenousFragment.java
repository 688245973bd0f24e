/*
 * Screen with three tiles that each start another activity, for forex, gold and silver, and the
 * stock market, plus a back icon that calls onBackPressed. It extends BaseActivity and sets its
 * own layout, so it runs as an activity and not as a fragment.
 */
package com.mitavel.mdabali.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.mitavel.mdabali.Activities.InnerActivity.ForexActivity;
import com.mitavel.mdabali.Activities.InnerActivity.GoldSilverActivity;
import com.mitavel.mdabali.Activities.InnerActivity.StockMarketActivity;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.R;

public class MiscellenousFragment extends BaseActivity implements View.OnClickListener {

    LinearLayout foreximg;
    LinearLayout goldsilverimg;
    LinearLayout stockimg;
    AppCompatImageView ivBack;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_miscellenous_frahment);

        // Must run after setContentView, because every findViewById in it searches that layout.
        declarations();

    }

    public void declarations(){
        ivBack=findViewById(R.id.iv_miscellaneous_back);
        ivBack.setOnClickListener(Ve -> onBackPressed());
        foreximg=findViewById(R.id.fragment_misc_forex_img);
        goldsilverimg=findViewById(R.id.fragment_misc_gold_img);
        stockimg=findViewById(R.id.fragment_misc_stock_img);

        foreximg.setOnClickListener(this);
        goldsilverimg.setOnClickListener(this);
        stockimg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; each tile starts its activity on top of this one,
        // and any other id is ignored.
        switch (view.getId()){

            case R.id.fragment_misc_forex_img:
                startActivity(new Intent(this, ForexActivity.class));
                break;

            case R.id.fragment_misc_gold_img:
                startActivity(new Intent(this, GoldSilverActivity.class));
                break;

            case R.id.fragment_misc_stock_img:
                startActivity(new Intent(this, StockMarketActivity.class));
                break;
        }
    }
}
