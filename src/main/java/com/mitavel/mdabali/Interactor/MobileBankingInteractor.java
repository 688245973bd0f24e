/*
 * Implementations send the request asynchronously and report to the listener; stopRequest cancels
 * the one in flight.
 */
package com.mitavel.mdabali.Interactor;

import com.mitavel.mdabali.Pojo.MobileBankingParameters;
import com.mitavel.mdabali.TaskFinishedListener.OnMobileBankingFinishedListener;

/**
 * Sends a request for mobile banking to the server.
 */
public interface MobileBankingInteractor {
    void requestForDataFromMobileBanking(MobileBankingParameters mobileBankingParameters, OnMobileBankingFinishedListener listener);

    void stopRequest();
}
