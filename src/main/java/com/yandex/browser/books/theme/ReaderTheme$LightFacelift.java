/*
 * Supplies the light counterpart of ReaderTheme$DarkFacelift: each getter returns one constant
 * light-suffixed or shared resource id, and three pick by the static flag isSearchAppOrStart. The
 * static block repeats the same root component lookups, so first use of this class depends on the
 * same component state as the dark facelift theme. Because the flag is final and set once at load,
 * INSTANCE returns identical values on every call and can be shared.
 */
package com.yandex.browser.books.theme;

import com.yandex.browser.books.ioc.RootComponent;
import com.yandex.browser.books.ioc.RootComponent$Companion;
import com.yandex.browser.books.ioc.Yatagan$RootComponent;
import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

public final class ReaderTheme$LightFacelift implements ReaderTheme {
    /**
     * Shared instance; the constructor is public, so others can be made, but they hold no state
     * and return the same values.
     */
    public static final ReaderTheme$LightFacelift INSTANCE = new ReaderTheme$LightFacelift();

    public static final boolean isSearchAppOrStart;

    static {
        // If the Companion, the root component or its mWith is null, these getClass calls throw. The
        // class then fails to initialize with an ExceptionInInitializerError. The result of
        // Config.isSearchApp is not kept.
        RootComponent.Companion.getClass();
        ((Yatagan$RootComponent) RootComponent$Companion.getInstance()).mWith.getClass();
        Config.isSearchApp();
        // The flag is always set, whatever the lookups above return.
        isSearchAppOrStart = true;
    }

    public ReaderTheme$LightFacelift() {
    }

    @Override
    public int getVocalizationPopupCloseButtonDrawableRes() {
        return R.drawable.ic_vocalization_promo_popup_close_light;
    }

    @Override
    public int getVocalizationPopupButtonText() {
        return R.string.bro_books_vocalization_popup_button_ok_name_facelift;
    }

    /**
     * Matches the default branch of ReaderTheme$Dark: disabled buttons draw at 20% opacity here
     * against 40% in the dark facelift.
     */
    @Override
    public float getDisabledButtonAlpha() {
        return 0.2f;
    }

    /**
     * Among the shown themes, only this background getter uses color_background_overflow_light
     * rather than a reader_background colour.
     */
    @Override
    public int getBackgroundColorRes() {
        return R.color.color_background_overflow_light;
    }

    @Override
    public int getPlayOrPauseButtonColorRes() {
        return R.color.color_text_and_icon_primary_light;
    }

    @Override
    public int getTextColorRes() {
        return R.color.reader_text_light;
    }

    @Override
    public int getStatusTextColorRes() {
        return R.color.reader_status_text_color_light;
    }

    @Override
    public int getSettingsControlsButtonColorRes() {
        return R.color.reader_settings_controls_button_color_light;
    }

    @Override
    public int getSettingsControlsCheckedButtonColorRes() {
        return R.color.reader_settings_controls_checked_button_color_light;
    }

    @Override
    public int getTableOfContentsBackgroundDrawableRes() {
        return R.drawable.table_of_contents_bg_light_facelift;
    }

    @Override
    public int getTableOfContentsHandleDrawableRes() {
        return R.drawable.ic_table_of_contents_handle_light;
    }

    @Override
    public int getTableOfContentsDividerColorRes() {
        return R.color.reader_table_of_contents_divider_color_light;
    }

    @Override
    public int getTutorialBackgroundColorRes() {
        return R.color.reader_tutorial_backgroud_color_light;
    }

    /**
     * Tooltips invert again: dark-suffixed text and background on this light theme, mirroring the
     * dark facelift.
     */
    @Override
    public int getTooltipTextColorRes() {
        return R.color.color_text_and_icon_primary_dark;
    }

    @Override
    public int getTooltipBackgroundColorRes() {
        return R.color.color_background_tertiary_dark;
    }

    /**
     * While the flag is true this returns the same searchapp colour as the dark facelift, so the
     * tooltip area is alike in both.
     */
    @Override
    public int getTooltipAreaBackgroundColorRes() {
        return isSearchAppOrStart ?
                R.color.reader_tutorial_tooltip_area_background_facelift_searchapp :
                R.color.color_fill_alpha18_light;
    }

    @Override
    public int getBottomControlsBackgroundRes() {
        return R.drawable.reader_bottom_controls_bg_facelift_light;
    }

    @Override
    public int getNavigationControlsButtonTintColorRes() {
        return R.color.color_text_and_icon_primary_light;
    }

    @Override
    public int getControlsProgressDrawableRes() {
        return R.drawable.reader_controls_reading_progress_light;
    }

    @Override
    public int getControlsProgressThumbDrawableRes() {
        return R.drawable.reader_controls_progress_thumb_light;
    }

    @Override
    public int getControlsStatusTextColorRes() {
        return R.color.color_text_and_icon_primary_light;
    }

    @Override
    public int getDarkModeIconDrawableRes() {
        return R.drawable.ic_reader_dark_mode_light;
    }

    @Override
    public int getDarkModeDescriptionStringRes() {
        return R.string.bro_books_navigation_dark_mode_light;
    }

    @Override
    public int getVocalizationPopupBackgroundColorRes() {
        return R.color.color_background_tertiary_light;
    }

    @Override
    public int getVocalizationPopupTitleColorRes() {
        return R.color.color_text_and_icon_primary_light;
    }

    @Override
    public int getVocalizationPopupDescriptionColorRes() {
        return R.color.color_text_and_icon_secondary_light;
    }

    /**
     * Dark-suffixed primary colour returned directly, with no flag check, unlike the dark
     * facelift's version of this getter.
     */
    @Override
    public int getVocalizationPopupButtonTextColorRes() {
        return R.color.color_text_and_icon_primary_dark;
    }

    /**
     * Flag true selects books_vocalization_popup_button_bg_searchapp; the light facelift drawable
     * is the other branch.
     */
    @Override
    public int getVocalizationPopupButtonBackgroundDrawableRes() {
        return isSearchAppOrStart ?
                R.drawable.books_vocalization_popup_button_bg_searchapp :
                R.drawable.books_vocalization_popup_button_bg_facelift_light;
    }
}
