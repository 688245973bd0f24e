/*
 * ButterKnife binding for NewsAndEventActivity: the constructor looks up six views by ID in a
 * source view and writes them into the activity's package-visible fields, and unbind nulls those
 * same fields. The one-argument constructor uses the window's decor view as the source, so the
 * layout must already be set.
 */
package com.mitavel.mdabali.Activities.InnerActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitavel.mdabali.R;

public class NewsAndEventActivity_ViewBinding implements Unbinder {
    private NewsAndEventActivity target;

    public NewsAndEventActivity_ViewBinding(NewsAndEventActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewsAndEventActivity_ViewBinding(NewsAndEventActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is absent or the view has a different type; the
        // quoted field name only appears in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.newsevents_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
        target.ivLatestNews = Utils.findRequiredViewAsType(source, R.id.iv_latestNews, "field 'ivLatestNews'", ImageView.class);
        target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", RelativeLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swrl_newsEvent, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsAndEventActivity target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvNewsTitle = null;
        target.tvNewsDate = null;
        target.ivLatestNews = null;
        target.rlNews = null;
        target.swipeRefreshLayout = null;
    }
}
