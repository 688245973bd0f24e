/*
 * PostDataForUtilityPayment, with its capital P, starts the request, and onScreenPause stops one
 * still running.
 */
package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.UtilityParameters;

/**
 * Sends a utility payment to the server for a utility payment screen.
 */
public interface UtilityPaymentPresenter {
    void PostDataForUtilityPayment(UtilityParameters utilityParameters);

    void onScreenPause();
}
