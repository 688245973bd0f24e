/*
 * A paused screen calls onScreenPause; the shown implementation does nothing in it.
 */
package com.mitavel.mdabali.Presenter;

/**
 * Loads the cooperative's branch list for a branch-list screen.
 */
public interface BranchListPresenter {
    void onScreenPause();
}
