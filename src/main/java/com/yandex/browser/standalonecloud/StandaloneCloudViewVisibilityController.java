/*
 * Ties the common cloud visibility delegate to the permission manager and the session lifecycle.
 * The constructor registers an observer that receives this controller with the session's lifecycle
 * registry. From then on that observer gets the session's lifecycle events; the class has no other
 * methods.
 */
package com.yandex.browser.standalonecloud;

import androidx.annotation.NonNull;

import com.yandex.browser.speech.alice.cloud.AliceCloudVisibilityControllerCommonDelegate;

import ru.yandex.searchplugin.menu.BottomSheetInitializerImpl$1;

public final class StandaloneCloudViewVisibilityController {

    @NonNull
    public final AliceCloudVisibilityControllerCommonDelegate delegate;
    @NonNull
    public final StandaloneCloudPermissionManager standaloneCloudPermissionManager;
    @NonNull
    public final StandaloneCloudSessionLifecycleOwner lifecycleOwner;

    public StandaloneCloudViewVisibilityController(@NonNull AliceCloudVisibilityControllerCommonDelegate delegate,
                                                   @NonNull StandaloneCloudPermissionManager standaloneCloudPermissionManager,
                                                   @NonNull StandaloneCloudSessionLifecycleOwner lifecycleOwner) {
        this.delegate = delegate;
        this.standaloneCloudPermissionManager = standaloneCloudPermissionManager;
        this.lifecycleOwner = lifecycleOwner;

        // Registration happens last, after the fields are set, because the observer receives this
        // controller. On registration, LifecycleRegistry immediately replays the events up to the
        // current state.
        lifecycleOwner.lifecycleRegistry.addObserver(new BottomSheetInitializerImpl$1(this, 2));
    }

}
