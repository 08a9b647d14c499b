/*
 * Holds one static AtomicInteger that starts at zero and is shared process-wide.
 */
package ru.yandex.video.player;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Global successive number
 */
public abstract class PlayerIndexGenerator {
    public static final AtomicInteger index = new AtomicInteger(0);
}
