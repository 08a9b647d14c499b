/*
 * Supplies info bar view observers. Each call builds a fresh observer from this expander and the
 * constant 1, so no observer is shared, and the collapse controller given at construction stays
 * reachable through a public field.
 */
package com.yandex.browser.inside.controller;

import com.yandex.browser.inside.InsideInfoBarManager$Observer;
import com.yandex.browser.inside.ViewObserverFactory;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;

public final class InsideOmniboxExpander implements ViewObserverFactory {
    public final OmniboxCollapseController mOmniboxCollapseController;

    public InsideOmniboxExpander(OmniboxCollapseController omniboxCollapseController) {
        mOmniboxCollapseController = omniboxCollapseController;
    }

    @Override
    public InsideInfoBarManager$Observer createViewObserver() {
        return new InsideInfoBarManager$Observer(this, 1);
    }
}
