/*
 * Shows and hides the notification panel in a custom tab's omnibox, and keeps the single-tab
 * layout's bottom offset in step with the panel. show makes the provider's view visible, applies
 * the view's height as the offset either now or after the next layout, and then binds the data.
 * hide hides the view again and sets the offset back to zero. The isVisible flag stores the result
 * of the last call, so calling hide without an earlier show leaves the view and the offset
 * unchanged.
 */
package com.yandex.browser.lib.slowvideo.omnibarpanel.view;

import android.view.View;

import com.yandex.browser.lib.slowvideo.NotificationDataImpl;
import com.yandex.browser.singletab.SingleTabLayoutView;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.yatagan.Optional;


public final class CustomTabOmniNotificationView implements BaseNotificationView {
    public final CollapsedNotificationViewProvider viewProvider;
    public final Optional offsetController;
    public boolean isVisible;

    public CustomTabOmniNotificationView(CollapsedNotificationViewProvider collapsedNotificationViewProvider, ExternalOptional externalOptional) {
        this.viewProvider = collapsedNotificationViewProvider;
        this.offsetController = externalOptional.optional;
    }

    @Override // com.yandex.browser.lib.slowvideo.omnibarpanel.view.BaseNotificationView
    public final void hide() {
        if (this.isVisible) {
            // 8 is View.GONE, so the hidden panel takes no layout space, which matches the zero
            // offset below.
            this.viewProvider.getView().setVisibility(8);
            SingleTabLayoutView singleTabLayoutView = (SingleTabLayoutView) this.offsetController.value;
            if (singleTabLayoutView != null) {
                singleTabLayoutView.setBottomOffset(0);
            }
        }
        this.isVisible = false;
    }

    @Override // com.yandex.browser.lib.slowvideo.omnibarpanel.view.BaseNotificationView
    public final void show(NotificationDataImpl notificationDataImpl) {
        this.isVisible = true;
        View view = this.viewProvider.getView();
        // 0 is View.VISIBLE.
        view.setVisibility(0);
        // Offset the tab by the panel height once its size is known
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            // The single-tab layout is optional, and when it is absent no offset is set.
            SingleTabLayoutView singleTabLayoutView = (SingleTabLayoutView) this.offsetController.value;
            if (singleTabLayoutView != null) {
                singleTabLayoutView.setBottomOffset(view.getHeight());
            }
        } else {
            view.addOnLayoutChangeListener(new CustomTabOmniNotificationView$BottomOffsetListener(this));
        }
        this.viewProvider.bind(notificationDataImpl);
    }
}
