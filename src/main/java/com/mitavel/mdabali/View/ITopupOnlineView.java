/*
 * Declares top-up outcomes as success or invalid response, each with a MessageAndStatus, plus
 * progress show, dismiss and network failure keyed by a GlobalServiceCase, and an argument-free
 * pause notice.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

/**
 * Callbacks a top-up screen implements for its presenter.
 */
public interface ITopupOnlineView {
    void onSuccessTopUpOnline(MessageAndStatus messageAndStatus);

    void onInvalidResponseFromTopUpOnline(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
