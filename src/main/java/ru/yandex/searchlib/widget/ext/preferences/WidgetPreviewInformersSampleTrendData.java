/*
 * Fixed trend informer for the widget preview, with id "trend", a TTL of Long.MAX_VALUE and a
 * first query read from a string resource through the stored context.
 */
package ru.yandex.searchlib.widget.ext.preferences;

import android.content.Context;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.TtlProvider;

public final class WidgetPreviewInformersSampleTrendData implements InformerData, TtlProvider {
    public final Context mContext;

    public WidgetPreviewInformersSampleTrendData(final Context context) {
        mContext = context;
    }

    @Override
    public final String getId() {
        return "trend";
    }

    @Override
    public final long getTtl() {
        return Long.MAX_VALUE;
    }

    public final String getFirstQuery() {
        return mContext.getString(R.string.searchlib_widget_trend_sample);
    }
}
