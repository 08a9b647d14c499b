package com.yandex.browser.passman.passwordlist;

/**
 * The password list's scroll position, shared per activity component: the list's layout manager
 * (cache, stored by PasswordsListFragment.onViewCreated) and the position to scroll it to
 * (operationsSinceCleanUp). The merged coil.memory.RealWeakMemoryCache in this role (its kind 23);
 * the fields keep the names that its readers use.
 */
public final class PasswordListViewController$ScrollPositionRestorer {
    public Object cache;
    public int operationsSinceCleanUp;
}
