/*
 * Holds the search app's translate component dependencies in a public final field; the constructor
 * only stores the reference it is given.
 */
package ru.yandex.searchplugin.translate;

import androidx.annotation.NonNull;

import ru.yandex.searchplugin.translate.searchapp.SearchAppTranslateComponentDependencies;

public final class TranslateCameraModeControllerFactory {

    @NonNull public final SearchAppTranslateComponentDependencies translateComponentDependencies;

    public TranslateCameraModeControllerFactory(
            @NonNull final SearchAppTranslateComponentDependencies translateComponentDependencies) {
        this.translateComponentDependencies =  translateComponentDependencies;
    }
}
