/*
 * Contract that decides the sign-in item's visibility and opens the passport from load parameters.
 */
package com.yandex.browser.menu.items.onelogin;

import com.yandex.browser.lib.tab.params.LoadUriParams;

public interface OneLoginItemController {

    boolean shouldBeShown();

    void doOpenPassport(LoadUriParams loadUriParams);

}
