/*
 * Creates one Metrica on first use by activating an AppMetrica reporter with a fixed key against
 * the application context, then returns that same instance to all later callers. The volatile
 * field lets readers skip the lock once the instance is set.
 */
package com.yandex.pay.widgets.button.stickybutton.metrica;

import android.content.Context;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.ReporterConfig;
import io.appmetrica.analytics.impl.Ak;

public final class StickyMetricaHolder {
    public static final StickyMetricaHolder INSTANCE = new StickyMetricaHolder();
    public static volatile Metrica metrica;

    // Lazily creates the shared reporter with double-checked locking
    public static Metrica metrica(Context context) {
        Metrica current = StickyMetricaHolder.metrica;
        if (current != null) {
            return current;
        }
        synchronized (INSTANCE) {
            // The field is read again under the lock so that a thread which waited here does not
            // activate and wrap a second reporter.
            current = StickyMetricaHolder.metrica;
            if (current == null) {
                // The application context is used so the shared reporter holds no reference to the
                // caller's own context.
                Context applicationContext = context.getApplicationContext();
                AppMetrica.activateReporter(applicationContext, ReporterConfig.newConfigBuilder("APPMETRICA_API_KEY_PLACEHOLDER").build());
                Ak appMetricaReporter = (Ak) AppMetrica.getReporter(applicationContext, "APPMETRICA_API_KEY_PLACEHOLDER");
                current = new Metrica(appMetricaReporter);
                StickyMetricaHolder.metrica = current;
            }
        }
        return current;
    }
}
