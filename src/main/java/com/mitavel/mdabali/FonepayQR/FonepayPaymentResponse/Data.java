/*
 * Holds the integer requestId that Gson fills from the JSON key of the same name; the value is
 * read-only and is echoed by toString.
 */
package com.mitavel.mdabali.FonepayQR.FonepayPaymentResponse;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("requestId")
    private int requestId;

    public int getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return
                "Data{" +
                        "requestId = '" + requestId + '\'' +
                        "}";
    }
}
