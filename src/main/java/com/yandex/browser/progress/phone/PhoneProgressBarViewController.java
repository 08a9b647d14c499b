/*
 * Wraps the progress bar view and drawable provider in DivBaseBlock. The first constructor also
 * registers the bar with the tab UI components manager, so it follows either the bottom controls
 * or the omnibox. The second constructor skips that registration.
 */
package com.yandex.browser.progress.phone;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.progress.ProgressBarDrawableProvider;
import com.yandex.browser.progress.ProgressBarViewProvider;
import com.yandex.browser.tabui.ComponentType;
import com.yandex.browser.tabui.TabUiComponentViewsManager;
import com.yandex.div.DivBaseBlock;
import com.yandex.yazeka.R;

public final class PhoneProgressBarViewController extends DivBaseBlock {
    public PhoneProgressBarViewController(BaseBrowserActivity activity, ProgressBarViewProvider progressBar, ProgressBarDrawableProvider progressBarDrawableProvider, TabUiComponentViewsManager componentsManager) {
        super(progressBar, progressBarDrawableProvider);
        // Bottom placement is used when search-app bottom controls are on; omnibox placement
        // otherwise.
        ComponentType componentType = CompositeConditions.searchAppBottomControlsEnabled() ? ComponentType.BOTTOM_FOLLOW_EXACT_SIZE : ComponentType.OMNIBOX_FOLLOW_EXACT_SIZE;
        // The height is a real dimension only when isBrowser is set; otherwise 0 is passed to the
        // manager.
        int progressHeight = SuperAppFeatureHelperKt.isBrowser
                ? activity.getResources().getDimensionPixelSize(R.dimen.bro_ios_like_progress_height) : 0;
        componentsManager.addTabComponentView(progressBar, componentType, progressHeight);
    }

    public PhoneProgressBarViewController(ProgressBarViewProvider progressBar, ProgressBarDrawableProvider progressBarDrawableProvider) {
        super(progressBar, progressBarDrawableProvider);
    }
}
