package com.yandex.browser.config;

/**
 * A feature that names a search host and the chat path on it. Both are read even while the
 * feature is off, so they fall back to the defaults then.
 */
public class ZenEvictionFeature extends Feature {
    public ZenEvictionFeature(String name) {
        super(name);
    }

    public String getHost() {
        return ConfigCore.getParam_ErsxzFM(this, "host", "search.example");
    }

    public String getChatPath() {
        return ConfigCore.getParam_ErsxzFM(this, "chat_path", "chat");
    }
}
