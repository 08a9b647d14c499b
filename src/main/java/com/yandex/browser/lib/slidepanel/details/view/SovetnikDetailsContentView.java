/*
 * Contract for a details content view: it reports its mode, reacts to hide and show states, and
 * handles back presses.
 */
package com.yandex.browser.lib.slidepanel.details.view;

import com.yandex.browser.lib.slidepanel.details.DetailsViewState;

public interface SovetnikDetailsContentView {
    ContentMode getMode();

    void onHide(DetailsViewState.Hidden hiddenState);

    void onShow(DetailsViewState.Visible visibleState);

    boolean tryGoBack();
}
