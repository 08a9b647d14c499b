package com.yandex.feedsdk;

import com.yandex.div.core.DivConfiguration;

/**
 * What a {@link DivkitConfigurationProvider} hands out for one context: the configuration builder
 * and the theme the div context is wrapped in (0: the div context takes no theme of its own).
 */
public final class DivkitConfiguration {
    public final DivConfiguration.Builder builder;
    public final int themeResId;

    public DivkitConfiguration(DivConfiguration.Builder builder) {
        this(builder, 0);
    }

    public DivkitConfiguration(DivConfiguration.Builder builder, int themeResId) {
        this.builder = builder;
        this.themeResId = themeResId;
    }
}
