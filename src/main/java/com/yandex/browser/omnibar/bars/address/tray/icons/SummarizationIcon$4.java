/*
 * Holds the menu-aware icon state holder as the observer that SummarizationIcon adds to the
 * strategy handler manager; the icon argument is not kept.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import com.yandex.yatagan.Optional;

public final class SummarizationIcon$4 {
    public final Optional $menuAwareIconStateHolder;

    public SummarizationIcon$4(Optional holder, SummarizationIcon icon) {
        this.$menuAwareIconStateHolder = holder;
    }
}
