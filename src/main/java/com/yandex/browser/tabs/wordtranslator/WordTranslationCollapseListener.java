package com.yandex.browser.tabs.wordtranslator;

import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController$CollapseListener;

/**
 * Keeps the translation popup's view of the omnibox state: updatePositionY lifts the popup over an
 * infobar popup only while the omnibox is expanded.
 */
public final class WordTranslationCollapseListener implements OmniboxCollapseController$CollapseListener {
    public final WordTranslationViewController controller;

    public WordTranslationCollapseListener(WordTranslationViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onCollapseChange(boolean isCollapseState) {
        controller.mIsOmniboxExpanded = !isCollapseState;
    }
}
