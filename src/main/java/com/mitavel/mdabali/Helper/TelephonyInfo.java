/*
 * getInstance keeps one shared instance but refreshes its id on every call, so getImsiSIM1 returns
 * whatever the latest getInstance found.
 */
package com.mitavel.mdabali.Helper;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * The device identity that requests send as "IMEI": the first SIM's subscriber id, or the
 * device's Android id where the system does not give the subscriber id to apps.
 */
public class TelephonyInfo {

    private static TelephonyInfo telephonyInfo;
    private String imsiSIM1;

    private TelephonyInfo() {
    }

    public static TelephonyInfo getInstance(Context context) {
        if (telephonyInfo == null) {
            telephonyInfo = new TelephonyInfo();
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // Reading the subscriber id needs phone permission; without it a SecurityException is
            // thrown and handled below exactly like no id.
            telephonyInfo.imsiSIM1 = telephonyManager.getSubscriberId();
        } catch (SecurityException e) {
            telephonyInfo.imsiSIM1 = null;
        }
        // A null from either path falls back to the Android id, so the field is set on every call.
        if (telephonyInfo.imsiSIM1 == null) {
            telephonyInfo.imsiSIM1 = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return telephonyInfo;
    }

    public String getImsiSIM1() {
        return imsiSIM1;
    }
}
