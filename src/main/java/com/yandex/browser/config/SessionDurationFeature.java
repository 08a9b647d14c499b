package com.yandex.browser.config;

/**
 * How long a session lasts. A session that ended in a web page may get its own duration, while
 * "web_session_duration" is set.
 */
public final class SessionDurationFeature extends Feature {
    public SessionDurationFeature(String name) {
        super(name);
    }

    public boolean isWebSessionDurationEnabled() {
        return ConfigCore.getParam_gJ3kvFI(this, "web_session_duration", false);
    }
}
