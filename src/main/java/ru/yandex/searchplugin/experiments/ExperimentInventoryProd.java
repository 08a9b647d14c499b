/*
 * Wraps the single ExperimentFlagsProd passed in and exposes it unchanged.
 */
package ru.yandex.searchplugin.experiments;

public final class ExperimentInventoryProd {

    public final ExperimentFlagsProd experimentFlags;

    public ExperimentInventoryProd(ExperimentFlagsProd experimentFlags) {
        this.experimentFlags = experimentFlags;
    }
}
