/*
 * Declares a utility payment's outcomes: success or invalid response, each carrying a
 * MessageAndStatus, plus progress show, dismiss and network failure keyed by a GlobalServiceCase,
 * and an argument-free pause notice.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

/**
 * Callbacks a utility payment screen implements for its presenter.
 */
public interface IUtilityPaymentView {
    void onSuccessUtilityPayment(MessageAndStatus messageAndStatus);

    void onInvalidResponseUtilityPayment(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
