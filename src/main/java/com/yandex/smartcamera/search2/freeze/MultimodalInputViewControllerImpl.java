/*
 * Shows and hides a Compose view for multimodal input. enable scopes the given store with a Lens
 * and Prism in the given coroutine scope, makes the view visible, and sets content that nests
 * theme, image manager and store content. disable hides the view and swaps in a fixed static
 * content. The view is created lazily on the first call to either method and then reused.
 */
package com.yandex.smartcamera.search2.freeze;

import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

import com.yandex.smartcam.ThemeProvider;
import com.yandex.smartcamera.multiplatform.arch.Lens;
import com.yandex.smartcamera.multiplatform.arch.Prism;
import com.yandex.smartcamera.multiplatform.arch.Store;
import com.yandex.smartcamera.search2.TabsConfig$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.search2.di.BaseModule$$ExternalSyntheticLambda0;
import com.yandex.xplat.common.DefaultNetwork$$ExternalSyntheticLambda0;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.coroutines.CoroutineScope;

public final class MultimodalInputViewControllerImpl implements MultimodalInputViewController {
    public final View parentView;

    public final ThemeProvider themeProvider;

    public final Provider imageManagerProvider;

    /**
     * Holds a kotlin Lazy made with LazyThreadSafetyMode.NONE, so first access is unsynchronized
     * and callers must stay on one thread.
     */
    public final Object multimodalView$delegate;

    public MultimodalInputViewControllerImpl(final View parentView, final ThemeProvider themeProvider, final Provider imageManagerProvider) {
        this.parentView = parentView;
        this.themeProvider = themeProvider;
        this.imageManagerProvider = imageManagerProvider;
        this.multimodalView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DefaultNetwork$$ExternalSyntheticLambda0(this, 16));
    }

    @Override
    public final void disable() {
        final ComposeView multimodalView = this.getMultimodalView();
        // 8 is View.GONE, so the disabled view takes no layout space.
        multimodalView.setVisibility(8);
        final ComposeView multimodalView2 = this.getMultimodalView();
        // Replacing the content takes the store-driven content set by enable out of the
        // composition.
        multimodalView2.setContent(MultimodalInputViewControllerKt._lambda$_251448973);
    }

    @Override
    public final void enable(final Store store, final CoroutineScope scope) {
        // Each call runs store.scope again, so calling enable twice builds two scoped stores, each
        // tied to the scope passed in that call.
        final Store scopedStore = store.scope(new Lens(new TabsConfig$$ExternalSyntheticLambda0(7), new TabsConfig$$ExternalSyntheticLambda0(8)), new Prism(new BaseModule$$ExternalSyntheticLambda0(26), new BaseModule$$ExternalSyntheticLambda0(27)), scope);
        final ComposeView multimodalView = this.getMultimodalView();
        // 0 is View.VISIBLE.
        multimodalView.setVisibility(0);
        final ComposeView multimodalView2 = this.getMultimodalView();
        // Id 0 selects the theme body, which nests the image-manager body around the scoped
        // store's content.
        final MultimodalInputViewControllerImpl$$ExternalSyntheticLambda1 content = new MultimodalInputViewControllerImpl$$ExternalSyntheticLambda1(this, scopedStore, 0);
        multimodalView2.setContent(new ComposableLambdaImpl(-1082722437, true, content));
    }

    private ComposeView getMultimodalView() {
        // The first call runs the lazy initializer that creates the ComposeView; later calls
        // return that same instance.
        return (ComposeView) ((Lazy) this.multimodalView$delegate).getValue();
    }
}
