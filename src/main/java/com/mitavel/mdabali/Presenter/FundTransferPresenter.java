/*
 * A single method starts the payment; there is no pause hook to cancel it.
 */
package com.mitavel.mdabali.Presenter;

import com.mitavel.mdabali.Pojo.FundTransferInput;

/**
 * Sends a payment to a merchant for a merchant payment screen.
 */
public interface FundTransferPresenter {
    void postDataForFundTransferPresenter(FundTransferInput fundTransferInput);
}
