/*
 * Reads the feed scroll optimization flag once, at class initialization.
 */
package ru.yandex.searchplugin.morda.div;

import com.yandex.browser.config.Features;

public abstract class Div2ImageStubProviderFactory {
    public static final boolean feedScrollOptimization = Features.FEED_SCROLL_OPTIMIZATION.isEnabled();
}
