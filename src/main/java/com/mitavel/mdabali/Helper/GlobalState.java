/*
 * onCreate sets the static singleton and opens one private preferences file, and every getter and
 * setter reads or writes that file by key, each getter with its own default. The idle logout is a
 * Runnable posted on a main-thread Handler: startUserSession cancels any pending post and posts
 * again, and when it fires it calls the last registered LogoutListener. Nothing here may be used
 * before onCreate, since singleton and preferences are null until then.
 */
package com.mitavel.mdabali.Helper;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mitavel.mdabali.Utils.LogoutListener;

/**
 * The application: keeps the app-wide settings and the logged-in customer in SharedPreferences,
 * and runs the user session that logs an idle customer out.
 */
public class GlobalState extends Application {

    /**
     * Assigned only in onCreate, so it is null before the application starts.
     */
    public static GlobalState singleton;

    /**
     * Name of the private preferences file; all keys below hold strings except the fingerprint
     * flag, which holds an int.
     */
    private static final String PREFS_NAME = "GlobalStatePrefs";
    private static final String PREFS_VALID_USER_INFO = "valid_user_info";
    private static final String PREFS_LANGUAGE_SELECTED = "language_selected";
    private static final String PREFS_IS_LOGGED_IN = "is_logged_in";
    private static final String PREFS_CALL_FROM_LANG_SEL = "call_from_lang_sel";
    private static final String PREFS_IS_INNER_FRAGMENT = "is_inner_fragment";
    private static final String PREFS_WHICH_FRAGMENT = "which_fragment";
    private static final String PREF_IS_ACCOUNT_NO = "is_account_no";
    private static final String PREFS_CONFIRM_STATUS = "confirm_status";
    private static final String PREFS_FINGERPRINT_ENABLED = "fingerprint_enabled";

    /** An idle customer is logged out after this long without touching the app. */
    public static final long SESSION_TIMEOUT_MILLIS = 5 * 60 * 1000;

    private SharedPreferences preferences;
    /**
     * Runs on the main looper, so the timeout fires on the UI thread; 5 * 60 * 1000 gives 300000
     * ms, five minutes after the last restart.
     */
    private final Handler sessionHandler = new Handler(Looper.getMainLooper());
    private LogoutListener logoutListener;
    /**
     * Reads logoutListener when it fires, not when posted, so the latest listener is told; with
     * none registered the timeout does nothing.
     */
    private final Runnable sessionTimeout = new Runnable() {
        @Override
        public void run() {
            if (logoutListener != null) {
                logoutListener.onSessionLogout();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        singleton = this;
        preferences = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Throws if called before onCreate, because preferences is still null.
     */
    private String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /** The int argument is the callers' save flag; every caller passes 1. */
    private void set(String key, String value, int save) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // already sees the value.
        preferences.edit().putString(key, value).apply();
    }

    /** JSON of the logged-in customer's Pojo.RegisterReturn, as the login answered it. */
    public String getPREFS_VALID_USER_INFO() {
        return get(PREFS_VALID_USER_INFO, "");
    }

    public void setPREFS_VALID_USER_INFO(String userInfo, int save) {
        set(PREFS_VALID_USER_INFO, userInfo, save);
    }

    public String getPrefsLanguageSelected() {
        return get(PREFS_LANGUAGE_SELECTED, "en");
    }

    public void setPrefsLanguageSelected(String language, int save) {
        set(PREFS_LANGUAGE_SELECTED, language, save);
    }

    public String getPrefsIsLoggedIn() {
        return get(PREFS_IS_LOGGED_IN, "false");
    }

    public void setPrefsIsLoggedIn(String loggedIn, int save) {
        set(PREFS_IS_LOGGED_IN, loggedIn, save);
    }

    public String getCallfromlangsel() {
        // The default is the four-letter text "null", not a null reference.
        return get(PREFS_CALL_FROM_LANG_SEL, "null");
    }

    public void setCallfromlangsel(String callFromLanguageSelection, int save) {
        set(PREFS_CALL_FROM_LANG_SEL, callFromLanguageSelection, save);
    }

    public String getPrefsIsInnerFragment() {
        return get(PREFS_IS_INNER_FRAGMENT, "InnerFalse");
    }

    public void setPrefsIsInnerFragment(String innerFragment, int save) {
        set(PREFS_IS_INNER_FRAGMENT, innerFragment, save);
    }

    public void setPrefsWhichFragment(String whichFragment, int save) {
        set(PREFS_WHICH_FRAGMENT, whichFragment, save);
    }

    public String getPrefIsAccountNo() {
        return get(PREF_IS_ACCOUNT_NO, "");
    }

    public void setPrefIsAccountNo(String isAccountNo, int save) {
        set(PREF_IS_ACCOUNT_NO, isAccountNo, save);
    }

    public void setConfirmStatus(String confirmStatus, int save) {
        set(PREFS_CONFIRM_STATUS, confirmStatus, save);
    }

    public void setFingerprintEnabled(int enabled) {
        // Stored with putInt, unlike every other key, so reading it back with getString would
        // throw.
        preferences.edit().putInt(PREFS_FINGERPRINT_ENABLED, enabled).apply();
    }

    /** Starts (or restarts) the idle countdown of the user session. */
    public void startUserSession() {
        // Removing first keeps at most one timeout pending, so repeated calls only push the
        // deadline later.
        sessionHandler.removeCallbacks(sessionTimeout);
        sessionHandler.postDelayed(sessionTimeout, SESSION_TIMEOUT_MILLIS);
    }

    /** The screen in front is told when the session times out. */
    public void registerSessionListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public void onUserInteracted() {
        startUserSession();
    }
}
