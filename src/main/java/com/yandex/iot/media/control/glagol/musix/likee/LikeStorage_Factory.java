package com.yandex.iot.media.control.glagol.musix.likee;

import dagger.internal.Factory;

/**
 * Builds a new LikeStorage on every call (was ScreenEventNotifier_Factory kind 9).
 */
public final class LikeStorage_Factory implements Factory {
    @Override
    public Object get() {
        return new LikeStorage();
    }
}
