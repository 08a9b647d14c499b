/*
 * Acts as either the news element or the time element, chosen by the constructor and kept in
 * mElementType, which every method switches on. The news form opens a news deep link carrying a
 * URL from resources. The time form opens a time deep link and shows an alarm icon when
 * AlarmManager reports a next alarm clock. mLayoutRes is a layout id for news but a size flag for
 * time; getLayoutRes turns that flag into a layout, and subclasses can override it along with
 * updateAlarmIcon.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.app.AlarmManager;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;

public class NewsElement implements WidgetElement {
    // 0: news element, 1: time element
    public final int mElementType;
    // For the time element this holds the size flag (1 means big)
    public final int mLayoutRes;

    /**
     * Builds the time element: i is the size flag, where 1 means big and any other value means the
     * normal size.
     */
    public NewsElement(int i) {
        this.mElementType = 1;
        this.mLayoutRes = i;
    }

    /**
     * Builds the news element: z selects the rounded-corners news layout instead of the plain one.
     */
    public NewsElement(boolean z) {
        this.mElementType = 0;
        this.mLayoutRes = z ? R.layout.searchlib_widget_rounded_corners_design_news_element : R.layout.searchlib_widget_news_element;
    }

    @Override
    public final int getFixedPosition() {
        switch (this.mElementType) {
            case 0:
                return -1;
            default:
                return -1;
        }
    }

    @Override
    public final int getIcon() {
        switch (this.mElementType) {
            case 0:
                return R.drawable.searchlib_widget_informer_news;
            default:
                return R.drawable.searchlib_widget_preferences_element_time_icon;
        }
    }

    @Override
    public final String getId() {
        switch (this.mElementType) {
            case 0:
                return "News";
            default:
                // The id depends on the size flag so that big and normal time elements are told
                // apart: 1 gives "TimeBig", while 0 or any other value gives "Time".
                return this.mLayoutRes == 1 ? "TimeBig" : "Time";
        }
    }

    /**
     * Only the time branch of getView calls this; the news branch uses mLayoutRes directly as its
     * layout.
     */
    public int getLayoutRes() {
        return this.mLayoutRes == 1 ? R.layout.searchlib_widget_time_element_big : R.layout.searchlib_widget_time_element;
    }

    @Override
    public final String getName(Context context) {
        switch (this.mElementType) {
            case 0:
                return context.getString(R.string.searchlib_widget_preferences_element_news_title);
            default:
                return context.getString(R.string.searchlib_widget_preferences_element_time_title);
        }
    }

    @Override
    public final int getPreviewBackground(Context context) {
        switch (this.mElementType) {
            case 0:
                return ContextCompat.getColor(context, R.color.searchlib_widget_preview_element_news_background);
            default:
                return ContextCompat.getColor(context, R.color.searchlib_widget_preview_element_time_background);
        }
    }

    @Override
    public final RemoteViews getView(Context context) {
        switch (this.mElementType) {
            case 0:
                return new RemoteViews(context.getPackageName(), this.mLayoutRes);
            default:
                return new RemoteViews(context.getPackageName(), getLayoutRes());
        }
    }

    @Override
    public final void renderView(int i, Context context, RemoteViews remoteViews) {
        switch (this.mElementType) {
            case 0:
                WidgetDeepLinkBuilder informer = WidgetDeepLinkBuilder.informer(i, "news");
                // The news URL comes from a string resource, so it is the same for every widget
                // id.
                informer.mUriBuilder.appendQueryParameter("newsUrl", context.getString(R.string.searchlib_widget_news_url));
                remoteViews.setOnClickPendingIntent(R.id.news_widget, informer.toPendingIntent(context, 134217728));
                return;
            default:
                remoteViews.setOnClickPendingIntent(R.id.time_element_container, WidgetDeepLinkBuilder.informer(i, "time").toPendingIntent(context, 134217728));
                // Re-checked on every render: a non-null next alarm clock shows the icon, and null
                // hides it.
                updateAlarmIcon(remoteViews, ((AlarmManager) context.getSystemService("alarm")).getNextAlarmClock() != null);
                return;
        }
    }

    /**
     * Sets the drawable and then shows the icon with VISIBLE (0), or hides it with GONE (8) so it
     * takes no space; when hiding, the drawable is left as it was.
     */
    public void updateAlarmIcon(RemoteViews remoteViews, boolean z) {
        if (z) {
            remoteViews.setImageViewResource(R.id.alarm_icon, R.drawable.searchlib_widget_alarm_icon);
            remoteViews.setViewVisibility(R.id.alarm_icon, 0);
        } else {
            remoteViews.setViewVisibility(R.id.alarm_icon, 8);
        }
    }
}
