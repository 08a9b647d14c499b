/*
 * Supplies the stories root view: an empty FrameLayout filled with opaque black, built from the
 * held activity.
 */
package com.yandex.divpro.stories.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;

public final class DivStoriesViewProvider extends BaseViewProvider {
    public final ComponentActivity activity;

    public DivStoriesViewProvider(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override // flex.engine.ui.UiController
    public final View doCreate() {
        ComponentActivity componentActivity = this.activity;
        FrameLayout frameLayout = new FrameLayout(componentActivity);
        // -16777216 is 0xFF000000 as a signed ARGB int, which is fully opaque black.
        frameLayout.setBackgroundColor(-16777216);
        return frameLayout;
    }
}
