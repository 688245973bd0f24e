/*
 * Declares success and invalid-response callbacks carrying a MessageAndStatus, plus progress and
 * network-failure hooks taking a GlobalServiceCase; unlike the other view interfaces here it has
 * no onScreenPause.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

/**
 * Callbacks a mobile banking screen implements for its presenter.
 */
public interface IMobileBankingView {
    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onSuccessMobileBanking(MessageAndStatus messageAndStatus);

    void onInvalidResponseMobileBanking(MessageAndStatus messageAndStatus);

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
