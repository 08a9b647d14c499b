/*
 * Adapts a Signal to IdsProvider: both getters forward to mBaseIdsProvider, which must be set
 * before either is called, since neither checks it for null.
 */
package ru.yandex.searchlib.auth;

import ru.yandex.searchlib.IdsProvider;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

public final class IdsWithUserInfoWrapper implements IdsProvider {
    public Signal mBaseIdsProvider;

    @Override
    public String getUuid() {
        return mBaseIdsProvider.getUuid();
    }

    @Override
    public String getDeviceId() {
        return mBaseIdsProvider.getDeviceId();
    }
}
