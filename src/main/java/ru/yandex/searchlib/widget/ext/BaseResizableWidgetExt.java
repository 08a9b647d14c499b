/*
 * Base app-widget provider that forwards the system's widget lifecycle broadcasts to one lazily
 * created WidgetExtEventsHandler and keeps per-widget state in the Battery preferences. Enable and
 * disable switch the shared WidgetExtEventsReceiver component, turning it off only when no widget
 * of any provider remains, and a package replacement syncs it again. On update, widgets without a
 * stored initialized flag first get their default element lines written through onNewWidget, and
 * then the handler and the base provider run. Options changes are not handled here but sent as an
 * intent to WidgetExtEventsHandler.start.
 */
package ru.yandex.searchlib.widget.ext;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.common.clid.AppEntryPoint;
import ru.yandex.searchlib.BackgroundLoggerWrapper;
import ru.yandex.searchlib.SearchLibCommon;
import ru.yandex.searchlib.SearchLibInternalCommon;
import ru.yandex.searchlib.util.ApplicationUtils;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.util.Utils;
import ru.yandex.searchlib.widget.WidgetInfoProvider;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandler;
import ru.yandex.searchlib.widget.ext.compat.WidgetExtEventsHandlerApi15;

public abstract class BaseResizableWidgetExt extends AppWidgetProvider {

    public WidgetExtEventsHandler mWidgetExtEventsHandler;

    /**
     * Uses getClass(), so the ids belong to the concrete subclass's provider, not to every widget
     * of the app.
     */
    public int[] getMyAppWidgetIds(final Context context) {
        return WidgetUtils.getAppWidgetIds(context, getClass());
    }

    /**
     * Created on the first call and kept in the field for later calls on this instance;
     * Utils.isJobSchedulerCompatible only decides which constructor argument is passed.
     */
    public final WidgetExtEventsHandler getWidgetExtEventsHandler(final Context context) {
        if (mWidgetExtEventsHandler == null) {
            mWidgetExtEventsHandler = Utils.isJobSchedulerCompatible(context)
                ? new WidgetExtEventsHandlerApi15(1)
                : new WidgetExtEventsHandlerApi15(0);
        }
        return mWidgetExtEventsHandler;
    }

    @Override
    public final void onAppWidgetOptionsChanged(
        final Context context,
        final AppWidgetManager appWidgetManager,
        final int appWidgetId,
        final Bundle newOptions
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);

        // Only makes sure the handler field exists; the options are delivered through the static
        // start call below.
        getWidgetExtEventsHandler(context);
        final Intent intent = new Intent("ru.yandex.searchlib.widget.APPWIDGET_UPDATE_OPTIONS")
            .putExtra("widgetOptions", newOptions);
        // Adds the widget id both as an extra and as intent data, so each widget's options intent
        // is distinct.
        Battery.prepareWidgetIntent(appWidgetId, intent);
        WidgetExtEventsHandler.start(context, intent);
    }

    @Override
    public final void onDeleted(final Context context, final int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        getWidgetExtEventsHandler(context).onDeleted(context, appWidgetIds);
    }

    @Override
    public final void onDisabled(final Context context) {
        onDisabledBase(context);

        // Checks the widgets of all providers, not just this one, because the receiver serves
        // every widget; it stays enabled while any widget remains.
        if (WidgetUtils.getAllAppWidgetIds(context).length == 0) {
            ApplicationUtils.enableComponent(context, WidgetExtEventsReceiver.class, false);
        }

        final WidgetInfoProvider provider = WidgetUtils.getWidgetInfoProvider(getClass().getName());
        provider.notifyWidgetDisabled();
    }

    /**
     * Runs the base disable, which the system sends when the last widget of this provider is gone,
     * and tells the handler which provider class it was.
     */
    public final void onDisabledBase(final Context context) {
        super.onDisabled(context);

        final WidgetExtEventsHandler widgetExtEventsHandler = getWidgetExtEventsHandler(context);
        widgetExtEventsHandler.onDisabled(context, getClass());
    }

    @Override
    public final void onEnabled(final Context context) {
        onEnabledBase(context);

        ApplicationUtils.enableComponent(context, WidgetExtEventsReceiver.class, true);

        WidgetUtils.getWidgetInfoProvider(getClass().getName());
    }

    public final void onEnabledBase(final Context context) {
        super.onEnabled(context);

        final WidgetExtEventsHandler widgetExtEventsHandler = getWidgetExtEventsHandler(context);
        widgetExtEventsHandler.onEnabled(context, getClass());

        // Asks the clid manager for the clid of an entry point named after the provider class's
        // canonical name; if that call is interrupted, the exception is dropped and enabling still
        // completes.
        try {
            final AppEntryPoint entryPoint = AppEntryPoint.widget(
                WidgetUtils.getWidgetInfoProvider(getClass().getName()).getAppWidgetProviderClass().getCanonicalName(), 0);
            final BackgroundLoggerWrapper logger = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
            SearchLibCommon.impl().mClidManager.getClidForEntryPoint(entryPoint, 2);
        } catch (InterruptedException ignored) { }
    }

    public void onNewWidget(
        final Context context,
        final WidgetInfoProvider widgetInfoProvider,
        final int appWidgetId
    ) {
        if (widgetInfoProvider instanceof WidgetExtInfoProvider) {
            final List<List<String>> defaultElementIdsByLines =
                (List<List<String>>) ((WidgetExtInfoProvider) widgetInfoProvider).mDefaultConfig.protocol;
            for (int lineNum = 0; lineNum < defaultElementIdsByLines.size(); lineNum++) {
                final List<String> defaultElementsForLine = defaultElementIdsByLines.get(lineNum);

                Battery.setEnabledElementIds(context, defaultElementsForLine, lineNum, appWidgetId);
            }
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        SearchLibInternalCommon.logStart(intent, getClass().getCanonicalName(), "onReceive");
        onReceiveBase(context, intent);
    }

    public final void onReceiveBase(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }

        // A null intent or an empty action is ignored rather than passed to the base dispatcher.
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        switch (action) {
            case Intent.ACTION_MY_PACKAGE_REPLACED: {
                // After an app update the handler gets this provider's widget ids, and the
                // receiver component is enabled or disabled to match whether any widget of any
                // provider exists.
                getWidgetExtEventsHandler(context).onMyPackageReplaced(context, getMyAppWidgetIds(context));

                final boolean hasWidgets = WidgetUtils.getAllAppWidgetIds(context).length > 0;
                ApplicationUtils.enableComponent(context, WidgetExtEventsReceiver.class, hasWidgets);
                break;
            }

            default:
                // Any other action goes to the base dispatcher (onUpdate, onDeleted and so on);
                // exceptions it throws are swallowed so a failing callback does not crash the
                // broadcast.
                try {
                    super.onReceive(context, intent);
                } catch (Exception ignored) {
                }
        }
    }

    @Override
    public void onUpdate(
        final Context context,
        final AppWidgetManager appWidgetManager,
        final int[] appWidgetIds
    ) {
        // A widget counts as new while its "initialized-<id>" flag is absent or false; the list is
        // only allocated once such a widget is found.
        List<Integer> newWidgetIds = null;
        for (int appWidgetId : appWidgetIds) {
            if (!Battery.get(context).getBoolean(
                Battery.getKey(appWidgetId, "initialized"), false)) {
                if (newWidgetIds == null) {
                    newWidgetIds = new ArrayList<>();
                }
                newWidgetIds.add(appWidgetId);
            }
        }
        if (!Uris.isEmpty(newWidgetIds)) {
            final WidgetInfoProvider widgetInfoProvider =
                    WidgetUtils.getWidgetInfoProvider(getClass().getCanonicalName());

            // Defaults are written before the handler's onUpdate below, so that update reads the
            // stored lines for the new widgets.
            for (int widgetId : newWidgetIds) {
                onNewWidget(context, widgetInfoProvider, widgetId);
            }
        }

        getWidgetExtEventsHandler(context).onUpdate(context, appWidgetIds);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
