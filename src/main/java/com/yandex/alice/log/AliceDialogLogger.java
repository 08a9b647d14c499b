/*
 * Builds a parameter map for each dialog event and sends it to two sinks: the internal report
 * manager and an AppMetrica reporter. Stage events go to AppMetrica as "ALICE_" plus the stage.
 * Errors go as "ALICE_ERROR_" plus the name of the error code. For errors, the internal manager
 * gets only the code, requestId and throwable, not the map. requestId is a public mutable field
 * and is read again on every call.
 */
package com.yandex.alice.log;

import androidx.room.util.DBUtilApp;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.alice.AliceHost;
import com.yandex.alice.DialogId;
import com.yandex.alice.DialogType;
import com.yandex.alice.model.VinsDirectiveKind;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.speech.alice.report.AliceInternalReportManager;

import io.appmetrica.analytics.IReporter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AliceDialogLogger implements DialogLogger {
    public final IReporter metricaReporter;
    public final AliceInternalReportManager externalLogger;

    /**
     * Once set, it is added to every later event map and passed along with every error; while null
     * it is left out.
     */
    public String requestId;

    public final AliceHost dialogIdProvider;

    public AliceDialogLogger(IReporter metricaReporter,
            AliceInternalReportManager externalLogger,
            AliceHost dialogIdProvider) {
        this.metricaReporter = metricaReporter;
        this.externalLogger = externalLogger;
        this.dialogIdProvider = dialogIdProvider;
    }

    /**
     * The LinkedHashMap keeps insertion order: timestamp, then dialog_type and dialog_id, then
     * request_id, then keys added by the caller. For example, dialog id "d1" of type X with
     * request "r1" gives {timestamp, dialog_type=X, dialog_id=d1, request_id=r1}. The provider's
     * dependencies must be a DialogId, or the cast throws.
     */
    public final LinkedHashMap createParams() {
        LinkedHashMap params = new LinkedHashMap();
        params.put("timestamp", Long.valueOf(System.currentTimeMillis()));
        DialogId mAliceDependencies = (DialogId) dialogIdProvider.mAliceDependencies;
        String dialogId = (String) mAliceDependencies.id;
        // Dialog type and id are added only together, and only when an id exists.
        if (dialogId != null) {
            params.put("dialog_type", ((DialogType) mAliceDependencies.type).name());
            params.put("dialog_id", dialogId);
        }
        String requestId = this.requestId;
        if (requestId != null) {
            params.put("request_id", requestId);
        }
        return params;
    }

    public final void log(DialogStage logStage) {
        Map<String, Object> params = createParams();
        if (Log.isEnabled()) {
            logStage.toString();
            params.toString();
        }
        logImpl(logStage, (LinkedHashMap)params);
    }

    public final void logImpl(DialogStage logStage, LinkedHashMap map) {
        this.externalLogger.log(logStage, map);
        String eventName = "ALICE_" + logStage;
        this.metricaReporter.reportEvent(eventName, (Map) map);
    }

    public final void logError(int errorCode, String error) {
        Map<String, Object> params = createParams();
        params.put("error", error);
        if (Log.isEnabled()) {
            ToNumberPolicy$EnumUnboxingLocalUtility.nameOfErrorType(errorCode);
            params.toString();
        }
        logErrorImpl(errorCode, (LinkedHashMap)params, null);
    }

    public final void logErrorImpl(int errorCode, LinkedHashMap map, Throwable throwable) {
        this.externalLogger.logError(errorCode, this.requestId, throwable);
        String eventName = "ALICE_ERROR_".concat(ToNumberPolicy$EnumUnboxingLocalUtility.nameOfErrorType(errorCode));
        this.metricaReporter.reportEvent(eventName, (Map) map);
    }

    public final void logException(int errorCode, String errorDirective, Throwable e) {
        LinkedHashMap params = createParams();
        // A throwable without a message stores a null value under "error".
        params.put("error", e.getMessage());
        if (errorDirective != null) {
            params.put("directive", errorDirective);
        }
        if (Log.isEnabled()) {
            ToNumberPolicy$EnumUnboxingLocalUtility.nameOfErrorType(errorCode);
            params.toString();
        }
        if (!DBUtilApp.assertsAreIgnored()) {
            e.getMessage();
        }
        // Unlike logError, this passes the throwable itself to the internal logger.
        logErrorImpl(errorCode, params, e);
    }

    public final void logDirectiveError(VinsDirectiveKind directive, String error) {
        logDirectiveError(directive.name(), error);
    }

    /**
     * Parsing failures always use error code 26. The message goes into the map, but the throwable
     * is not passed on.
     */
    public final void logDirectiveParsingError(Throwable t) {
        Map<String, Object> params = createParams();
        params.put("error", t.getMessage());
        if (Log.isEnabled()) {
            ToNumberPolicy$EnumUnboxingLocalUtility.nameOfErrorType(26);
            params.toString();
        }
        logErrorImpl(26, (LinkedHashMap)params, null);
    }

    /**
     * Directive errors always use error code 2. Both the error and the directive name are sent to
     * AppMetrica.
     */
    public final void logDirectiveError(String directive, String error) {
        LinkedHashMap params = createParams();
        params.put("error", error);
        params.put("directive", directive);
        if (Log.isEnabled()) {
            ToNumberPolicy$EnumUnboxingLocalUtility.nameOfErrorType(2);
            params.toString();
        }
        DBUtilApp.assertsAreIgnored();
        logErrorImpl(2, params, null);
    }

    public final void log(DialogStage logStage, String key, String value) {
        LinkedHashMap params = createParams();
        // A key that matches a standard one, such as "timestamp", replaces its value but keeps its
        // original position in the map.
        params.put(key, value);
        if (Log.isEnabled()) {
            logStage.toString();
            params.toString();
        }
        logImpl(logStage, params);
    }
}
