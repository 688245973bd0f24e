/*
 * Base screen for the app's activities that ties each screen to the app-wide session and to
 * connectivity changes. On creation it starts the user session in GlobalState and registers itself
 * as the logout listener, and every touch is reported back so the session timer restarts. A
 * NetworkChangeReceiver is registered in onResume and unregistered in onPause, so connectivity
 * callbacks arrive only while the screen is visible; losing the network sends the user toward
 * SmsDashboard. Subclasses also share helpers for a progress spinner, request encoding, preset
 * amount lists and digit conversion.
 */
package com.mitavel.mdabali;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.mitavel.mdabali.Activities.AccessCode.AccessCodeAdapter;
import com.mitavel.mdabali.Activities.AccessCode.AccessCodeModel;
import com.mitavel.mdabali.Activities.Amount.AmountModel;
import com.mitavel.mdabali.Activities.Start.StartActivity;
import com.mitavel.mdabali.Helper.GlobalState;
import com.mitavel.mdabali.Utils.LogoutListener;
import com.mitavel.mdabali.new_design.dashboard.Dashboard_V2_Activity;
import com.mitavel.mdabali.new_design.sms.SmsDashboard;
import com.mitavel.mdabali.receiver.NetworkChangeReceiver;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class BaseActivity extends AppCompatActivity implements NetworkChangeReceiver.BroadcastCallBack, LogoutListener {
    /**
     * Created lazily on the first showDialogBox call and reused afterwards, so one spinner serves
     * the whole screen.
     */
    ProgressDialog progressDialog;
    /**
     * Anchor for the offline Snackbar; stays null when the layout has no R.id.container, which
     * silences NoInternetConeection.
     */
    View view;
    /**
     * A fresh receiver is built on every onResume and is the one unregistered by the next onPause.
     */
    NetworkChangeReceiver receiver;
    /**
     * Holds the last digit produced by convertLanguagetoNepali and keeps it between calls.
     */
    String lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((GlobalState) this.getApplication()).startUserSession();
        ((GlobalState) this.getApplication()).registerSessionListener(this);
    }

    // update the timer every time user interacts
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        ((GlobalState) getApplication()).onUserInteracted();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering a receiver that was never registered throws IllegalArgumentException; the
        // null check covers a pause with no receiver ever set.
        if (receiver != null)
            unregisterReceiver(receiver);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // findViewById returns null rather than throwing when the id is absent, so a screen
            // without a container simply gets no Snackbar.
            view = findViewById(R.id.container);
        } catch (Exception e) {

        }
        // Connectivity broadcasts are delivered to the receiver, which calls back into
        // InternetConnected or NoInternetConeection on this activity.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkChangeReceiver(BaseActivity.this);
        registerReceiver(receiver, intentFilter);
    }


    /**
     * Each call replaces the message on the one shared dialog; it is cancelable, so the back key
     * can close it early.
     */
    public void showDialogBox(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(BaseActivity.this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created or is already closed, so callers may call it
     * unconditionally.
     */
    public void hideDialogBox() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * HashMap.toString yields text such as "{a=1}", with key order not fixed. That text is Base64
     * encoded and wrapped between BuildConfig.fCombination and a fixed suffix. For example,
     * "{a=1}" encodes to "e2E9MX0=" followed by the newline that Base64.DEFAULT appends.
     */
    public String getBase64Encode(HashMap<String, String> parameters) {
        return BuildConfig.fCombination + base64Encode(parameters.toString()) + "||})%";
    }

    /**
     * UTF-8 is a charset every Java platform must support, so the null fallback is not reached in
     * practice. DEFAULT mode wraps long output and ends it with a newline.
     */
    public static String base64Encode(String token) {
        try {
            return Base64.encodeToString(token.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Fills the given RecyclerView with five fixed access-code entries, "a" to "e", laid out
     * horizontally, with an AccessCodeAdapter bound to this activity.
     */
    public void loadAccessCode(Context context, RecyclerView recyclerView) {
        //create list
        List<AccessCodeModel> list = new ArrayList<>();
        list.add(new AccessCodeModel("a"));
        list.add(new AccessCodeModel("b"));
        list.add(new AccessCodeModel("c"));
        list.add(new AccessCodeModel("d"));
        list.add(new AccessCodeModel("e"));

        //linear layout for recycler view with horizontal position
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        AccessCodeAdapter adapter = new AccessCodeAdapter(BaseActivity.this, list);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the preset recharge amounts for a service type, in ascending order. For example,
     * "tv" gives nine values from 50 to 5000. A null type throws NullPointerException because a
     * String switch calls hashCode.
     */
    public List<AmountModel> amountLoad(Context context, RecyclerView recyclerView, String type) {
        //create list
        List<AmountModel> list = new ArrayList<>();

        switch (type) {
            // Java matches the named cases first no matter where default sits. Any unlisted type,
            // such as "prepaid", gets the six values from 10 to 1000.
            default:
                list.add(new AmountModel("10"));
                list.add(new AmountModel("50"));
                list.add(new AmountModel("100"));
                list.add(new AmountModel("200"));
                list.add(new AmountModel("500"));
                list.add(new AmountModel("1000"));

                break;
            case "internet":
                list.add(new AmountModel("100"));
                list.add(new AmountModel("200"));
                list.add(new AmountModel("500"));
                list.add(new AmountModel("1000"));
                list.add(new AmountModel("1500"));
                list.add(new AmountModel("2000"));
                list.add(new AmountModel("3000"));
                list.add(new AmountModel("5000"));

                break;
            case "postpaid":
                list.add(new AmountModel("100"));
                list.add(new AmountModel("200"));
                list.add(new AmountModel("300"));
                list.add(new AmountModel("500"));
                list.add(new AmountModel("1000"));

                break;
            case "tv":
                list.add(new AmountModel("50"));
                list.add(new AmountModel("100"));
                list.add(new AmountModel("250"));
                list.add(new AmountModel("350"));
                list.add(new AmountModel("400"));
                list.add(new AmountModel("500"));
                list.add(new AmountModel("1000"));
                list.add(new AmountModel("2000"));
                list.add(new AmountModel("5000"));

                break;

            case "smartcell":
                list.add(new AmountModel("20"));
                list.add(new AmountModel("50"));
                list.add(new AmountModel("100"));
                list.add(new AmountModel("200"));
                list.add(new AmountModel("500"));
                list.add(new AmountModel("1000"));

                break;

            case "subisu":
                list.add(new AmountModel("400"));
                list.add(new AmountModel("1000"));
                list.add(new AmountModel("1500"));
                list.add(new AmountModel("3000"));
                list.add(new AmountModel("5000"));

                break;

            case "landline":
                list.add(new AmountModel("100"));
                list.add(new AmountModel("200"));
                list.add(new AmountModel("300"));
                list.add(new AmountModel("500"));
                list.add(new AmountModel("1000"));
                list.add(new AmountModel("2000"));
                list.add(new AmountModel("3000"));
                list.add(new AmountModel("4000"));
                list.add(new AmountModel("5000"));

                break;

            case "adsl":
                list.add(new AmountModel("100"));
                list.add(new AmountModel("200"));
                list.add(new AmountModel("300"));
                list.add(new AmountModel("500"));
                list.add(new AmountModel("1000"));
                list.add(new AmountModel("2000"));
                list.add(new AmountModel("3000"));
                list.add(new AmountModel("4000"));
                list.add(new AmountModel("5000"));

                break;

        }

        // A new list is built on every call, so callers may change it freely.
        return list;
    }

    /**
     * Regaining connectivity needs no action here; subclasses can override it.
     */
    @Override
    public void InternetConnected() {
    }


    /**
     * Called by the receiver when the network drops. Screens without an anchor view ignore it, the
     * V2 dashboard is replaced by SmsDashboard at once, and every screen with a view gets a long
     * Snackbar whose action opens SmsDashboard.
     */
    @Override
    public void NoInternetConeection() {

        if (view == null) {
            return;
        } else {
            // instanceof also matches subclasses of Dashboard_V2_Activity.
            if (this instanceof Dashboard_V2_Activity) {
                startActivity(new Intent(getApplicationContext(), SmsDashboard.class));
                finish();
            }
            Snackbar snackbar = Snackbar
                    .make(view, "No Internet Connection", Snackbar.LENGTH_LONG);
            // The lambda parameter shadows the view field; both refer to the Snackbar anchor only
            // inside the action.
            snackbar.setAction(R.string.go_to_sms, view -> {
                startActivity(new Intent(getApplicationContext(), SmsDashboard.class));
                finish();
            });
            snackbar.show();
        }

    }

    /**
     * Maps the strings "1" to "9" to Devanagari digits, for example "7" becomes "७", storing the
     * result in lang before returning it. A null argument throws NullPointerException in the
     * switch.
     */
    public String convertLanguagetoNepali(String no) {
        switch (no) {
            case "1":
                lang = "१";
                break;
            case "2":
                lang = "२";
                break;
            case "3":
                lang = "३";
                break;
            case "4":
                lang = "४";
                break;
            case "5":
                lang = "५";
                break;
            case "6":
                lang = "६";
                break;
            case "7":
                lang = "७";
                break;
            case "8":
                lang = "८";
                break;
            case "9":
                lang = "९";
                break;
        }
        return lang;
    }

    /**
     * Called by GlobalState when the session ends. It runs ForegroundCheckTask and waits on get()
     * for its answer on the calling thread. Only when the app is in the foreground does it close
     * this screen and open StartActivity. A backgrounded app is left as it is, and interruption or
     * task failure is only logged.
     */
    @Override
    public void onSessionLogout() {
        boolean isForeground;

        // check if app is highlighted or in background.
        try {
            isForeground = new ForegroundCheckTask().execute(this.getBaseContext()).get();

            if (isForeground) {
                // finish only marks the activity to close, so the startActivity after it still
                // launches from this context.
                finish();
                startActivity(new Intent(this, StartActivity.class));
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }


    }

    /**
     * Declared static so the task holds no reference to the activity that started it.
     */
    static class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            // Uses the application context so the system service lookup does not hold the
            // activity.
            final Context context = params[0].getApplicationContext();
            return isAppOnForeground(context);
        }

        private boolean isAppOnForeground(Context context) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
            // getRunningAppProcesses may return null; that is treated as not in the foreground.
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only a process named exactly like the package counts. A secondary process named
                // with a ":suffix" never matches.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                        appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }
}
