package ru.yandex.searchplugin.utils;

/**
 * The root view's height less the stable insets, the visible part of it and the keyboard's height,
 * as Display.getScreenVisibleAreas measures them.
 */
public final class ScreenVisibleAreas {
    public int height;
    public int visibleHeight;
    public int keyboardHeight;
}
