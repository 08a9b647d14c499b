/*
 * Keeps the flags persistence and builds a FlagFreezer around an UnfrozenValueGetter that is given
 * this instance.
 */
package ru.yandex.searchplugin.experiments;

import ru.yandex.searchplugin.experiments.utils.UnfrozenValueGetter;
import ru.yandex.searchplugin.experiments.utils.FlagFreezer;

public final class ExperimentFlagsProd {

    public final FlagsPersistence persistence;
    public final FlagFreezer flagFreezer;

    public ExperimentFlagsProd(FlagsPersistence defaultSystemStorage) {
        this.persistence = defaultSystemStorage;
        // Persistence is assigned on the line above, so it is already set when this instance is
        // handed to UnfrozenValueGetter.
        this.flagFreezer = new FlagFreezer(new UnfrozenValueGetter(this));
    }
}
