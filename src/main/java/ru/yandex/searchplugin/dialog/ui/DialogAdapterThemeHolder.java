package ru.yandex.searchplugin.dialog.ui;

/**
 * Hands a view holder's dialog theme to its costumer. The comparison is by identity: the same
 * instance again is skipped, an equal but distinct theme is applied again; null is ignored.
 */
public final class DialogAdapterThemeHolder {
    public final DialogAdapterThemeHolder$Costumer mCostumer;
    public DialogTheme mTheme;

    public DialogAdapterThemeHolder(DialogAdapterThemeHolder$Costumer costumer) {
        mCostumer = costumer;
    }

    public final void setTheme(DialogTheme theme) {
        if (theme != null && mTheme != theme) {
            mTheme = theme;
            mCostumer.applyTheme(theme);
        }
    }
}
