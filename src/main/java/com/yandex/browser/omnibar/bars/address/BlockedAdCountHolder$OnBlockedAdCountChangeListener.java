/*
 * Callback interface that receives a new blocked-ad count as an int.
 */
package com.yandex.browser.omnibar.bars.address;

public interface BlockedAdCountHolder$OnBlockedAdCountChangeListener {
    void onBlockedAdCountChanged(int count);
}
