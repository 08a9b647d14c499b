/*
 * Runs one of two deferred reporting jobs, chosen by classId, which each constructor fixes. Mode 0
 * builds the Google Play referrer event from a ReferrerReporter, adding times relative to
 * application creation, the tutorial flag, the start count and the install type, and logs it to
 * the "main" reporter. Mode 1 turns an event name and an argument array from a LogsProviderImpl
 * into session-logger builders and offers them. The other four fields are shared by both modes but
 * hold different things, so each branch casts them back to what its constructor stored.
 */
package com.yandex.browser.report.reporter;

import coil.util._SvgUtils;

import com.yandex.android.log.LogsProviderImpl;
import com.yandex.android.log.SessionLoggerImpl;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.utils.InstallationStateMonitor;
import com.yandex.report.ReportManager;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;

import ru.rustore.sdk.pushclient.ipc.b;
import ru.yandex.se.scarab.api.mobile.impl.MordaActivityEventBuilder;
import ru.yandex.se.scarab.api.mobile.impl.MordaCardsOrderEvent2Builder;
import ru.yandex.se.scarab.api.mobile.impl.MordaPtrEventBuilder;
import ru.yandex.se.scarab.api.mobile.impl.SuggestEvent2Builder;
import ru.yandex.se.scarab.api.mobile.impl.TrashEventBuilder;
import ru.yandex.se.scarab.api.mobile.impl.UiActionEvent2Builder;

import yads.mx$$ExternalSyntheticLambda0;

public final class ReferrerReporter$2 implements Runnable {
    // 0 reports the Google Play referrer, 1 sends a session logger event.
    public final int classId;
    /**
     * Holds the ReferrerReporter in mode 0 and the LogsProviderImpl in mode 1.
     */
    public final Object safeAlertResult;
    /**
     * Referrer text in mode 0; in mode 1, the event name that picks the builder.
     */
    public final String referrer;
    /**
     * Uptime at which the referrer arrived in mode 0; in mode 1, the timestamp written into every
     * builder.
     */
    public final long referrerReceivingUptime;
    /**
     * Referrer source string in mode 0; in mode 1, the Object[] of event arguments, read by
     * position.
     */
    public final Serializable referrerSource;

    /**
     * Session-logger job: the array is stored as it is, so its element order must match what the
     * branch for the named event reads.
     */
    public ReferrerReporter$2(LogsProviderImpl type, String eventName, long key, Object[] obj) {
        super();
        this.classId = 1;
        this.safeAlertResult = type;
        this.referrer = eventName;
        this.referrerReceivingUptime = key;
        this.referrerSource = obj;
    }

    /**
     * Referrer job; run subtracts the application creation uptime from referrerReceivingUptime, so
     * both values are treated as uptimes.
     */
    public ReferrerReporter$2(ReferrerReporter source, String referrer, String referrerSource, long referrerReceivingUptime) {
        super();
        this.classId = 0;
        this.safeAlertResult = source;
        this.referrer = referrer;
        this.referrerSource = referrerSource;
        this.referrerReceivingUptime = referrerReceivingUptime;
    }

    @Override
    public final void run() {
        // Fallback for a null referrer text, and for the trash params when the map is empty.
        String emptyText = "";
        switch (this.classId) {
            case 0: {
                ReferrerReporter reporter = (ReferrerReporter) this.safeAlertResult;
                String source = (String) this.referrerSource;
                InstallationStateMonitor monitor = reporter.mInstallationStateMonitor;
                // Application creation start uptime; both reported times are offsets from it.
                long applicationCreationUptime = EventTimestamp.safeGetUptime(_SvgUtils.sApplicationCreationStart);
                HashMap<String, String> params = new HashMap<>();
                params.put("referrer text", this.referrer != null ? this.referrer : emptyText);
                params.put("referrer source", source);
                // For example, a referrer received at uptime 5300, with creation at 5000, reports
                // "300".
                params.put("referrer time", String.valueOf(this.referrerReceivingUptime - applicationCreationUptime));
                long mainActivityCreationUptime = reporter.mMainActivityCreationUptime;
                // Zero means the main activity creation time was never recorded, so "unknown" is
                // sent instead of a negative offset.
                if (mainActivityCreationUptime != 0) {
                    params.put("main activity creation time",
                            String.valueOf(mainActivityCreationUptime - applicationCreationUptime));
                } else {
                    params.put("main activity creation time", "unknown");
                }
                // A missing tutorial preference reads as false.
                params.put("tutorial shown", String.valueOf(CommonPreferences.getBoolean("tutorial_shown", false)));
                // The start count is read before the context check, so it is read even when the
                // event is then not logged.
                params.put("browser starts count", String.valueOf(monitor.getStartCountFromLastCheckPoint()));
                // With no monitor context the event is not logged at all; only the "Monitor not
                // initialized" message is passed on instead.
                if (monitor.mContext != null) {
                    int installType = CommonPreferences.getInt("installation_state.type", 0);
                    // Type 0 reports "first install" and 1 reports "update"; any other stored
                    // value leaves the install type key out.
                    if (installType != 0) {
                        if (installType == 1) {
                            params.put("browser install type", "update");
                        }
                    } else {
                        params.put("browser install type", "first install");
                    }
                    ExperimentsWrapper experiments = YandexBrowserReportManager.sExperimentsWrapper;
                    ReportManager.getReporter("main").logEvent("google play referrer", (Map) params);
                } else {
                    mx$$ExternalSyntheticLambda0.m$2("Monitor not initialized");
                }
                return;
            }
            default: {
                // Session-logger mode: the logger behind the Lazy is fetched only inside a
                // matching branch, so an unknown event name never initialises it.
                LogsProviderImpl provider = (LogsProviderImpl) this.safeAlertResult;
                Object[] args = (Object[]) this.referrerSource;
                Lazy sessionLogger = provider.mSessionLoggerProvider.impl;
                // A switch on a String throws NullPointerException when the event name is null.
                switch (this.referrer) {
                    case "UI_SHOWN_EVENT": {
                        // Expects args[0] and args[1] as strings; a shorter array or another type
                        // throws before anything is offered.
                        String action = (String) args[0];
                        String params = (String) args[1];
                        SessionLoggerImpl logger = (SessionLoggerImpl) sessionLogger.getValue();
                        TrashEventBuilder builder = new TrashEventBuilder(12);
                        // Each branch converts the stored long into the builder's BigInteger
                        // timestamp, and sets sender and application from the logger before
                        // offering.
                        builder.timestamp = BigInteger.valueOf(this.referrerReceivingUptime);
                        builder.sender = logger.provideUserId();
                        builder.application = logger.mApplication;
                        builder.trashAction = action;
                        builder.trashParams = params;
                        logger.offer(builder);
                        return;
                    }
                    case "MOBILE_TAB_MANAGER_PAGE_NAVIGATION_EVENT": {
                        // Four string arguments, in order: suggest provider, query, action type,
                        // source type.
                        String provider2 = (String) args[0];
                        String query = (String) args[1];
                        String actionType = (String) args[2];
                        String sourceType = (String) args[3];
                        SessionLoggerImpl logger = (SessionLoggerImpl) sessionLogger.getValue();
                        SuggestEvent2Builder builder = new SuggestEvent2Builder(1);
                        builder.timestamp = BigInteger.valueOf(this.referrerReceivingUptime);
                        builder.sender = logger.provideUserId();
                        builder.application = logger.mApplication;
                        builder.suggestProvider = provider2;
                        builder.query = query;
                        builder.suggestActionType = actionType;
                        builder.suggestSourceType = sourceType;
                        logger.offer(builder);
                        return;
                    }
                    case "UI_ACTION_EVENT": {
                        // Five string arguments, in order: ui, method, screen, info and feed id.
                        String ui = (String) args[0];
                        String method = (String) args[1];
                        String screen = (String) args[2];
                        String info = (String) args[3];
                        String feedId = (String) args[4];
                        SessionLoggerImpl logger = (SessionLoggerImpl) sessionLogger.getValue();
                        UiActionEvent2Builder builder = new UiActionEvent2Builder(0);
                        builder.timestamp = BigInteger.valueOf(this.referrerReceivingUptime);
                        builder.sender = logger.provideUserId();
                        builder.application = logger.mApplication;
                        builder.uiUsed = ui;
                        builder.method = method;
                        builder.screen = screen;
                        builder.info = info;
                        builder.feedId = feedId;
                        logger.offer(builder);
                        return;
                    }
                    case "MORDA_PTR_EVENT": {
                        SessionLoggerImpl logger = (SessionLoggerImpl) sessionLogger.getValue();
                        MordaPtrEventBuilder builder = new MordaPtrEventBuilder(0);
                        builder.timestamp = BigInteger.valueOf(this.referrerReceivingUptime);
                        builder.sender = logger.provideUserId();
                        builder.application = logger.mApplication;
                        // Scope is fixed to "MORDA" here, unlike the verticals order event, which
                        // takes it from args[0].
                        builder.scope = "MORDA";
                        logger.offer(builder);
                        return;
                    }
                    case "MORDA_CONTENT_SHOWED_EVENT": {
                        SessionLoggerImpl logger = (SessionLoggerImpl) sessionLogger.getValue();
                        MordaPtrEventBuilder ptrBuilder = new MordaPtrEventBuilder(3);
                        ptrBuilder.timestamp = BigInteger.valueOf(this.referrerReceivingUptime);
                        ptrBuilder.sender = logger.provideUserId();
                        // One logger and one application value are shared by the two events
                        // offered here, and both carry the same timestamp; provideUserId is called
                        // for each.
                        b application = ptrBuilder.application = logger.mApplication;
                        ptrBuilder.scope = "MORDA";
                        logger.offer(ptrBuilder);
                        MordaActivityEventBuilder activityBuilder = new MordaActivityEventBuilder(1);
                        activityBuilder.timestamp = BigInteger.valueOf(this.referrerReceivingUptime);
                        activityBuilder.sender = logger.provideUserId();
                        activityBuilder.application = application;
                        logger.offer(activityBuilder);
                        return;
                    }
                    case "TRASH_EVENT": {
                        String action = (String) args[0];
                        // args[1] is a Map whose keys and values are cast to String, so other
                        // types throw ClassCastException.
                        Map paramsMap = (Map) args[1];
                        SessionLoggerImpl logger = (SessionLoggerImpl) sessionLogger.getValue();
                        // Unlike UI_SHOWN_EVENT, which takes params as a ready string, these
                        // arrive as a map and are flattened to text below.
                        TrashEventBuilder builder = new TrashEventBuilder(0);
                        builder.timestamp = BigInteger.valueOf(this.referrerReceivingUptime);
                        builder.sender = logger.provideUserId();
                        builder.application = logger.mApplication;
                        builder.trashAction = action;
                        String params = emptyText;
                        if (!Safe.isEmpty(paramsMap)) {
                            // One "key=value" line per entry.
                            StringBuilder paramsBuilder = new StringBuilder();
                            // For example, {a=1, b=2} becomes "a=1\nb=2\n" in the map's iteration
                            // order, with a trailing newline.
                            for (Map.Entry entry : (Set<Map.Entry>) paramsMap.entrySet()) {
                                paramsBuilder.append((String) entry.getKey());
                                paramsBuilder.append('=');
                                paramsBuilder.append((String) entry.getValue());
                                paramsBuilder.append('\n');
                            }
                            params = paramsBuilder.toString();
                        }
                        builder.trashParams = params;
                        logger.offer(builder);
                        return;
                    }
                    case "MOBILE_MORDA_VERTICALS_ORDER_EVENT": {
                        String scope = (String) args[0];
                        SessionLoggerImpl logger = (SessionLoggerImpl) sessionLogger.getValue();
                        // Scope comes from args[0]; otherwise the builder is filled the same way
                        // as the fixed-scope ptr event.
                        MordaPtrEventBuilder builder = new MordaPtrEventBuilder(4);
                        builder.timestamp = BigInteger.valueOf(this.referrerReceivingUptime);
                        builder.sender = logger.provideUserId();
                        builder.application = logger.mApplication;
                        builder.scope = scope;
                        logger.offer(builder);
                        return;
                    }
                    case "MOBILE_MORDA_CARDS_ORDER_EVENT": {
                        // Both card lists are handed to the builder by reference.
                        List cards = (List) args[0];
                        List cardsLoaded = (List) args[1];
                        SessionLoggerImpl logger = (SessionLoggerImpl) sessionLogger.getValue();
                        MordaCardsOrderEvent2Builder builder = new MordaCardsOrderEvent2Builder(0);
                        builder.timestamp = BigInteger.valueOf(this.referrerReceivingUptime);
                        builder.sender = logger.provideUserId();
                        builder.application = logger.mApplication;
                        builder.list = cards;
                        builder.listLoaded = cardsLoaded;
                        logger.offer(builder);
                        return;
                    }
                    // Unknown event names fall through here, and the job ends without logging.
                    default:
                        break;
                }
                return;
            }
        }
    }
}
