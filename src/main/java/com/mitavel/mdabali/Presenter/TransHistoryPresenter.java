/*
 * Only onScreenPause is declared; any loading is left to the implementing class.
 */
package com.mitavel.mdabali.Presenter;

/**
 * Presenter of the payment history screen.
 */
public interface TransHistoryPresenter {
    void onScreenPause();
}
