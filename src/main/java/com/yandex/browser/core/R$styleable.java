/*
 * Groups fixed int arrays under view and preference names as public constants. Some arrays are
 * written inline at declaration, and the rest are final fields without an initializer, each
 * assigned once in the static block. Every array lists its values in ascending order. Entries are
 * found by position, so inserting a value shifts the index of every value after it.
 */
package com.yandex.browser.core;

public abstract class R$styleable {
    public static final int[] BoundedLinearLayout = {2130969961, 2130969962, 2130970107, 2130970120, 2130970121};
    public static final int[] ButtonCompat = {2130968780, 2130968837, 2130968838, 2130968852, 2130970719, 2130970720, 2130970721, 2130970722, 2130970723, 2130971518};
    public static final int[] ButtonPreference;
    /**
     * ChipView has 24 values. 2130969179 also appears in MaterialCardViewNoShadow, and 2130970719
     * and 2130971518 also appear in ButtonCompat, but each array is its own object.
     */
    public static final int[] ChipView = {2130968662, 2130968906, 2130968908, 2130968921, 2130968922, 2130968923, 2130968925, 2130969179, 2130969356, 2130969357, 2130969358, 2130969364, 2130969628, 2130969657, 2130970329, 2130970634, 2130970635, 2130970719, 2130970826, 2130970998, 2130971246, 2130971300, 2130971496, 2130971518};
    public static final int[] ChromeBasePreference = {2130969655, 2130971509};
    public static final int[] CustomStyledContainer = {2130968713, 2130968726};
    public static final int[] DualControlLayout;
    public static final int[] FadingEdgeScrollView;
    public static final int[] MaterialCardViewNoShadow;
    public static final int[] Preference;
    public static final int[] RadioButtonWithDescription;
    public static final int[] RoundedCornerImageView;
    public static final int[] SpinnerPreference;
    public static final int[] SurfaceColorDrawable;
    public static final int[] TextViewWithClickableSpans;
    public static final int[] TextViewWithCompoundDrawables;
    public static final int[] TextViewWithLeading;
    public static final int[] WrappingLayout;

    static {
        // Java requires each final field declared without an initializer to be assigned exactly
        // once here; the assignments follow the declaration order of those fields.
        int[] buttonPreferenceAttrs = new int[1];
        buttonPreferenceAttrs[0] = 2130968845;
        ButtonPreference = buttonPreferenceAttrs;
        DualControlLayout = new int[]{2130968831, 2130969325, 2130969326, 2130970632, 2130970825, 2130971038};
        // Filling a sized array by index gives the same contents as an inline initializer; the
        // length fixes how many values it holds, here two.
        int[] fadingEdgeAttrs = new int[2];
        fadingEdgeAttrs[0] = 2130968789;
        fadingEdgeAttrs[1] = 2130971408;
        FadingEdgeScrollView = fadingEdgeAttrs;
        int[] cardAttrs = new int[2];
        cardAttrs[0] = 2130968867;
        cardAttrs[1] = 2130969179;
        MaterialCardViewNoShadow = cardAttrs;
        // Preference is the longest array here at 36 values: 16 from the lower numeric range come
        // first, then 20 from the higher one, keeping ascending order.
        Preference = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968659, 2130968661, 2130969250, 2130969256, 2130969347, 2130969351, 2130969522, 2130969614, 2130969647, 2130969711, 2130969765, 2130969843, 2130970433, 2130970589, 2130970833, 2130970917, 2130970964, 2130971167, 2130971373, 2130971555};
        int[] radioAttrs = new int[3];
        radioAttrs[0] = 2130969258;
        radioAttrs[1] = 2130969648;
        radioAttrs[2] = 2130970633;
        RadioButtonWithDescription = radioAttrs;
        RoundedCornerImageView = new int[]{2130969180, 2130969181, 2130969182, 2130969183, 2130970734};
        int[] spinnerAttrs = new int[1];
        spinnerAttrs[0] = 2130970963;
        SpinnerPreference = spinnerAttrs;
        int[] surfaceAttrs = new int[1];
        surfaceAttrs[0] = 2130971174;
        SurfaceColorDrawable = surfaceAttrs;
        int[] clickableSpansAttrs = new int[1];
        clickableSpansAttrs[0] = 2130971005;
        TextViewWithClickableSpans = clickableSpansAttrs;
        TextViewWithCompoundDrawables = new int[]{2130968928, 2130969308, 2130969316};
        int[] leadingAttrs = new int[2];
        // Like Preference, this array puts a lower-range value before a higher-range one.
        leadingAttrs[0] = 16842804;
        leadingAttrs[1] = 2130969941;
        TextViewWithLeading = leadingAttrs;
        int[] wrappingAttrs = new int[2];
        wrappingAttrs[0] = 2130969611;
        wrappingAttrs[1] = 2130971522;
        WrappingLayout = wrappingAttrs;
    }
}
