/*
 * Declares the branch screen's callbacks: success gives a list of BranchInfo and an invalid
 * response a MessageAndStatus, while progress, dismissal and network failure each take a
 * GlobalServiceCase; onScreenPause takes nothing.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.BranchInfo;
import com.mitavel.mdabali.Pojo.MessageAndStatus;

import java.util.List;

/**
 * Callbacks a branch-list screen implements for its presenter.
 */
public interface IbranchListView {
    void onSuccessBranchList(List<BranchInfo> branchInfos);

    void onInvalidResponseFromBranchList(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
