/*
 * Both tab switcher callbacks pass unchanged to the one listener given at construction; the field
 * is final, so the target never changes.
 */
package com.yandex.browser.tabs;

/**
 * Forwards tab switcher changes to the listener it wraps.
 */
public final class WeakMultiTabSwitcherListener implements TabSwitcherListener {
    private final TabSwitcherListener mListener;

    public WeakMultiTabSwitcherListener(TabSwitcherListener listener) {
        mListener = listener;
    }

    @Override
    public void onTabSwitcherActivate() {
        mListener.onTabSwitcherActivate();
    }

    @Override
    public void onTabSwitcherDeactivate() {
        mListener.onTabSwitcherDeactivate();
    }
}
