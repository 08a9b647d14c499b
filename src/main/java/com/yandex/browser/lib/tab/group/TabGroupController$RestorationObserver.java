/*
 * Single-method callback that the observer in UtilKt implements to resume a waiting coroutine.
 */
package com.yandex.browser.lib.tab.group;

public interface TabGroupController$RestorationObserver {
    public abstract void onTabGroupsRestored();
}
