/*
 * Draws home-screen app widgets and keeps a record, in shared preferences, of which owner value
 * belongs to each widget id. Broadcasts reach onReceive, which drops any whose extras fail to
 * unparcel and hands the rest to the base provider. Update and options-change callbacks both end
 * in doUpdate. For each id, doUpdate gets a config from the retriever, has the subclass build the
 * views, attaches click intents and pushes the result to the widget manager. onDeleted and
 * onRestored keep the preference entries, keyed by the widget id as a string, in step with the ids
 * the system reports.
 */
package ru.yandex.searchplugin.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.yandex.android.log.SessionLoggerJob;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.di.Yatagan$MainProcApplicationStartComponent;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.TuplesAppKt;


import org.chromium.ui.base.SPenSupport;

import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides;
import ru.yandex.searchplugin.push.PushException;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.zen.widget.ZenSubscriptionsWidget;

/**
 * Subclasses only supply the layout through buildRemoteViews and may override onDeleted; the other
 * callbacks are final, so every update takes the same path.
 */
public abstract class SimpleWidget extends ZenSubscriptionsWidget {

    /**
     * Gives the config for each widget id, and the widget name used in intents, in
     * getWidgetSizeParamString and in the heartbeat log.
     */
    @NonNull
    public final WidgetConfig$Retriever mWidgetConfigRetriever;

    public SimpleWidget(@NonNull WidgetConfig$Retriever widgetConfigRetriever) {
        mWidgetConfigRetriever = widgetConfigRetriever;
    }

    /** Called from {@link #doUpdate} to build the views of one widget */
    @NonNull
    public abstract RemoteViews buildRemoteViews(@NonNull Context context,
                                                 @NonNull AppWidgetManager appWidgetManager,
                                                 int appWidgetId,
                                                 @NonNull AppPreferencesManagerImpl appPreferencesManager,
                                                 @NonNull WidgetConfig config,
                                                 @NonNull ChoiceScreenFlagOverrides choiceScreenFlagOverrides);

    /**
     * A null manager returns before anything happens, so no ids are saved and nothing is logged.
     */
    public final void doUpdate(@NonNull Context context, @Nullable AppWidgetManager appWidgetManager, @NonNull int... appWidgetIds) {
        if (appWidgetManager == null)
            return;

        // The runtime subclass name goes into every click intent and into the session log, so
        // events are tied to the concrete widget class.
        String name = getClass().getName();
        Yatagan$MainProcApplicationStartComponent startComponent = TuplesAppKt.getApplicationStartComponent();

        AppPreferencesManagerImpl prefs = startComponent.cacheAppPreferencesManager();
        UserPreferencesManagerImpl userPrefs = startComponent.cacheUserPreferencesManager();
        WidgetOwnersController widgetOwnersController = startComponent.getWidgetOwnersController();
        ChoiceScreenFlagOverrides choiceScreenFlagOverrides = startComponent.cacheChoiceScreenFlagOverrides();
        Optional optWidgetPromoterFacade = ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).optOfWidgetPromoterFacade();

        // Runs before the loop, so the ids are already recorded when retrieveConfig is handed the
        // same controller.
        widgetOwnersController.saveWidgetIds(appWidgetIds, 3, false);
        for (int appWidgetId : appWidgetIds) {
            WidgetConfig config = mWidgetConfigRetriever.retrieveConfig(userPrefs, widgetOwnersController, appWidgetId, optWidgetPromoterFacade);
            // Click handlers are attached to the returned views afterwards, so buildRemoteViews
            // does not need to set them.
            RemoteViews views = buildRemoteViews(context, appWidgetManager, appWidgetId, prefs, config, choiceScreenFlagOverrides);
            String target = (String) config.clid;
            int inputField = config.clickAreaId;
            Integer voiceIconSwitcher = (Integer) config.textId;
            Integer clickAreaRes = (Integer) config.logoId;
            Integer clickAreaId = (Integer) config.cameraButtonId;
            // The intents here differ only by the int code (3, 9, 0 or 2) and by the name
            // argument; the view from voiceButtonId always gets code 3.
            PendingIntent inputFieldClickIntent = TuplesAppKt.createWidgetOmniboxIntent(context, mWidgetConfigRetriever.getWidgetName(), 3, name, appWidgetId, target);
            views.setOnClickPendingIntent(config.voiceButtonId, inputFieldClickIntent);

            // cameraButtonId and logoId are optional: when one is null, its intent (code 9 or 0)
            // is never created.
            if (clickAreaId != null) {
                PendingIntent clickIntent = TuplesAppKt.createWidgetOmniboxIntent(context, mWidgetConfigRetriever.getWidgetName(), 9, name, appWidgetId, target);
                views.setOnClickPendingIntent(clickAreaId, clickIntent);
            }
            if (clickAreaRes != null) {
                PendingIntent voiceIntent = TuplesAppKt.createWidgetOmniboxIntent(context, mWidgetConfigRetriever.getWidgetName(), 0, name, appWidgetId, target);
                views.setOnClickPendingIntent(clickAreaRes, voiceIntent);
            }
            // Without a switcher id, the input field intent uses the retriever's widget name. With
            // one, the placeholder text is set on that view and the intent uses config.widgetSize
            // instead.
            if (voiceIconSwitcher == null) {
                PendingIntent typeTextIntent = TuplesAppKt.createWidgetOmniboxIntent(context, mWidgetConfigRetriever.getWidgetName(), 2, name, appWidgetId, target);
                views.setOnClickPendingIntent(inputField, typeTextIntent);
            } else {
                // When the config gives no placeholder resource, the default search placeholder
                // string is used.
                Integer placeholderRes = (Integer) config.placeholderRes;
                views.setTextViewText(voiceIconSwitcher, context.getString((placeholderRes != null)
                        ? placeholderRes
                        : R.string.widget_yandex_bar_search_placeholder)
                );
                PendingIntent typeTextIntent = TuplesAppKt.createWidgetOmniboxIntent(context, (String) config.widgetSize, 2, name, appWidgetId, target);
                views.setOnClickPendingIntent(inputField, typeTextIntent);
            }
            // Each widget is pushed as soon as it is built, inside the loop.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }

        TuplesAppKt.getApplicationStartComponent().cacheExecutorsProviderImpl();
        // Session logging runs on the parallel executor, off the calling thread, once per call
        // with the whole id array.
        YaExecutor.PARALLEL_EXECUTOR.execute(
                new SessionLoggerJob(context, name, appWidgetIds));

        // Logged once per doUpdate call, not once per id.
        SPenSupport.logHeartBeat(mWidgetConfigRetriever.getWidgetName());
    }

    @Override
    @NonNull
    public final String getWidgetSizeParamString() {
        return mWidgetConfigRetriever.getWidgetName();
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // A single id is passed, so only the widget whose options changed (for example after a
        // resize) is redrawn.
        doUpdate(context, appWidgetManager, appWidgetId);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        WidgetOwnersController owners = TuplesAppKt.getApplicationStartComponent().getWidgetOwnersController();
        // With an empty array no editor is opened.
        if (appWidgetIds.length == 0) {
            return;
        }
        SharedPreferences.Editor editor = owners.getPreferences().edit();
        for (int appWidgetId : appWidgetIds) {
            // Keys are the decimal id, so widget 42 removes the entry "42".
            String key = String.valueOf(appWidgetId);
            editor.remove(key);
        }
        // apply writes in the background, so the call does not wait for the disk.
        editor.apply();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();

        // Usage and background-launch tracking run for every broadcast, before the extras check.
        TuplesAppKt.getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus("BROADCAST_RECEIVER_SimpleWidget");

        Bundle extras = intent.getExtras();
        if (extras != null) {
            // A broken bundle throws on unparcelling; such broadcasts are dropped
            try {
                // The value is not used; the read only forces the bundle to unparcel, so a broken
                // bundle fails here instead of in the base provider.
                extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
            } catch (RuntimeException e) {
                new PushException();
                return;
            }
        }

        // Otherwise the base provider dispatches the broadcast to onUpdate, onDeleted, onRestored
        // or onAppWidgetOptionsChanged.
        super.onReceive(context, intent);
    }

    @Override
    public final void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        WidgetOwnersController owners = TuplesAppKt.getApplicationStartComponent().getWidgetOwnersController();
        SharedPreferences.Editor editor = owners.getPreferences().edit();
        ArrayMap idsMap = new ArrayMap();
        for (int oldWidgetId : oldWidgetIds) {
            String key = String.valueOf(oldWidgetId);
            // An old id with no stored entry is read as owner 0 and carried over as 0.
            int ownerId = owners.getPreferences().getInt(key, 0);
            idsMap.put(oldWidgetId, ownerId);
            editor.remove(key);
        }

        // Ids are matched by position, and extra ids are ignored: old [5, 6, 7] with new [11, 12]
        // maps 5 to 11 and 6 to 12, and the owner of 7 is dropped with its removed key.
        int count = Math.min(oldWidgetIds.length, newWidgetIds.length);
        ArrayList pairs = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            pairs.add(new Pair(oldWidgetIds[i], newWidgetIds[i]));
        }
        for (Object element : pairs) {
            Pair<Integer, Integer> idPair = (Pair<Integer, Integer>) element;
            Number oldId = idPair.component1();
            Number newId = idPair.component2();
            // Every old id in the pairs was put into idsMap by the first loop, so this lookup
            // finds a value.
            int ownerId = ((Number) idsMap.get(oldId.intValue())).intValue();
            String newKey = String.valueOf(newId.intValue());
            editor.putInt(newKey, ownerId);
        }
        // Removals of the old keys and writes of the new keys go into one apply.
        editor.apply();
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int... appWidgetIds) {
        // Updates for the given ids, from the system or from another caller, go through doUpdate.
        doUpdate(context, appWidgetManager, appWidgetIds);
    }
}
