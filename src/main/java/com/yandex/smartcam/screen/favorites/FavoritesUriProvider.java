/*
 * Holds the user info source without building it: the constructor wraps the screen dependencies in
 * a Kotlin lazy value that is computed on first access, without locking.
 */
package com.yandex.smartcam.screen.favorites;

import com.yandex.smartcam.SharedFunction0;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies;

public final class FavoritesUriProvider {

    public final Object userInfoProvider$delegate;

    public FavoritesUriProvider(SmartCameraScreenDependencies screenDependencies) {
        // LazyThreadSafetyMode.NONE adds no synchronization, so access from several threads at
        // once is unsupported.
        this.userInfoProvider$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new SharedFunction0(screenDependencies, 21));
    }
}
