/*
 * Declares the news screen's callbacks: success gives a list of NewsEvent and an invalid response
 * a MessageAndStatus, while progress, dismissal and network failure each take a GlobalServiceCase;
 * onScreenPause takes nothing.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.Pojo.NewsEvent;

import java.util.List;

/**
 * Callbacks a news screen implements for its presenter.
 */
public interface InewsView {
    void onSuccessNewsList(List<NewsEvent> newsEvents);

    void onInvalidResponseFromNews(MessageAndStatus messageAndStatus);

    void onScreenPause();

    void showProgress(GlobalServiceCase globalServiceCase);

    void dismissProgress(GlobalServiceCase globalServiceCase);

    void onServerNetworkIssue(GlobalServiceCase globalServiceCase);
}
