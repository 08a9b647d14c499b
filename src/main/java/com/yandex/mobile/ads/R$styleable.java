/*
 * Holds styleable attribute arrays plus int positions into them, all as non-final statics. A field
 * named after an array and an attribute gives that attribute's index in the array. For example,
 * the seven MonetizationAdsInternalExtendedContainer positions run from 0 to 6 across that array's
 * seven values.
 */
package com.yandex.mobile.ads;

public abstract class R$styleable {
    /**
     * With no initializer this field defaults to 0 and selects the first array entry, 2130970179;
     * the other uninitialized position fields likewise select index 0.
     */
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_bottom_left_corner_radius;
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_bottom_right_corner_radius = 1;
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_corner_radius = 2;
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_max_screen_height = 3;
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_max_screen_width = 4;
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_top_left_corner_radius = 5;
    public static int MonetizationAdsInternalExtendedContainer_monetization_internal_top_right_corner_radius = 6;
    public static int MonetizationAdsInternalIconButton_monetization_internal_icon;
    public static int MonetizationAdsInternalIconButton_monetization_internal_icon_offset = 1;
    public static int MonetizationAdsInternalIconButton_monetization_internal_icon_size = 2;
    public static int MonetizationAdsInternalInstreamMuteView_monetization_internal_sound_off;
    public static int MonetizationAdsInternalInstreamMuteView_monetization_internal_sound_on = 1;
    public static int MonetizationAdsInternalMediaView_monetization_internal_video_controls_layout;
    public static int MonetizationAdsInternalMediaView_monetization_internal_video_scale_type = 1;
    /**
     * Index 0 of the one-value RoundImageView array holds 2130970181. That value is also entry 2
     * of the ExtendedContainer array, matching that container's corner_radius position of 2.
     */
    public static int MonetizationAdsInternalRoundImageView_monetization_internal_corner_radius;
    /**
     * Each array lists its values in ascending order. Inserting a value shifts every later entry,
     * so the matching position fields must shift with it.
     */
    public static int[] BaseIndicatorTabLayout = {2130971190, 2130971192, 2130971203, 2130971204, 2130971227,
            2130971228, 2130971234};
    public static int[] Capability = {2130970645, 2130970916};
    /**
     * Starts with 16843173, the same value that opens GradientColorItem.
     */
    public static int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968664, 2130969823};
    public static int[] EllipsizedTextView = {2130969340, 2130969341};
    public static int[] FontFamily = {2130969507, 2130969508, 2130969509, 2130969510, 2130969511, 2130969512,
            2130969513, 2130969514};
    public static int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969505, 2130969515,
            2130969516, 2130969517, 2130971459};
    public static int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
            16844048, 16844049, 16844050, 16844051};
    public static int[] GradientColorItem = {16843173, 16844052};
    public static int[] GridContainer = {16842927, 16843639};
    public static int[] LoadingImageView = {2130968930, 2130969663, 2130969664};
    public static int[] MonetizationAdsInternalExtendedContainer = {2130970179, 2130970180, 2130970181, 2130970185,
            2130970186, 2130970190, 2130970191};
    /**
     * Positions 0, 1 and 2, for icon, icon_offset and icon_size, select 2130970182, 2130970183 and
     * 2130970184.
     */
    public static int[] MonetizationAdsInternalIconButton = {2130970182, 2130970183, 2130970184};
    /**
     * sound_off at 0 and sound_on at 1 select 2130970188 and 2130970189.
     */
    public static int[] MonetizationAdsInternalInstreamMuteView = {2130970188, 2130970189};
    /**
     * video_controls_layout at 0 and video_scale_type at 1 select 2130970192 and 2130970193.
     */
    public static int[] MonetizationAdsInternalMediaView = {2130970192, 2130970193};
    public static int[] MonetizationAdsInternalPriorityLinearLayout = {2130970187};
    public static int[] MonetizationAdsInternalRoundImageView = {2130970181};
    public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130969440, 2130969441, 2130969442, 2130969445,
            2130969447, 2130969848, 2130970677, 2130971006, 2130971037};
    public static int[] SignInButton = {2130968848, 2130969088, 2130970748};
    public static int[] TabItem = {16842754, 16842994, 16843087};
    public static int[] TabLayout = {2130971189, 2130971191, 2130971193, 2130971194, 2130971195, 2130971196, 2130971197,
            2130971198, 2130971199, 2130971200, 2130971201, 2130971202, 2130971205, 2130971218, 2130971219, 2130971220,
            2130971221, 2130971222, 2130971223, 2130971224, 2130971225, 2130971226, 2130971230, 2130971231, 2130971233,
            2130971235, 2130971236};
    /**
     * Its single value, 16842948, also opens the RecyclerView array.
     */
    public static int[] ViewPager2 = {16842948};
    public static int[] ViewPagerFixedSizeLayout = {2130968989};
}
