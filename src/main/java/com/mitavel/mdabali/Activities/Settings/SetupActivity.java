/*
 * Lets the user pick the app language and the date type (AD or BS), and shows the current choice
 * of each. The language is read from and written to GlobalState as "ne" or "en", while the date
 * type lives in its own SharedPreferences file, named by MY_PREFS_NAME, under the key date_type.
 * initUI has to run after setContentView because it binds the views and sets their labels. Each
 * picker dialog updates its label and stores the new value as soon as an item is chosen.
 */
package com.mitavel.mdabali.Activities.Settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.card.MaterialCardView;
import com.mitavel.mdabali.BaseActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;

public class SetupActivity extends BaseActivity {

    @BindView(R.id.mv_selectDateType)
    MaterialCardView mvSelectDateType;

    @BindView(R.id.mv_selectLanguage)
    MaterialCardView mvSelectLanguage;

    @BindView(R.id.activity_internet_back_btn)
    LinearLayout ivBack;

    GlobalState state;
    String selectedLanguage;
    String language;
    String dateType;

    @BindView(R.id.tv_selectedLanguage)
    TextView tvSelectedLanguage;

    @BindView(R.id.tv_selectedDateType)
    TextView tvSelectedDateType;

    /**
     * Name of the preferences file that holds date_type; every read and write must use this same
     * name or it sees a separate file.
     */
    public static final String MY_PREFS_NAME = "Date_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        initUI();
    }

    private void initUI() {
        ButterKnife.bind(this);
        ivBack.setOnClickListener(v -> onBackPressed());
        state = GlobalState.singleton;
        selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
        // Any stored code other than "ne", in any letter case, is shown as English.
        language = selectedLanguage.equalsIgnoreCase("ne") ? "NP" : "EN";
        if (language.equals("NP")) {
            tvSelectedLanguage.setText(getResources().getString(R.string.nepali));
        } else {
            tvSelectedLanguage.setText(getResources().getString(R.string.english));
        }

        SharedPreferences prefs = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // AD is the default when nothing has been saved yet, and any saved value other than
        // exactly "AD" is shown as BS.
        String name = prefs.getString("date_type", "AD");
        Log.d("date_type==>", name);
        if (name.equals("AD")) {
            tvSelectedDateType.setText("AD");
        } else {
            tvSelectedDateType.setText("BS");
        }

        mvSelectLanguage.setOnClickListener(v -> changeLanguage());
        mvSelectDateType.setOnClickListener(v -> changeDateType());
    }

    private void changeLanguage() {
        String[] languages = getResources().getStringArray(R.array.lang);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.select_language));
        builder.setItems(languages, (dialog, which) -> {
            // The branch relies on the order of R.array.lang: index 0 is taken as Nepali and every
            // other index as English, so a third entry in that array would also select English.
            if (which == 0) {
                GlobalState.singleton.setPrefsLanguageSelected("ne",1);
                // Both values are stored with a second argument of 1; only this screen's label is
                // updated here, and no other view is refreshed.
                GlobalState.singleton.setCallfromlangsel("yes",1);
                tvSelectedLanguage.setText(getResources().getString(R.string.nepali));
            }else{
                GlobalState.singleton.setPrefsLanguageSelected("en",1);
                GlobalState.singleton.setCallfromlangsel("yes",1);
                tvSelectedLanguage.setText(getResources().getString(R.string.english));
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void changeDateType() {
        String[] dateTypes = getResources().getStringArray(R.array.date_type);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.select_date_type));
        builder.setItems(dateTypes, (dialog, which) -> {
            // As with languages, index 0 of R.array.date_type means AD and any other index means
            // BS.
            if (which == 0) {
                tvSelectedDateType.setText("AD");
                dateType = "AD";
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putString("date_type", dateType);
                // apply writes to disk in the background, but the in-memory value is visible to
                // getString right away, so initUI reads the new type the next time this screen
                // opens.
                editor.apply();
            } else {
                tvSelectedDateType.setText("BS");
                dateType = "BS";
                SharedPreferences.Editor editor = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE).edit();
                editor.putString("date_type", dateType);
                editor.apply();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
