/*
 * Stateless border variant without a singleton, so callers construct it directly.
 */
package com.yandex.lib.islandbottombar;

public final class IslandBorder$Stroke extends IslandBorder {
}
