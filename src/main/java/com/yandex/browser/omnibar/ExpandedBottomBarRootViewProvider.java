/*
 * Marker interface: a ViewProvider type with no members of its own.
 */
package com.yandex.browser.omnibar;

import com.yandex.browser.base.utils.viewprovider.ViewProvider;

public interface ExpandedBottomBarRootViewProvider extends ViewProvider {
}
