package com.yandex.suggest;

import androidx.annotation.Nullable;

/**
 * The system's default User-Agent, for apps that don't give their own.
 */
public class SimpleUserAgentProvider implements UserAgentProvider {

    @Nullable
    @Override
    public String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
