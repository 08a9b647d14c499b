/*
 * Builds five public int arrays of fixed identifiers, one per field name, once in the static
 * initializer when the class is first loaded. The final modifier fixes only the array references,
 * not their elements.
 */
package com.yandex.alicekit.core.views;

public abstract class R$styleable {
    public static final int[] FrameLayoutMaxWidth;
    public static final int[] IndicatorTabLayout;
    public static final int[] TabItem;
    public static final int[] TabLayout;
    public static final int[] ViewPagerFixedSizeLayout;

    static {
        FrameLayoutMaxWidth = new int[] { 2130970119 };
        IndicatorTabLayout = new int[] { 2130971190, 2130971192, 2130971203, 2130971204, 2130971227, 2130971228, 2130971234 };
        TabItem = new int[] { 16842754, 16842994, 16843087 };
        // TabLayout holds 27 entries and IndicatorTabLayout 7; anything that reads them by index
        // depends on this order.
        TabLayout = new int[] { 2130971189, 2130971191, 2130971193, 2130971194, 2130971195, 2130971196, 2130971197, 2130971198, 2130971199, 2130971200, 2130971201, 2130971202, 2130971205, 2130971218, 2130971219, 2130971220, 2130971221, 2130971222, 2130971223, 2130971224, 2130971225, 2130971226, 2130971230, 2130971231, 2130971233, 2130971235, 2130971236 };
        ViewPagerFixedSizeLayout = new int[] { 2130968989 };
    }
}
