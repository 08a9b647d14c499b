/*
 * Runs the stories action once, on the first attach of mView to a window, then unregisters itself
 * so later attaches do nothing; detaching is ignored.
 */
package com.yandex.browser.tabs;

import android.view.View;

import com.yandex.browser.stories.StoriesViewControllerLambda;

public final class BaseAndroidViewsTabControllerKt$onAttachedToWindow$1 implements View.OnAttachStateChangeListener {
    public final StoriesViewControllerLambda mAction;
    public final View mView;

    public BaseAndroidViewsTabControllerKt$onAttachedToWindow$1(StoriesViewControllerLambda action, View view) {
        this.mAction = action;
        this.mView = view;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        this.mAction.invoke();
        // Removal goes through mView rather than the callback argument, so this listener must be
        // registered on mView for the removal to take effect.
        this.mView.removeOnAttachStateChangeListener(this);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
