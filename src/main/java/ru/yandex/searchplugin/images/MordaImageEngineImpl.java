/*
 * Holds a lazily resolved image manager provider, set once at construction and never reassigned.
 */
package ru.yandex.searchplugin.images;

import com.yandex.yatagan.Lazy;

public final class MordaImageEngineImpl {
    public final Lazy mImageManagerProvider;

    public MordaImageEngineImpl(Lazy imageManagerProvider) {
        this.mImageManagerProvider = imageManagerProvider;
    }
}
