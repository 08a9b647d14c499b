/*
 * Lists attribute resource ids for the RoundFrameLayout styleable, in array order.
 */
package com.yandex.browser.lib.slidepanel;

public abstract class R$styleable {
    public static final int[] RoundFrameLayout = {2130969189, 2130969190, 2130970119};
}
