/*
 * Keeps the activity and several lazily resolved dependencies in public fields, and at
 * construction registers a listener on the omnibar view provider. The tab-dependencies callback
 * does nothing, so the listener registration in the constructor is the only action taken.
 */
package com.yandex.browser.omnibar;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.feedsdk.di.DoubleCheckProvider;

public final class OmnibarWrapperTouchInterceptor implements TabDependenciesCreate {
    public final Activity activity;
    /**
     * Yatagan Lazy defers building the dependency until its first get.
     */
    public final Lazy browserControlsHolder;
    public final Lazy nativeUiDeps;
    public final Lazy preferencesManager;
    public final DoubleCheckProvider swipeGestureDetector;
    public final Lazy viewProvider;

    public OmnibarWrapperTouchInterceptor(YandexBrowserMainActivity activity, Lazy viewProvider, Lazy browserControlsHolder, DoubleCheckProvider swipeGestureDetector, Lazy preferencesManager, Lazy nativeUiDeps, OmnibarViewProvider omnibarViewProvider) {
        this.activity = activity;
        this.viewProvider = viewProvider;
        this.browserControlsHolder = browserControlsHolder;
        this.swipeGestureDetector = swipeGestureDetector;
        this.preferencesManager = preferencesManager;
        this.nativeUiDeps = nativeUiDeps;
        // Registered last, so the listener, which captures this, runs only after every field is
        // assigned; the omnibar view provider itself is not kept.
        omnibarViewProvider.addListener(new OmnibarViewController$$ExternalSyntheticLambda1(this, 10));
    }

    /**
     * Intentionally empty: all setup happens in the constructor.
     */
    @Override // com.yandex.browser.bootstrap.TabDependenciesCreate
    public final void onTabDependenciesCreate() {
    }
}
