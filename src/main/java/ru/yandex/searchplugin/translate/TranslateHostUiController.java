package ru.yandex.searchplugin.translate;

import com.yandex.browser.tabs.BaseTabController;

/**
 * The translate view's link to the tab that hosts it: the error screen and the page's script
 * interface close that tab through tabController.
 */
public final class TranslateHostUiController {
    public final BaseTabController tabController;

    public TranslateHostUiController(BaseTabController tabController) {
        this.tabController = tabController;
    }
}
