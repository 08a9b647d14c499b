/*
 * Holds two public int-array constants: nineteen ascending values written inline, and a one-entry
 * array assigned in the static block.
 */
package com.yandex.browser.contextsearch;

public abstract class R$styleable {
    public static final int[] ContextSearchThemeStyle = {
        2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968800, 2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813
    };
    public static final int[] HorizontalSuggestsView;

    static {
        // HorizontalSuggestsView is final with no initializer, so this block must assign it
        // exactly once.
        int[] suggestsAttrs = new int[1];
        suggestsAttrs[0] = 2130969612;
        HorizontalSuggestsView = suggestsAttrs;
    }
}
