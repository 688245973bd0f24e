/*
 * Declares how PIN history results reach the screen: success delivers a list of PinHistory entries
 * and an invalid response a MessageAndStatus, while progress, dismissal and network failure each
 * take a GlobalServiceCase; onScreenPause takes nothing.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.PinHistory;

import java.util.List;

/**
 * Callbacks the PIN history screen implements for its presenter.
 */
public interface IPinHistoryView {
    void onSuccessPinHistory(List<PinHistory> pinHistoryList);

    void onInvalidResponseFromPinHistory(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
