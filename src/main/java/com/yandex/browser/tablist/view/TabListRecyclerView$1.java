package com.yandex.browser.tablist.view;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.view.View;


import com.yandex.alice.icon.AliceIconPreferences;

import ru.yandex.searchlib.widget.ext.WidgetStat;
import ru.yandex.searchlib.widget.ext.WidgetUpdater;

import java.util.Map;


import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.informers.SearchappInformersUpdater;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.widget.WidgetFeaturesConfig;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.WidgetUtils;
import ru.yandex.searchlib.widget.ext.compat.WidgetActionHandlerApi15;

/**
 * One Runnable shared by several unrelated tasks. classId picks the task that run performs, and
 * each task gives the four fields its own meaning.
 */
public final class TabListRecyclerView$1 implements Runnable {
    public final int classId;
    public final Object source;
    public final Object owner;
    public final int changeType;
    public final Object child;

    /**
     * General constructor. Its classId argument selects the branch, for example 0 for
     * accessibility.
     */
    public TabListRecyclerView$1(Object owner, View view, Object source, int changeType, int classId) {
        this.classId = classId;
        this.child = view;
        this.source = source;
        this.changeType = changeType;
        this.owner = owner;
    }

    /**
     * Task 4: owner holds the handler, child the context, changeType the widget id and source the
     * options.
     */
    public TabListRecyclerView$1(WidgetActionHandlerApi15 handler, Context context, int appWidgetId, Bundle options) {
        this.classId = 4;
        this.owner = handler;
        this.child = context;
        this.changeType = appWidgetId;
        this.source = options;
    }

    @Override
    public void run() {
        switch (this.classId) {
            case 0:
                notifyAccessibilityStateChanged();
                break;
            // Kinds 1 (run when a condition holds), 2 (the DivKit hot reload) and 3 (waiting on the IME
            // proxy view) were created by no file but themselves and tie this task to classes in no
            // file (OverlayActivityKt$$ExternalSyntheticLambda1, HotReloadController) or to files with
            // errors of their own (SearchLibBridge): cut.
            // Any other classId lands here; the widget constructor uses 4.
            default:
                updateWidgetSize();
                break;
        }
    }

    private void notifyAccessibilityStateChanged() {
        TabListRecyclerView.notifySubtreeAccessibilityStateChangedImpl((TabListRecyclerView) this.owner,
                (View) this.child, (View) this.source, this.changeType);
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
