/*
 * Wraps an Optional and runs callbacks with the layout transition of the held animator's view
 * switched off, so layout changes made by the callback are not animated. When the Optional is
 * empty, the callback runs directly. When the view is not yet prepared, the callback is skipped
 * entirely. The held value must be a SearchAppBottomBarAnimator whose view is a ViewGroup, or the
 * casts throw.
 */
package com.yandex.div.core.dagger;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.omnibar.bars.address.animation.SearchAppBottomBarAnimator;
import com.yandex.yatagan.Optional;

import kotlin.jvm.functions.Function0;

public final class ExternalOptional<T> {
    public final Optional<T> optional;

    public ExternalOptional(Optional<T> optional) {
        this.optional = optional;
    }

    public void runWithoutAnimation(Function0 function) {
        if (this.optional.isPresent()) {
            BaseViewProvider viewProvider = ((SearchAppBottomBarAnimator) this.optional.get()).viewProvider;
            // Returns without invoking function, so the callback is lost rather than run
            // unanimated.
            if (!viewProvider.isViewPrepared()) {
                return;
            }
            ViewGroup viewGroup = (ViewGroup) viewProvider.getView();
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            viewGroup.setLayoutTransition(null);
            function.invoke();
            // Puts back the saved transition, which may itself be null, only after function has
            // finished.
            viewGroup.setLayoutTransition(layoutTransition);
            return;
        }
        function.invoke();
    }
}
