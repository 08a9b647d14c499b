/*
 * Contract for a summarization palette: each method returns an Android resource id for one UI
 * element. Three defaults derive values: heading color follows getThesisColor, icon tint follows
 * getDefaultColor, and getIconRes returns null unless an implementation overrides it.
 */
package com.yandex.browser.summarization.internal.ui.theme;

public interface SummarizationTheme {
    int getBackgroundColor();

    int getBottomControlsBackgroundColor();

    int getBubbleBackgroundColor();

    int getButtonsContainerBackgroundRes();

    Integer getButtonsContainerColor();

    int getDefaultColor();

    int getErrorButtonTextColor();

    int getInfoBtnIcon();

    int getItemContainerBackground();

    int getNotSelectedButtonTextColor();

    int getSharingButtonTextColorStateList();

    int getSubtitleTextColor();

    int getThesisColor();

    default int getHeadingColor() {
        return getThesisColor();
    }

    default Integer getIconRes() {
        return null;
    }

    default Integer getIconTint() {
        return getDefaultColor();
    }
}
