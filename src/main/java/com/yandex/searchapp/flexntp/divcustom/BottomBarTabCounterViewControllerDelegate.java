/*
 * Holds the bottom bar tab counter that the view controller finds, tints and updates.
 */
package com.yandex.searchapp.flexntp.divcustom;

import com.yandex.browser.toolbar.BottomNavigationTabCounter;

public final class BottomBarTabCounterViewControllerDelegate {

    public BottomNavigationTabCounter tabCounter;

}
