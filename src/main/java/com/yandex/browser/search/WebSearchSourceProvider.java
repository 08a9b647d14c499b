/*
 * Holds the current web search source, which setSource replaces; both values are stringified only
 * when logging is enabled.
 */
package com.yandex.browser.search;

import com.yandex.android.common.logger.Log;

import java.util.Objects;

public final class WebSearchSourceProvider {

    public WebSearchSource currentSource;

    public final void setSource(WebSearchSource webSearchSource) {
        if (Log.isEnabled()) {
            Objects.toString(this.currentSource);
            webSearchSource.toString();
        }
        this.currentSource = webSearchSource;
    }
}
