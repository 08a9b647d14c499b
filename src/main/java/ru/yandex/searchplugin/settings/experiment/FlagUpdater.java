/*
 * Holds an ExperimentFlagsProd instance and a lazily resolved registry reference, both fixed at
 * construction and exposed as public final fields, with no behavior of its own.
 */
package ru.yandex.searchplugin.settings.experiment;

import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.experiments.ExperimentFlagsProd;

public final class FlagUpdater {
    public final ExperimentFlagsProd mExperimentFlags;
    public final Lazy mExperimentFlagsRegistryRef;

    public FlagUpdater(ExperimentFlagsProd experimentFlags, Lazy experimentFlagsRegistryRef) {
        mExperimentFlags = experimentFlags;
        mExperimentFlagsRegistryRef = experimentFlagsRegistryRef;
    }
}
