/*
 * Static entry points that read the current experiments manager delegate and return either its
 * applied test ids or its native experiment data. Both read the delegate again on every call. When
 * it is absent they return an empty string for the ids and null for the data.
 */
package org.chromium.components.yandex.javaexperiments;

import com.yandex.browser.config.ExperimentsManagerDelegateImpl$1;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.experiments.ExperimentIdsProvider;

import kotlin.UnsignedAppKt;

public final class ExperimentsNativeAdapter {
    public static String getAppliedTestids() {
        DivErrorsReporterImpl sExperimentsManagerDelegate = UnsignedAppKt.getSExperimentsManagerDelegate();
        if (sExperimentsManagerDelegate == null) {
            return "";
        }
        // The delegate's contextName and reporter fields are cast to their provider types, so a
        // delegate holding other types fails with ClassCastException.
        return ((ExperimentIdsProvider) sExperimentsManagerDelegate.contextName).get();
    }

    public static ExperimentsNativeData getExperimentsData() {
        DivErrorsReporterImpl sExperimentsManagerDelegate = UnsignedAppKt.getSExperimentsManagerDelegate();
        if (sExperimentsManagerDelegate == null) {
            return null;
        }
        return (ExperimentsNativeData) ((ExperimentsManagerDelegateImpl$1) sExperimentsManagerDelegate.reporter).get();
    }
}
