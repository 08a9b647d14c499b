/*
 * Declares the lookups that themed reader views read: the int getters return Android resource ids
 * for colours, drawables or strings, and getDisabledButtonAlpha returns an opacity fraction. The
 * implementations shown either switch on a stored id or return constants, and views such as
 * ThemeableReaderTooltips receive one instance through changeTheme to restyle themselves.
 */
package com.yandex.browser.books.theme;

public interface ReaderTheme {
    int getVocalizationPopupCloseButtonDrawableRes();

    int getVocalizationPopupButtonText();

    /**
     * The only getter that is not a resource id; the shown implementations return 0.2f or 0.4f.
     */
    float getDisabledButtonAlpha();

    int getBackgroundColorRes();

    int getPlayOrPauseButtonColorRes();

    int getTextColorRes();

    int getStatusTextColorRes();

    int getSettingsControlsButtonColorRes();

    int getSettingsControlsCheckedButtonColorRes();

    int getTableOfContentsBackgroundDrawableRes();

    int getTableOfContentsHandleDrawableRes();

    int getTableOfContentsDividerColorRes();

    int getTutorialBackgroundColorRes();

    int getTooltipTextColorRes();

    int getTooltipBackgroundColorRes();

    int getTooltipAreaBackgroundColorRes();

    int getBottomControlsBackgroundRes();

    int getNavigationControlsButtonTintColorRes();

    int getControlsProgressDrawableRes();

    int getControlsProgressThumbDrawableRes();

    int getControlsStatusTextColorRes();

    int getDarkModeIconDrawableRes();
    int getDarkModeDescriptionStringRes();

    int getVocalizationPopupBackgroundColorRes();

    int getVocalizationPopupTitleColorRes();

    int getVocalizationPopupDescriptionColorRes();

    int getVocalizationPopupButtonTextColorRes();

    int getVocalizationPopupButtonBackgroundDrawableRes();
}
