/*
 * Two jobs in one Runnable, chosen by $r8$classId, over a widget id array captured at
 * construction. Job 0 sends UPDATE_INFORMERS_STARTED to those widgets. Any other value fully
 * renders them. It first builds an element layout for each widget from its height and turns off
 * new lines on free space. It then fetches the informers once and, with one shared data map and
 * one AppWidgetManager, updates each widget and reports its day use.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import androidx.collection.ArrayMap;

import ru.yandex.searchlib.widget.ext.WidgetUpdater;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.informers.SearchappInformersUpdater;

public final class WidgetActionHandler$3 implements Runnable {
    public final int $r8$classId;
    public final WidgetActionHandlerApi15 this$0;
    public final Context val$context;
    /**
     * The ids come from the caller and are only read. An empty array makes the render job do
     * nothing.
     */
    public final int[] val$appWidgetIds;

    public WidgetActionHandler$3(WidgetActionHandlerApi15 widgetActionHandlerApi15, Context context, int[] appWidgetIds, int classId) {
        this.$r8$classId = classId;
        this.this$0 = widgetActionHandlerApi15;
        this.val$context = context;
        this.val$appWidgetIds = appWidgetIds;
    }

    @Override
    public final void run() {
        WidgetActionHandlerApi15 widgetActionHandlerApi15 = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                widgetActionHandlerApi15.getWidgetUpdater().partiallyUpdateWidgets(this.val$context, this.val$appWidgetIds, "ru.yandex.searchlib.widget.UPDATE_INFORMERS_STARTED", null, false);
                return;
            default: {
                // Fully re-renders the given widgets with the current informers data
                WidgetUpdater widgetUpdater = widgetActionHandlerApi15.getWidgetUpdater();
                int[] appWidgetIds = this.val$appWidgetIds;
                if (appWidgetIds.length > 0) {
                    int length = appWidgetIds.length;
                    if (length > 0) {
                        // The layouts array runs parallel to appWidgetIds, so index i holds the
                        // layout of the widget at index i and is reused for both its update and
                        // its day use report.
                        PushHandler[] layouts = new PushHandler[length];
                        Context context = this.val$context;
                        for (int index = 0; index < length; index++) {
                            int appWidgetId = appWidgetIds[index];
                            layouts[index] = widgetUpdater.createWidgetElementsLayout(context, appWidgetId, WidgetUpdater.getWidgetHeight(context, appWidgetId));
                            WidgetUpdater.enableNewLinesOnFreeSpace(context, appWidgetId, layouts[index], false);
                        }
                        BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
                        SearchappInformersUpdater informersUpdater = SearchLibCommon.impl().mInformersUpdater;
                        // The fetch is made once, after every layout is built, so all widgets
                        // render from the same informers snapshot returned by get.
                        informersUpdater.fetch();
                        ArrayMap informersData = informersUpdater.get();
                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                        for (int index = 0; index < length; index++) {
                            widgetUpdater.updateWidget(context, appWidgetIds[index], appWidgetManager, layouts[index], informersData, false);
                            // Day use is reported right after each widget's update, using the
                            // layout that rendered it.
                            widgetUpdater.reportWidgetDayuse(context, appWidgetIds[index], layouts[index]);
                        }
                        return;
                    }
                }
                return;
            }
        }
    }
}
