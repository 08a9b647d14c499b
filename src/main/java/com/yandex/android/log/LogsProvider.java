/*
 * Every event-logging call the app makes: UI, suggest, push, widget, QR, launch timing and device
 * info events, plus session start and end and error reports. Only logSuggestSearchAction has a
 * default, an empty one; every other method must be implemented, and EmptyLogger implements each
 * with an empty body.
 */
package com.yandex.android.log;

import android.app.Activity;
import android.content.Intent;

import com.yandex.android.permissions.PermissionHelper$RuntimePermissions;

import java.util.List;
import java.util.Map;

import ru.yandex.se.scarab.api.common.RequestId;

public interface LogsProvider {

    /**
     * The launch type and status values are plain strings and an int, so nothing here limits their
     * values.
     */
    void logAppLaunchStatusEvent(RequestId requestId, String str, String str2, int i);

    /**
     * This overload takes an AppLaunchTimingStage, while logFirstAppLaunchTimingEvent takes a raw
     * int stage.
     */
    void logAppLaunchTimingEvent(RequestId requestId, AppLaunchTimingStage appLaunchTimingStage, long j);

    /**
     * The two overloads differ in arity, so a call with three arguments always picks this one and
     * a call with two always picks the boolean form.
     */
    void logAppSettingChangedEvent(int i, Object obj, Object obj2);

    void logAppSettingChangedEvent(int i, boolean z);

    void logAppShortcutSuccessfullyAdded(String str);

    void logBrowserIsOpenedEvent(String str, String str2);

    void logCardPreferencesChangedEvent(String str, String str2);

    /**
     * Arguments bind only by position, and neighbours share types (three floats, three booleans),
     * so a call must follow this exact order to put each value in its place.
     */
    void logDeviceInfo(String str, int i, float f, float f2, float f3, PermissionHelper$RuntimePermissions runtimePermissions, String str2, boolean z, boolean z2, boolean z3, String str3, List list);

    void logExperimentActivation();

    void logExperimentsIds(String str, String str2);

    void logExternalIntentEvent(String str, String str2);

    void logFirstAppLaunchTimingEvent(RequestId requestId, int stage, long requestMuid);

    void logFirstContentShowConditions(Long timePassed, Long screenOnTime, String screenOrientation, String overridePendingTransitionStarted, String zoomInContainerSize, String status, String launchType);

    void logInterceptedUrl(String str, String str2);

    void logKillAnyZombiesIncidentEvent(RequestId requestId, int count);

    void logLockScreenHideDialogEvent(String saveLockScreenRequestExecutor);

    /**
     * Three Metrica variants: a bare event, an event with an attributes map, and
     * logMetricaEventOnly. Each implementation decides what each one records.
     */
    void logMetricaEvent(String str);

    void logMetricaEvent(String str, Map map);

    void logMetricaEventOnly(String str);

    void logMordaActivityEvent();

    void logMordaCardContentHorizontalScroll(String cardViewType, String mordaLocation);

    void logMordaCitySettingsChanged(int screenSettings, boolean isSystem);

    void logMordaContentShowedEvent();

    void logMordaErrorShowed(String errorType, String errorMessage);

    void logMordaPTREvent();

    void logNotificationSettingsChangedEvent(String setting, String screen, boolean enabled);

    void logPushButtonClicked(String name, String content, String version, boolean needUnlock);

    void logPushClicked(String name);

    void logPushDismiss(String type);

    void logPushExpired(String type);

    void logPushIgnored(String name, String type, String screen);

    void logPushPreferencesChangedEvent(String name, String content);

    void logPushReceived(String type, String version);

    void logPushShown(String version);

    void logPushToken(String token);

    void logQrAction(RequestId requestId, String qrType);

    void logQrRecognition(RequestId requestId, String qrType, String qrTypeName, String inputImageType, String authorizationOption);

    void logScreenOrientationChangedEvent(int screen, String where);

    void logShortcutAction(String shortcutName);

    void logShowNextCard(int cardsType, String type);

    void logSuggestAction(String screen, String view, String entryType, String via);

    void logSuggestClosed(String method);

    void logSuggestHistoryRemoved(String screen, String view, String entryType, String details);

    void logSuggestOpened(String method);

    /**
     * The default body is empty, so an implementation that does not override it drops these
     * suggest search events; EmptyLogger relies on this.
     */
    default void logSuggestSearchAction(String selectedPosition, int currentTimeMillis, int suggestRequestCount, boolean suggestSearchInput, Boolean suggestUrlInput, Boolean suggestInput, String suggestListWithoutPersonalWordCount) {
    }

    void logTabManagerPageNavigationEvent(String screen, String view, String entryType);

    /**
     * The overloads differ by a fourth String, so adding or dropping an argument switches which
     * method is called.
     */
    void logUiAction(String screen, String view, String entryType);

    void logUiAction(String screen, String view, String entryType, String state);

    void logUiShownEvent(String screen);

    void logUiTouchEvent(String screen, String view);

    void logUserFontScale(float userFontScale);

    void logVoiceDialogEvent(String screen, String view, String entryType, String details);

    void logWidgetApps(String[] apps);

    void logWidgetCardClickEvent(int id, String screen, String view);

    void logWidgetDataRefreshEvent(boolean isLaunchFromWidgetUpdateTask);

    void logWidgetLifecycleEvent(String screen, String view);

    void logWidgetViewClickEvent(String screen, String view);

    void logActivitiesNavigationEvent(String screen, String view);

    void logActivityOpenEvent(String screen);

    void logYandexDefaultApps(String[] apps);

    /**
     * onStartSession and onEndSession both take the Activity, so an implementation can match each
     * end to its start.
     */
    void onStartSession(Activity activity);

    void onEndSession(Activity activity);

    /**
     * Takes the exception separately from the message, so implementations can report both.
     */
    void reportError(String message, Exception e);

    void reportAppOpen(Intent intent);
}
