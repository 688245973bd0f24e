/*
 * postDataForPinHistory starts the fetch for a User; onScreenPause cancels it.
 */
package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.User;

/**
 * Fetches the PINs issued to a customer for the PIN history screen.
 */
public interface PinHistoryPresenter {
    void postDataForPinHistory(User user);

    void onScreenPause();
}
