/*
 * Wraps one PreinstallSatelliteInteractor, set once in the constructor and exposed as a public
 * final field.
 */
package ru.yandex.searchplugin.di;

import com.yandex.clid.preinstallsatellite.PreinstallSatelliteInteractor;

public final class ExtensionsModule$$ExternalSyntheticLambda5 {
    public final PreinstallSatelliteInteractor interactor;

    public ExtensionsModule$$ExternalSyntheticLambda5(PreinstallSatelliteInteractor preinstallSatelliteInteractor) {
        this.interactor = preinstallSatelliteInteractor;
    }
}
