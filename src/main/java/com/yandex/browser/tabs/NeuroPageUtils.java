package com.yandex.browser.tabs;

import com.yandex.browser.config.NeuroSummarizerTabUrlHelper;
import com.yandex.browser.config.NeuroTranslatorTabUrlHelper;
import com.yandex.browser.lib.tab.TabController;

/**
 * Whether a tab shows one of the neuro tools' pages: the neuro translator or the neuro summarizer.
 * No tab is never one.
 */
public final class NeuroPageUtils {
    private NeuroPageUtils() {
    }

    public static boolean isNeuroPage(TabController tab) {
        if (tab == null) {
            return false;
        }
        String url = tab.getUrl();
        return NeuroTranslatorTabUrlHelper.isUrlMatches(url) || NeuroSummarizerTabUrlHelper.isUrlMatches(url);
    }
}
