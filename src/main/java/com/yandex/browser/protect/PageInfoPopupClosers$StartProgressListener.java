/*
 * Closes the page info popup when page loading begins.
 */
package com.yandex.browser.protect;

import com.yandex.browser.progress.ProgressListener;

public final class PageInfoPopupClosers$StartProgressListener implements ProgressListener {
    public final PageInfoPopupClosers this$0;

    public PageInfoPopupClosers$StartProgressListener(PageInfoPopupClosers pageInfoPopupClosers) {
        this.this$0 = pageInfoPopupClosers;
    }

    @Override // com.yandex.browser.progress.ProgressListener
    public final void onLoadingStateChange(boolean isLoading) {
        // Only the change into loading closes the popup; a false value, when loading ends, is
        // ignored.
        if (isLoading) {
            this.this$0.dismissIfNonnull();
        }
    }
}
