/*
 * Keeps the history view it is given and answers the presenter contract with an empty pause hook.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Presenter.TransHistoryPresenter;
import com.mitavel.mdabali.View.ITransHistoryView;

/**
 * Presenter of the payment history screen; the screen fetches the history itself, so there is
 * no request to stop when the screen pauses.
 */
public class TransHistoryPresenterImpl implements TransHistoryPresenter {

    /**
     * Set once by the constructor; no method here reads it.
     */
    ITransHistoryView iTransHistoryView;

    public TransHistoryPresenterImpl(ITransHistoryView iTransHistoryView) {
        this.iTransHistoryView = iTransHistoryView;
    }

    @Override
    public void onScreenPause() {
    }
}
