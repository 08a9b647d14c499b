package com.yandex.alice;

public interface UniproxyConfig {
    /**
     * Returns the Uniproxy url.
     *
     * @return Uniproxy url, null by default
     */
    default String getUniproxyUrl() {
        return null;
    }

    /**
     * Empty string by default, unlike the URL, which is null.
     */
    default String getApiKey() {
        return "";
    }
}
