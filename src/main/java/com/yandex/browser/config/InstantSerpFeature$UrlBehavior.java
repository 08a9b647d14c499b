/*
 * Two URL handling behaviors, serialized for config as the constant name, e.g.
 * "DO_NOTHING_IF_SAME_HOST".
 */
package com.yandex.browser.config;

public enum InstantSerpFeature$UrlBehavior implements StringToEnumMapping {
    ALWAYS_DO_NOTHING,
    DO_NOTHING_IF_SAME_HOST;

    @Override
    public final String toStringEnumValue() {
        return name();
    }
}
