/*
 * Fills the trend query text view of a widget's RemoteViews: when the trend data has a non-empty
 * first query it shows that query trimmed, and otherwise it shows a fixed search hint string in
 * the same view. getDrawResult classifies the data and show branches on its result, while
 * canBeShown always returns true.
 */
package ru.yandex.searchlib.informers.trend;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.widget.ext.preferences.WidgetPreviewInformersSampleTrendData;

public final class TrendWithHintViewRenderer implements InformerViewRenderer {

    public final WidgetPreviewInformersSampleTrendData mTrendData;

    public TrendWithHintViewRenderer(final WidgetPreviewInformersSampleTrendData trendData) {
        mTrendData = trendData;
    }

    @Override
    public boolean canBeShown() {
        return true;
    }

    /**
     * Returns 0 for data with a non-empty first query, 1 when there is no data, and 3 when the
     * query is null or empty; show only tests for 0.
     */
    public int getDrawResult() {
        if (mTrendData != null && !TextUtils.isEmpty(mTrendData.getFirstQuery())) {
            return 0;
        }
        if (mTrendData == null) {
            return 1;
        }
        if (TextUtils.isEmpty(mTrendData.getFirstQuery())) {
            return 3;
        }
        return 4;
    }

    @Override
    public void show(final Context context, final RemoteViews views,
                     final boolean forceTransparent) {

        if (getDrawResult() == 0) {
            if (mTrendData != null) {
                String query = mTrendData.getFirstQuery();
                if (!TextUtils.isEmpty(query)) {
                    // A query made only of spaces passes the emptiness check and is shown as an
                    // empty string after trimming.
                    query = query.trim();
                    views.setTextViewText(R.id.yandex_bar_trend_query, query);
                    views.setViewVisibility(R.id.yandex_bar_trend_query, View.VISIBLE);
                }
            }
        } else {
            views.setTextViewText(R.id.yandex_bar_trend_query, context.getString(R.string.searchlib_searchline_hint_search_in_yandex));
            views.setViewVisibility(R.id.yandex_bar_trend_query, View.VISIBLE);
        }
    }
}
