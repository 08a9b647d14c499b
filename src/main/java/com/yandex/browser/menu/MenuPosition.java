package com.yandex.browser.menu;

/** Where a popup shows: gravity, offsets from the screen edge that gravity names, and animation. */
public final class MenuPosition {
    public int anchor;
    public int gravity;
    public int x;
    public int y;
    public int animationStyle;
}
