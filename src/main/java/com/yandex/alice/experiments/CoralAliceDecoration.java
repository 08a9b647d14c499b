package com.yandex.alice.experiments;

/** @apiNote value type of the {@link AliceFlags#CORAL} flag */
public enum CoralAliceDecoration {
    /**
     * Order matters: toOknyxDecoration switches on ordinals 0, 1 and 2.
     */
    DEFAULT, CORAL, PINK
}
