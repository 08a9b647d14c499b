/*
 * Contract letting callers attach a listener to a controller and push an integer state into it.
 */
package com.yandex.browser.omnibar.menu.items;

import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;

public interface MenuAliceReaderController {
    void setListener(PipVideoOverlayHolderImpl$1 listener);

    void setState(int i);
}
