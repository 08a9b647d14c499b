/*
 * Styleable attribute id arrays for six custom views; the position of each id within its array is
 * the index used to read that attribute from a styled attribute set.
 */
package com.yandex.smartcam;

public abstract class R$styleable {
    public static final int[] BoundedContainer = {2130970119, 2130970169};
    public static final int[] RelativeOverlayFrameLayout = {2130968792, 2130969366, 2130971052, 2130971410};
    public static final int[] RoundedFrameLayout = {2130969191, 2130969192};
    public static final int[] RoundedImageView = {16843176};
    public static final int[] ScalableLayout = {2130969293, 2130969294, 2130970164, 2130970356, 2130970357, 2130970358, 2130970359, 2130970745, 2130970746};
    public static final int[] ScrollingBehavior = {2130970116};
}
