/*
 * Binds a listener to its BlockedAdCountHolder; the holder registers one instance in the
 * TitleHolder's blocked-ad-count list.
 */
package com.yandex.browser.omnibar.bars.address;

public final class BlockedAdCountHolder$BlockedAdCountChangeListener {
    public final BlockedAdCountHolder this$0;

    public BlockedAdCountHolder$BlockedAdCountChangeListener(BlockedAdCountHolder blockedAdCountHolder) {
        this.this$0 = blockedAdCountHolder;
    }
}
