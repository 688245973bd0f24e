/*
 * Holds the screen's InewsView and a Context, both set once in the constructor; NewsPresenter
 * declares no methods to implement.
 */
package com.mitavel.mdabali.PresenterImpl;

import android.content.Context;

import com.mitavel.mdabali.Presenter.NewsPresenter;
import com.mitavel.mdabali.View.InewsView;

/**
 * The news presenter of a news screen, holding the view it reports to.
 */
public class NewsPresenterImpl implements NewsPresenter {

    InewsView iNewsView;
    Context context;

    public NewsPresenterImpl(InewsView iNewsView, Context context) {
        this.iNewsView = iNewsView;
        this.context = context;
    }
}
