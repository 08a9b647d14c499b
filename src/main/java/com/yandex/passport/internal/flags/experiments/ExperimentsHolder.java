/*
 * Gathers what experiments handling depends on: timing, the experiments preferences store,
 * filtering, reporting, common report parameters and the current session state. The constructor
 * only stores these references. Of them, only the preferences store is read here, and only by
 * toString, which prints every entry it holds.
 */
package com.yandex.passport.internal.flags.experiments;

import android.content.SharedPreferences;

import com.yandex.passport.common.Clock;
import com.yandex.passport.internal.report.CommonParamsProvider;
import com.yandex.passport.internal.report.reporters.ExperimentHolderReporter;

import java.util.Map;

public final class ExperimentsHolder {

    public final Clock clock;

    public final SharedPreferences experimentsPreferences;

    public final ExperimentsFilter experimentsFilter;

    public final ExperimentHolderReporter experimentReporter;

    public final CommonParamsProvider commonParamsProvider;

    public final ExperimentsCurrentSession experimentsCurrentSession;

    public ExperimentsHolder(
            Clock clock,
            SharedPreferences experimentsPreferences,
            ExperimentsFilter experimentsFilter,
            ExperimentHolderReporter experimentReporter,
            CommonParamsProvider commonParamsProvider,
            ExperimentsCurrentSession experimentsCurrentSession
    ) {
        this.clock = clock;
        this.experimentsPreferences = experimentsPreferences;
        this.experimentsFilter = experimentsFilter;
        this.experimentReporter = experimentReporter;
        this.commonParamsProvider = commonParamsProvider;
        this.experimentsCurrentSession = experimentsCurrentSession;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        // Pairs come in whatever order the map from getAll iterates, so the output order is not
        // fixed.
        for (Map.Entry<String, ?> entry : experimentsPreferences.getAll().entrySet()) {
            // A separator goes before every pair but the first, so none trails the last pair.
            if (result.length() > 0) result.append(",\n");
            result.append(entry.getKey()).append("=").append(entry.getValue());
        }
        // For example, entries a=1 and b=2 give "{\na=1,\nb=2\n}", and an empty store gives
        // "{\n\n}".
        return "{\n" + result + "\n}";
    }

}
