/*
 * Maps service codes to the drawable shown as their icon. getDrawableIcon lowercases the code
 * before the lookup, so "NTBT" and "ntbt" both give new_ntc. An unknown code returns null, and a
 * null code throws NullPointerException.
 */
package com.mitavel.mdabali.Utils;

import com.mitavel.mdabali.R;

import java.util.HashMap;
import java.util.Map;

public class DataUtil {
    /**
     * Keys must be lowercase to be found. Several codes share a drawable: ntbt, ntpp, ntadl and
     * ntcpkg map to new_ntc, dth and dht to new_dishhome, nea and neaol to nea_online, and ncbt
     * and ncellpkg to new_ncell.
     */
    static final Map<String, Integer> FLAVORS = new HashMap<String, Integer>() {
        {
            put("ntbt", R.drawable.new_ntc);
            put("ncbt", R.drawable.new_ncell);
            put("ntpp", R.drawable.new_ntc);
            put("ntpt", R.drawable.new_landline_icon);
            put("ntad", R.drawable.new_adsl);
            put("ntadl", R.drawable.new_ntc);
            put("smcell", R.drawable.smartcell);
            put("subi", R.drawable.sub_isu);
            put("dth", R.drawable.new_dishhome);
            put("dht", R.drawable.new_dishhome);
            put("cdma", R.drawable.new_cdma);
            put("nea", R.drawable.nea_online);
            put("neaol", R.drawable.nea_online);
            put("flt", R.drawable.flighttt);
            put("khp", R.drawable.new_khanepani);
            put("wlink", R.drawable.world_link);
            put("sim", R.drawable.sim_tv);
            put("vnet", R.drawable.vianet);
            put("arw", R.drawable.arrownet);
            put("wes", R.drawable.websurfer);
            put("ntwimax", R.drawable.ntcwimax);
            put("ntftth", R.drawable.ntcfiber);
            put("merotv", R.drawable.merotv);
            put("nettv", R.drawable.nettv);
            put("techmind", R.drawable.techminds_network_logo);
            put("cltech", R.drawable.classictech);
            put("insurance", R.drawable.ic_insurance_24);
            put("fonepayqr", R.drawable.fonepay_logo);
            put("maxtv", R.drawable.ic_max_tv);
            put("cleartv", R.drawable.ic_clear_tv);
            put("pkinternet", R.drawable.ic_pokhara_internet);
            put("ncellpkg", R.drawable.new_ncell);
            put("ntcpkg", R.drawable.new_ntc);
            put("skytv", R.drawable.sky_tv_logo);
            put("blink", R.drawable.broadlink_logo);
            put("barahiinternet", R.drawable.barahi_internet_logo);
        }
    };

    /**
     * Returns Integer rather than int so that callers receive null for codes with no icon.
     */
    public static Integer getDrawableIcon(String serviceCode){
        return FLAVORS.get(serviceCode.toLowerCase());
    }
}
