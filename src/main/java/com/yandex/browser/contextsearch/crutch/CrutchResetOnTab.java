/*
 * Construction has one effect: it registers an observer on the given tab, built from that tab and
 * the bottom-sheet accessor, and this object keeps neither reference.
 */
package com.yandex.browser.contextsearch.crutch;

import com.yandex.browser.contextsearch.BottomSheetAccessor;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.LazyWebTabController$1;

public final class CrutchResetOnTab {
    public CrutchResetOnTab(ChromiumTab chromiumTab, final BottomSheetAccessor bottomSheetAccessor) {
        chromiumTab.addObserver(new LazyWebTabController$1(1, chromiumTab, bottomSheetAccessor));
    }
}
