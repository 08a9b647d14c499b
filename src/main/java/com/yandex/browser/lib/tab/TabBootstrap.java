/*
 * Callback run at tab bootstrap with that tab's startup parameters.
 */
package com.yandex.browser.lib.tab;

public interface TabBootstrap {
    void onTabBootstrap(TabStartupParams tabStartupParams);
}
