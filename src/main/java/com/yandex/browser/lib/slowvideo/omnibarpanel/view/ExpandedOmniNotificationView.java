/*
 * Expanded-mode notification panel whose show and hide both pass a VisibilityRunnable through the
 * bottom bar animator wrapper's runWithoutAnimation, with 0 on show and 8 on hide. Unlike the
 * collapsed panel, it keeps no visibility flag, so every hide submits the runnable.
 */
package com.yandex.browser.lib.slowvideo.omnibarpanel.view;

import com.yandex.alice.huawei.VisibilityRunnable;
import com.yandex.browser.lib.slowvideo.NotificationDataImpl;
import com.yandex.browser.omnibar.TabUiBarsController;
import com.yandex.div.core.dagger.ExternalOptional;

public final class ExpandedOmniNotificationView implements BaseNotificationView {
    public final ExpandedNotificationViewProvider viewProvider;
    public final com.yandex.div.core.dagger.ExternalOptional bottomBarAnimatorWrapper;
    public final TabUiBarsController tabUiBarsController;

    public ExpandedOmniNotificationView(ExpandedNotificationViewProvider expandedNotificationViewProvider, com.yandex.div.core.dagger.ExternalOptional externalOptional, TabUiBarsController tabUiBarsController) {
        this.viewProvider = expandedNotificationViewProvider;
        this.bottomBarAnimatorWrapper = externalOptional;
        this.tabUiBarsController = tabUiBarsController;
    }

    @Override // com.yandex.browser.lib.slowvideo.omnibarpanel.view.BaseNotificationView
    public final void hide() {
        VisibilityRunnable lambda = new VisibilityRunnable(this, 8, 7);
        this.bottomBarAnimatorWrapper.runWithoutAnimation(lambda);
    }

    @Override // com.yandex.browser.lib.slowvideo.omnibarpanel.view.BaseNotificationView
    public final void show(NotificationDataImpl notificationDataImpl) {
        VisibilityRunnable lambda = new VisibilityRunnable(this, 0, 7);
        this.bottomBarAnimatorWrapper.runWithoutAnimation(lambda);
        // Data is bound after the visibility change is submitted, and the provider also stores it
        // as lastBindedData.
        this.viewProvider.bind(notificationDataImpl);
    }
}
