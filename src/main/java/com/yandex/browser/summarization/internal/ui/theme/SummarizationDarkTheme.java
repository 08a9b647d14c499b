/*
 * Maps each summarization UI element to a color or drawable resource for one of two palettes,
 * chosen by the int given at construction. Every getter switches on that int: case 0 returns the
 * dark resource and any other value falls through to the light one. The shared DARK and LIGHT
 * constants cover both palettes. The SummarizationTheme2 variants wrap them and forward part of
 * their lookups here.
 */
package com.yandex.browser.summarization.internal.ui.theme;

import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class SummarizationDarkTheme implements SummarizationTheme {
    // 0 selects the dark palette, any other value the light one
    public final int classId;
    public static final SummarizationDarkTheme DARK = new SummarizationDarkTheme(0);
    /**
     * Only 0 is special, so 1 here stands for any non-zero value; an instance built with 2 would
     * behave exactly like LIGHT.
     */
    public static final SummarizationDarkTheme LIGHT = new SummarizationDarkTheme(1);

    public SummarizationDarkTheme(int i) {
        this.classId = i;
    }

    @Override
    public int getBackgroundColor() {
        switch (classId) {
            case 0:
                return R.color.color_background_secondary_dark;
            default:
                return R.color.color_background_secondary_light;
        }
    }

    @Override
    public int getErrorButtonTextColor() {
        // The pairing is crossed: the dark palette returns the primary_light text color and the
        // light palette returns primary_dark.
        switch (classId) {
            case 0:
                return R.color.color_text_and_icon_primary_light;
            default:
                return R.color.color_text_and_icon_primary_dark;
        }
    }

    @Override
    public int getSubtitleTextColor() {
        // The result depends on both the palette and the NEURO_QUESTION redesign flag, which is
        // read on every call, giving four possible resources. For example, classId 1 with the
        // redesign on returns the v3_light subtitle color.
        switch (classId) {
            case 0:
                return Features.NEURO_QUESTION.getSummarizationHeaderRedesignEnabled() ? R.color.summarization_info_item_subtitle_text_v3_dark : R.color.summarization_info_item_subtitle_text_dark;
            default:
                return Features.NEURO_QUESTION.getSummarizationHeaderRedesignEnabled() ? R.color.summarization_info_item_subtitle_text_v3_light : R.color.summarization_info_item_subtitle_text_light;
        }
    }

    @Override
    public int getThesisColor() {
        // Only the dark palette uses a thesis-specific color. The light palette reuses the generic
        // primary_light text color, which getDefaultColor also returns for it.
        switch (classId) {
            case 0:
                return R.color.text_thesis_item_color_dark;
            default:
                return R.color.color_text_and_icon_primary_light;
        }
    }

    @Override
    public int getBubbleBackgroundColor() {
        // The two palettes draw on different background roles: tertiary for dark and overflow for
        // light.
        switch (classId) {
            case 0:
                return R.color.color_background_tertiary_dark;
            default:
                return R.color.color_background_overflow_light;
        }
    }

    @Override
    public int getSharingButtonTextColorStateList() {
        switch (classId) {
            case 0:
                return R.color.summarization_sharing_button_text_color_dark;
            default:
                return R.color.summarization_sharing_button_text_color_light;
        }
    }

    @Override
    public int getInfoBtnIcon() {
        switch (classId) {
            case 0:
                return R.drawable.summarization_circle_info_icon_dark;
            default:
                return R.drawable.summarization_circle_info_icon;
        }
    }

    @Override
    public int getDefaultColor() {
        switch (classId) {
            case 0:
                return R.color.color_text_and_icon_primary_dark;
            default:
                return R.color.color_text_and_icon_primary_light;
        }
    }

    @Override
    public int getItemContainerBackground() {
        switch (classId) {
            case 0:
                return R.drawable.summarization_container_item_ripple_dark;
            default:
                return R.drawable.summarization_container_item_ripple_light;
        }
    }

    @Override
    public int getBottomControlsBackgroundColor() {
        switch (classId) {
            case 0:
                return R.color.summarization_bottom_controls_dark;
            default:
                return R.color.summarization_bottom_controls_light;
        }
    }

    @Override
    public int getNotSelectedButtonTextColor() {
        switch (classId) {
            case 0:
                return R.color.summarization_view_mode_selector_not_selected_text_color_dark;
            default:
                return R.color.summarization_view_mode_selector_not_selected_text_color_light;
        }
    }

    /**
     * Returns a boxed Integer because the interface declares Integer here. Neither branch yields
     * null.
     */
    @Override
    public Integer getButtonsContainerColor() {
        switch (classId) {
            case 0:
                return R.color.summarization_view_mode_selector_background_dark;
            default:
                return R.color.summarization_view_mode_selector_background_light;
        }
    }

    @Override
    public int getButtonsContainerBackgroundRes() {
        // Both branches return the same drawable, so this result does not depend on the palette.
        switch (classId) {
            case 0:
                return R.drawable.summarization_view_mode_radiogroup_background;
            default:
                return R.drawable.summarization_view_mode_radiogroup_background;
        }
    }
}
