/*
 * Holds one static float constant, HEIGHT, equal to 25.
 */
package ru.yandex.video.ui.debug.compose.theme;

public abstract class GraphicsStyle {

    public static final float HEIGHT = 25;
}
