/*
 * Immutable description of a web slide-panel request: URL, body, ContentContext, source type, a
 * fullscreen flag and an optional viewport height, set once in the constructor.
 */
package com.yandex.browser.lib.slidepanel.div.actions;

import android.net.Uri;

import com.yandex.browser.lib.slidepanel.state.ContentContext;

public final class WebSlidePanelAction {
    public final String body;
    public final ContentContext context;
    public final boolean fullscreen;
    public final String sourceType;
    public final Uri url;
    /**
     * Integer rather than int, so a null viewport height can be passed.
     */
    public final Integer viewportHeight;

    public WebSlidePanelAction(Uri url, String body, ContentContext context, String sourceType, boolean fullscreen, Integer viewportHeight) {
        this.url = url;
        this.body = body;
        this.context = context;
        this.sourceType = sourceType;
        this.fullscreen = fullscreen;
        this.viewportHeight = viewportHeight;
    }
}
