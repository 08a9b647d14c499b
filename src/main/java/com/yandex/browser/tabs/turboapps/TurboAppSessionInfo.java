package com.yandex.browser.tabs.turboapps;

import java.util.UUID;

/**
 * One turbo app session as its reports name it: the source it was opened from, the app id (the
 * app's base url) and the session id, which is null for the background session built with source
 * "none". The target url its builders pass is not kept: no report reads it.
 */
public final class TurboAppSessionInfo {
    public final String source;
    public final String appId;
    public final UUID sessionId;

    public TurboAppSessionInfo(String source, String appId, UUID sessionId, String targetUrl) {
        this.source = source;
        this.appId = appId;
        this.sessionId = sessionId;
    }
}
