/*
 * Builds the top-control view: doCreate makes a ComposeView on the Activity held by the injected
 * factory, sets composable content from a lambda bound to that same factory, and keeps the new
 * view in _view before returning it. The factory is the only shared state, and it serves both as
 * the source of the Activity and as the content's input.
 */
package com.yandex.yazeka.browsercontrols.top.integration;

import android.app.Activity;
import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.base.utils.viewprovider.ViewProvider;
import com.yandex.smartcamera.stories.StoriesKt$$ExternalSyntheticLambda6;
import com.yandex.xplat.xflags.FlagsLogger;

public final class YazekaTopControlViewProvider extends BaseViewProvider implements ViewProvider {
    /**
     * Null until doCreate runs; each later call replaces it with the newly built view.
     */
    public ComposeView _view;
    public final FlagsLogger yazekaTopControlRootViewFactory;

    public YazekaTopControlViewProvider(FlagsLogger yazekaTopControlRootViewFactory) {
        this.yazekaTopControlRootViewFactory = yazekaTopControlRootViewFactory;
    }

    @Override
    public final View doCreate() {
        FlagsLogger rootViewFactory = this.yazekaTopControlRootViewFactory;
        // The factory's registeredFlags holds the hosting Activity.
        ComposeView view = new ComposeView((Activity) rootViewFactory.registeredFlags, null, 0, 6, null);
        StoriesKt$$ExternalSyntheticLambda6 content = new StoriesKt$$ExternalSyntheticLambda6(rootViewFactory, 23);
        // The content lambda receives the factory, so the composable can read the same object the
        // view was created from.
        view.setContent(new ComposableLambdaImpl(-1712259953, true, content));
        this._view = view;
        return view;
    }
}
