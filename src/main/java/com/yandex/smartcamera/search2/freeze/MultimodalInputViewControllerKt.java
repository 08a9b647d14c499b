/*
 * Declares the composable that renders the multimodal input dialog for a store, plus the fixed
 * content that disable puts on the view. MultimodalView follows the Compose restart-group steps.
 * It derives dirty bits from whether the store instance changed and skips when allowed. Otherwise
 * it composes the dialog and registers a one-time DisposableEffect, and it ends by recording a
 * restart block for recomposition.
 */
package com.yandex.smartcamera.search2.freeze;

import androidx.compose.runtime.AnchoredGroupPathApp;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.multiplatform.arch.Store$Companion$$ExternalSyntheticLambda2;
import com.yandex.smartcamera.search2.di.BaseModule$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.search2.realtime.view.MultimodalLiveViewControllerKt;

import kotlin.Unit;
import kotlin.io.FilesKt$$ExternalSyntheticLambda0;
import kotlin.jvm.functions.Function1;

public abstract class MultimodalInputViewControllerKt {
    /**
     * Built once in the static initializer and shared by every controller's disable call.
     */
    public static final ComposableLambdaImpl _lambda$_251448973;

    public static final void MultimodalView(final Store store, final Composer composer, final int changed) {
        final ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-574834262);
        // 4 marks the store as changed and 2 as unchanged, merged with the caller's flags, so a
        // new store instance prevents skipping.
        final int dirty = (composerImpl.changedInstance(store) ? 4 : 2) | changed;
        // Skip when nothing changed and the composer allows skipping
        if ((dirty & 0x3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }
        else {
            // dirty & 0xE forwards only the store's change bits to the dialog.
            MultimodalLiveViewControllerKt.MultimodalInputDialogWithStore(store, composerImpl, dirty & 0xE);
            final Unit instance = Unit.INSTANCE;
            Object rememberedValue;
            // The effect callback is created on first composition and remembered, so
            // recompositions reuse the same Function1 instance.
            if ((rememberedValue = composerImpl.rememberedValue()) == Composer.Companion.getEmpty()) {
                rememberedValue = new BaseModule$$ExternalSyntheticLambda0(14);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // Keyed on Unit, the effect starts once when MultimodalView enters the composition and
            // is disposed when it leaves, not on each recomposition.
            AnchoredGroupPathApp.DisposableEffect(instance, (Function1) rememberedValue, composerImpl);
        }
        final RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        // A restart block, built from the store and the original changed flags, is set only when
        // endRestartGroup returns a scope.
        if (endRestartGroup != null) {
            endRestartGroup.block = new Store$Companion$$ExternalSyntheticLambda2(store, changed, 4);
        }
    }

    static {
        _lambda$_251448973 = new ComposableLambdaImpl(-251448973, false, new FilesKt$$ExternalSyntheticLambda0(16));
    }
}
