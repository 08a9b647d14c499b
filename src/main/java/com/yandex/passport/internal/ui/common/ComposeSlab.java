/*
 * Slab backed by the ComposeView given at construction; getView returns that same view object each
 * time.
 */
package com.yandex.passport.internal.ui.common;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.evraro.slab.Slab;

public final class ComposeSlab extends Slab {
    public final ComposeView view;

    public ComposeSlab(ComposeView composeView) {
        this.view = composeView;
    }

    @Override
    public final View getView() {
        return this.view;
    }
}
