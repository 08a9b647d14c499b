package com.yandex.browser.turboapps.wow;

import com.yandex.browser.ui.NavigationBarSystemState;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http.StatusLine;

import org.chromium.components.browser_ui.widget.animation.CancelAwareAnimatorListener;

/**
 * Completes a wow view transition. Cancel and end both clear the animator held in the
 * navigation-bar state object. Only end goes on to apply the state held as the status line's code
 * to the controller stored in it. It then runs the optional callback stored as the message,
 * skipping it when null.
 */
public final class WowViewAnimationListener extends CancelAwareAnimatorListener {
    public final NavigationBarSystemState state;
    public final StatusLine line;

    public WowViewAnimationListener(NavigationBarSystemState navigationBarState, StatusLine statusLine) {
        state = navigationBarState;
        line = statusLine;
    }

    @Override
    public void onCancel() {
        state.animator = null;
    }

    @Override
    public void onEnd() {
        state.animator = null;
        ((WowViewStateController) line.protocol).setCurrentState(line.code);
        Function0 function0 = (Function0) line.message;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
