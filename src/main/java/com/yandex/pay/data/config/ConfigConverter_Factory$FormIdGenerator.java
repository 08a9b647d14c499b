package com.yandex.pay.data.config;

import com.yandex.pay.core.network.models.session.SessionId;

/**
 * Holds the session id that payment form ids are built from (the merged com.yandex.music.MusicLogger
 * in its SessionId role, built by ConfigConverter_Factory kind 7; moved here beside that creator).
 */
public final class ConfigConverter_Factory$FormIdGenerator {
    public final SessionId sessionId;

    public ConfigConverter_Factory$FormIdGenerator(SessionId sessionId) {
        this.sessionId = sessionId;
    }
}
