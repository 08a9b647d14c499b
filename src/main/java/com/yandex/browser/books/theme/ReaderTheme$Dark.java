/*
 * Maps each reader UI element to an Android resource id by switching on one int fixed at
 * construction, so one class serves two palettes. INSTANCE holds 0 and INSTANCE$1 holds 1. Callers
 * pick a palette by which instance they hold, then read every colour, drawable, string and alpha
 * through the ReaderTheme getters. Nothing changes after construction, so an instance can be
 * shared and its getters called in any order.
 */
package com.yandex.browser.books.theme;

import com.yandex.yazeka.R;

public final class ReaderTheme$Dark implements ReaderTheme {
    /**
     * Shared instance with classId 0, which every switch below resolves through its case 0 branch;
     * for example getBackgroundColorRes returns reader_background_dark.
     */
    public static final ReaderTheme$Dark INSTANCE = new ReaderTheme$Dark(0);
    /**
     * Shared instance with classId 1, which falls to the default branch of every switch, so
     * getDisabledButtonAlpha returns 0.2f rather than 0.4f.
     */
    public static final ReaderTheme$Dark INSTANCE$1 = new ReaderTheme$Dark(1);

    // 0 selects the dark resources, any other value the light ones.
    public final int classId;

    /**
     * Any int is accepted; values other than 0, such as 1 or -5, all behave the same because each
     * switch has only case 0 and default.
     */
    public ReaderTheme$Dark(int alias) {
        this.classId = alias;
    }

    /**
     * Both branches return the same string id, so the button label is the same whichever palette
     * the instance holds.
     */
    public int getVocalizationPopupButtonText() {
        switch (classId) {
            case 0:
                return R.string.bro_books_vocalization_popup_button_ok_name;
            default:
                return R.string.bro_books_vocalization_popup_button_ok_name;
        }
    }

    /**
     * Opacity fraction between 0 and 1 rather than a resource id: 0.4f with classId 0 and 0.2f
     * otherwise, so disabled buttons are drawn at 40% or 20% opacity.
     */
    public float getDisabledButtonAlpha() {
        switch (classId) {
            case 0:
                return 0.4f;
            default:
                return 0.2f;
        }
    }

    /**
     * From here to getTutorialBackgroundColorRes every getter keeps one pattern: case 0 returns
     * the _dark resource and default the _light one.
     */
    public int getBackgroundColorRes() {
        switch (classId) {
            case 0:
                return R.color.reader_background_dark;
            default:
                return R.color.reader_background_light;
        }
    }

    public int getPlayOrPauseButtonColorRes() {
        switch (classId) {
            case 0:
                return R.color.reader_settings_play_or_pause_button_color_dark;
            default:
                return R.color.reader_settings_play_or_pause_button_color_light;
        }
    }

    public int getTextColorRes() {
        switch (classId) {
            case 0:
                return R.color.reader_text_dark;
            default:
                return R.color.reader_text_light;
        }
    }

    public int getStatusTextColorRes() {
        switch (classId) {
            case 0:
                return R.color.reader_status_text_color_dark;
            default:
                return R.color.reader_status_text_color_light;
        }
    }

    public int getSettingsControlsButtonColorRes() {
        switch (classId) {
            case 0:
                return R.color.reader_settings_controls_button_color_dark;
            default:
                return R.color.reader_settings_controls_button_color_light;
        }
    }

    public int getSettingsControlsCheckedButtonColorRes() {
        switch (classId) {
            case 0:
                return R.color.reader_settings_controls_checked_button_color_dark;
            default:
                return R.color.reader_settings_controls_checked_button_color_light;
        }
    }

    public int getTableOfContentsBackgroundDrawableRes() {
        switch (classId) {
            case 0:
                return R.drawable.table_of_contents_bg_dark;
            default:
                return R.drawable.table_of_contents_bg_light;
        }
    }

    public int getTableOfContentsHandleDrawableRes() {
        switch (classId) {
            case 0:
                return R.drawable.ic_table_of_contents_handle_dark;
            default:
                return R.drawable.ic_table_of_contents_handle_light;
        }
    }

    public int getTableOfContentsDividerColorRes() {
        switch (classId) {
            case 0:
                return R.color.reader_table_of_contents_divider_color_dark;
            default:
                return R.color.reader_table_of_contents_divider_color_light;
        }
    }

    public int getTutorialBackgroundColorRes() {
        switch (classId) {
            case 0:
                return R.color.reader_tutorial_backgroud_color_dark;
            default:
                return R.color.reader_tutorial_backgroud_color_light;
        }
    }

    /**
     * Tooltip text and background run the other way from most getters here: classId 0 returns the
     * light-suffixed colour and any other value the dark-suffixed one.
     */
    public int getTooltipTextColorRes() {
        switch (classId) {
            case 0:
                return R.color.color_text_and_icon_primary_light;
            default:
                return R.color.color_text_and_icon_primary_dark;
        }
    }

    public int getTooltipBackgroundColorRes() {
        switch (classId) {
            case 0:
                return R.color.color_background_tertiary_light;
            default:
                return R.color.color_background_tertiary_dark;
        }
    }

    /**
     * Both branches return one colour, so the area behind tooltips looks the same in both
     * palettes.
     */
    public int getTooltipAreaBackgroundColorRes() {
        switch (classId) {
            case 0:
                return R.color.reader_tutorial_tooltip_area_background;
            default:
                return R.color.reader_tutorial_tooltip_area_background;
        }
    }

    public int getBottomControlsBackgroundRes() {
        switch (classId) {
            case 0:
                return R.drawable.reader_bottom_controls_bg_dark;
            default:
                return R.drawable.reader_bottom_controls_bg_light;
        }
    }

    public int getNavigationControlsButtonTintColorRes() {
        switch (classId) {
            case 0:
                return R.color.reader_navigation_controls_button_tint_dark;
            default:
                return R.color.reader_navigation_controls_button_tint_light;
        }
    }

    public int getControlsProgressDrawableRes() {
        switch (classId) {
            case 0:
                return R.drawable.reader_controls_reading_progress_dark;
            default:
                return R.drawable.reader_controls_reading_progress_light;
        }
    }

    public int getControlsProgressThumbDrawableRes() {
        switch (classId) {
            case 0:
                return R.drawable.reader_controls_progress_thumb_dark;
            default:
                return R.drawable.reader_controls_progress_thumb_light;
        }
    }

    public int getControlsStatusTextColorRes() {
        switch (classId) {
            case 0:
                return R.color.reader_controls_status_text_color_dark;
            default:
                return R.color.reader_controls_status_text_color_light;
        }
    }

    /**
     * Icon and description string both follow classId, so they stay paired: classId 0 gives
     * ic_reader_dark_mode_dark with bro_books_navigation_dark_mode_dark.
     */
    public int getDarkModeIconDrawableRes() {
        switch (classId) {
            case 0:
                return R.drawable.ic_reader_dark_mode_dark;
            default:
                return R.drawable.ic_reader_dark_mode_light;
        }
    }

    public int getDarkModeDescriptionStringRes() {
        switch (classId) {
            case 0:
                return R.string.bro_books_navigation_dark_mode_dark;
            default:
                return R.string.bro_books_navigation_dark_mode_light;
        }
    }

    /**
     * Popup background, title and description keep the usual mapping, dark-suffixed for classId 0,
     * unlike the inverted tooltip colours above.
     */
    public int getVocalizationPopupBackgroundColorRes() {
        switch (classId) {
            case 0:
                return R.color.color_background_tertiary_dark;
            default:
                return R.color.color_background_tertiary_light;
        }
    }

    public int getVocalizationPopupTitleColorRes() {
        switch (classId) {
            case 0:
                return R.color.color_text_and_icon_primary_dark;
            default:
                return R.color.color_text_and_icon_primary_light;
        }
    }

    public int getVocalizationPopupDescriptionColorRes() {
        switch (classId) {
            case 0:
                return R.color.color_text_and_icon_secondary_dark;
            default:
                return R.color.color_text_and_icon_secondary_light;
        }
    }

    /**
     * Same drawable in both branches; with getVocalizationPopupButtonTextColorRes also returning
     * one light-suffixed colour for both, the popup button looks the same in either palette.
     */
    public int getVocalizationPopupButtonBackgroundDrawableRes() {
        switch (classId) {
            case 0:
                return R.drawable.books_vocalization_popup_button_bg;
            default:
                return R.drawable.books_vocalization_popup_button_bg;
        }
    }

    public int getVocalizationPopupButtonTextColorRes() {
        switch (classId) {
            case 0:
                return R.color.color_text_and_icon_primary_light;
            default:
                return R.color.color_text_and_icon_primary_light;
        }
    }

    public int getVocalizationPopupCloseButtonDrawableRes() {
        switch (classId) {
            case 0:
                return R.drawable.ic_vocalization_promo_popup_close_dark;
            default:
                return R.drawable.ic_vocalization_promo_popup_close_light;
        }
    }
}
