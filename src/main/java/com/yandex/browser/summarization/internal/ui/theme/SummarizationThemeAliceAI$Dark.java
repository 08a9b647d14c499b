/*
 * Dark Alice AI theme: a singleton whose getters return the dark colour and drawable ids for the
 * summarization UI when both the dark theme and the Alice AI redesign are on. Getters not
 * overridden here come from the Alice AI parent. getHeadingColor is final in the parent and calls
 * getDefaultColor, so headings pick up the dark default colour below without an override here.
 */
package com.yandex.browser.summarization.internal.ui.theme;

import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

/**
 * Dark Alice AI palette, built over SummarizationDarkTheme.DARK. Each colour or drawable here
 * replaces the light one from the parent.
 */
public final class SummarizationThemeAliceAI$Dark extends SummarizationThemeAliceAI {
    /**
     * Shared instance that the theme controller returns; it is created once in the static block,
     * so every caller gets the same object.
     */
    public static final SummarizationThemeAliceAI$Dark INSTANCE;
    /**
     * Assigned in the static block after INSTANCE is built; the constructor never reads it, so
     * that order does not affect construction.
     */
    public static final Integer iconRes;

    @Override
    public final int getBottomControlsBackgroundColor() {
        return R.color.summarization_bottom_controls_alice_ai_dark;
    }

    @Override
    public final int getButtonsContainerBackgroundRes() {
        return R.drawable.summarization_view_mode_radiogroup_background_alice_ai_dark;
    }

    @Override
    public final Integer getButtonsContainerColor() {
        return null;
    }

    @Override
    public final int getDefaultColor() {
        return R.color.color_text_and_icon_primary_dark;
    }

    @Override
    public final int getInfoBtnIcon() {
        // The header-redesign flag is read on every call rather than cached, so the icon follows
        // the flag's current state: v3 when it is on, v2 when it is off.
        boolean enabled = Features.NEURO_QUESTION.getSummarizationHeaderRedesignEnabled();
        return enabled ? R.drawable.summarization_ic_info_v3_dark : R.drawable.summarization_ic_info_v2_dark;
    }

    @Override
    public final int getLanguageSwitcherDividerColor() {
        return R.color.summarization_language_switcher_divider_color_dark;
    }

    @Override
    public final int getLanguageSwitcherTitleColor() {
        return R.color.summarization_language_switcher_title_color_dark;
    }

    @Override
    public final int getNotSelectedButtonTextColor() {
        // Same value as getDefaultColor, so unselected button text matches regular text in dark
        // mode.
        return R.color.color_text_and_icon_primary_dark;
    }

    @Override
    public final int getThesisColor() {
        return R.color.summarization_thesis_text_color_v2_dark;
    }

    @Override
    public final int getTimeCodeBackgroundDrawableV2() {
        return R.drawable.summarization_video_heading_timecode_background_alice_ai_dark;
    }

    @Override
    public final int getTimeCodeTextColorsV2() {
        return R.color.summarization_video_timecode_text_v2_dark;
    }

    @Override
    public final int getViewModeLeftButtonBackground() {
        return R.drawable.summarization_view_mode_left_button_background_alice_ai_dark;
    }

    @Override
    public final int getViewModeRightButtonBackground() {
        return R.drawable.summarization_view_mode_right_button_background_alice_ai_dark;
    }

    @Override
    public final Integer getIconTint() {
        return null;
    }

    @Override
    public final Integer getIconRes() {
        return iconRes;
    }

    static {
        SummarizationThemeAliceAI$Dark instance = new SummarizationThemeAliceAI$Dark(SummarizationDarkTheme.DARK);
        INSTANCE = instance;
        iconRes = R.drawable.summarization_info_logo_alice_ai_dark;
    }

    public SummarizationThemeAliceAI$Dark(SummarizationTheme baseTheme) {
        super(baseTheme);
    }
}
