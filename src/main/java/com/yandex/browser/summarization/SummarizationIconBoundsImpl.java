/*
 * Holds the summarization icon provider it is built with in a public final field; the shown code
 * adds no bounds logic.
 */
package com.yandex.browser.summarization;

import com.yandex.browser.omnibar.bars.address.tray.icons.SummarizationIconProvider;

public final class SummarizationIconBoundsImpl {
    public final SummarizationIconProvider iconProvider;

    public SummarizationIconBoundsImpl(SummarizationIconProvider iconProvider) {
        this.iconProvider = iconProvider;
    }
}
