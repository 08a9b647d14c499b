/*
 * Bundles the production experiment flags with the provider stored as the flags registry
 * reference. Both are set once in the constructor and are final.
 */
package ru.yandex.searchplugin.settings.experiment;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;

import ru.yandex.searchplugin.experiments.ExperimentFlagsProd;

public final class FlagUpdater {
    public final ExperimentFlagsProd mExperimentFlags;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mExperimentFlagsRegistryRef;

    public FlagUpdater(ExperimentFlagsProd experimentFlags, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl experimentFlagsRegistryRef) {
        mExperimentFlags = experimentFlags;
        mExperimentFlagsRegistryRef = experimentFlagsRegistryRef;
    }
}
