/*
 * Holds an ExperimentsLoader and a SimpleMordaExperimentsLoader given at construction, exposing
 * both as public final fields, with no behaviour of its own.
 */
package ru.yandex.searchplugin.experiments;

import com.yandex.experiments.ExperimentsLoader;

public final class MobileyandexStartupDataFetcherImpl
{

    public final ExperimentsLoader experimentsLoader;
    public final SimpleMordaExperimentsLoader simpleMordaExperimentsLoader;

    public MobileyandexStartupDataFetcherImpl(ExperimentsLoader experimentsLoader, SimpleMordaExperimentsLoader simpleMordaExperimentsLoader) {
        this.experimentsLoader = experimentsLoader;
        this.simpleMordaExperimentsLoader = simpleMordaExperimentsLoader;
    }
}
