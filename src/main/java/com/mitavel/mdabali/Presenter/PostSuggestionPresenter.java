package com.mitavel.mdabali.Presenter;

/**
 * Presenter of the suggestion screen.
 */
public interface PostSuggestionPresenter {
}
