/*
 * Provides one shared DivPopupViewState$Hidden instance as the HIDDEN constant.
 */
package com.yandex.browser.lib.slidepanel.divpopup;

public final class DivPopupViewState$Companion {
    public static final DivPopupViewState$Hidden HIDDEN = new DivPopupViewState$Hidden();
}
