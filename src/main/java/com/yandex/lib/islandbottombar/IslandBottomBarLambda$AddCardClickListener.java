package com.yandex.lib.islandbottombar;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The add-card container's click listener; moved, body unchanged, from
 * com.yandex.quark.oknyx.OknyxClickDispatcher's kind 9. A click invokes the captured target.
 */
public final class IslandBottomBarLambda$AddCardClickListener implements View.OnClickListener {
    public final Object target;

    public IslandBottomBarLambda$AddCardClickListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((Function0) this.target).invoke();
    }
}
