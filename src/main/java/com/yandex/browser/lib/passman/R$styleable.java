/*
 * Public static int array with fixed values; readers index it by position.
 */
package com.yandex.browser.lib.passman;

public abstract class R$styleable {
    public static final int[] CardDetailDataFieldView = {16843088, 16843104, 16843296, 2130969449, 2130970941};
}
