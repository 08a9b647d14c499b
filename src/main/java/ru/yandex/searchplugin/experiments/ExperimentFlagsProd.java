package ru.yandex.searchplugin.experiments;

import ru.rustore.sdk.pushclient.app.d;
import ru.rustore.sdk.pushclient.app.f;
import ru.yandex.searchplugin.experiments.utils.FlagFreezer;

public final class ExperimentFlagsProd {

    public final f persistence;
    public final FlagFreezer flagFreezer;

    public ExperimentFlagsProd(f defaultSystemStorage) {
        this.persistence = defaultSystemStorage;
        // The freezer gets a reference to this object while the constructor is still running.
        this.flagFreezer = new FlagFreezer(new d(this));
    }
}
