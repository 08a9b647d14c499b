/*
 * Stores meta-tag hints on the tab's title. The delegate is told the title changed only when the
 * isHint() result flips, for example from no hint to a hint, not when one hint text replaces
 * another.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.tabs.content.WebTabTitle;
import com.yandex.browser.tabs.content.WebTitleWrapper;

public final class WebTabController$TabTitleFromTagObserverImpl {
    public final WebTabController webTabController;

    public WebTabController$TabTitleFromTagObserverImpl(WebTabController webTabController) {
        this.webTabController = webTabController;
    }

    public final void updateHint(String string2) {
        WebTitleWrapper webTitleWrapper = this.webTabController.mTitle;
        boolean bl = webTitleWrapper.mWebTabTitle.isHint();
        WebTabTitle webTabTitle = webTitleWrapper.mWebTabTitle;
        webTabTitle.mHint = string2;
        if (webTabTitle.isHint() != bl) {
            this.webTabController.mDelegate.onTitleChanged(webTitleWrapper, 8);
        }
    }
}
