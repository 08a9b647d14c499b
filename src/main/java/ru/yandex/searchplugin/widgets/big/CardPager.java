package ru.yandex.searchplugin.widgets.big;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences;

/**
 * The big widget's card pager: mMetadataLoader holds the context, mMetadataLoadStrategy the bar
 * number whose current page is stored under "bar-current-page-<bar number>", and mGlyphChecker the
 * BigWidgetPreferences that store it.
 */
public abstract class CardPager {
    public final Object mMetadataLoader;
    public final int mMetadataLoadStrategy;
    public final Object mGlyphChecker;

    public CardPager(Context context, int barNumber) {
        this.mMetadataLoader = context;
        this.mMetadataLoadStrategy = barNumber;
        this.mGlyphChecker = BigWidgetPreferences.getInstance(context);
    }

    public abstract RemoteViews wrap(RemoteViews remoteViews, int page, int pageCount);

    public abstract void setOnClickPendingIntent(RemoteViews remoteViews, PendingIntent pendingIntent);
}
