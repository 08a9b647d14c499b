/*
 * Owns one LayoutTransition for the omnibar container view and lets callers change a child's
 * visibility without the fade animations.
 */
package com.yandex.browser.omnibar;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class TabUiBarsController {
    public final LayoutTransition mLayoutTransition = new LayoutTransition();

    public final OmnibarViewProvider mViewProvider;

    /**
     * The transition is configured only after the provider creates its view, through the id-0
     * branch of TabUiBarsController$1.
     */
    public TabUiBarsController(OmnibarViewProvider viewProvider) {
        mViewProvider = viewProvider;
        // Sets up the layout transition once the view is created.
        mViewProvider.addListener(new TabUiBarsController$1(this, 0));
    }

    public final ViewGroup getView() {
        return (ViewGroup) ((OmnibarViewProvider) mViewProvider).getView();
    }

    /**
     * APPEARING and DISAPPEARING are disabled around setVisibility and re-enabled afterwards, so
     * this single change skips the fades while later changes still animate.
     */
    public final void setChildVisibilityWithoutTransition(int visibility, View view) {
        LayoutTransition transition = this.mLayoutTransition;
        transition.disableTransitionType(2);
        transition.disableTransitionType(3);
        view.setVisibility(visibility);
        transition.enableTransitionType(2);
        transition.enableTransitionType(3);
    }
}
