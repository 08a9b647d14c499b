/*
 * Declares a Renderer that also exposes its root view, back navigation inside Sloth, and a destroy
 * hook.
 */
package com.yandex.passport.internal.ui.bouncer;

import android.view.View;

import com.yandex.passport.common.mvi.Renderer;

public interface BouncerRenderer extends Renderer {
    View getTheRootView();
    boolean canGoBackInSloth();
    void onDestroy();
}
