/*
 * Supplies a fixed dark palette for the reader: each getter returns one constant resource id,
 * except three that choose by the static flag isSearchAppOrStart. Loading the class runs the
 * static block once, which first reaches the root component through RootComponent$Companion, so
 * that component must be reachable before this theme is first touched. The flag is final and set
 * at load, so the single INSTANCE gives the same answers for its whole life and can be shared
 * across views.
 */
package com.yandex.browser.books.theme;

import com.yandex.browser.books.ioc.RootComponent;
import com.yandex.browser.books.ioc.RootComponent$Companion;
import com.yandex.browser.books.ioc.Yatagan$RootComponent;
import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

public final class ReaderTheme$DarkFacelift implements ReaderTheme {
    /**
     * Created before the static block runs, as static initializers execute in textual order; its
     * getters read the flag only when called, by which time it is set.
     */
    public static final ReaderTheme$DarkFacelift INSTANCE = new ReaderTheme$DarkFacelift();

    /**
     * Written once in the static block; being final, every getter call sees the same value.
     */
    public static final boolean isSearchAppOrStart;

    static {
        // If the Companion, the root component or its mWith is null, these getClass calls throw. The
        // class then fails to initialize with an ExceptionInInitializerError. Config.isSearchApp
        // is called too, but its result is not kept.
        RootComponent.Companion.getClass();
        ((Yatagan$RootComponent) RootComponent$Companion.getInstance()).mWith.getClass();
        Config.isSearchApp();
        // The flag is always set, whatever the lookups above return.
        isSearchAppOrStart = true;
    }

    public ReaderTheme$DarkFacelift() {
    }

    @Override
    public int getVocalizationPopupCloseButtonDrawableRes() {
        return R.drawable.ic_vocalization_promo_popup_close_dark;
    }

    @Override
    public int getVocalizationPopupButtonText() {
        return R.string.bro_books_vocalization_popup_button_ok_name_facelift;
    }

    /**
     * Same 0.4f that ReaderTheme$Dark gives classId 0, so disabled buttons are drawn at 40%
     * opacity.
     */
    @Override
    public float getDisabledButtonAlpha() {
        return 0.4f;
    }

    @Override
    public int getBackgroundColorRes() {
        return R.color.reader_background_dark;
    }

    /**
     * Unlike ReaderTheme$Dark, the play or pause button, navigation tint and controls status text
     * all use the shared color_text_and_icon_primary_dark colour.
     */
    @Override
    public int getPlayOrPauseButtonColorRes() {
        return R.color.color_text_and_icon_primary_dark;
    }

    @Override
    public int getTextColorRes() {
        return R.color.reader_text_dark;
    }

    @Override
    public int getStatusTextColorRes() {
        return R.color.reader_status_text_color_dark;
    }

    @Override
    public int getSettingsControlsButtonColorRes() {
        return R.color.reader_settings_controls_button_color_dark;
    }

    @Override
    public int getSettingsControlsCheckedButtonColorRes() {
        return R.color.reader_settings_controls_checked_button_color_dark;
    }

    @Override
    public int getTableOfContentsBackgroundDrawableRes() {
        return R.drawable.table_of_contents_bg_dark_facelift;
    }

    @Override
    public int getTableOfContentsHandleDrawableRes() {
        return R.drawable.ic_table_of_contents_handle_dark;
    }

    @Override
    public int getTableOfContentsDividerColorRes() {
        return R.color.reader_table_of_contents_divider_color_dark;
    }

    @Override
    public int getTutorialBackgroundColorRes() {
        return R.color.reader_tutorial_backgroud_color_dark;
    }

    /**
     * Tooltip text and background use light-suffixed colours on this dark theme, the same pairing
     * ReaderTheme$Dark returns for classId 0.
     */
    @Override
    public int getTooltipTextColorRes() {
        return R.color.color_text_and_icon_primary_light;
    }

    @Override
    public int getTooltipBackgroundColorRes() {
        return R.color.color_background_tertiary_light;
    }

    /**
     * With the flag true after static initialization, this returns
     * reader_tutorial_tooltip_area_background_facelift_searchapp.
     */
    @Override
    public int getTooltipAreaBackgroundColorRes() {
        return isSearchAppOrStart ?
                R.color.reader_tutorial_tooltip_area_background_facelift_searchapp :
                R.color.color_fill_alpha18_dark;
    }

    @Override
    public int getBottomControlsBackgroundRes() {
        return R.drawable.reader_bottom_controls_bg_facelift_dark;
    }

    @Override
    public int getNavigationControlsButtonTintColorRes() {
        return R.color.color_text_and_icon_primary_dark;
    }

    @Override
    public int getControlsProgressDrawableRes() {
        return R.drawable.reader_controls_reading_progress_dark;
    }

    @Override
    public int getControlsProgressThumbDrawableRes() {
        return R.drawable.reader_controls_progress_thumb_dark;
    }

    @Override
    public int getControlsStatusTextColorRes() {
        return R.color.color_text_and_icon_primary_dark;
    }

    @Override
    public int getDarkModeIconDrawableRes() {
        return R.drawable.ic_reader_dark_mode_dark;
    }

    @Override
    public int getDarkModeDescriptionStringRes() {
        return R.string.bro_books_navigation_dark_mode_dark;
    }

    @Override
    public int getVocalizationPopupBackgroundColorRes() {
        return R.color.color_background_tertiary_dark;
    }

    @Override
    public int getVocalizationPopupTitleColorRes() {
        return R.color.color_text_and_icon_primary_dark;
    }

    @Override
    public int getVocalizationPopupDescriptionColorRes() {
        return R.color.color_text_and_icon_secondary_dark;
    }

    /**
     * With the flag true this gives the dark-suffixed primary colour, the same value
     * getVocalizationPopupTitleColorRes returns.
     */
    @Override
    public int getVocalizationPopupButtonTextColorRes() {
        return isSearchAppOrStart ?
                R.color.color_text_and_icon_primary_dark :
                R.color.color_text_and_icon_primary_light;
    }

    /**
     * Resolves to books_vocalization_popup_button_bg_searchapp while the flag is true, the same id
     * ReaderTheme$LightFacelift returns, so both facelift themes share this button background.
     */
    @Override
    public int getVocalizationPopupButtonBackgroundDrawableRes() {
        return isSearchAppOrStart ?
                R.drawable.books_vocalization_popup_button_bg_searchapp :
                R.drawable.books_vocalization_popup_button_bg_facelift_dark;
    }
}
