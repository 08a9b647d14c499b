package com.yandex.passport.internal.ui.common;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.evraro.slab.Slab;

public final class ComposeSlab extends Slab {
    public final ComposeView view;

    static {
        // Reading this static field makes ComposeView's class initialise together with this one.
        int i = ComposeView.$r8$clinit;
    }

    public ComposeSlab(ComposeView composeView) {
        this.view = composeView;
    }

    @Override
    public final View getView() {
        return this.view;
    }
}
