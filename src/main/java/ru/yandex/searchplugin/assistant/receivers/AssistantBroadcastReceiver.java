/*
 * Handles broadcasts from the 4x4 widget and picks its behaviour by the intent action. Closing the
 * battery disclaimer opens the launcher of a known battery saver app. A refresh click requests new
 * widget data. A next-page tap logs the tap and schedules a widget job. The automatic next-page
 * action cancels its pending alarm. A card tap logs the click and hands the card URI to the URI
 * handler. Disclaimer flags are read from widget preferences before the switch, and every action
 * that leaves the switch by break marks all disclaimers skipped if either flag was unset.
 */
package ru.yandex.searchplugin.assistant.receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.camera.core.LoggerApp;

import com.yandex.android.log.LogsProvider;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.ComponentsUsage;
import com.yandex.browser.uri.handler.UriHandlerManager;

import flex.command.Command;

import kotlin.TuplesAppKt;

import org.chromium.ui.base.SPenSupport;

import ru.rustore.sdk.pushclient.credentials.d;
import ru.yandex.json.HomeMapperUtils;
import ru.yandex.searchplugin.BigWidgetJobService;
import ru.yandex.searchplugin.DebugDataConsumerProxy;
import ru.yandex.searchplugin.utils.Device;
import ru.yandex.searchplugin.utils.JobServiceUtils;
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences;

public class AssistantBroadcastReceiver extends BroadcastReceiver {

    /**
     * Intents with a null action are ignored after the launch tracking and debug log, which run
     * for every intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentsUsage.setComponentsUsed();
        TuplesAppKt.getApplicationStartComponent().cacheAppPerformanceStatsManagerImpl().trackBackgroundLaunchStatus("BROADCAST_RECEIVER_AssistantBroadcastReceiver");
        DebugDataConsumerProxy.getInstance().log("AssistantBroadcastReceiver.onReceive", intent);
        String action = intent.getAction();
        if (action != null) {
            BigWidgetPreferences preferences = BigWidgetPreferences.getInstance(context);
            // True when either skip flag is false or absent; e.g. migration flag set but battery
            // flag missing gives true, so HIDE_DISCLAIMER becomes 1 and skipAllDisclaimers runs
            // after the switch.
            boolean isFirstLaunch = !((SharedPreferences) preferences.mPreferences).getBoolean("should_skip_migration_helper", false)
                    || !((SharedPreferences) preferences.mPreferences).getBoolean("should_skip_battery_disclaimer", false);
            switch (action) {
                // These actions do nothing here and only fall through to the disclaimer step below
                // the switch.
                case "ru.yandex.searchplugin.viewport.ACTION_STUB":
                case "ru.yandex.searchplugin.viewport.ACTION_REINSTALL_DISCLAIMER_CLOSE":
                    break;
                case "ru.yandex.searchplugin.viewport.ACTION_BATTERY_DISCLAIMER_CLOSE":
                    // Resolve the cached index of the installed battery saver app lazily
                    if (Device.sCachedIntensiveBatterySaverIndex == -1) {
                        Device.hasIntensiveBatterySaver(context);
                    }
                    int saverIndex = Device.sCachedIntensiveBatterySaverIndex;
                    String packageName = null;
                    // Only indices 0 to 2 are read from the package table; -1 or any other value
                    // leaves packageName null, so nothing is launched.
                    if (saverIndex >= 0 && saverIndex < 3) {
                        packageName = Device.INTENSIVE_BATTERY_SAVER_PACKAGE_NAMES[saverIndex];
                    }
                    if (packageName != null) {
                        Intent startIntent = Device.getLauncherIntent(context, packageName, null);
                        if (startIntent != null) {
                            Device.safeStartActivity(context, startIntent, true);
                        }
                    }
                    break;
                case "ru.yandex.searchplugin.viewport.ACTION_COLLECT_NEW_DATA_MANUALLY":
                    Command.getLogsProvider().logWidgetViewClickEvent("SIZE_4X4", "REFRESH");
                    // The first flag is true for this manual refresh, whereas the boot receiver
                    // and the job service pass false.
                    d.getInstance(context)
                            .requestWidgetDataCollection(true, false);
                    break;
                case "ru.yandex.searchplugin.viewport.ACTION_SHOW_NEXT_PAGE_AUTOMATICALLY":
                    AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    Intent i = new Intent(context, AssistantBroadcastReceiver.class);
                    i.setAction("ru.yandex.searchplugin.viewport.ACTION_SHOW_NEXT_PAGE_AUTOMATICALLY");
                    // The action and data URI must match the alarm's PendingIntent for
                    // AlarmManager.cancel to find it, since that matching compares action, data
                    // and component but not extras.
                    i.setData(new Uri.Builder().authority(context.getPackageName()).encodedPath("assistant").build());
                    PendingIntent broadcastIntent = LoggerApp.getBroadcast(context, 0, i, PendingIntent.FLAG_CANCEL_CURRENT);

                    if (alarm != null && broadcastIntent != null) {
                        try {
                            // Any failure while cancelling is swallowed so the receiver still
                            // returns normally.
                            alarm.cancel(broadcastIntent);
                        } catch (Exception ignored) {
                            // no op
                        }
                    }
                    // Returns instead of breaking, so this action never reaches
                    // skipAllDisclaimers.
                    return;
                case "ru.yandex.searchplugin.viewport.ACTION_SHOW_NEXT_PAGE":
                    Uri actionUri = intent.getData();
                    if (actionUri == null) {
                        break;
                    }

                    // A missing or non-numeric bar number makes parseInt throw
                    // NumberFormatException, which is not caught in this method.
                    int direction = Integer.parseInt(
                            actionUri.getQueryParameter("YANDEX_ASSISTANT_BAR_NUMBER"));
                    SPenSupport.logWidgetFirstClick("4x4");
                    actionUri = intent.getData();
                    if (actionUri != null) {
                        String cardIdString = actionUri.getQueryParameter("card_id");
                        int cardId = (cardIdString == null) ? -1 : Integer.parseInt(cardIdString);
                        String cardType = actionUri.getQueryParameter("card_class");
                        // The show-next-card event is logged only when both card_id and card_class
                        // are present; request_id may still be null.
                        if (cardId != -1 && cardType != null) {
                            String requestId = actionUri.getQueryParameter("request_id");
                            Command.getLogsProvider().logShowNextCard(cardId, requestId);
                        }
                    }
                    // Capacity 2 fits the two keys; HIDE_DISCLAIMER is 1 when isFirstLaunch, e.g.
                    // 1 on a fresh install where neither skip flag exists yet.
                    PersistableBundle jobExtras = new PersistableBundle(2);
                    jobExtras.putInt("BAR_NUMBER", direction);
                    jobExtras.putInt("HIDE_DISCLAIMER", isFirstLaunch ? 1 : 0);
                    // No completion callback is passed, so scheduling runs fire-and-forget.
                    JobServiceUtils.scheduleJobAsync(context, BigWidgetJobService.createJob(context, 1164512216, jobExtras, 0),
                            null);
                    break;
                case "ru.yandex.searchplugin.viewport.ACTION_ROLE":
                    actionUri = intent.getData();
                    if (actionUri == null) {
                        break;
                    }

                    LogsProvider logsProvider = Command.getLogsProvider();
                    // The shortcut action is logged only for localapp URIs, using the authority or
                    // "Unknown" when the URI has none.
                    if ("localapp".equalsIgnoreCase(actionUri.getScheme())) {
                        String authority;
                        if ("localapp".equalsIgnoreCase(actionUri.getScheme())) {
                            authority = actionUri.getAuthority();
                        } else {
                            authority = null;
                        }
                        logsProvider.logShortcutAction(authority != null ? authority : "Unknown");
                    }
                    String uuid = actionUri.getQueryParameter("assistant_request_id");
                    String cardType = actionUri.getQueryParameter("assistant_card_type");
                    // assistant_inner_position must parse as an int or NumberFormatException
                    // escapes; card type and request id may be null and are logged as they are.
                    final int innerPosition = Integer
                            .parseInt(actionUri.getQueryParameter("assistant_inner_position"));
                    logsProvider.logWidgetCardClickEvent(innerPosition, cardType, uuid);

                    SPenSupport.logWidgetFirstClick("4x4");

                    UriHandlerManager uriHandlerManager =
                            ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).accessUriHandlerManager();
                    // The extras carry clid info copied from the incoming intent plus
                    // EXTRA_URI_HANDLER_FROM set to 1, marking the widget as the source.
                    Bundle extras = new Bundle();
                    Device.copyClidInfo(intent, extras);
                    extras.putInt("EXTRA_URI_HANDLER_FROM", 1);
                    uriHandlerManager.handleUriWithResult(actionUri, extras);
                    HomeMapperUtils.logApplicationStartImpl("WIDGET_4X4", HomeMapperUtils.getDestination(intent));
                    break;
                default:
                    return;
            }
            // Reached only through a break; the early returns above skip it, so disclaimers are
            // marked skipped once any handled widget action arrives while a flag is unset.
            if (isFirstLaunch) {
                preferences.skipAllDisclaimers();
            }
        }
    }
}
