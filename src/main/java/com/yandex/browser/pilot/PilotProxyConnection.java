/*
 * Immutable value that pairs a proxy URL with a session id and serves as the payload of the
 * bridge's connection events. create is a static factory equal to the constructor, and toString
 * prints both fields.
 */
package com.yandex.browser.pilot;

public final class PilotProxyConnection {
    public final String url;
    public final String sessionId;

    public PilotProxyConnection(String url, String sessionId) {
        this.url = url;
        this.sessionId = sessionId;
    }

    public final String getUrl() {
        return url;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public static PilotProxyConnection create(final String url, final String sessionId) {
        return new PilotProxyConnection(url, sessionId);
    }

    @Override
    public final String toString() {
        return "PilotProxyConnection(url=" + url + ", sessionId=" + sessionId + ")";
    }
}
