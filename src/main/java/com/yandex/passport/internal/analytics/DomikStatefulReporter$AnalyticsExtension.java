package com.yandex.passport.internal.analytics;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tracker extension of DomikStatefulReporter: adds the reporter's session hash to each event's
 * parameters. Moved, body unchanged, out of com.yandex.iot.ui.IotUiSdkExternalSyntheticLambda0
 * (kind 22).
 */
public final class DomikStatefulReporter$AnalyticsExtension implements Function1<Object, Object> {
    public final DomikStatefulReporter reporter;

    public DomikStatefulReporter$AnalyticsExtension(DomikStatefulReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object o) {
        Map<String, Object> log = (Map<String, Object>) o;
        String str3 = reporter.sessionHash;
        // Without a session hash the map is left as it is; any existing key stays.
        if (str3 != null) {
            log.put("session_hash", str3);
        }
        return Unit.INSTANCE;
    }
}
