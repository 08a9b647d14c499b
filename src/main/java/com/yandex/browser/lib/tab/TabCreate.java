/*
 * Callback run when a tab is created, given its startup parameters.
 */
package com.yandex.browser.lib.tab;

public interface TabCreate {
    void onTabCreate(TabStartupParams tabStartupParams);
}
