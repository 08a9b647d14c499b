/*
 * Receives omnibox collapse step, collapsed-state and offset changes; every hook defaults to doing
 * nothing.
 */
package com.yandex.browser.omnibar.bars.collapsed;

public interface OmniboxCollapseController$CollapseListener {
    default void onStepChange(float step) {
    }

    default void onCollapseChange(boolean isCollapseState) {
    }

    default void onOffsetChange(int offset){
    }
}
