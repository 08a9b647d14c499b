/*
 * Callbacks for the start and the end of menu collapsing and expanding.
 */
package com.yandex.omnibarmenu;

public interface MenuEventObserver {
    void onCollapsed();

    void onExpanded();

    void onStartCollapsing();

    void onStartExpanding();
}
