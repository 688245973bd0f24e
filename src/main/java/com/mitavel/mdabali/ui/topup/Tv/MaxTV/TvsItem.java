/*
 * Gson model of one tvs entry. MaxTVPaymentActivity displays the first entry's smartcard and STB
 * numbers and sends its smartcard number.
 */
package com.mitavel.mdabali.ui.topup.Tv.MaxTV;

import com.google.gson.annotations.SerializedName;

public class TvsItem {

    @SerializedName("smartcard_no")
    private String smartcardNo;

    @SerializedName("stb_no")
    private String stbNo;

    public String getSmartcardNo(){
        return smartcardNo;
    }

    public String getStbNo(){
        return stbNo;
    }
}
