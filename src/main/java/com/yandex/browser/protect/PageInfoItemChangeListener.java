/*
 * Carries a back-reference to the PageInfoController that created it and holds no other state.
 */
package com.yandex.browser.protect;

public final class PageInfoItemChangeListener {
    public final PageInfoController this$0;

    public PageInfoItemChangeListener(PageInfoController pageInfoController) {
        this.this$0 = pageInfoController;
    }
}
