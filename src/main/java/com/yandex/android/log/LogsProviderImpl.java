/*
 * Implements the LogsProvider calls, turning each into one of two outputs. One output is an event
 * builder stamped with the session logger's timestamp, user id and application and handed to
 * SessionLoggerImpl.offer. The other is an AppMetrica call. The SessionLoggerImpl comes from the
 * single ThreadSafeLazy field and is resolved again on each call rather than kept here. Every
 * AppMetrica path, and session start and end, first checks the session logger's
 * MetricaLoggerDelegate and its optional boolean Provider. The metric-event methods also record
 * each event in a MetricaEventsHistogramRecorder, whose histograms onEndSession records; several
 * UI events instead go through logAsync, which posts work to the session logger's handler.
 */
package com.yandex.android.log;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.app.Activity;
import android.content.Intent;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.android.appanalytics.AppAnalytics$SingletonHolder;
import com.yandex.android.common.logger.Log;
import com.yandex.android.permissions.PermissionHelper$RuntimePermissions;
import com.yandex.browser.base.lazy.ThreadSafeLazy;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.report.reporter.ReferrerReporter$2;
import com.yandex.qrscanner.google.QrWifiData;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

import ru.yandex.se.scarab.api.common.Event;
import ru.yandex.se.scarab.api.common.RequestId;
import ru.yandex.se.scarab.api.common.ScarabObjectCreationException;
import ru.yandex.se.scarab.api.common.factory.RequestIdFactory;
import ru.yandex.se.scarab.api.common.impl.FailureEventBuilder;
import ru.yandex.se.scarab.api.mobile.impl.DataRefreshWidgetEventBuilder;
import ru.yandex.se.scarab.api.mobile.impl.DeviceInfoEvent21Builder;
import ru.yandex.se.scarab.api.mobile.impl.ImageSearchQrRecognitionEventBuilder;
import ru.yandex.se.scarab.api.mobile.impl.MordaActivityEventBuilder;
import ru.yandex.se.scarab.api.mobile.impl.MordaCardsOrderEvent2Builder;
import ru.yandex.se.scarab.api.mobile.impl.MordaPtrEventBuilder;
import ru.yandex.se.scarab.api.mobile.impl.SearchAppIncidentEventBuilder;
import ru.yandex.se.scarab.api.mobile.impl.SuggestEvent2Builder;
import ru.yandex.se.scarab.api.mobile.impl.TimingEventBuilder;
import ru.yandex.se.scarab.api.mobile.impl.TrashEventBuilder;
import ru.yandex.se.scarab.api.mobile.impl.UiActionEvent2Builder;
import ru.yandex.se.scarab.api.mobile.impl.UiTouchEventBuilder;
import ru.yandex.se.scarab.api.mobile.impl.VoiceDialogEvent3Builder;

/**
 * Apart from the lazy session logger, the class keeps no state of its own. Each method builds a
 * fresh builder or map per call, so concurrent calls share only what SessionLoggerImpl and the
 * delegate hold.
 */
public final class LogsProviderImpl implements LogsProvider {
    /**
     * Lazily supplies the SessionLoggerImpl that every method casts to and uses. Most methods read
     * it through impl.getValue(); createAppShortcutsAction and logAsync call get() instead. Both
     * results are cast to SessionLoggerImpl, so any other type fails with ClassCastException.
     */
    public final ThreadSafeLazy mSessionLoggerProvider;

    /**
     * The three-argument form fills the missing details with null and goes through the
     * four-argument logUiAction. That in turn posts the work asynchronously through logAsync
     * rather than building an event on the calling thread.
     */
    @Override
    public final void logUiAction(String screen, String element, String action) {
        logUiAction(screen, element, action, null);
    }

    /**
     * The enum stage is turned into its toString() text, and the process is fixed to "APPLAUNCH"
     * before delegating to the string-based overload. A null appLaunchTimingStage throws
     * NullPointerException here, before any event is built.
     */
    @Override
    public final void logAppLaunchTimingEvent(RequestId mobileSessionId,
            AppLaunchTimingStage appLaunchTimingStage, long time) {
        logAppLaunchTimingEvent(mobileSessionId, appLaunchTimingStage.toString(), time,
                "APPLAUNCH");
    }

    /**
     * Sends the omnibox text as the value of the fixed event name "ssdk_omnibox_text_logger". It
     * first records the same pair in the histogram recorder so that both sinks see identical
     * events. Nothing happens when the session logger has no delegate.
     */
    @Override
    public final void logMetricaEvent(String omniboxText) {
        MetricaLoggerDelegate featureConfigurator =
                ((SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue()).mLoggerDelegate;
        if (featureConfigurator != null) {
            // Reporting is allowed only when the delegate's flag is absent or enabled.
            Provider provider = (Provider) featureConfigurator.abConfig;
            if (provider == null || ((Boolean) provider.get()).booleanValue()) {
                ((MetricaEventsHistogramRecorder) ((Provider) featureConfigurator.state).get())
                        .addLoggedEvent("ssdk_omnibox_text_logger", omniboxText);
                AppMetrica.reportEvent("ssdk_omnibox_text_logger", omniboxText);
            }
        }
    }

    /**
     * Only the new state is known, so the old value is taken as its opposite. For example,
     * enabled=true is reported as old "false" and new "true" once the general overload applies
     * String.valueOf.
     */
    @Override
    public final void logAppSettingChangedEvent(int setting, boolean enabled) {
        logAppSettingChangedEvent(setting, Boolean.valueOf(!enabled), Boolean.valueOf(enabled));
    }

    /**
     * The lazy value is stored unresolved, so creating this provider does not build the session
     * logger; the first logging call does.
     */
    public LogsProviderImpl(ThreadSafeLazy threadSafeLazy) {
        this.mSessionLoggerProvider = threadSafeLazy;
    }

    /**
     * Builds one shortcut-action event per scope, stamped with the session logger's timestamp,
     * user id and application, but does not offer them. Callers such as logWidgetApps and
     * logYandexDefaultApps offer each element themselves.
     */
    public final ArrayList createAppShortcutsAction(String[] scopes) {
        SessionLoggerImpl sessionLoggerImpl = (SessionLoggerImpl) this.mSessionLoggerProvider.get();
        ArrayList arrayList = new ArrayList();
        // Scopes keep their input order in the returned list. An empty array yields an empty list,
        // so nothing is later offered, and a null array throws NullPointerException.
        for (String scope : scopes) {
            MordaPtrEventBuilder mordaPtrEventBuilder =
                    new MordaPtrEventBuilder(11);
            // The result is discarded; the call only forces a NullPointerException here if the
            // session logger were null, before any builder field is set.
            sessionLoggerImpl.getClass();
            mordaPtrEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
            mordaPtrEventBuilder.sender = sessionLoggerImpl.provideUserId();
            mordaPtrEventBuilder.application =
                    sessionLoggerImpl.mApplication;
            mordaPtrEventBuilder.scope = scope;
            arrayList.add(mordaPtrEventBuilder);
        }
        return arrayList;
    }

    /**
     * Builds a trash event carrying the caller's action and params plus the standard timestamp,
     * user id and application header, then offers it. The same shape repeats in the other
     * trash-event methods, which differ only in the builder's constructor argument.
     */
    @Override
    public final void logActivitiesNavigationEvent(String trashAction, String trashParams) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TrashEventBuilder trashEventBuilder =
                new TrashEventBuilder(1);
        sessionLoggerImpl.getClass();
        trashEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        trashEventBuilder.sender = sessionLoggerImpl.provideUserId();
        trashEventBuilder.application = sessionLoggerImpl.mApplication;
        trashEventBuilder.trashParams = trashParams;
        trashEventBuilder.trashAction = trashAction;
        // Offering is always the last step, so the event is handed over only after every field has
        // been filled in. Moving this call earlier would pass along a partly built event.
        sessionLoggerImpl.offer(trashEventBuilder);
    }

    /**
     * Unlike the other builders, this one takes the application from the caller instead of the
     * session logger's mApplication. The value passed in is what ends up in the event's
     * application field.
     */
    @Override
    public final void logActivityOpenEvent(String application) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MordaActivityEventBuilder mordaActivityEventBuilder =
                new MordaActivityEventBuilder(2);
        mordaActivityEventBuilder.sender = sessionLoggerImpl.provideUserId();
        mordaActivityEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        mordaActivityEventBuilder.application = application;
        sessionLoggerImpl.offer(mordaActivityEventBuilder);
    }

    /**
     * Records a status rather than a duration. The int status goes through
     * PlayerSpeed$EnumUnboxingLocalUtility.name$1 before it is stored in the time field, alongside
     * the caller's process, stage and mobile session id.
     */
    @Override
    public final void logAppLaunchStatusEvent(RequestId mobileSessionId, String process, String stage,
            int status) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TimingEventBuilder timingEventBuilder =
                new TimingEventBuilder(1);
        timingEventBuilder.sender = sessionLoggerImpl.provideUserId();
        timingEventBuilder.application = sessionLoggerImpl.mApplication;
        timingEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        timingEventBuilder.process = process;
        timingEventBuilder.stage = stage;
        timingEventBuilder.mobileSessionId = mobileSessionId;
        timingEventBuilder.time = PlayerSpeed$EnumUnboxingLocalUtility.name$1(status);
        sessionLoggerImpl.offer(timingEventBuilder);
    }

    /**
     * Shared by both launch-timing paths: the enum overload passes process "APPLAUNCH" and
     * logFirstAppLaunchTimingEvent passes "FIRST_APPLAUNCH". The elapsed time is stored as given,
     * with no unit conversion.
     */
    public final void logAppLaunchTimingEvent(RequestId mobileSessionId, String stage, long time,
            String process) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TimingEventBuilder timingEventBuilder =
                new TimingEventBuilder(0);
        timingEventBuilder.sender = sessionLoggerImpl.provideUserId();
        timingEventBuilder.application = sessionLoggerImpl.mApplication;
        timingEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        timingEventBuilder.process = process;
        timingEventBuilder.stage = stage;
        timingEventBuilder.time = time;
        timingEventBuilder.mobileSessionId = mobileSessionId;
        sessionLoggerImpl.offer(timingEventBuilder);
    }

    /**
     * Reports a single changed device setting as an old/new pair. The pair is placed in whichever
     * builder field the setting selects, and the event is then offered with the standard header.
     */
    @Override
    public final void logAppSettingChangedEvent(int setting, Object oldValue, Object newValue) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        DeviceInfoEvent21Builder deviceInfoEvent21Builder =
                new DeviceInfoEvent21Builder(1);
        // String.valueOf turns a null value into the text "null" instead of throwing. A setting
        // that was previously unset therefore still yields a pair.
        String oldValueString = String.valueOf(oldValue);
        String newValueString = String.valueOf(newValue);
        QrWifiData qrWifiData = new QrWifiData(oldValueString, newValueString, 3);
        // The changed setting decides which field carries the old/new value pair.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(setting)) {
            case 0:
                deviceInfoEvent21Builder.login = qrWifiData;
                break;
            // This case attaches the pair to no field, yet it still breaks out and offers an event
            // carrying only the header.
            case 1:
                break;
            case 2:
                deviceInfoEvent21Builder.screen = qrWifiData;
                break;
            case 3:
                deviceInfoEvent21Builder.abi = qrWifiData;
                break;
            case 4:
                deviceInfoEvent21Builder.notificationChannelStatus = qrWifiData;
                break;
            case 5:
                deviceInfoEvent21Builder.activeKeyboard = qrWifiData;
                break;
            case 6:
                deviceInfoEvent21Builder.xdpi = qrWifiData;
                break;
            case 7:
                deviceInfoEvent21Builder.changedResolutionFactor = qrWifiData;
                break;
            case 8:
                deviceInfoEvent21Builder.density = qrWifiData;
                break;
            case 9:
                deviceInfoEvent21Builder.offlineSearchEnabled = qrWifiData;
                break;
            case 10:
                deviceInfoEvent21Builder.yabroSupported = qrWifiData;
                break;
            case 11:
                deviceInfoEvent21Builder.permissionReadExternalStorage = qrWifiData;
                break;
            case 12:
                deviceInfoEvent21Builder.permissionWriteExternalStorage = qrWifiData;
                break;
            case 13:
                deviceInfoEvent21Builder.permissionRecordAudio = qrWifiData;
                break;
            case 14:
                deviceInfoEvent21Builder.permissionAccessCoarseLocation = qrWifiData;
                break;
            case 15:
                deviceInfoEvent21Builder.permissionAccessFineLocation = qrWifiData;
                break;
            case 16:
                deviceInfoEvent21Builder.permissionCamera = qrWifiData;
                break;
            case 17:
                deviceInfoEvent21Builder.permissionVibrate = qrWifiData;
                break;
            case 18:
                deviceInfoEvent21Builder.permissionReadPhoneState = qrWifiData;
                break;
            case 19:
                deviceInfoEvent21Builder.permissionReadCallLog = qrWifiData;
                break;
            case 20:
                deviceInfoEvent21Builder.permissionReadContacts = qrWifiData;
                break;
            case 21:
                deviceInfoEvent21Builder.isDefaultAssistant = qrWifiData;
                break;
            case 22:
                deviceInfoEvent21Builder.plusEnabled = qrWifiData;
                break;
            case 23:
                deviceInfoEvent21Builder.isDefaultBrowser = qrWifiData;
                break;
            case 24:
                deviceInfoEvent21Builder.mordaNgEnabled = qrWifiData;
                break;
            case 25:
                deviceInfoEvent21Builder.enabledKeyboards = qrWifiData;
                break;
            // Settings that reach this branch with a value from 1 to 26 return at once. No event
            // is offered for them.
            default:
                switch (setting) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                        return;
                    default:
                        throw null;
                }
        }
        // The header is written only after the switch. It is reached solely through a break, so
        // the early-return cases never touch the session logger's timestamp or user id.
        sessionLoggerImpl.getClass();
        deviceInfoEvent21Builder.timestamp = SessionLoggerImpl.provideTimestamp();
        deviceInfoEvent21Builder.sender = sessionLoggerImpl.provideUserId();
        deviceInfoEvent21Builder.application = sessionLoggerImpl.mApplication;
        sessionLoggerImpl.offer(deviceInfoEvent21Builder);
    }

    /**
     * Records that one app shortcut was added for the given scope, as a single offered event. For
     * a batch, see createAppShortcutsAction.
     */
    @Override
    public final void logAppShortcutSuccessfullyAdded(String scope) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MordaPtrEventBuilder mordaPtrEventBuilder =
                new MordaPtrEventBuilder(1);
        mordaPtrEventBuilder.application = sessionLoggerImpl.mApplication;
        mordaPtrEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        mordaPtrEventBuilder.sender = sessionLoggerImpl.provideUserId();
        mordaPtrEventBuilder.scope = scope;
        sessionLoggerImpl.offer(mordaPtrEventBuilder);
    }

    /**
     * Defers logging: it captures the name, the caller's timestamp and any extra arguments in a
     * ReferrerReporter$2 task and posts it to the session logger's handler. The caller returns
     * without waiting for that work.
     */
    public final void logAsync(String eventName, long time, Object... args) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.get();
        // The task holds a reference to this provider along with the arguments, so whatever it
        // runs later can call back into this instance. The varargs array is passed in as it
        // stands.
        ReferrerReporter$2 task =
                new ReferrerReporter$2(this, eventName, time, args);
        sessionLoggerImpl.mSessionLoggerHandler.post(task);
    }

    /**
     * Same trash-event shape as the navigation event: caller-supplied action and params plus the
     * standard header, then offered.
     */
    @Override
    public final void logBrowserIsOpenedEvent(String trashAction, String trashParams) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TrashEventBuilder trashEventBuilder =
                new TrashEventBuilder(2);
        sessionLoggerImpl.getClass();
        trashEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        trashEventBuilder.sender = sessionLoggerImpl.provideUserId();
        trashEventBuilder.application = sessionLoggerImpl.mApplication;
        trashEventBuilder.trashAction = trashAction;
        trashEventBuilder.trashParams = trashParams;
        sessionLoggerImpl.offer(trashEventBuilder);
    }

    /**
     * Trash event for card preference changes, built and offered the same way as the other trash
     * events.
     */
    @Override
    public final void logCardPreferencesChangedEvent(String trashAction, String trashParams) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TrashEventBuilder trashEventBuilder =
                new TrashEventBuilder(3);
        sessionLoggerImpl.getClass();
        trashEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        trashEventBuilder.sender = sessionLoggerImpl.provideUserId();
        trashEventBuilder.application = sessionLoggerImpl.mApplication;
        trashEventBuilder.trashAction = trashAction;
        trashEventBuilder.trashParams = trashParams;
        sessionLoggerImpl.offer(trashEventBuilder);
    }

    /**
     * Sends one full device snapshot in a single offered event. Most values come from the caller,
     * while several fields get fixed values here instead of measured ones.
     */
    @Override
    public final void logDeviceInfo(String login, int screen, float xdpi, float density,
            float changedResolutionFactor, PermissionHelper$RuntimePermissions permissions,
            String notificationChannelStatus, boolean isDefaultAssistant, boolean isDefaultBrowser,
            boolean plusEnabled, String activeKeyboard, List enabledKeyboards) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        DeviceInfoEvent21Builder deviceInfoEvent21Builder =
                new DeviceInfoEvent21Builder(0);
        sessionLoggerImpl.getClass();
        deviceInfoEvent21Builder.timestamp = SessionLoggerImpl.provideTimestamp();
        deviceInfoEvent21Builder.sender = sessionLoggerImpl.provideUserId();
        deviceInfoEvent21Builder.application = sessionLoggerImpl.mApplication;
        // The builder expects the screen as text, so the int is converted with Integer.toString.
        // For example, 2 becomes "2".
        deviceInfoEvent21Builder.screen = Integer.toString(screen);
        deviceInfoEvent21Builder.xdpi = xdpi;
        deviceInfoEvent21Builder.density = density;
        deviceInfoEvent21Builder.changedResolutionFactor = changedResolutionFactor;
        deviceInfoEvent21Builder.login = login;
        deviceInfoEvent21Builder.notificationChannelStatus = notificationChannelStatus;
        // The same Boolean.FALSE instance fills both offlineSearchEnabled and yabroSupported, so
        // those two fields never reflect real state.
        Boolean disabled = Boolean.FALSE;
        deviceInfoEvent21Builder.offlineSearchEnabled = disabled;
        // Each permission flag is copied from the PermissionHelper$RuntimePermissions object. A
        // null permissions argument throws NullPointerException here, after the earlier fields are
        // set but before anything is offered.
        deviceInfoEvent21Builder.permissionReadExternalStorage =
                permissions.mReadExternalStorage;
        deviceInfoEvent21Builder.permissionWriteExternalStorage =
                permissions.mWriteExternalStorage;
        deviceInfoEvent21Builder.permissionRecordAudio =
                permissions.mRecordAudio;
        deviceInfoEvent21Builder.permissionAccessCoarseLocation =
                permissions.mAccessCoarseLocation;
        deviceInfoEvent21Builder.permissionAccessFineLocation =
                permissions.mAccessFineLocation;
        deviceInfoEvent21Builder.permissionCamera = permissions.mCamera;
        deviceInfoEvent21Builder.permissionVibrate = permissions.mVibrate;
        deviceInfoEvent21Builder.permissionReadPhoneState =
                permissions.mReadPhoneState;
        deviceInfoEvent21Builder.permissionReadCallLog =
                permissions.mReadCallLog;
        deviceInfoEvent21Builder.permissionReadContacts =
                permissions.mReadContacts;
        // The ABI is hard-coded rather than read from the device, so every snapshot reports
        // "arm64-v8a".
        deviceInfoEvent21Builder.abi = "arm64-v8a";
        deviceInfoEvent21Builder.isDefaultAssistant = isDefaultAssistant;
        deviceInfoEvent21Builder.yabroSupported = disabled;
        deviceInfoEvent21Builder.isDefaultBrowser = isDefaultBrowser;
        deviceInfoEvent21Builder.plusEnabled = plusEnabled;
        deviceInfoEvent21Builder.activeKeyboard = activeKeyboard;
        deviceInfoEvent21Builder.enabledKeyboards = enabledKeyboards;
        deviceInfoEvent21Builder.mordaNgEnabled = Boolean.TRUE;
        sessionLoggerImpl.offer(deviceInfoEvent21Builder);
    }

    /**
     * Carries no caller data; every value comes from the session logger and a fixed flag.
     */
    @Override
    public final void logExperimentActivation() {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        FailureEventBuilder failureEventBuilder =
                new FailureEventBuilder(1);
        failureEventBuilder.provider = true;
        sessionLoggerImpl.getClass();
        failureEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        failureEventBuilder.failedEventInfo = sessionLoggerImpl.provideUserId();
        failureEventBuilder.diagnosis = sessionLoggerImpl.mApplication;
        sessionLoggerImpl.offer(failureEventBuilder);
    }

    /**
     * Trash event for experiment ids, with the caller's action and params, built and offered like
     * the other trash events.
     */
    @Override
    public final void logExperimentsIds(String trashAction, String trashParams) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TrashEventBuilder trashEventBuilder =
                new TrashEventBuilder(4);
        sessionLoggerImpl.getClass();
        trashEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        trashEventBuilder.sender = sessionLoggerImpl.provideUserId();
        trashEventBuilder.application = sessionLoggerImpl.mApplication;
        trashEventBuilder.trashAction = trashAction;
        trashEventBuilder.trashParams = trashParams;
        sessionLoggerImpl.offer(trashEventBuilder);
    }

    /**
     * Trash event for external intents, with the caller's action and params and the standard
     * header.
     */
    @Override
    public final void logExternalIntentEvent(String trashAction, String trashParams) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TrashEventBuilder trashEventBuilder =
                new TrashEventBuilder(5);
        sessionLoggerImpl.getClass();
        trashEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        trashEventBuilder.sender = sessionLoggerImpl.provideUserId();
        trashEventBuilder.application = sessionLoggerImpl.mApplication;
        trashEventBuilder.trashAction = trashAction;
        trashEventBuilder.trashParams = trashParams;
        sessionLoggerImpl.offer(trashEventBuilder);
    }

    /**
     * Maps the int stage code to a stage name: 1 gives WS_SHOW_STARTED, 2 WS_SHOW_FINISHED, 3
     * WS_START_BUTTON_PRESSED and 4 WS_LICENSE_LINK_PRESSED. For example, 3 yields
     * WS_START_BUTTON_PRESSED. Any other code throws before anything is logged.
     */
    @Override
    public final void logFirstAppLaunchTimingEvent(RequestId mobileSessionId, int firstAppLaunchTimingStage, long time) {
        String stage;
        if (firstAppLaunchTimingStage != 1) {
            if (firstAppLaunchTimingStage != 2) {
                if (firstAppLaunchTimingStage != 3) {
                    if (firstAppLaunchTimingStage == 4) {
                        stage = "WS_LICENSE_LINK_PRESSED";
                    } else {
                        throw null;
                    }
                } else {
                    stage = "WS_START_BUTTON_PRESSED";
                }
            } else {
                stage = "WS_SHOW_FINISHED";
            }
        } else {
            stage = "WS_SHOW_STARTED";
        }
        // The stage is sent under process "FIRST_APPLAUNCH", which keeps these events separate
        // from the "APPLAUNCH" ones.
        logAppLaunchTimingEvent(mobileSessionId, stage, time, "FIRST_APPLAUNCH");
    }

    /**
     * Packs the seven launch conditions into a map under fixed snake_case keys. A HashMap accepts
     * null values, so a missing uptime or trace becomes a null entry rather than an error.
     */
    @Override
    public final void logFirstContentShowConditions(Long uptime, Long currentTime, String stage, String trace,
            String launchDestination, String launchSource, String startTime) {
        HashMap hashMap = new HashMap();
        hashMap.put("uptime", uptime);
        hashMap.put("current_time", currentTime);
        hashMap.put("launch_destination", launchDestination);
        hashMap.put("launch_source", launchSource);
        hashMap.put("trace", trace);
        hashMap.put("stage", stage);
        hashMap.put("start_time", startTime);
        // Goes through the gated map overload, so with no delegate or a disabled flag the whole
        // map is dropped.
        logMetricaEvent("first_content_show_detected", hashMap);
    }

    /**
     * Trash event for an intercepted URL, with the caller's action and params, built and offered
     * the usual way.
     */
    @Override
    public final void logInterceptedUrl(String trashAction, String trashParams) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TrashEventBuilder trashEventBuilder =
                new TrashEventBuilder(13);
        sessionLoggerImpl.getClass();
        trashEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        trashEventBuilder.sender = sessionLoggerImpl.provideUserId();
        trashEventBuilder.application = sessionLoggerImpl.mApplication;
        trashEventBuilder.trashAction = trashAction;
        trashEventBuilder.trashParams = trashParams;
        sessionLoggerImpl.offer(trashEventBuilder);
    }

    /**
     * Reports an incident with the fixed type "KILLANYZOMBIES". The incident code goes into the
     * message together with the caller's mobile session id.
     */
    @Override
    public final void logKillAnyZombiesIncidentEvent(RequestId mobileSessionId, int incidentCode) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        SearchAppIncidentEventBuilder searchAppIncidentEventBuilder =
                new SearchAppIncidentEventBuilder(0);
        sessionLoggerImpl.getClass();
        searchAppIncidentEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        searchAppIncidentEventBuilder.sender = sessionLoggerImpl.provideUserId();
        searchAppIncidentEventBuilder.application = sessionLoggerImpl.mApplication;
        searchAppIncidentEventBuilder.mobileSessionId = mobileSessionId;
        searchAppIncidentEventBuilder.incidentType = "KILLANYZOMBIES";
        searchAppIncidentEventBuilder.message = TLocalIoTSource$$ExternalSyntheticOutline0.m(incidentCode, "");
        sessionLoggerImpl.offer(searchAppIncidentEventBuilder);
    }

    /**
     * Shortcut-style event for hiding the lock-screen dialog, scoped as the caller gives.
     */
    @Override
    public final void logLockScreenHideDialogEvent(String scope) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MordaPtrEventBuilder mordaPtrEventBuilder =
                new MordaPtrEventBuilder(2);
        sessionLoggerImpl.getClass();
        mordaPtrEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        mordaPtrEventBuilder.sender = sessionLoggerImpl.provideUserId();
        mordaPtrEventBuilder.application = sessionLoggerImpl.mApplication;
        mordaPtrEventBuilder.scope = scope;
        sessionLoggerImpl.offer(mordaPtrEventBuilder);
    }

    /**
     * Core gated metric path: with a delegate present and its flag absent or true, the event and
     * attribute map go first to the histogram recorder and then to AppMetrica.reportEvent.
     * Otherwise both sinks are skipped together, so they stay in step.
     */
    @Override
    public final void logMetricaEvent(String eventName, Map map) {
        MetricaLoggerDelegate featureConfigurator =
                ((SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue()).mLoggerDelegate;
        if (featureConfigurator != null) {
            Provider provider = (Provider) featureConfigurator.abConfig;
            if (provider == null || ((Boolean) provider.get()).booleanValue()) {
                if (Log.isEnabled()) {
                    Objects.toString(map);
                }
                ((MetricaEventsHistogramRecorder) ((Provider) featureConfigurator.state).get())
                        .addLoggedEvent(eventName, map);
                AppMetrica.reportEvent(eventName, map);
            }
        }
    }

    /**
     * Name-only variant of the gated metric path. It sends no attributes, and both the recorder
     * and AppMetrica get just the event name.
     */
    @Override
    public final void logMetricaEventOnly(String eventName) {
        MetricaLoggerDelegate featureConfigurator =
                ((SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue()).mLoggerDelegate;
        // Unlike the other gated methods, this one bails out early when there is no delegate. The
        // effect is the same: nothing is recorded or reported.
        if (featureConfigurator == null) {
            return;
        }
        Provider provider = (Provider) featureConfigurator.abConfig;
        if (provider == null || ((Boolean) provider.get()).booleanValue()) {
            ((MetricaEventsHistogramRecorder) ((Provider) featureConfigurator.state).get())
                    .addLoggedEvent(eventName);
            AppMetrica.reportEvent(eventName);
        }
    }

    /**
     * Activity event with no caller data; only the timestamp, user id and application are set
     * before it is offered.
     */
    @Override
    public final void logMordaActivityEvent() {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MordaActivityEventBuilder mordaActivityEventBuilder =
                new MordaActivityEventBuilder(0);
        sessionLoggerImpl.getClass();
        mordaActivityEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        mordaActivityEventBuilder.sender = sessionLoggerImpl.provideUserId();
        mordaActivityEventBuilder.application = sessionLoggerImpl.mApplication;
        sessionLoggerImpl.offer(mordaActivityEventBuilder);
    }

    /**
     * Horizontal-scroll UI action: the caller gives the screen and method, while uiUsed is fixed
     * to "DIV2" and info to "MORDA".
     */
    @Override
    public final void logMordaCardContentHorizontalScroll(String screen, String method) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        UiActionEvent2Builder uiActionEvent2Builder =
                new UiActionEvent2Builder(2);
        sessionLoggerImpl.getClass();
        uiActionEvent2Builder.timestamp = SessionLoggerImpl.provideTimestamp();
        uiActionEvent2Builder.sender = sessionLoggerImpl.provideUserId();
        uiActionEvent2Builder.application = sessionLoggerImpl.mApplication;
        uiActionEvent2Builder.uiUsed = "DIV2";
        uiActionEvent2Builder.feedId = true;
        uiActionEvent2Builder.screen = screen;
        uiActionEvent2Builder.method = method;
        uiActionEvent2Builder.info = "MORDA";
        sessionLoggerImpl.offer(uiActionEvent2Builder);
    }

    /**
     * Card-order event carrying the caller's list value and its loaded flag, plus the standard
     * header.
     */
    @Override
    public final void logMordaCitySettingsChanged(int list, boolean listLoaded) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MordaCardsOrderEvent2Builder mordaCardsOrderEvent2Builder =
                new MordaCardsOrderEvent2Builder(1);
        sessionLoggerImpl.getClass();
        mordaCardsOrderEvent2Builder.timestamp = SessionLoggerImpl.provideTimestamp();
        mordaCardsOrderEvent2Builder.sender = sessionLoggerImpl.provideUserId();
        mordaCardsOrderEvent2Builder.application =
                sessionLoggerImpl.mApplication;
        mordaCardsOrderEvent2Builder.list = list;
        mordaCardsOrderEvent2Builder.listLoaded = listLoaded;
        sessionLoggerImpl.offer(mordaCardsOrderEvent2Builder);
    }

    /**
     * The timestamp is taken on the calling thread before logAsync posts the work, so queue delay
     * on the handler does not shift it.
     */
    @Override
    public final void logMordaContentShowedEvent() {
        logAsync("MORDA_CONTENT_SHOWED_EVENT", System.currentTimeMillis());
    }

    /**
     * Trash event for a shown error, with the caller's action and params and the standard header.
     */
    @Override
    public final void logMordaErrorShowed(String trashAction, String trashParams) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TrashEventBuilder trashEventBuilder =
                new TrashEventBuilder(6);
        sessionLoggerImpl.getClass();
        trashEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        trashEventBuilder.sender = sessionLoggerImpl.provideUserId();
        trashEventBuilder.application = sessionLoggerImpl.mApplication;
        trashEventBuilder.trashAction = trashAction;
        trashEventBuilder.trashParams = trashParams;
        sessionLoggerImpl.offer(trashEventBuilder);
    }

    /**
     * Posted asynchronously like the content-shown event, with the time captured at the call.
     */
    @Override
    public final void logMordaPTREvent() {
        logAsync("MORDA_PTR_EVENT", System.currentTimeMillis());
    }

    /**
     * Notification-settings change: the scope, size and automatic flag all come from the caller.
     * Compare logWidgetDataRefreshEvent, which fixes the scope and size.
     */
    @Override
    public final void logNotificationSettingsChangedEvent(String scope, String size, boolean automatically) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        DataRefreshWidgetEventBuilder dataRefreshWidgetEventBuilder =
                new DataRefreshWidgetEventBuilder(1);
        sessionLoggerImpl.getClass();
        dataRefreshWidgetEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        dataRefreshWidgetEventBuilder.application =
                sessionLoggerImpl.mApplication;
        dataRefreshWidgetEventBuilder.sender = sessionLoggerImpl.provideUserId();
        dataRefreshWidgetEventBuilder.scope = scope;
        dataRefreshWidgetEventBuilder.size = size;
        dataRefreshWidgetEventBuilder.automatically = automatically;
        sessionLoggerImpl.offer(dataRefreshWidgetEventBuilder);
    }

    /**
     * The mobile session id arrives here as a String rather than a RequestId. It is stored
     * together with the caller's process, stage and boolean value before the header is added.
     */
    @Override
    public final void logPushButtonClicked(String process, String stage, String mobileSessionId, boolean time) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TimingEventBuilder timingEventBuilder =
                new TimingEventBuilder(2);
        timingEventBuilder.process = process;
        timingEventBuilder.stage = stage;
        timingEventBuilder.mobileSessionId = mobileSessionId;
        timingEventBuilder.time = time;
        sessionLoggerImpl.getClass();
        timingEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        timingEventBuilder.sender = sessionLoggerImpl.provideUserId();
        timingEventBuilder.application = sessionLoggerImpl.mApplication;
        sessionLoggerImpl.offer(timingEventBuilder);
    }

    /**
     * Shortcut-style push event for a click, carrying only the scope and the standard header.
     */
    @Override
    public final void logPushClicked(String scope) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MordaPtrEventBuilder mordaPtrEventBuilder =
                new MordaPtrEventBuilder(5);
        mordaPtrEventBuilder.scope = scope;
        sessionLoggerImpl.getClass();
        mordaPtrEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        mordaPtrEventBuilder.sender = sessionLoggerImpl.provideUserId();
        mordaPtrEventBuilder.application = sessionLoggerImpl.mApplication;
        sessionLoggerImpl.offer(mordaPtrEventBuilder);
    }

    /**
     * Push dismissal, built like the other push events with the caller's scope.
     */
    @Override
    public final void logPushDismiss(String scope) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MordaPtrEventBuilder mordaPtrEventBuilder =
                new MordaPtrEventBuilder(6);
        mordaPtrEventBuilder.scope = scope;
        sessionLoggerImpl.getClass();
        mordaPtrEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        mordaPtrEventBuilder.sender = sessionLoggerImpl.provideUserId();
        mordaPtrEventBuilder.application = sessionLoggerImpl.mApplication;
        sessionLoggerImpl.offer(mordaPtrEventBuilder);
    }

    /**
     * Push expiry; only the scope comes from the caller.
     */
    @Override
    public final void logPushExpired(String scope) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MordaPtrEventBuilder mordaPtrEventBuilder =
                new MordaPtrEventBuilder(7);
        sessionLoggerImpl.getClass();
        mordaPtrEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        mordaPtrEventBuilder.application = sessionLoggerImpl.mApplication;
        mordaPtrEventBuilder.sender = sessionLoggerImpl.provideUserId();
        mordaPtrEventBuilder.scope = scope;
        sessionLoggerImpl.offer(mordaPtrEventBuilder);
    }

    /**
     * Push-ignored touch event: the caller gives the method, UI element and extra info.
     */
    @Override
    public final void logPushIgnored(String method, String uiUsed, String additionalInfo) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        UiTouchEventBuilder uiTouchEventBuilder =
                new UiTouchEventBuilder(1);
        sessionLoggerImpl.getClass();
        uiTouchEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        uiTouchEventBuilder.application = sessionLoggerImpl.mApplication;
        uiTouchEventBuilder.sender = sessionLoggerImpl.provideUserId();
        uiTouchEventBuilder.method = method;
        uiTouchEventBuilder.uiUsed = uiUsed;
        uiTouchEventBuilder.additionalInfo = additionalInfo;
        sessionLoggerImpl.offer(uiTouchEventBuilder);
    }

    /**
     * Trash event for push preference changes, with the caller's action and params.
     */
    @Override
    public final void logPushPreferencesChangedEvent(String trashAction, String trashParams) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TrashEventBuilder trashEventBuilder =
                new TrashEventBuilder(7);
        sessionLoggerImpl.getClass();
        trashEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        trashEventBuilder.sender = sessionLoggerImpl.provideUserId();
        trashEventBuilder.application = sessionLoggerImpl.mApplication;
        trashEventBuilder.trashAction = trashAction;
        trashEventBuilder.trashParams = trashParams;
        sessionLoggerImpl.offer(trashEventBuilder);
    }

    /**
     * Trash event for a received push. The action and params are set before the header, which does
     * not change the offered result.
     */
    @Override
    public final void logPushReceived(String trashAction, String trashParams) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TrashEventBuilder trashEventBuilder =
                new TrashEventBuilder(8);
        trashEventBuilder.trashAction = trashAction;
        trashEventBuilder.trashParams = trashParams;
        sessionLoggerImpl.getClass();
        trashEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        trashEventBuilder.sender = sessionLoggerImpl.provideUserId();
        trashEventBuilder.application = sessionLoggerImpl.mApplication;
        sessionLoggerImpl.offer(trashEventBuilder);
    }

    /**
     * Push shown, carrying the caller's scope with the standard header.
     */
    @Override
    public final void logPushShown(String scope) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MordaPtrEventBuilder mordaPtrEventBuilder =
                new MordaPtrEventBuilder(8);
        sessionLoggerImpl.getClass();
        mordaPtrEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        mordaPtrEventBuilder.application = sessionLoggerImpl.mApplication;
        mordaPtrEventBuilder.sender = sessionLoggerImpl.provideUserId();
        mordaPtrEventBuilder.scope = scope;
        sessionLoggerImpl.offer(mordaPtrEventBuilder);
    }

    /**
     * Push token event; the caller's scope is the only payload.
     */
    @Override
    public final void logPushToken(String scope) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MordaPtrEventBuilder mordaPtrEventBuilder =
                new MordaPtrEventBuilder(9);
        mordaPtrEventBuilder.scope = scope;
        sessionLoggerImpl.getClass();
        mordaPtrEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        mordaPtrEventBuilder.sender = sessionLoggerImpl.provideUserId();
        mordaPtrEventBuilder.application = sessionLoggerImpl.mApplication;
        sessionLoggerImpl.offer(mordaPtrEventBuilder);
    }

    /**
     * Incident with the fixed type "COMMON_IMAGE_SEARCH"; the caller's message and mobile session
     * id are stored as given.
     */
    @Override
    public final void logQrAction(RequestId mobileSessionId, String message) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        SearchAppIncidentEventBuilder searchAppIncidentEventBuilder =
                new SearchAppIncidentEventBuilder(1);
        sessionLoggerImpl.getClass();
        searchAppIncidentEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        searchAppIncidentEventBuilder.sender = sessionLoggerImpl.provideUserId();
        searchAppIncidentEventBuilder.application = sessionLoggerImpl.mApplication;
        searchAppIncidentEventBuilder.mobileSessionId = mobileSessionId;
        searchAppIncidentEventBuilder.incidentType = "COMMON_IMAGE_SEARCH";
        searchAppIncidentEventBuilder.message = message;
        sessionLoggerImpl.offer(searchAppIncidentEventBuilder);
    }

    /**
     * QR recognition result under the process "COMMON_IMAGE_SEARCH", carrying the type, primary
     * and secondary text, and the actions from the caller.
     */
    @Override
    public final void logQrRecognition(RequestId mobileSessionId, String qrType, String qrPrimaryText,
            String qrSecondaryText, String qrActions) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        ImageSearchQrRecognitionEventBuilder imageSearchQrRecognitionEventBuilder =
                new ImageSearchQrRecognitionEventBuilder();
        sessionLoggerImpl.getClass();
        imageSearchQrRecognitionEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        imageSearchQrRecognitionEventBuilder.sender = sessionLoggerImpl.provideUserId();
        imageSearchQrRecognitionEventBuilder.application =
                sessionLoggerImpl.mApplication;
        imageSearchQrRecognitionEventBuilder.mobileSessionId = mobileSessionId;
        imageSearchQrRecognitionEventBuilder.process = "COMMON_IMAGE_SEARCH";
        imageSearchQrRecognitionEventBuilder.qrType = qrType;
        imageSearchQrRecognitionEventBuilder.qrPrimaryText = qrPrimaryText;
        imageSearchQrRecognitionEventBuilder.qrSecondaryText = qrSecondaryText;
        imageSearchQrRecognitionEventBuilder.qrActions = qrActions;
        sessionLoggerImpl.offer(imageSearchQrRecognitionEventBuilder);
    }

    /**
     * Trash event whose params are the orientation name and whose action comes from the caller.
     */
    @Override
    public final void logScreenOrientationChangedEvent(int orientation, String trashAction) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TrashEventBuilder trashEventBuilder =
                new TrashEventBuilder(9);
        sessionLoggerImpl.getClass();
        trashEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        trashEventBuilder.sender = sessionLoggerImpl.provideUserId();
        trashEventBuilder.application = sessionLoggerImpl.mApplication;
        trashEventBuilder.trashAction = trashAction;
        // Only the value 1 gives "PORTRAIT". Any other value, such as 0 or 2, is reported as
        // "LANDSCAPE".
        trashEventBuilder.trashParams = orientation == 1 ? "PORTRAIT" : "LANDSCAPE";
        sessionLoggerImpl.offer(trashEventBuilder);
    }

    /**
     * Shortcut action for a single scope, offered at once rather than collected the way
     * createAppShortcutsAction collects them.
     */
    @Override
    public final void logShortcutAction(String scope) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MordaPtrEventBuilder mordaPtrEventBuilder =
                new MordaPtrEventBuilder(10);
        sessionLoggerImpl.getClass();
        mordaPtrEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        mordaPtrEventBuilder.sender = sessionLoggerImpl.provideUserId();
        mordaPtrEventBuilder.application = sessionLoggerImpl.mApplication;
        mordaPtrEventBuilder.scope = scope;
        sessionLoggerImpl.offer(mordaPtrEventBuilder);
    }

    /**
     * Card-order event for showing the next card. It carries a RequestId built from the caller's
     * string, plus the card position.
     */
    @Override
    public final void logShowNextCard(int position, String requestIdValue) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MordaCardsOrderEvent2Builder mordaCardsOrderEvent2Builder =
                new MordaCardsOrderEvent2Builder(2);
        RequestId requestId;
        try {
            // Pattern.matcher throws NullPointerException for a null requestIdValue. That
            // exception is not a ScarabObjectCreationException, so it escapes the catch below and
            // nothing is offered.
            if (!RequestIdFactory.PATTERN.matcher(requestIdValue).matches()) {
                throw new ScarabObjectCreationException(
                        "initializtion value for RequestId doesn't match '^.+$'");
            }
            requestId = new RequestId(true, requestIdValue, 0);
        } catch (ScarabObjectCreationException e) {
            // A value that does not match the pattern is still sent, marked as invalid.
            requestId = new RequestId(false, requestIdValue, 0);
        }
        mordaCardsOrderEvent2Builder.listLoaded = requestId;
        // The position is sent as its decimal text unchanged, for example 3 becomes "3". Here
        // there is none of the one-based shift used in logWidgetCardClickEvent.
        mordaCardsOrderEvent2Builder.list = String.valueOf(position);
        sessionLoggerImpl.getClass();
        mordaCardsOrderEvent2Builder.timestamp = SessionLoggerImpl.provideTimestamp();
        mordaCardsOrderEvent2Builder.sender =
                sessionLoggerImpl.provideUserId();
        mordaCardsOrderEvent2Builder.application = sessionLoggerImpl.mApplication;
        sessionLoggerImpl.offer(mordaCardsOrderEvent2Builder);
    }

    /**
     * Suggest action: the query, action type, source type and provider are stored as given, then
     * the header is added.
     */
    @Override
    public final void logSuggestAction(String query, String suggestActionType, String suggestSourceType,
            String suggestProvider) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        SuggestEvent2Builder suggestEvent2Builder =
                new SuggestEvent2Builder(0);
        suggestEvent2Builder.suggestActionType = suggestActionType;
        suggestEvent2Builder.suggestSourceType = suggestSourceType;
        suggestEvent2Builder.suggestProvider = suggestProvider;
        suggestEvent2Builder.query = query;
        sessionLoggerImpl.getClass();
        suggestEvent2Builder.timestamp = SessionLoggerImpl.provideTimestamp();
        suggestEvent2Builder.sender = sessionLoggerImpl.provideUserId();
        suggestEvent2Builder.application = sessionLoggerImpl.mApplication;
        sessionLoggerImpl.offer(suggestEvent2Builder);
    }

    /**
     * Trash event for closing suggest, with params fixed to "SSDK".
     */
    @Override
    public final void logSuggestClosed(String trashAction) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TrashEventBuilder trashEventBuilder =
                new TrashEventBuilder(10);
        sessionLoggerImpl.getClass();
        trashEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        trashEventBuilder.application = sessionLoggerImpl.mApplication;
        trashEventBuilder.trashParams = "SSDK";
        trashEventBuilder.sender = sessionLoggerImpl.provideUserId();
        // A null action is sent as an empty string, so the field is never null.
        if (trashAction == null) {
            trashAction = "";
        }
        trashEventBuilder.trashAction = trashAction;
        sessionLoggerImpl.offer(trashEventBuilder);
    }

    /**
     * UI action for removing a suggest history item, with uiUsed fixed to "SSDK" and the rest from
     * the caller.
     */
    @Override
    public final void logSuggestHistoryRemoved(String screen, String info, String feedId, String method) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        UiActionEvent2Builder uiActionEvent2Builder =
                new UiActionEvent2Builder(1);
        sessionLoggerImpl.getClass();
        uiActionEvent2Builder.timestamp = SessionLoggerImpl.provideTimestamp();
        uiActionEvent2Builder.application = sessionLoggerImpl.mApplication;
        uiActionEvent2Builder.sender = sessionLoggerImpl.provideUserId();
        uiActionEvent2Builder.method = method;
        uiActionEvent2Builder.uiUsed = "SSDK";
        uiActionEvent2Builder.info = info;
        uiActionEvent2Builder.feedId = feedId;
        uiActionEvent2Builder.screen = screen;
        sessionLoggerImpl.offer(uiActionEvent2Builder);
    }

    /**
     * Mirror of logSuggestClosed for opening: params "SSDK", and a null action becomes "".
     */
    @Override
    public final void logSuggestOpened(String trashAction) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        TrashEventBuilder trashEventBuilder =
                new TrashEventBuilder(11);
        sessionLoggerImpl.getClass();
        trashEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        trashEventBuilder.application = sessionLoggerImpl.mApplication;
        trashEventBuilder.trashParams = "SSDK";
        trashEventBuilder.sender = sessionLoggerImpl.provideUserId();
        if (trashAction == null) {
            trashAction = "";
        }
        trashEventBuilder.trashAction = trashAction;
        sessionLoggerImpl.offer(trashEventBuilder);
    }

    /**
     * Builds the attribute map for a search action and reports it through the gated metric path.
     * The map holds the action, both lengths as boxed Integers, and the newline flag.
     */
    @Override
    public final void logSuggestSearchAction(String action, int textLength, int queryLength, boolean hasNewLines,
            Boolean isReasoningEnabled, Boolean isReasoningVisible, String clickedSuggest) {
        HashMap attributes =
                ToNumberPolicy$EnumUnboxingLocalUtility.singletonHashMap(5, "action", action);
        attributes.put("queryLength", Integer.valueOf(queryLength));
        attributes.put("textLength", Integer.valueOf(textLength));
        attributes.put("hasNewLines", Boolean.valueOf(hasNewLines));
        // The three optional values are added only when non-null, so a missing value appears as an
        // absent key rather than a null entry.
        if (isReasoningEnabled != null) {
            attributes.put("isReasoningEnabled", isReasoningEnabled);
        }
        if (isReasoningVisible != null) {
            attributes.put("isReasoningVisible", isReasoningVisible);
        }
        if (clickedSuggest != null) {
            attributes.put("clickedSuggest", clickedSuggest);
        }
        // With no delegate, or with its flag off, the whole map is dropped without being recorded.
        logMetricaEvent("SuggestSearchAction", attributes);
    }

    /**
     * Posted through logAsync with the page, action and source, followed by a trailing empty
     * string that fills a fourth argument slot.
     */
    @Override
    public final void logTabManagerPageNavigationEvent(String page, String action, String source) {
        logAsync("MOBILE_TAB_MANAGER_PAGE_NAVIGATION_EVENT",
                System.currentTimeMillis(), page, action, source, "");
    }

    /**
     * Passes five arguments to logAsync: the four given here plus a trailing null. The
     * three-argument overload ends up here with details also null.
     */
    @Override
    public final void logUiAction(String screen, String element, String action, String details) {
        logAsync("UI_ACTION_EVENT", System.currentTimeMillis(), screen, element, action, details, null);
    }

    /**
     * Posted asynchronously with the shown element and the fixed second argument "MORDA".
     */
    @Override
    public final void logUiShownEvent(String uiElement) {
        logAsync("UI_SHOWN_EVENT", System.currentTimeMillis(), uiElement, "MORDA");
    }

    /**
     * Touch event whose method is always "CLICK"; the UI element and extra info come from the
     * caller.
     */
    @Override
    public final void logUiTouchEvent(String uiUsed, String additionalInfo) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        UiTouchEventBuilder uiTouchEventBuilder =
                new UiTouchEventBuilder(0);
        sessionLoggerImpl.getClass();
        uiTouchEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        uiTouchEventBuilder.sender = sessionLoggerImpl.provideUserId();
        uiTouchEventBuilder.application = sessionLoggerImpl.mApplication;
        uiTouchEventBuilder.method = "CLICK";
        uiTouchEventBuilder.uiUsed = uiUsed;
        uiTouchEventBuilder.additionalInfo = additionalInfo;
        sessionLoggerImpl.offer(uiTouchEventBuilder);
    }

    /**
     * Font-scale event; apart from the scale, every value comes from the session logger.
     */
    @Override
    public final void logUserFontScale(float fontScale) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        FailureEventBuilder failureEventBuilder =
                new FailureEventBuilder(2);
        sessionLoggerImpl.getClass();
        failureEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        failureEventBuilder.failedEventInfo = sessionLoggerImpl.provideUserId();
        failureEventBuilder.diagnosis = sessionLoggerImpl.mApplication;
        // Widening float to double is exact, so the stored value equals the float bit for bit. For
        // example, 1.15f is stored as 1.149999976158142, not as 1.15.
        failureEventBuilder.provider = (double) fontScale;
        sessionLoggerImpl.offer(failureEventBuilder);
    }

    /**
     * Voice-dialog stage event carrying the caller's dialog and request ids. This builder gets no
     * application field.
     */
    @Override
    public final void logVoiceDialogEvent(String stage, String dialogId, String requestId, String additionalInfo) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        VoiceDialogEvent3Builder voiceDialogEvent3Builder =
                new VoiceDialogEvent3Builder(0);
        sessionLoggerImpl.getClass();
        voiceDialogEvent3Builder.timestamp = SessionLoggerImpl.provideTimestamp();
        voiceDialogEvent3Builder.sender = sessionLoggerImpl.provideUserId();
        voiceDialogEvent3Builder.stage = stage;
        voiceDialogEvent3Builder.dialogId = dialogId;
        voiceDialogEvent3Builder.requestId = requestId;
        // An empty additionalInfo leaves the field unset. A null one throws NullPointerException
        // at isEmpty before the event is offered.
        if (true ^ additionalInfo.isEmpty()) {
            voiceDialogEvent3Builder.additionalInfo = additionalInfo;
        }
        sessionLoggerImpl.offer(voiceDialogEvent3Builder);
    }

    /**
     * Offers one shortcut-action event per scope, in array order, each offered separately.
     */
    @Override
    public final void logWidgetApps(String[] scopes) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        // The list holds builders. The cast to Event below relies on them being Event instances;
        // otherwise it throws ClassCastException partway through the loop.
        ArrayList events = createAppShortcutsAction(scopes);
        int size = events.size();
        for (int i = 0; i < size; i++) {
            sessionLoggerImpl.offer((Event) events.get(i));
        }
    }

    /**
     * Card-click event carrying the caller's stage and request id, with the card position stored
     * as dialogId.
     */
    @Override
    public final void logWidgetCardClickEvent(int cardPosition, String stage, String requestId) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        VoiceDialogEvent3Builder voiceDialogEvent3Builder =
                new VoiceDialogEvent3Builder(1);
        // Positions are sent one-based; -1 is kept as is.
        if (cardPosition != -1) {
            cardPosition++;
        }
        voiceDialogEvent3Builder.sender =
                sessionLoggerImpl.provideUserId();
        voiceDialogEvent3Builder.additionalInfo = sessionLoggerImpl.mApplication;
        voiceDialogEvent3Builder.timestamp = SessionLoggerImpl.provideTimestamp();
        voiceDialogEvent3Builder.stage = stage;
        voiceDialogEvent3Builder.requestId = requestId;
        voiceDialogEvent3Builder.dialogId = cardPosition;
        sessionLoggerImpl.offer(voiceDialogEvent3Builder);
    }

    /**
     * Widget data refresh with size fixed to "SIZE_4X4" and scope fixed to "WIDGET"; only the
     * automatic flag comes from the caller.
     */
    @Override
    public final void logWidgetDataRefreshEvent(boolean automatically) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        DataRefreshWidgetEventBuilder dataRefreshWidgetEventBuilder =
                new DataRefreshWidgetEventBuilder(0);
        dataRefreshWidgetEventBuilder.sender = sessionLoggerImpl.provideUserId();
        dataRefreshWidgetEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        dataRefreshWidgetEventBuilder.application = sessionLoggerImpl.mApplication;
        dataRefreshWidgetEventBuilder.size = "SIZE_4X4";
        dataRefreshWidgetEventBuilder.automatically = automatically;
        dataRefreshWidgetEventBuilder.scope = "WIDGET";
        sessionLoggerImpl.offer(dataRefreshWidgetEventBuilder);
    }

    /**
     * Widget lifecycle touch event with method fixed to "WIDGET" and the UI element and info from
     * the caller.
     */
    @Override
    public final void logWidgetLifecycleEvent(String uiUsed, String additionalInfo) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        UiTouchEventBuilder uiTouchEventBuilder =
                new UiTouchEventBuilder(2);
        uiTouchEventBuilder.sender = sessionLoggerImpl.provideUserId();
        uiTouchEventBuilder.application = sessionLoggerImpl.mApplication;
        uiTouchEventBuilder.additionalInfo = additionalInfo;
        uiTouchEventBuilder.uiUsed = uiUsed;
        uiTouchEventBuilder.method = "WIDGET";
        uiTouchEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        sessionLoggerImpl.offer(uiTouchEventBuilder);
    }

    /**
     * Widget view click with additionalInfo fixed to "WIDGET" and the UI element and method from
     * the caller.
     */
    @Override
    public final void logWidgetViewClickEvent(String uiUsed, String method) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        UiTouchEventBuilder uiTouchEventBuilder =
                new UiTouchEventBuilder(3);
        uiTouchEventBuilder.sender = sessionLoggerImpl.provideUserId();
        uiTouchEventBuilder.application = sessionLoggerImpl.mApplication;
        uiTouchEventBuilder.uiUsed = uiUsed;
        uiTouchEventBuilder.method = method;
        uiTouchEventBuilder.additionalInfo = "WIDGET";
        uiTouchEventBuilder.timestamp = SessionLoggerImpl.provideTimestamp();
        sessionLoggerImpl.offer(uiTouchEventBuilder);
    }

    /**
     * Works exactly like logWidgetApps: it builds the scope events through
     * createAppShortcutsAction and offers each in order.
     */
    @Override
    public final void logYandexDefaultApps(String[] scopes) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        ArrayList events = createAppShortcutsAction(scopes);
        int size = events.size();
        for (int i = 0; i < size; i++) {
            sessionLoggerImpl.offer((Event) events.get(i));
        }
    }

    /**
     * Ends the analytics session for the activity, but only under the same delegate and flag check
     * as the metric methods. When the check fails, neither the histograms nor the session end are
     * recorded.
     */
    @Override
    public final void onEndSession(Activity activity) {
        MetricaLoggerDelegate featureConfigurator =
                ((SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue()).mLoggerDelegate;
        if (featureConfigurator != null) {
            Provider provider = (Provider) featureConfigurator.abConfig;
            if (provider == null || ((Boolean) provider.get()).booleanValue()) {
                ((MetricaEventsHistogramRecorder) ((Provider) featureConfigurator.state).get())
                        .recordHistograms();
                AppAnalytics$SingletonHolder.INSTANCE.onEndSession(activity);
            }
        }
    }

    /**
     * Starts the analytics session under the same gate. Unlike onEndSession, it does not touch the
     * histogram recorder.
     */
    @Override
    public final void onStartSession(Activity activity) {
        MetricaLoggerDelegate featureConfigurator =
                ((SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue()).mLoggerDelegate;
        if (featureConfigurator != null) {
            Provider provider = (Provider) featureConfigurator.abConfig;
            if (provider == null || ((Boolean) provider.get()).booleanValue()) {
                AppAnalytics$SingletonHolder.INSTANCE.onStartSession(activity);
            }
        }
    }

    /**
     * Reports an app open to AppMetrica using the intent's data URI string, when the gate allows
     * it.
     */
    @Override
    public final void reportAppOpen(Intent intent) {
        String dataString;
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MetricaLoggerDelegate featureConfigurator = sessionLoggerImpl.mLoggerDelegate;
        if (featureConfigurator != null) {
            Provider provider = (Provider) featureConfigurator.abConfig;
            if (provider == null || ((Boolean) provider.get()).booleanValue()) {
                // A null intent is treated the same as an intent without data.
                if (intent != null) {
                    dataString = intent.getDataString();
                } else {
                    dataString = null;
                }
                // Without a data string nothing is reported, so opens that carry no URI never
                // reach AppMetrica.
                if (dataString != null) {
                    AppMetrica.reportAppOpen(dataString);
                }
            }
        }
    }

    /**
     * Forwards the message and exception to AppMetrica.reportError under the delegate and flag
     * check. When the check fails, the error is dropped.
     */
    @Override
    public final void reportError(String message, Exception exception) {
        SessionLoggerImpl sessionLoggerImpl =
                (SessionLoggerImpl) this.mSessionLoggerProvider.impl.getValue();
        MetricaLoggerDelegate featureConfigurator = sessionLoggerImpl.mLoggerDelegate;
        if (featureConfigurator != null) {
            Provider provider = (Provider) featureConfigurator.abConfig;
            if (provider == null || ((Boolean) provider.get()).booleanValue()) {
                if (Log.isEnabled()) {
                    Objects.toString(exception);
                }
                AppMetrica.reportError(message, exception);
            }
        }
    }
}
