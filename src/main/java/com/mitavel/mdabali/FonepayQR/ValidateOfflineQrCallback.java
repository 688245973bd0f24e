/*
 * Handles the reply to the offline QR validation sent from the QR dialog. A body with status
 * success closes the dialog's progress indicator and opens its PIN dialog. Any other reply, or a
 * network failure, also closes the indicator and shows the server's message or a generic network
 * error.
 */
package com.mitavel.mdabali.FonepayQR;

import com.mitavel.mdabali.FonepayQR.ValidateQRResponse.ValidateQrResponse;
import com.mitavel.mdabali.Utils.CustomToastNew;

import retrofit.Callback;
import retrofit.Response;

class ValidateOfflineQrCallback implements Callback<ValidateQrResponse> {

    /**
     * Uses the dialog's package-visible progress dialog, context and showPinDialog, so both
     * classes must stay in one package.
     */
    final FonepayQRDialog dialog;

    ValidateOfflineQrCallback(FonepayQRDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Response<ValidateQrResponse> response) {
        if (response.body() != null && response.body().getStatus().equals("success")) {
            dialog.mProgressDialog.dismiss();
            dialog.showPinDialog();

        } else {
            dialog.mProgressDialog.dismiss();
            new CustomToastNew(dialog.context).showErrorToast(response.body() != null
                    ? response.body().getMessage() : "Server/Network Issue");
        }
    }

    @Override
    public void onFailure(Throwable t) {
        dialog.mProgressDialog.dismiss();
        new CustomToastNew(dialog.context).showErrorToast("Server/Network Issue");
    }
}
