/*
 * Draws the full widget in a rounded-corner style. It reuses the base renderer's partial updates
 * and bottom line, but swaps the root layout, the search line renderer, line rendering and click
 * targets. The transparency background goes on the whole lines container instead of each row, the
 * search line becomes the container's first child, and divider views separate element rows.
 * Refresh and settings clicks go to single container views, so the base renderRefreshButton also
 * binds to them.
 */
package ru.yandex.searchlib.widget.ext;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import java.util.List;
import java.util.Map;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.TrendSettings;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;
import ru.yandex.searchlib.widget.ext.preferences.TransparencyUtils;

import yads.WidgetLayout;
import yads.AudioFocusListener;

public final class WidgetRendererFullRoundedCornersDesign extends WidgetRendererFull {
    public WidgetRendererFullRoundedCornersDesign(PushHandler widgetElementsLayout, WidgetElementProviderImpl widgetElementProvider, WidgetInfoProvider widgetInfoProvider, WidgetSettings widgetTransparencyProvider, TrendSettings trendSettings, WidgetFeaturesConfig widgetFeaturesConfig, Map<String, Object> statParams) {
        super(widgetElementsLayout, widgetElementProvider, widgetInfoProvider, widgetTransparencyProvider, trendSettings, widgetFeaturesConfig, statParams);
    }

    @Override
    public final AudioFocusListener createSearchLineRenderer(TrendSettings trendSettings, WidgetSettings widgetTransparencyProvider, WidgetFeaturesConfig widgetFeaturesConfig, Map<String, Object> statParams, WidgetInfoProvider widgetInfoProvider) {
        // Called from the base constructor, so it must work only from its arguments; the final
        // false matches the base renderer's default.
        return new WidgetRendererSearchLineRoundedCornersDesign(trendSettings, widgetTransparencyProvider, widgetFeaturesConfig, statParams, widgetInfoProvider, false);
    }

    @Override
    public final RemoteViews getWidgetRootLayout(Context context) {
        // Used by both render and renderPartially, so partial updates target views of this layout.
        return new RemoteViews(context.getPackageName(), R.layout.searchlib_widget_rounded_corners_design);
    }

    @Override
    public final void renderLines(int widgetId, Context context, RemoteViews widgetRemoteView) {
        int transparency = this.mWidgetTransparencyProvider.getTransparency(context);
        // Transparency percent is mapped to one of 11 backgrounds
        int backgroundIndex = 10;
        // Same mapping as the base class, so 35 gives index 3 and values from 110 up stay at 10,
        // but here it is applied once to the container rather than to each row.
        int transparencyLevel = transparency / 10;
        Uris.throwExceptionOnWrongRange(0, 10, "Wrong range");
        if (transparencyLevel < 0) {
            backgroundIndex = 0;
        } else if (transparencyLevel <= 10) {
            backgroundIndex = transparencyLevel;
        }
        widgetRemoteView.setInt(R.id.searchlib_lines_container, "setBackgroundResource", TransparencyUtils.TRANSPARENCY_BACKGROUNDS_rounded_corners_design[backgroundIndex]);
        // The search line gets its own first-line layout and is added before any element rows, so
        // it stays at the top.
        RemoteViews rendererViews = new RemoteViews(context.getPackageName(), R.layout.searchlib_widget_rounded_corners_design_first_line);
        this.mSearchLineRenderer.renderViews(widgetId, context, rendererViews);
        widgetRemoteView.addView(R.id.searchlib_lines_container, rendererViews);
        List<List<String>> lines = (List) ((WidgetLayout) this.mWidgetElementsLayout.target).lines;
        // Dividers go only between drawn rows. Lines with no element neither draw nor clear the
        // flag, so for lines A, missing, B the result is A, divider, B.
        boolean isFirstLine = true;
        for (int i = 0; i < lines.size(); i++) {
            List<String> line = (List) lines.get(i);
            WidgetElement element = this.mWidgetElementProvider.getElement(line);
            if (element != null) {
                if (!isFirstLine) {
                    widgetRemoteView.addView(R.id.searchlib_lines_container, new RemoteViews(context.getPackageName(), R.layout.searchlib_widget_lines_divider));
                } else {
                    isFirstLine = false;
                }
                RemoteViews widgetLineRemoteView = new RemoteViews(context.getPackageName(), R.layout.searchlib_widget_rounded_corners_design_full_line_element_container);
                RemoteViews elementRemoteView = element.getView(context);
                element.renderView(widgetId, context, elementRemoteView);
                widgetLineRemoteView.addView(R.id.searchlib_widget_line, elementRemoteView);
                widgetRemoteView.addView(R.id.searchlib_lines_container, widgetLineRemoteView);
            }
        }
    }

    @Override
    public final void applyPrefsAction(RemoteViews remoteViews, PendingIntent action) {
        // Only the container is clickable here, unlike the base class, which binds both the
        // settings button and the region text.
        remoteViews.setOnClickPendingIntent(R.id.prefs_container, action);
    }

    @Override
    public final void applyRefreshAction(RemoteViews remoteViews, PendingIntent action) {
        // renderRefreshButton passes null here while the progress bar shows, and the refresh
        // action again afterwards.
        remoteViews.setOnClickPendingIntent(R.id.last_update_time_container, action);
    }
}
