/*
 * Base for widget elements that draw an InformerData through an informer renderer and make their
 * container clickable. mRenderMode picks the path in renderView: mode 0 goes through the
 * overridable createWeatherRenderer and setIntent hooks, while any other mode uses createRenderer
 * directly and binds getIntent to getContainerId. Subclasses supply the renderer, layout, name,
 * colors and click intent, and getView only inflates getLayoutRes.
 */
package ru.yandex.searchlib.widget.ext.elements;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import ru.yandex.searchlib.informers.InformerData;
import ru.yandex.searchlib.informers.InformerViewRenderer;
import ru.yandex.searchlib.informers.main.WeatherInformerViewRenderer;

public abstract class BaseWeatherElement implements WidgetElement {
    // 0: weather renderer with setIntent, 1: generic renderer with click intent on container
    public final int mRenderMode;
    /**
     * The data that every renderView call draws and then passes to getIntent, stored exactly as
     * the constructor received it.
     */
    public final InformerData mInformerData;

    public BaseWeatherElement(InformerData informerData, int i) {
        this.mRenderMode = i;
        this.mInformerData = informerData;
    }

    /**
     * Must return a renderer suited to this element's data class; renderView calls it again on
     * every render.
     */
    public abstract InformerViewRenderer createRenderer(Context context, InformerData informerData);

    /**
     * Mode 0's renderer. Elements that render in mode 1 never reach it; the default is their
     * renderer, which must then be a weather one.
     */
    public WeatherInformerViewRenderer createWeatherRenderer(Context context, InformerData informerData) {
        return (WeatherInformerViewRenderer) createRenderer(context, informerData);
    }

    public abstract int getContainerId();

    @Override
    public int getFixedPosition() {
        return -1;
    }

    /**
     * The int is the one renderView received, passed through unchanged.
     */
    public abstract PendingIntent getIntent(Context context, InformerData informerData, int i);

    public abstract int getLayoutRes();

    @Override
    public String getName(Context context) {
        return context.getString(getNameRes());
    }

    public abstract int getNameRes();

    @Override
    public int getPreviewBackground(Context context) {
        return ContextCompat.getColor(context, getPreviewBackgroundColorRes());
    }

    public abstract int getPreviewBackgroundColorRes();

    @Override
    public final RemoteViews getView(Context context) {
        // Both branches inflate the same layout, so the mode matters only in renderView.
        switch (this.mRenderMode) {
            case 0:
                return new RemoteViews(context.getPackageName(), getLayoutRes());
            default:
                return new RemoteViews(context.getPackageName(), getLayoutRes());
        }
    }

    @Override
    public final void renderView(int i, Context context, RemoteViews remoteViews) {
        switch (this.mRenderMode) {
            case 0:
                InformerData informerData = this.mInformerData;
                // Draws the data before binding the click, using the weather-specific renderer
                // hook.
                createWeatherRenderer(context, informerData).show(context, remoteViews, false);
                setIntent(context, remoteViews, informerData, i);
                return;
            default:
                InformerData informerData2 = this.mInformerData;
                createRenderer(context, informerData2).show(context, remoteViews, false);
                // Any mode other than 0 lands here: the generic renderer draws, and the click is
                // bound to the whole container view.
                remoteViews.setOnClickPendingIntent(getContainerId(), getIntent(context, informerData2, i));
                return;
        }
    }

    /** Mode 0's click binding: by default the same as mode 1's, on the container. */
    public void setIntent(Context context, RemoteViews remoteViews, InformerData informerData, int i) {
        remoteViews.setOnClickPendingIntent(getContainerId(), getIntent(context, informerData, i));
    }
}
