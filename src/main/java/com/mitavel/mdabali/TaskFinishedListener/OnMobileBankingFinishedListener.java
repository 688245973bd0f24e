/*
 * Three outcome callbacks, each carrying the same MessageAndStatus type, so an implementer reads
 * message and status alike whichever one is called.
 */
package com.mitavel.mdabali.TaskFinishedListener;

import com.mitavel.mdabali.Pojo.MessageAndStatus;

/**
 * Receives the outcome of a request for mobile banking.
 */
public interface OnMobileBankingFinishedListener {
    void onSuccessMobileBanking(MessageAndStatus messageAndStatus);

    void onInvalidResponseMobileBanking(MessageAndStatus messageAndStatus);

    void onServerNetworkIssue(MessageAndStatus messageAndStatus);
}
