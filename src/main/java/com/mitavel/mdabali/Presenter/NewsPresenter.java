package com.mitavel.mdabali.Presenter;

/**
 * Loads the cooperative's news and events for a news screen.
 */
public interface NewsPresenter {
}
