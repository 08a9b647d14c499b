/*
 * Callback with no arguments for changes of expansion state; listeners read the new state from the
 * controller themselves, as StateCallbackConverter does with expandStep.
 */
package com.yandex.omnibarmenu.sliding;

public interface MenuExpandController$MenuExpansionStateListener {

    void onExpandStateChanged();
}
