/*
 * Public static int array with fixed values; readers index it by position.
 */
package com.yandex.browser.lib.popup.balloon;

public abstract class R$styleable {
    public static final int[] BalloonTextView = {2130968691, 2130968692, 2130968753, 2130968754, 2130970862};
}
