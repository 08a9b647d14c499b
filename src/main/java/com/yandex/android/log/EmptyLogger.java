/*
 * Implements both Logger and LogsProvider with empty bodies, so it can be passed wherever either
 * is required while dropping each call. It keeps no state, every method ignores its arguments and
 * returns at once, and calls in any order or from any thread have no effect. It does not override
 * logSuggestSearchAction, so that call uses the interface's empty default.
 */
package com.yandex.android.log;

import android.app.Activity;
import android.content.Intent;

import com.yandex.android.permissions.PermissionHelper$RuntimePermissions;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import ru.yandex.se.scarab.api.common.RequestId;

/**
 * No fields and no constructor, so every instance behaves the same.
 */
public final class EmptyLogger implements Logger, LogsProvider {
    /**
     * The delegate is not stored, so later logging calls still do nothing.
     */
    @Override
    public final void setLoggerDelegate(MetricaLoggerDelegate loggerDelegate) {
    }

    /**
     * The uid is dropped, and no later event carries it.
     */
    @Override
    public final void setYandexUid(String yandexUid) {
    }

    @Override
    public final void setDebugLogsState() {
    }

    /**
     * The provider is never called, so nothing here waits for Metrica.
     */
    @Override
    public final void setWaitForMetrica(Provider provider) {
    }

    /**
     * The error is discarded, not rethrown, so callers see no failure and nothing is reported.
     */
    @Override
    public final void reportError(String message, Exception e) {
    }

    /**
     * The intent is never read, so a null intent is accepted too.
     */
    @Override
    public final void reportAppOpen(Intent intent) {
    }

    @Override
    public final void logMetricaEvent(String event) {
    }

    @Override
    public final void logMetricaEventOnly(String event) {
    }

    /**
     * The attributes map is neither read nor copied; the caller may keep changing it afterwards.
     */
    @Override
    public final void logMetricaEvent(String event, Map attributes) {
    }

    /**
     * Start and end calls need not be paired, since no session state is kept between them.
     */
    @Override
    public final void onStartSession(Activity activity) {
    }

    @Override
    public final void onEndSession(Activity activity) {
    }

    /**
     * Both logUiAction overloads are empty, so it makes no difference which one a caller picks.
     */
    @Override
    public final void logUiAction(String screen, String view, String state, String entryType) {
    }

    @Override
    public final void logUiAction(String screen, String view, String entryType) {
    }

    @Override
    public final void logSuggestAction(String screen, String view, String entryType, String via) {
    }

    @Override
    public final void logAppShortcutSuccessfullyAdded(String shortcutName) {
    }

    @Override
    public final void logShortcutAction(String shortcutName) {
    }

    @Override
    public final void logMordaCardContentHorizontalScroll(String cardViewType, String mordaLocation) {
    }

    @Override
    public final void logMordaActivityEvent() {
    }

    @Override
    public final void logMordaContentShowedEvent() {
    }

    @Override
    public final void logMordaPTREvent() {
    }

    @Override
    public final void logMordaErrorShowed(String errorType, String errorMessage) {
    }

    /**
     * Neither the int setting nor the flag is checked; any value, including out-of-range ints, is
     * ignored.
     */
    @Override
    public final void logMordaCitySettingsChanged(int screenSettings, boolean isSystem) {
    }

    @Override
    public final void logExperimentActivation() {
    }

    @Override
    public final void logSuggestOpened(String method) {
    }

    @Override
    public final void logSuggestClosed(String method) {
    }

    @Override
    public final void logSuggestHistoryRemoved(String screen, String view, String entryType, String state) {
    }

    @Override
    public final void logVoiceDialogEvent(String screen, String view, String entryType, String where) {
    }

    @Override
    public final void logBrowserIsOpenedEvent(String screen, String view) {
    }

    @Override
    public final void logInterceptedUrl(String screen, String view) {
    }

    @Override
    public final void logUiShownEvent(String screen) {
    }

    @Override
    public final void logUiTouchEvent(String screen, String view) {
    }

    @Override
    public final void logTabManagerPageNavigationEvent(String screen, String view, String entryType) {
    }

    @Override
    public final void logActivityOpenEvent(String screen) {
    }

    @Override
    public final void logExternalIntentEvent(String screen, String view) {
    }

    @Override
    public final void logActivitiesNavigationEvent(String screen, String view) {
    }

    /**
     * The card id is ignored; zero or negative ids cause no error.
     */
    @Override
    public final void logWidgetCardClickEvent(int id, String screen, String view) {
    }

    @Override
    public final void logWidgetDataRefreshEvent(boolean isLaunchFromWidgetUpdateTask) {
    }

    @Override
    public final void logWidgetLifecycleEvent(String screen, String view) {
    }

    @Override
    public final void logWidgetViewClickEvent(String screen, String view) {
    }

    /**
     * Both overloads ignore their arguments, so null where and view objects are accepted.
     */
    @Override
    public final void logAppSettingChangedEvent(int screen, Object where, Object view) {
    }

    @Override
    public final void logAppSettingChangedEvent(int screen, boolean view) {
    }

    @Override
    public final void logNotificationSettingsChangedEvent(String setting, String screen, boolean enabled) {
    }

    @Override
    public final void logScreenOrientationChangedEvent(int screen, String where) {
    }

    @Override
    public final void logExperimentsIds(String screen, String view) {
    }

    @Override
    public final void logLockScreenHideDialogEvent(String screen) {
    }

    @Override
    public final void logCardPreferencesChangedEvent(String platform, String eventType) {
    }

    @Override
    public final void logPushPreferencesChangedEvent(String name, String content) {
    }

    @Override
    public final void logShowNextCard(int cardsType, String startTimer) {
    }

    @Override
    public final void logPushShown(String version) {
    }

    @Override
    public final void logPushClicked(String name) {
    }

    @Override
    public final void logPushDismiss(String type) {
    }

    @Override
    public final void logPushIgnored(String name, String type, String screen) {
    }

    /**
     * The token is dropped and not stored.
     */
    @Override
    public final void logPushToken(String token) {
    }

    @Override
    public final void logPushButtonClicked(String name, String content, String version, boolean needUnlock) {
    }

    @Override
    public final void logPushReceived(String type, String version) {
    }

    @Override
    public final void logPushExpired(String type) {
    }

    @Override
    public final void logUserFontScale(float userFontScale) {
    }

    /**
     * All twelve arguments are ignored and none is checked for null, so partial device data causes
     * no error.
     */
    @Override
    public final void logDeviceInfo(String deviceName, int display, float sdkVersion, float appWidthDpOrientation, float fontScale, PermissionHelper$RuntimePermissions deviceDisplayCutoutTypesOrientation, String yandexBrowserVersion, boolean yandexAppsInstalledNamesRuntimePermissionsEnabled, boolean yandexMapsInstalled, boolean yandexNaviInstalled, String yandexTaxiInstalled, List yandexMusicInstalled) {
    }

    @Override
    public final void logQrRecognition(RequestId requestId, String qrType, String qrTypeName, String inputImageType, String authorizationOption) {
    }

    @Override
    public final void logQrAction(RequestId requestId, String qrType) {
    }

    /**
     * The stage's mStageName is never read, and requestMuid may be any long.
     */
    @Override
    public final void logAppLaunchTimingEvent(RequestId requestId, AppLaunchTimingStage stage, long requestMuid) {
    }

    /**
     * The int stage is ignored like the rest, so no range applies to it here.
     */
    @Override
    public final void logFirstAppLaunchTimingEvent(RequestId requestId, int stage, long requestMuid) {
    }

    @Override
    public final void logAppLaunchStatusEvent(RequestId requestId, String parasailType, String launchType, int temperature) {
    }

    /**
     * A null or empty array is accepted, because the array is never read.
     */
    @Override
    public final void logYandexDefaultApps(String[] apps) {
    }

    @Override
    public final void logWidgetApps(String[] apps) {
    }

    /**
     * The count is not checked; zero or negative counts cause no error.
     */
    @Override
    public final void logKillAnyZombiesIncidentEvent(RequestId requestId, int count) {
    }

    /**
     * The boxed Long values may be null; nothing here unboxes them, so no NullPointerException can
     * occur.
     */
    @Override
    public final void logFirstContentShowConditions(Long timePassed, Long screenOnTime, String screenOrientation, String overridePendingTransitionStarted, String zoomInContainerSize, String status, String launchType) {
    }
}
