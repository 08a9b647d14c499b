/*
 * Wraps a PageInfoAdapter built from the given holder factory.
 */
package com.yandex.browser.protect;

public final class PageInfoViewController {
    public final PageInfoAdapter mAdapter;

    public PageInfoViewController(PageInfoHolderFactory factory) {
        this.mAdapter = new PageInfoAdapter(factory);
    }
}
