/*
 * Each overridden method locks on the views object itself, so actions recorded from several
 * threads are appended one at a time. A caller holding that same lock can apply several changes as
 * one block. RemoteViews methods not overridden here, such as setInt, take no lock.
 */
package ru.yandex.weatherplugin.widgets.views;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * RemoteViews whose changes are serialized, so widget updaters and image loaders on other threads
 * can write into the same views.
 */
public class SynchronizedRemoteViews extends RemoteViews {
    public SynchronizedRemoteViews(String packageName, int layoutId) {
        super(packageName, layoutId);
    }

    @Override
    public synchronized void addView(int viewId, RemoteViews nestedView) {
        super.addView(viewId, nestedView);
    }

    /**
     * Actions replay in the order they were recorded, so the lock decides whether a concurrent
     * addView's child comes before this clear or survives it.
     */
    @Override
    public synchronized void removeAllViews(int viewId) {
        super.removeAllViews(viewId);
    }

    @Override
    public synchronized void setViewVisibility(int viewId, int visibility) {
        super.setViewVisibility(viewId, visibility);
    }

    @Override
    public synchronized void setTextViewText(int viewId, CharSequence text) {
        super.setTextViewText(viewId, text);
    }

    @Override
    public synchronized void setTextColor(int viewId, int color) {
        super.setTextColor(viewId, color);
    }

    @Override
    public synchronized void setImageViewResource(int viewId, int srcId) {
        super.setImageViewResource(viewId, srcId);
    }

    /**
     * Image loaders call this from their own threads, and each bitmap is stored in the views,
     * which enlarges what is sent to the widget host.
     */
    @Override
    public synchronized void setImageViewBitmap(int viewId, Bitmap bitmap) {
        super.setImageViewBitmap(viewId, bitmap);
    }

    @Override
    public synchronized void setOnClickPendingIntent(int viewId, PendingIntent pendingIntent) {
        super.setOnClickPendingIntent(viewId, pendingIntent);
    }
}
