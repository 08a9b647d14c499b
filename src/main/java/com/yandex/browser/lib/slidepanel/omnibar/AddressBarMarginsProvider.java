/*
 * Registers listeners for address bar margins; implementations decide when to notify them.
 */
package com.yandex.browser.lib.slidepanel.omnibar;

import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesMarginsListener;

public interface AddressBarMarginsProvider {
    void addListener(CommonVariablesMarginsListener listener);
}
