/*
 * Compose content lambda that plays one of two roles, depending on contentType. Type 0 wraps its
 * content in SmartCameraTheme using the controller's theme provider, and that content is a new
 * instance of this class with type 1. Any other type provides the controller's image manager as
 * LocalImageManager and composes content built from the store. The result is a nesting of theme,
 * then the image manager local, then store-driven content.
 */
package com.yandex.smartcamera.search2.realtime.view;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;

import com.yandex.smartcamera.compose.imagemanager.ImageManagerPainterKt;
import com.yandex.smartcamera.compose.kit.SmartCameraThemeKt;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.multiplatform.arch.Store$Companion$$ExternalSyntheticLambda2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LiveViewComposable implements Function2 {
    // 0: themed root content, otherwise: content with the image manager provided
    public final int contentType;
    public final MultimodalLiveViewController controller;
    public final Store store;

    public LiveViewComposable(MultimodalLiveViewController multimodalLiveViewController, Store store, int i) {
        this.contentType = i;
        this.controller = multimodalLiveViewController;
        this.store = store;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.contentType) {
            case 0:
                Composer composer = (Composer) obj;
                // The second argument is Compose's change bitmask; when its low two bits equal 2
                // and the composer is skipping, nothing changed and the whole group is skipped.
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The inner lambda is the type 1 variant sharing the same controller and
                    // store, so theming always encloses the image-manager provision.
                    SmartCameraThemeKt.SmartCameraTheme(this.controller.themeProvider, Thread_jvmAppKt.rememberComposableLambda(80897619, composer, new LiveViewComposable(this.controller, this.store, 1)), composer, 48);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    Store store = this.store;
                    // The provider is queried on every composition of this branch that is not
                    // skipped.
                    Object obj3 = this.controller.imageManagerProvider.get();
                    AnchoredGroupPathApp.CompositionLocalProvider(ImageManagerPainterKt.LocalImageManager.defaultProvidedValue$runtime(obj3), Thread_jvmAppKt.rememberComposableLambda(1400695187, composer2, new Store$Companion$$ExternalSyntheticLambda2(store, 8)), composer2, 56);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
