package com.yandex.browser.config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How the portal screen comes back when the island bottom bar returns to it. The config string for
 * each constant is its name().
 */
public enum IslandBottomBarFeature$MordaScreenRestoreMode implements StringToEnumMapping {
    RESET;

    public static final List<IslandBottomBarFeature$MordaScreenRestoreMode> $ENTRIES =
            Collections.unmodifiableList(Arrays.asList(values()));

    @Override
    public final String toStringEnumValue() {
        return name();
    }
}
