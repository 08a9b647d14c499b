/*
 * Shared stateless border variant, available as the INSTANCE singleton.
 */
package com.yandex.lib.islandbottombar;

public final class IslandBorder$Shadow extends IslandBorder {
    public static final IslandBorder$Shadow INSTANCE = new IslandBorder$Shadow();
}
