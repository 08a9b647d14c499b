/*
 * Keeps the details view's bottom padding in line with the window insets. The constructor
 * registers a listener object built from this delegate and the view provider. _access$manageInsets
 * reads the root window insets and the current edge-to-edge flag, then rewrites only the bottom
 * padding.
 */
package com.yandex.browser.lib.slidepanel.details.view;

import android.graphics.Rect;
import android.view.View;

import androidx.core.graphics.Insets;

import coil.util._Lifecycles;

import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.kotlin.ActivityCoroutineScope;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateProvider;

import ru.yandex.searchplugin.navigation.toolbar.AliceButtonWarmupper$$ExternalSyntheticLambda0;

public final class SovetnikDetailsViewInsetsDelegate {
    public final ActivityCoroutineScope coroutineScope;
    public final PhoneRootLayoutEdge2EdgeStateProvider edge2EdgeStateProvider;
    public final RootLayoutDimensions rootLayoutDimensions;

    public SovetnikDetailsViewInsetsDelegate(SovetnikDetailsViewProvider viewProvider, PhoneRootLayoutEdge2EdgeStateProvider edge2EdgeStateProvider, ActivityCoroutineScope coroutineScope, RootLayoutDimensions rootLayoutDimensions) {
        this.edge2EdgeStateProvider = edge2EdgeStateProvider;
        this.coroutineScope = coroutineScope;
        this.rootLayoutDimensions = rootLayoutDimensions;
        // This listener registration is the only wiring the constructor does.
        viewProvider.addListener(new AliceButtonWarmupper$$ExternalSyntheticLambda0(2, this, viewProvider));
    }

    // Applies the bottom inset as padding only while edge-to-edge mode is enabled.
    public static final void _access$manageInsets(SovetnikDetailsViewInsetsDelegate delegate, View view) {
        // The insets mask 519 is passed through as it stands.
        Insets insets = _Lifecycles.getRootWindowInsetsCompat(view).mImpl.getInsets(519);
        // Example: with edge-to-edge on and insets.bottom of 48 px, the bottom padding becomes 48.
        // With it off, the padding becomes 0, which clears any earlier inset padding.
        int bottomPadding = ((Boolean) delegate.edge2EdgeStateProvider.getEdge2EdgeEnabled().getValue()).booleanValue()
                ? insets.bottom : 0;
        Rect sTempRect = ViewUtils.sTempRect;
        // Left, top and right padding are read back and kept, so only the bottom edge changes.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
    }
}
