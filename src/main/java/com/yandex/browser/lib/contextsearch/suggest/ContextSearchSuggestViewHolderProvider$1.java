/*
 * Orientation listener whose two rotation callbacks do nothing. The suggest holder provider
 * registers one with its OrientationController when it is built.
 */
package com.yandex.browser.lib.contextsearch.suggest;

import com.yandex.browser.ui.OrientationController$OrientationChangeListener;

public final class ContextSearchSuggestViewHolderProvider$1 implements OrientationController$OrientationChangeListener {
    @Override // com.yandex.browser.ui.OrientationController$OrientationChangeListener
    public final void onRotateToLandscape() {
    }

    @Override // com.yandex.browser.ui.OrientationController$OrientationChangeListener
    public final void onRotateToPortrait() {
    }
}
