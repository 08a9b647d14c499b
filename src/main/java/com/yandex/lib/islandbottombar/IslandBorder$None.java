/*
 * Singleton border variant with no state, exposed through INSTANCE.
 */
package com.yandex.lib.islandbottombar;

public final class IslandBorder$None extends IslandBorder {
    public static final IslandBorder$None INSTANCE = new IslandBorder$None();
}
