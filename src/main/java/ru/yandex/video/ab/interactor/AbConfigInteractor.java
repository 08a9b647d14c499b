/*
 * Contract for getting an A/B config per vsid and for starting or stopping its updates.
 */
package ru.yandex.video.ab.interactor;

import ru.yandex.video.ab.config.internal.InternalAbConfig;

public abstract class AbConfigInteractor {
    public abstract InternalAbConfig getConfig(String vsid);

    public abstract void startUpdates();

    public abstract void stopUpdates();
}
