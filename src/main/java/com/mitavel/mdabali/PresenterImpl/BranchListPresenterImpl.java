/*
 * Holds the view it was built with; onScreenPause is empty, so calling it has no effect at any
 * time.
 */
package com.mitavel.mdabali.PresenterImpl;

import com.mitavel.mdabali.Presenter.BranchListPresenter;
import com.mitavel.mdabali.View.IbranchListView;

/**
 * The branch-list presenter of a branch-list screen. It has no request running to stop when the
 * screen pauses.
 */
public class BranchListPresenterImpl implements BranchListPresenter {

    IbranchListView iBranchListView;

    public BranchListPresenterImpl(IbranchListView iBranchListView) {
        this.iBranchListView = iBranchListView;
    }

    @Override
    public void onScreenPause() {
    }
}
