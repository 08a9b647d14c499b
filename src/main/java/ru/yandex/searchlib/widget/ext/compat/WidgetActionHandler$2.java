/*
 * Two widget jobs in one Runnable, chosen by $r8$classId and run through the enclosing handler's
 * WidgetUpdater. Job 0 sends UPDATE_BATTERY only to widgets holding a "Battery" element, and skips
 * the broadcast when none match. Any other value sends CANCEL_INFORMERS_UPDATE to every widget id,
 * with no element filter.
 */
package ru.yandex.searchlib.widget.ext.compat;

import android.content.Context;

import ru.yandex.searchlib.widget.ext.WidgetUpdater;

import ru.yandex.searchlib.widget.ext.WidgetUtils;

public final class WidgetActionHandler$2 implements Runnable {
    /**
     * 0 runs the battery refresh, and every other value runs the cancel.
     */
    public final int $r8$classId;
    public final WidgetActionHandlerApi15 this$0;
    public final Context val$context;

    public WidgetActionHandler$2(WidgetActionHandlerApi15 widgetActionHandlerApi15, Context context, int classId) {
        this.$r8$classId = classId;
        this.this$0 = widgetActionHandlerApi15;
        this.val$context = context;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0: {
                // Refreshes the battery element of the widgets showing it
                WidgetUpdater widgetUpdater = this.this$0.getWidgetUpdater();
                String[] elementIds = {"Battery"};
                Context context = this.val$context;
                int[] appWidgetIdsToUpdate = WidgetUpdater.getAppWidgetIdsToUpdate(context, WidgetUtils.getAllAppWidgetIds(context), elementIds);
                if (appWidgetIdsToUpdate.length > 0) {
                    widgetUpdater.partiallyUpdateWidgets(context, appWidgetIdsToUpdate, "ru.yandex.searchlib.widget.UPDATE_BATTERY", null, true);
                }
                return;
            }
            default: {
                WidgetUpdater widgetUpdater = this.this$0.getWidgetUpdater();
                Context context = this.val$context;
                // No element filter or length check is applied, so all widget ids are passed, even
                // when that array is empty.
                widgetUpdater.partiallyUpdateWidgets(context, WidgetUtils.getAllAppWidgetIds(context), "ru.yandex.searchlib.widget.CANCEL_INFORMERS_UPDATE", null, true);
                return;
            }
        }
    }
}
