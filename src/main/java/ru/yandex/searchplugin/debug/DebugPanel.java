/*
 * Exposes a single DebugPanel instance, created eagerly, through INSTANCE.
 */
package ru.yandex.searchplugin.debug;

public final class DebugPanel {
    public static final DebugPanel INSTANCE = new DebugPanel();
}
