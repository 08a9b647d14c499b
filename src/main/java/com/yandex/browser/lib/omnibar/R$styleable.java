/*
 * Public static int arrays with fixed values, one per named view; readers index them by element
 * position.
 */
package com.yandex.browser.lib.omnibar;

public abstract class R$styleable {
    public static final int[] FastFadeTextView = {2130969439};
    public static final int[] TrayLayout = {2130971452, 2130971453, 2130971454, 2130971455, 2130971507};
}
