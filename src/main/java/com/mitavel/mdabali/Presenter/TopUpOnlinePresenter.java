/*
 * postDataForTopUpOnlinePresenter starts the request, and onScreenPause cancels one still running.
 */
package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.TopUpParameters;

/**
 * Sends an online top-up to the server for a top-up screen.
 */
public interface TopUpOnlinePresenter {
    void postDataForTopUpOnlinePresenter(TopUpParameters topUpParameters);

    void onScreenPause();
}
