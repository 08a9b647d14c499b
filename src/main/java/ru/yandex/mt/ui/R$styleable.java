/*
 * Attribute-id arrays, each one passed to obtainStyledAttributes; the position within an array is
 * the index given to the TypedArray getters. For example, MtUiZoomableLayout reads index 0 as the
 * maximum scale and index 1 as the touch slop.
 */
package ru.yandex.mt.ui;

public abstract class R$styleable {
    public static final int[] MtUiBorderedImageView = new int[]{2130968780, 2130968788, 2130969352, 2130971042, 2130971407};
    public static final int[] MtUiCardsListView = new int[]{2130969367, 2130969727, 2130970109, 2130971053};
    public static final int[] MtUiControlView = new int[]{2130968631, 2130968658, 2130968733, 2130968737, 2130968738, 2130969629, 2130969652, 2130969653, 2130969654, 2130969655, 2130971307, 2130971515};
    public static final int[] MtUiMaxHeightNestedScrollView = new int[]{2130970107};
    public static final int[] MtUiMenuItem = new int[]{2130969623, 2130969724, 2130971170, 2130971376, 2130971386};
    public static final int[] MtUiProgressBarLayout = new int[]{2130970921};
    public static final int[] MtUiZoomableLayout = new int[]{2130970115, 2130971416};
    public static final int[] RoundedCornersFrameLayout = new int[]{2130969179, 2130970726, 2130970728};
}
