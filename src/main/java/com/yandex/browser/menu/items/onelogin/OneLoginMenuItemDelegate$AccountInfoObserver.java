/*
 * Receives updated account display info; OneLoginMenuItem registers its render method as one.
 */
package com.yandex.browser.menu.items.onelogin;

import com.yandex.browser.portal.auth.api.PortalDisplayInfo;

public interface OneLoginMenuItemDelegate$AccountInfoObserver {
    void onAccountInfoChanged(PortalDisplayInfo info);
}
