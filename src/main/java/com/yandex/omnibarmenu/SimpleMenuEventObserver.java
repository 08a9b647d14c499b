/*
 * Gives empty bodies for all four menu event callbacks, so a subclass overrides only those it
 * needs.
 */
package com.yandex.omnibarmenu;

public abstract class SimpleMenuEventObserver implements MenuEventObserver {
    @Override
    public void onCollapsed() {
    }

    @Override
    public void onExpanded() {
    }

    @Override
    public void onStartCollapsing() {
    }

    @Override
    public void onStartExpanding() {
    }
}
