/*
 * Groups three attribute resource ids under StarRatingView for styled-attribute lookups.
 */
package com.yandex.browser.lib.infobars;

public abstract class R$styleable {
    public static final int[] StarRatingView = {2130969534, 2130971040, 2130971041};
}
