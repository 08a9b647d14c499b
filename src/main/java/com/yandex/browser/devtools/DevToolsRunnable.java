/*
 * One Runnable class carries two unrelated tasks, chosen by mKind, which is fixed by the
 * constructor used. Kind 0 replays DevToolsDelegate.executeInputField with the stored text, flag,
 * field and button. Kind 1 builds a device-info record: it reports which of the app's own widget
 * providers have placed widgets, masks the account name, reads screen and display metrics and,
 * when allowed, keyboard data, then passes the values to the LogsProvider and calls
 * setupLoggingAlarm on the owning DeviceInfoLogger. Each constructor sets the fields used only by
 * the other kind to null, so fields and mKind must stay matched.
 */
package com.yandex.browser.devtools;

import com.yandex.browser.report.MainReporter;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;


import coil.size.Dimension;

import com.yandex.android.log.LogsProvider;
import com.yandex.android.log.SessionLoggerJob;
import com.yandex.android.permissions.PermissionHelper$RuntimePermissions;
import com.yandex.android.utils.UiUtils;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Lazy;

import flex.command.Command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import ru.yandex.json.JSONObjectRW;
import ru.yandex.searchplugin.log.deviceinfo.DeviceInfoLogger;
import ru.yandex.searchplugin.utils.AppRuntimeInfoImpl;

public final class DevToolsRunnable
    implements Runnable
{

    /**
     * Kind 0: clear is passed on as executeInputField's typeByChar flag, so true means typing
     * character by character.
     */
    public DevToolsRunnable(DevToolsDelegate devtoolsdelegate, String s, boolean clear, EditText edittext, View view) {
        mKind = 0;
        mDelegate = devtoolsdelegate;
        mSessionLoggerCallback = null;
        mAccountInfo = null;
        mPermissions = null;
        mText = s;
        mClear = clear;
        mEditText = edittext;
        mLaunchButton = view;
    }

    /**
     * Kind 1: the owning DeviceInfoLogger is reached through sessionLoggerCallback, and s and
     * clear are forwarded unchanged to logDeviceInfo.
     */
    public DevToolsRunnable(SessionLoggerJob sessionLoggerCallback, PortalAccountInfo accountInfo, PermissionHelper$RuntimePermissions permissions, String s, boolean clear) {
        mKind = 1;
        mDelegate = null;
        mSessionLoggerCallback = sessionLoggerCallback;
        mAccountInfo = accountInfo;
        mPermissions = permissions;
        mText = s;
        mClear = clear;
        mEditText = null;
        mLaunchButton = null;
    }

    @Override
    public final void run() {
        // Any value other than 0 takes the device-info branch.
        switch (mKind) {
        case 0:
            mDelegate.executeInputField(mText, mClear, mEditText, mLaunchButton);
            return;

        default:
            // The logger comes from the callback's this0 field; if that object is not a
            // DeviceInfoLogger, this cast throws ClassCastException.
            DeviceInfoLogger logger = (DeviceInfoLogger) mSessionLoggerCallback.this0;
            Lazy appRuntimeInfoProvider = logger.mAppRuntimeInfoProvider;
            Context context = logger.mContext;
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            String defaultInputMethod = null;
            Object enabledWidgets;
            try {
                // Only providers from this app's package are considered; any exception in this
                // block, including from these AppWidgetManager calls, is logged to the main
                // reporter and replaced by an empty list.
                Iterable<AppWidgetProviderInfo> installedProviders = widgetManager.getInstalledProvidersForPackage(context.getPackageName(), null);
                ArrayList<ComponentName> providers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(installedProviders, 10));
                for (AppWidgetProviderInfo providerInfo : installedProviders) {
                    providers.add(providerInfo.provider);
                }
                int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(providers, 10));
                // The map starts with at least 16 buckets and keeps the provider list's order.
                LinkedHashMap<ComponentName, int[]> widgetIds = new LinkedHashMap<>(mapCapacity < 16 ? 16 : mapCapacity);
                for (int i = 0; i < providers.size(); i++) {
                    ComponentName provider = providers.get(i);
                    widgetIds.put(provider, widgetManager.getAppWidgetIds(provider));
                }
                // Only providers that have at least one placed widget
                LinkedHashMap<ComponentName, int[]> placedWidgetIds = new LinkedHashMap<>();
                for (Map.Entry<ComponentName, int[]> entry : widgetIds.entrySet()) {
                    // For provider A with ids [5, 7] and provider B with none, only A survives, so
                    // only A's class name is logged.
                    if (entry.getValue().length == 0) {
                        continue;
                    }
                    placedWidgetIds.put(entry.getKey(), entry.getValue());
                }
                Iterable<ComponentName> placedProviders = placedWidgetIds.keySet();
                ArrayList<String> classNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(placedProviders, 10));
                for (ComponentName name : placedProviders) {
                    classNames.add(name.getClassName());
                }
                ArrayList<Object> namesForLogs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(classNames, 10));
                // The list is assigned before it is filled, so if an exception interrupts the
                // loop, the catch replaces the partial list with an empty one.
                enabledWidgets = namesForLogs;
                for (int i = 0; i < classNames.size(); i++) {
                    // Class names go through getNameForLogs instead of being logged raw.
                    namesForLogs.add(JSONObjectRW.getNameForLogs(classNames.get(i)));
                }
            } catch (Exception e) {
                ReportManager.getReporter("main").logError("Failed to access AppWidgetManager API", e);
                enabledWidgets = CollectionsKt.emptyList();
            }
            // The widget event is sent before the device-info record, even when the list is empty.
            MainReporter.logEvent("widgets info", MapsKt.mapOf(new Pair<>("enabled widgets", enabledWidgets)));
            // Only presence is logged: "*" when there is an account with a non-null display name,
            // otherwise null; the name itself is not passed on.
            String accountMask = (mAccountInfo != null ? mAccountInfo.getDisplayName() : null) == null ? null : "*";
            int screenHeight = UiUtils.getScreenSize(context).y;
            DisplayMetrics metrics = null;
            metricsLookup: {
                WindowManager windowManager;
                try {
                    windowManager = (WindowManager) context.getSystemService("window");
                } catch (IllegalStateException e) {
                    // A failed service lookup leaves metrics null, which later becomes 0 for both
                    // xdpi and density.
                    break metricsLookup;
                }
                metrics = new DisplayMetrics();
                // getRealMetrics reports the full display, not just the area left after system
                // bars.
                windowManager.getDefaultDisplay().getRealMetrics(metrics);
            }
            float xdpi;
            float density;
            if (metrics != null) {
                xdpi = metrics.xdpi;
                density = metrics.density;
            } else {
                xdpi = 0.0F;
                density = 0.0F;
            }
            float resolutionFactor = UiUtils.calculateChangedResolutionFactor(context);
            // One flag gates both keyboard fields: when it is false, defaultInputMethod stays null
            // and the enabled list is empty.
            boolean logKeyboardsAllowed = Dimension.logKeyboardsAllowed();
            if (logKeyboardsAllowed) {
                // Set before the read so that a thrown exception leaves "unknown_ime" in place; a
                // null returned by the settings read still replaces it.
                defaultInputMethod = "unknown_ime";
                try {
                    defaultInputMethod = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
                } catch (Exception e) {
                    // keeps the fallback value
                }
            }
            List enabledInputMethods;
            if (logKeyboardsAllowed) {
                InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
                // A missing service and an empty enabled list both give an empty list.
                if (inputMethodManager == null) {
                    enabledInputMethods = Collections.EMPTY_LIST;
                } else {
                    List<InputMethodInfo> enabledInputMethodList = inputMethodManager.getEnabledInputMethodList();
                    if (Safe.isEmpty(enabledInputMethodList)) {
                        enabledInputMethods = Collections.EMPTY_LIST;
                    } else {
                        ArrayList<String> packageNames = new ArrayList<>(enabledInputMethodList.size());
                        for (InputMethodInfo inputMethodInfo : enabledInputMethodList) {
                            // One package name per enabled input method, so a package providing
                            // two methods appears twice.
                            packageNames.add(inputMethodInfo.getPackageName());
                        }
                        enabledInputMethods = packageNames;
                    }
                }
            } else {
                enabledInputMethods = Collections.EMPTY_LIST;
            }
            LogsProvider logsProvider = Command.getLogsProvider();
            ((AppRuntimeInfoImpl) appRuntimeInfoProvider.get()).getClass();
            ((AppRuntimeInfoImpl) appRuntimeInfoProvider.get()).getClass();
            boolean areWeAssistant = logger.mAssistantHelper.getAreWeAssistant();
            PortalAccountInfo currentAccount = logger.mPlusSubscriptionInfoProvider.accountProvider.getAccountInfo();
            // No current account counts as no Plus.
            boolean hasPlus = currentAccount != null ? currentAccount.getHasPlus() : false;
            logsProvider.logDeviceInfo(accountMask, screenHeight, xdpi, density, resolutionFactor, mPermissions, mText,
                    areWeAssistant, mClear, hasPlus, defaultInputMethod, enabledInputMethods);
            logger.setupLoggingAlarm();
            return;
        }
    }

    /**
     * 0 for the input-field constructor and 1 for the device-info constructor.
     */
    private final int mKind;
    private final DevToolsDelegate mDelegate;
    private final SessionLoggerJob mSessionLoggerCallback;
    private final PortalAccountInfo mAccountInfo;
    private final PermissionHelper$RuntimePermissions mPermissions;
    private final boolean mClear;
    private final EditText mEditText;
    private final View mLaunchButton;
    private final String mText;
}
