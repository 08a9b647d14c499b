/*
 * Builds a table sized to the status code enum's value count. Entry 0 is set to 1, so a switch
 * reading the table sees 1 at that index and 0 everywhere else.
 */
package com.yandex.browser.widget.promo.commutator;

public abstract class TranssionWidgetPromoterCommutator$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[TranssionWidgetPromoterCommutator$StatusCode.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
