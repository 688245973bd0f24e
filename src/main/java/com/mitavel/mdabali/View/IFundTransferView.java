/*
 * Declares the outcomes of a payment request: success or invalid response, each with a
 * MessageAndStatus, then progress, dismissal and network failure, each tagged with the
 * GlobalServiceCase concerned, plus a pause notice.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

/**
 * Callbacks a merchant payment screen implements for its presenter.
 */
public interface IFundTransferView {
    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onScreenPause();

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);

    void onSuccessFundTransfer(MessageAndStatus messageAndStatus);

    void onInvalidResponseFromFundTransfer(MessageAndStatus messageAndStatus);
}
