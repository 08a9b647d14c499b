/*
 * Attribute id arrays for two styleable views, filled once in the static initialiser:
 * RoundedCornersImageView has one entry and TabSwitcherButton four, and an index into an array
 * selects the matching value when styled attributes are read.
 */
package com.yandex.browser.lib;

public abstract class R$styleable {
    public static final int[] RoundedCornersImageView;
    public static final int[] TabSwitcherButton;

    static {
        int[] roundedCornersImageView = {2130969190};
        RoundedCornersImageView = roundedCornersImageView;
        int[] tabSwitcherButton = new int[4];
        tabSwitcherButton[0] = 2130969199;
        tabSwitcherButton[1] = 2130969200;
        tabSwitcherButton[2] = 2130969201;
        tabSwitcherButton[3] = 2130969202;
        TabSwitcherButton = tabSwitcherButton;
    }
}
