/*
 * Base for the second-generation summarization theme, built by wrapping another
 * SummarizationTheme. Final methods always forward to the delegate, and non-final forwarding
 * methods may be overridden by subclasses. The remaining methods return fixed v2 resources that
 * the dark variant replaces. It also adds v2-only getters that the base interface lacks.
 */
package com.yandex.browser.summarization.internal.ui.theme;

import com.yandex.browser.config.Features;
import com.yandex.yazeka.R;

public abstract class SummarizationTheme2 implements SummarizationTheme {
    /**
     * Source for every forwarded lookup; the subclasses pass DARK or LIGHT here.
     */
    public final SummarizationTheme delegate;

    public SummarizationTheme2(SummarizationTheme summarizationTheme) {
        this.delegate = summarizationTheme;
    }

    @Override
    public final int getBackgroundColor() {
        return this.delegate.getBackgroundColor();
    }

    @Override
    public final int getErrorButtonTextColor() {
        return this.delegate.getErrorButtonTextColor();
    }

    @Override
    public final int getSubtitleTextColor() {
        return this.delegate.getSubtitleTextColor();
    }

    /**
     * Replaces the delegate's thesis color with a fixed v2 resource.
     */
    @Override
    public int getThesisColor() {
        return R.color.summarization_thesis_text_color_v2;
    }

    @Override
    public final int getBubbleBackgroundColor() {
        return this.delegate.getBubbleBackgroundColor();
    }

    @Override
    public final int getSharingButtonTextColorStateList() {
        return this.delegate.getSharingButtonTextColorStateList();
    }

    @Override
    public int getDefaultColor() {
        return this.delegate.getDefaultColor();
    }

    @Override
    public final int getItemContainerBackground() {
        return this.delegate.getItemContainerBackground();
    }

    @Override
    public int getNotSelectedButtonTextColor() {
        return this.delegate.getNotSelectedButtonTextColor();
    }

    @Override
    public Integer getButtonsContainerColor() {
        return this.delegate.getButtonsContainerColor();
    }

    @Override
    public int getButtonsContainerBackgroundRes() {
        return this.delegate.getButtonsContainerBackgroundRes();
    }

    /**
     * Follows getDefaultColor rather than the interface default of getThesisColor, so the v2
     * thesis override never affects headings. For Light, the heading is LIGHT's primary_light text
     * color.
     */
    @Override
    public int getHeadingColor() {
        return getDefaultColor();
    }

    /**
     * SummarizationDarkTheme does not override getIconRes, so both shipped variants end up with
     * the interface default, null.
     */
    @Override
    public Integer getIconRes() {
        return this.delegate.getIconRes();
    }

    /**
     * Returns null, replacing the interface default that would return getDefaultColor.
     */
    @Override
    public Integer getIconTint() {
        return null;
    }

    @Override
    public int getBottomControlsBackgroundColor() {
        return R.color.summarization_bottom_controls_v2;
    }

    @Override
    public int getInfoBtnIcon() {
        // Reads the redesign flag on each call and picks the v3 or v2 light-style info icon.
        return Features.NEURO_QUESTION.getSummarizationHeaderRedesignEnabled() ? R.drawable.summarization_ic_info_v3 : R.drawable.summarization_ic_info_v2;
    }

    /**
     * This and the following getters are absent from SummarizationTheme, so callers need a
     * SummarizationTheme2 reference to reach them.
     */
    public int getLanguageSwitcherTitleColor() {
        return R.color.summarization_language_switcher_title_color;
    }

    public int getLanguageSwitcherDividerColor() {
        return R.color.summarization_language_switcher_divider_color;
    }

    public int getViewModeLeftButtonBackground() {
        return R.drawable.summarization_view_mode_left_button_background_v2;
    }

    public int getViewModeRightButtonBackground() {
        return R.drawable.summarization_view_mode_right_button_background_v2;
    }

    public int getTimeCodeBackgroundDrawableV2() {
        return R.drawable.summarization_video_heading_timecode_background_v2;
    }

    public int getTimeCodeTextColorsV2() {
        return R.color.summarization_video_timecode_text_v2;
    }
}
