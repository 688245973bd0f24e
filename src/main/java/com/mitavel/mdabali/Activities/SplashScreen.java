/*
 * Shows a splash message for three seconds, then opens StartActivity if the saved login flag is
 * "true", or MainActivity otherwise. The cooperative id resource picks the layout and an app-name
 * override, and the saved language code picks between Nepali and English text. Each launch resets
 * a stored new-feature flag and applies the saved language as the locale. onDestroy interrupts the
 * waiting thread, so leaving early opens no next screen.
 */
package com.mitavel.mdabali.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.R;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.Locale;

public class SplashScreen extends AppRuntimePermission {

    @BindView(R.id.splash_text)
    TextView mSplashText;
    @BindView(R.id.textView68)
    TextView mAppName;

    /**
     * Read when the activity object is created, before onCreate runs. The same preference is read
     * again later for the locale.
     */
    String selectedLanguage = GlobalState.singleton.getPrefsLanguageSelected();
    String language;
    String MyPREFERENCES = "MyPrefs";
    SharedPreferences sharedPreferences;

    public static final int REQUESTPERMISSION = 10;
    private PermissionRequestErrorListener errorListener;
    private MultiplePermissionsListener allPermissionsListener;


    GlobalState state;
    Thread timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Only the value "831" selects the alternate splash layout. The layout is set before
        // ButterKnife.bind, which needs the views to exist.
        if (getString(R.string.COOPERATIVE_ID).equals("831")) {
            setContentView(R.layout.activity_splash_green_valley);
        } else {
            setContentView(R.layout.activity_splash_v3);
        }

        ButterKnife.bind(this);
        // The match ignores case, so "ne" and "NE" both give the Nepali text. Any other value,
        // including an unrecognized one, gives English.
        if (selectedLanguage.equalsIgnoreCase("ne")) {
            language = "NP";
        } else {
            language = "EN";
        }
        if (language.equals("NP")) {
            mSplashText.setText("कोरोना फैलनबाट रोक्न र मानव सम्पर्कलाई कम गर्न " + getString(R.string.app_name) + " प्रयोग गर्नुहोस् ।");
        } else {
            mSplashText.setText("To prevent the spread of\n" + Html.fromHtml("<b>CORONAVIRUS</b>") + "\nUse " + getString(R.string.app_name) + " to limit human contact");
        }
        if (getString(R.string.COOPERATIVE_ID).equals("931")) {
            if (language.equals("NP")) {
                mAppName.setText(Html.fromHtml("नमुना <font color=#299734>स्मार्ट एप</font>"));
            } else {
                mAppName.setText(Html.fromHtml("Namuna <font color=#299734>Smart App</font>"));
            }
        }
        sharedPreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Reset to false on every launch, so that flag starts out cleared each time the app passes
        // through this screen.
        editor.putBoolean("new_feature_dialog_shown", false);
        editor.apply();

        state = GlobalState.singleton;
        super.onCreate(savedInstanceState);
        String prefsLanguageSelected = GlobalState.singleton.getPrefsLanguageSelected();
        // Sets the saved language code as the JVM default locale and applies it to the base
        // context's resources, so resource lookups made after this point use it.
        Locale locale = new Locale(prefsLanguageSelected);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        timer = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // onDestroy interrupts the wait: the user has left, so no screen is started.
                    return;
                }
                // This runs on a background thread.
                if (state.getPrefsIsLoggedIn().equals("true")) {
                    startActivity(new Intent(SplashScreen.this, StartActivity.class));
                    finish();
                } else {
                    Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cuts the 3-second wait short when the activity is destroyed; the next screen is then not
        // started.
        timer.interrupt();
        super.onDestroy();
    }

    @Override
    protected void onPermissionGrantedd(int requestCode) {

    }
}
