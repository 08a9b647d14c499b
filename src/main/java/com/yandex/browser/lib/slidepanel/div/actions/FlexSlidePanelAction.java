/*
 * Immutable description of a slide-panel request: a URL and body, cache settings, a content
 * height, a back-stack flag, a source type and a ContentContext, all assigned once in the
 * constructor without validation.
 */
package com.yandex.browser.lib.slidepanel.div.actions;

import android.net.Uri;

import com.yandex.browser.lib.slidepanel.state.ContentContext;

public final class FlexSlidePanelAction {
    public final String body;
    public final boolean clearBackStack;
    /**
     * Boxed Long, so null is a possible value distinct from zero; nothing here fixes its unit.
     */
    public final Long cacheTtl;
    /**
     * Boxed Integer, so callers may leave the content height null.
     */
    public final Integer contentHeight;
    public final ContentContext context;
    public final String sourceType;
    public final Uri url;
    public final boolean useCache;

    public FlexSlidePanelAction(Uri url, String body, boolean useCache, Integer contentHeight, boolean clearBackStack, String sourceType, Long cacheTtl, ContentContext context) {
        this.url = url;
        this.body = body;
        this.useCache = useCache;
        this.contentHeight = contentHeight;
        this.clearBackStack = clearBackStack;
        this.sourceType = sourceType;
        this.cacheTtl = cacheTtl;
        this.context = context;
    }
}
