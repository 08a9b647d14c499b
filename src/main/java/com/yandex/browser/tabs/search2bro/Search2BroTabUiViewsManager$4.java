/*
 * Holds the manager it was built for; that manager registers it as a top-offset observer.
 */
package com.yandex.browser.tabs.search2bro;

public final class Search2BroTabUiViewsManager$4 {
    public final Search2BroTabUiViewsManager this$0;

    public Search2BroTabUiViewsManager$4(Search2BroTabUiViewsManager manager) {
        this.this$0 = manager;
    }
}
