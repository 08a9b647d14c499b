/*
 * Holds one shared, memberless STUB instance that OmnibarSwitcher keeps as its switched listener.
 */
package com.yandex.browser.omnibar;

public final class OmnibarSwitcher$OnSwitchedListener$1 {
    public static final OmnibarSwitcher$OnSwitchedListener$1 STUB = new OmnibarSwitcher$OnSwitchedListener$1();
}
