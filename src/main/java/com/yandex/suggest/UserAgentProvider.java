package com.yandex.suggest;

import androidx.annotation.Nullable;

/**
 * The User-Agent sent with the suggest requests; null while it is not known yet.
 */
public interface UserAgentProvider {
    @Nullable
    String getUserAgent();
}
