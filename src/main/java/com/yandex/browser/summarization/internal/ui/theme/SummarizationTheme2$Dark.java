/*
 * Dark variant of the second theme generation. It is a singleton wrapping
 * SummarizationDarkTheme.DARK, so the base class's delegated lookups use the dark palette. This
 * class swaps most v2-specific resources for their dark counterparts.
 */
package com.yandex.browser.summarization.internal.ui.theme;

import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public final class SummarizationTheme2$Dark extends SummarizationTheme2 {
    /**
     * Delegated values come from DARK. For example, getHeadingColor goes through the base
     * getDefaultColor to the delegate and yields color_text_and_icon_primary_dark.
     */
    public static final SummarizationTheme2$Dark INSTANCE = new SummarizationTheme2$Dark(SummarizationDarkTheme.DARK);

    @Override
    public int getInfoBtnIcon() {
        // The redesign flag is read on every call, so the icon can change between calls if the
        // flag changes.
        return Features.NEURO_QUESTION.getSummarizationHeaderRedesignEnabled() ? R.drawable.summarization_ic_info_v3_dark : R.drawable.summarization_ic_info_v2_dark;
    }

    @Override
    public int getBottomControlsBackgroundColor() {
        return R.color.summarization_bottom_controls_v2_dark;
    }

    @Override
    public int getTimeCodeBackgroundDrawableV2() {
        return R.drawable.summarization_video_heading_timecode_background_v2_dark;
    }

    @Override
    public int getTimeCodeTextColorsV2() {
        return R.color.summarization_video_timecode_text_v2_dark;
    }

    @Override
    public int getViewModeRightButtonBackground() {
        return R.drawable.summarization_view_mode_right_button_background_v2_dark;
    }

    @Override
    public int getLanguageSwitcherTitleColor() {
        return R.color.summarization_language_switcher_title_color_dark;
    }

    @Override
    public int getLanguageSwitcherDividerColor() {
        return R.color.summarization_language_switcher_divider_color_dark;
    }

    @Override
    public int getThesisColor() {
        return R.color.summarization_thesis_text_color_v2_dark;
    }

    @Override
    public int getViewModeLeftButtonBackground() {
        return R.drawable.summarization_view_mode_left_button_background_v2_dark;
    }

    public SummarizationTheme2$Dark(SummarizationTheme summarizationTheme) {
        super(summarizationTheme);
    }
}
