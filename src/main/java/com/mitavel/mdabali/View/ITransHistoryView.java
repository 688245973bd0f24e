/*
 * Declares the history screen's callbacks: success delivers a list of HistoryItem from the
 * new_design transactions package and an invalid response a MessageAndStatus, while progress,
 * dismissal and network failure each take a GlobalServiceCase; onScreenPause takes no arguments.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;

import java.util.List;

/**
 * Callbacks the payment history screen implements for its presenter.
 */
public interface ITransHistoryView {
    void onSuccessTransactionHistory(List<HistoryItem> transactionHistoryList);

    void onInvalidResponseFromTransactionHistory(MessageAndStatus messageAndStatus);

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);

    void onScreenPause();
}
