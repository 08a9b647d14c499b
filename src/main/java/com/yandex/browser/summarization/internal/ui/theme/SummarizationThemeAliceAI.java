/*
 * Alice AI theme layer over SummarizationTheme2, with light defaults for view-mode buttons,
 * timecodes, the language switcher, the thesis and the info icons. Anything not overridden comes
 * from SummarizationTheme2, which receives the base theme passed to the constructor. The Light
 * subclass uses these values as they are, and the Dark subclass overrides them with dark ids.
 */
package com.yandex.browser.summarization.internal.ui.theme;

import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public abstract class SummarizationThemeAliceAI extends SummarizationTheme2 {
    @Override
    public int getBottomControlsBackgroundColor() {
        return R.color.summarization_bottom_controls_alice_ai;
    }

    @Override
    public Integer getButtonsContainerColor() {
        // Null means no container tint: the video view-mode controller applies a tint only when
        // this is non-null.
        return null;
    }

    @Override
    public int getButtonsContainerBackgroundRes() {
        return R.drawable.summarization_view_mode_radiogroup_background_alice_ai;
    }

    @Override
    public int getDefaultColor() {
        return R.color.color_text_and_icon_primary_light;
    }

    @Override
    public final int getHeadingColor() {
        // Final and routed through getDefaultColor, so a subclass changes both the heading colour
        // and the default colour by overriding getDefaultColor alone.
        return getDefaultColor();
    }

    @Override
    public int getInfoBtnIcon() {
        // The flag is checked on each call; the v3 icon is used when the header redesign is
        // enabled and v2 otherwise.
        return Features.NEURO_QUESTION.getSummarizationHeaderRedesignEnabled()
                ? R.drawable.summarization_ic_info_v3
                : R.drawable.summarization_ic_info_v2;
    }

    @Override
    public int getLanguageSwitcherDividerColor() {
        return R.color.summarization_language_switcher_divider_color;
    }

    @Override
    public int getLanguageSwitcherTitleColor() {
        return R.color.summarization_language_switcher_title_color;
    }

    @Override
    public int getNotSelectedButtonTextColor() {
        return R.color.color_text_and_icon_primary_light;
    }

    @Override
    public int getThesisColor() {
        return R.color.summarization_thesis_text_color_v2;
    }

    @Override
    public int getTimeCodeBackgroundDrawableV2() {
        return R.drawable.summarization_video_heading_timecode_background_alice_ai;
    }

    @Override
    public int getTimeCodeTextColorsV2() {
        return R.color.summarization_video_timecode_text_v2;
    }

    @Override
    public int getViewModeLeftButtonBackground() {
        return R.drawable.summarization_view_mode_left_button_background_alice_ai;
    }

    @Override
    public int getViewModeRightButtonBackground() {
        return R.drawable.summarization_view_mode_right_button_background_alice_ai;
    }

    @Override
    public Integer getIconTint() {
        return null;
    }

    @Override
    public Integer getIconRes() {
        return R.drawable.summarization_info_logo_alice_ai;
    }

    public SummarizationThemeAliceAI(final SummarizationTheme baseTheme) {
        // The base theme is handed to SummarizationTheme2; the Light and Dark singletons pass the
        // light and dark base themes respectively.
        super(baseTheme);
    }
}
