package ru.yandex.searchlib.widget.ext.compat;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;

import com.yandex.alice.icon.AliceIconPreferences;

import java.util.Map;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.informers.SearchappInformersUpdater;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.WidgetStat;
import ru.yandex.searchlib.widget.ext.WidgetUpdater;
import ru.yandex.searchlib.widget.ext.WidgetUtils;

/**
 * Stores a widget's new size and, when its line count or width changed, redraws it and reports the
 * change. Moved out of com.yandex.browser.tablist.view.TabListRecyclerView$1 (task 4, created only
 * by WidgetActionHandlerApi15), body unchanged: owner holds the handler, child the context,
 * changeType the widget id and source the options.
 */
public final class WidgetActionHandlerApi15$WidgetSizeUpdate implements Runnable {
    public final Object source;
    public final Object owner;
    public final int changeType;
    public final Object child;

    public WidgetActionHandlerApi15$WidgetSizeUpdate(WidgetActionHandlerApi15 handler, Context context, int appWidgetId, Bundle options) {
        this.owner = handler;
        this.child = context;
        this.changeType = appWidgetId;
        this.source = options;
    }

    @Override
    public void run() {
        updateWidgetSize();
    }

    private void updateWidgetSize() {
        WidgetUpdater widgetUpdater = ((WidgetActionHandlerApi15) this.owner).getWidgetUpdater();
        Context context = (Context) this.child;
        Bundle options = (Bundle) this.source;
        int appWidgetId = this.changeType;

        SharedPreferences preferences = Battery.get(context);
        // -1 marks a size never stored for this widget. The old values must be read before the new
        // size overwrites them below.
        int oldHeight = preferences.getInt(Battery.getKey(appWidgetId, "max_height"), -1);
        int oldWidth = Battery.get(context).getInt(Battery.getKey(appWidgetId, "max_width"), -1);
        Point widgetSize = WidgetUtils.getWidgetSize(context, options);
        // The new size is always saved, so the next call compares against it.
        Battery.get(context).edit().putInt(Battery.getKey(appWidgetId, "max_width"), widgetSize.x).apply();
        Battery.get(context).edit().putInt(Battery.getKey(appWidgetId, "max_height"), widgetSize.y).apply();

        WidgetInfoProvider widgetInfoProvider = WidgetUtils.getWidgetInfoProvider(context, appWidgetId);
        boolean useRoundedCornersDesign = WidgetUtils.useRoundedCornersDesign(widgetInfoProvider,
                (WidgetFeaturesConfig) widgetUpdater.continuation);
        int oldLinesCount = WidgetUtils.getMaxLinesCount(context, oldHeight,
                widgetInfoProvider.getDefaultLinesCount(), widgetInfoProvider.getMaxLinesCount(), 1,
                useRoundedCornersDesign);
        int newLinesCount = WidgetUtils.getMaxLinesCount(context, widgetSize.y,
                widgetInfoProvider.getDefaultLinesCount(), widgetInfoProvider.getMaxLinesCount(), 1,
                useRoundedCornersDesign);
        // A missing stored height counts as a change, so the first call always redraws and
        // reports. For example, an old height of -1 gives linesChanged = true even when both line
        // counts match.
        boolean linesChanged = oldLinesCount != newLinesCount || oldHeight == -1;
        boolean widthChanged = oldWidth != widgetSize.x || oldWidth == -1;
        if (linesChanged || widthChanged) {
            PushHandler layout = widgetUpdater.createWidgetElementsLayout(context, appWidgetId, widgetSize.y);
            if (linesChanged) {
                // Extra lines are enabled only when the line count changed, not when only the
                // width did.
                WidgetUpdater.enableNewLinesOnFreeSpace(context, appWidgetId, layout, true);
            }
            ((AliceIconPreferences) SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences().context)
                    .resetInformersLastUpdateAttemptTime();
            SearchappInformersUpdater informersUpdater = SearchLibCommon.impl().mInformersUpdater;
            informersUpdater.fetch();
            widgetUpdater.updateWidget(context, appWidgetId, AppWidgetManager.getInstance(context), layout,
                    informersUpdater.get(), true);

            WidgetStat statistics = (WidgetStat) widgetUpdater.requestData;
            int width = widgetSize.x;
            int height = widgetSize.y;
            Class providerClass = widgetInfoProvider.getAppWidgetProviderClass();
            MetricaLogger logger = (MetricaLogger) statistics.message;
            // The event carries the new row count and a size string such as "320x180" (width x
            // height).
            ParamsBuilder builder = MetricaLogger.createParamsBuilder(4);
            Integer rows = newLinesCount;
            Map params = builder.mParams;
            params.put("rows", rows);
            params.put("size", width + "x" + height);
            params.put("widgetProvider", providerClass.getSimpleName());
            params.put("widgetDesign", statistics.getWidgetDesignValue(providerClass));
            logger.reportEvent("searchlib_widget_size_changed", builder);
        }
    }
}
