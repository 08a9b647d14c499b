/*
 * Holds the YPayButton styleable array, which lists its four attribute resource ids.
 */
package com.yandex.pay.widgets.button;

public abstract class R$styleable {
    public static final int[] YPayButton = new int[]{2130971587, 2130971588, 2130971591, 2130971592};
}
