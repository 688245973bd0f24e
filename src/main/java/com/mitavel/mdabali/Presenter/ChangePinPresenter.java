/*
 * postDataForChangePin starts the request, and onScreenPause lets the implementation cancel one
 * still running.
 */
package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.ChangePinParameters;

/**
 * Sends a change of PIN to the server for a change-PIN screen.
 */
public interface ChangePinPresenter {
    void postDataForChangePin(ChangePinParameters changePinParameters);

    void onScreenPause();
}
