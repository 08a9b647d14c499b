/*
 * Forwards popup key events to its owning PageInfoPopupClosers.
 */
package com.yandex.browser.protect;

import com.yandex.browser.popup.PopupWindow;

public final class PageInfoPopupClosers$OnKeyEventListener implements PopupWindow.OnKeyEventListener {
    public final PageInfoPopupClosers this$0;

    public PageInfoPopupClosers$OnKeyEventListener(PageInfoPopupClosers pageInfoPopupClosers) {
        this.this$0 = pageInfoPopupClosers;
    }

    @Override // com.yandex.browser.popup.PopupWindow.OnKeyEventListener
    public final void onKeyEvent() {
        // Any key event closes the popup; dismissIfNonnull does nothing when no popup is showing.
        this.this$0.dismissIfNonnull();
    }
}
