/*
 * Declares what a change-PIN screen must handle: success and invalid-response outcomes carrying a
 * MessageAndStatus, progress show, dismiss and network failure keyed by a GlobalServiceCase, and a
 * pause notice.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

/**
 * Callbacks a change-PIN screen implements for its presenter.
 */
public interface IChangePinView {
    void onSuccessChangePin(MessageAndStatus messageAndStatus);

    void onInvalidResponseFromChangePin(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
