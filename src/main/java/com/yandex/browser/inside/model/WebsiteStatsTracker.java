package com.yandex.browser.inside.model;

import com.yandex.browser.inside.net.WebsiteStats;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.yatagan.Optional;

import java.lang.ref.WeakReference;

/**
 * The website stats of one tab's Inside model: the tab (held weakly), the optional stats collector
 * and the stats last read for the tab's URL.
 */
public final class WebsiteStatsTracker {
    public WebsiteStats tabStatesFactory;
    public WeakReference<ChromiumTab> tabFactory;
    public Optional turboAppDataProvider;
}
