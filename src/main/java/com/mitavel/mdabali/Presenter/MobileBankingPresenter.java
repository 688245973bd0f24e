/*
 * postDataForMobileBanking starts the request, and onScreenPause lets the implementation stop it.
 */
package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.MobileBankingParameters;

/**
 * Sends a request for mobile banking for a mobile banking screen.
 */
public interface MobileBankingPresenter {
    void postDataForMobileBanking(MobileBankingParameters mobileBankingParameters);

    void onScreenPause();
}
