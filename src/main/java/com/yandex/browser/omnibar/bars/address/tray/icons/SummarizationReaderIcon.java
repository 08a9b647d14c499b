/*
 * Specializes the parent reader icon for summarization: the constructor hands all five
 * dependencies to the superclass unchanged, and the only added behaviour is a fixed identifier.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.yatagan.Optional;

public final class SummarizationReaderIcon extends AliceReaderIcon {

    public SummarizationReaderIcon(YandexBrowserMainActivity activity, SwitchThemeController themeController, Optional summarizationService, Optional readerSummarizationService, TabSwipeGestureObservable layoutChangeObserver) {
        super(activity, themeController, summarizationService, readerSummarizationService, layoutChangeObserver);
    }

    @Override
    public final String getIdentifier() {
        // Constant, so every instance reports the same identifier string.
        return "summarization_reader";
    }
}
