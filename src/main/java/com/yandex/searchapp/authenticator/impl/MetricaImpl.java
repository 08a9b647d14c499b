/*
 * Adapts the authenticator library's Metrica interface to AppMetrica. Device id and uuid are read
 * from AppMetricaYandex for the stored context. Session pause and resume, environment values and
 * events go to one reporter that MetricaReporterCreator builds on first use. Errors bypass that
 * reporter and go to RedirLogReporter as service errors.
 */
package com.yandex.searchapp.authenticator.impl;

import android.app.Activity;
import android.content.Context;

import com.yandex.auth.authenticator.library.metrica.Metrica;
import com.yandex.auth.authenticator.library.metrica.RtmError;
import com.yandex.browser.report.realtime.RedirLogReporter;
import com.yandex.browser.rtm.ErrorLevel;

import io.appmetrica.analytics.AppMetricaYandex;
import io.appmetrica.analytics.IReporterYandex;

import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MetricaImpl implements Metrica {
    public final Context context;
    /**
     * Holds a kotlin Lazy typed as Object; every use casts it back and calls getValue(), and the
     * first such call creates the reporter.
     */
    public final Object _reporter;

    public MetricaImpl(Context context) {
        this.context = context;
        // SYNCHRONIZED mode runs the creator at most once even when several threads hit the
        // reporter first at the same time.
        this._reporter = LazyKt.lazy(kotlin.LazyThreadSafetyMode.SYNCHRONIZED, new MetricaReporterCreator(this));
    }

    @Override // com.yandex.auth.authenticator.library.metrica.Metrica
    public final String getDeviceId() {
        String string = AppMetricaYandex.getDeviceId(this.context);
        // A null id from AppMetrica is turned into an empty string, so callers never receive null.
        return string == null ? "" : string;
    }

    @Override // com.yandex.auth.authenticator.library.metrica.Metrica
    public final String getUuid() {
        String string = AppMetricaYandex.getUuid(this.context);
        return string == null ? "" : string;
    }

    @Override // com.yandex.auth.authenticator.library.metrica.Metrica
    public final void pause(Activity activity) {
        ((IReporterYandex) ((Lazy) this._reporter).getValue()).pauseSession();
    }

    @Override // com.yandex.auth.authenticator.library.metrica.Metrica
    public final void putAppEnvironment(Map map) {
        // Keys and values are cast to String one entry at a time, so a non-String entry throws
        // ClassCastException after the earlier entries were already put.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            ((IReporterYandex) ((Lazy) this._reporter).getValue()).putAppEnvironmentValue((String) entry.getKey(), (String) entry.getValue());
        }
    }

    @Override // com.yandex.auth.authenticator.library.metrica.Metrica
    public final void reportError(RtmError rtmError) {
        // Only the error's event name is forwarded, under fixed service and error names, with a
        // null level and MetricaConsumer(0) as the consumer.
        RedirLogReporter.logServiceError("yandex_key", "yandex_key_sdk_error", rtmError.getEventName(), (ErrorLevel) null, new MetricaConsumer(0));
    }

    @Override // com.yandex.auth.authenticator.library.metrica.Metrica
    public final void reportEvent(String str, Map map) {
        // A null attribute map selects the name-only reportEvent overload instead of passing null
        // on.
        if (map == null) {
            ((IReporterYandex) ((Lazy) this._reporter).getValue()).reportEvent(str);
        } else {
            ((IReporterYandex) ((Lazy) this._reporter).getValue()).reportEvent(str, map);
        }
    }

    @Override // com.yandex.auth.authenticator.library.metrica.Metrica
    public final void resume(Activity activity) {
        ((IReporterYandex) ((Lazy) this._reporter).getValue()).resumeSession();
    }

    @Override // com.yandex.auth.authenticator.library.metrica.Metrica
    public final Object updateRtmUserId(Continuation continuation) {
        // Finishes at once with Unit without suspending or touching the reporter.
        return Unit.INSTANCE;
    }
}
