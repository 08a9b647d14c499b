/*
 * Supplies the composable content that the controller puts in its view, as one Function2 in which
 * classId picks one of two bodies. Body 0 wraps a body-1 instance in SmartCameraTheme. Body 1
 * provides the image manager through LocalImageManager around content built from the store. A
 * composition therefore goes theme, then image manager, then store content, and both bodies share
 * the same controller and store.
 */
package com.yandex.smartcamera.search2.freeze;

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

public final class MultimodalInputViewControllerImpl$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * Only 0 selects the theme body; every other value, including 1, falls to the default branch.
     */
    public final int classId;
    public final MultimodalInputViewControllerImpl controller;
    public final Store store;

    public MultimodalInputViewControllerImpl$$ExternalSyntheticLambda1(final MultimodalInputViewControllerImpl controller, final Store store, final int n) {
        this.classId = n;
        this.controller = controller;
        this.store = store;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int classId = this.classId;
        final Composer composer = (Composer) composerArg;
        final int changed = (Integer) changedArg;
        switch (classId) {
            case 0: {
                // Theme wrapper around the image manager provider
                final ComposerImpl composerImpl;
                // This is the usual Compose skip check: when the low two bits of changed equal 2
                // and the composer is skipping, the content is left as it was last composed.
                if ((changed & 0x3) == 0x2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The nested instance gets id 1 and the same controller and store, so the
                    // theme always wraps the image-manager body.
                    SmartCameraThemeKt.SmartCameraTheme(controller.themeProvider, Thread_jvmAppKt.rememberComposableLambda(-459419470, composer, new MultimodalInputViewControllerImpl$$ExternalSyntheticLambda1(controller, store, 1)), composer, 0x30);
                }
                return Unit.INSTANCE;
            }
            default: {
                final ComposerImpl composerImpl2;
                if ((changed & 0x3) == 0x2 && (composerImpl2 = (ComposerImpl) composer).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // imageManagerProvider.get() is called each time this branch composes, and its
                    // result is what LocalImageManager yields to the content built from the store.
                    AnchoredGroupPathApp.CompositionLocalProvider(ImageManagerPainterKt.LocalImageManager.defaultProvidedValue$runtime(controller.imageManagerProvider.get()), Thread_jvmAppKt.rememberComposableLambda(538407922, composer, new Store$Companion$$ExternalSyntheticLambda2(store, 3)), composer, 0x38);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
