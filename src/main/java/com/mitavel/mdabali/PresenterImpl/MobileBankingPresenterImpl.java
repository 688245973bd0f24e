/*
 * Passes mobile banking requests from the view to an interactor and routes its outcomes back.
 * postDataForMobileBanking shows the MOBILE_BANKING progress and hands the parameters to the
 * interactor with this presenter as listener. Each of the three outcome callbacks first dismisses
 * that progress, then calls the matching view method.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Interactor.MobileBankingInteractor;
import com.mitavel.mdabali.InteractorImpl.MobileBankingInteractorImpl;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.MobileBankingParameters;
import com.mitavel.mdabali.Presenter.MobileBankingPresenter;
import com.mitavel.mdabali.TaskFinishedListener.OnMobileBankingFinishedListener;
import com.mitavel.mdabali.View.IMobileBankingView;

public class MobileBankingPresenterImpl implements MobileBankingPresenter,OnMobileBankingFinishedListener {
    IMobileBankingView iMobileBankingView;
    MobileBankingInteractor mobileBankingInteractor;

    public MobileBankingPresenterImpl(IMobileBankingView iMobileBankingView) {
        this.iMobileBankingView=iMobileBankingView;
        // The interactor is created here rather than passed in, so each presenter owns its own.
        mobileBankingInteractor=new MobileBankingInteractorImpl();
    }

    @Override
    public void postDataForMobileBanking(MobileBankingParameters mobileBankingParameters) {
        iMobileBankingView.showProgress(GlobalServiceCase.MOBILE_BANKING);
        mobileBankingInteractor.requestForDataFromMobileBanking(mobileBankingParameters,this);
    }

    @Override
    public void onSuccessMobileBanking(MessageAndStatus messageAndStatus) {
        iMobileBankingView.dismissProgress(GlobalServiceCase.MOBILE_BANKING);
        iMobileBankingView.onSuccessMobileBanking(messageAndStatus);
    }

    @Override
    public void onInvalidResponseMobileBanking(MessageAndStatus messageAndStatus) {
        iMobileBankingView.dismissProgress(GlobalServiceCase.MOBILE_BANKING);
        iMobileBankingView.onInvalidResponseMobileBanking(messageAndStatus);
    }

    @Override
    public void onServerNetworkIssue(MessageAndStatus messageAndStatus) {
        iMobileBankingView.dismissProgress(GlobalServiceCase.MOBILE_BANKING);
        // Only the service case reaches the view; the messageAndStatus argument is not passed on.
        iMobileBankingView.onServerNetworkIssue(GlobalServiceCase.MOBILE_BANKING);

    }

    @Override
    public void onScreenPause() {
        iMobileBankingView.dismissProgress(GlobalServiceCase.MOBILE_BANKING);
        mobileBankingInteractor.stopRequest();

    }
}
