/*
 * A read-only contract of 21 theme colours, each returned as a long, covering background, control
 * and text roles. Control colours come with disabled, ghost, primary, hover, placeholder and
 * selection variants. DefaultTheme and DarkTheme implement it, and ColorSchemeProvider exposes one
 * of each.
 */
package ru.yandex.mt.compose.ui.kit.theme;

/**
 * Both shown implementations return static fields fixed at class initialisation, so repeated calls
 * give the same value.
 */
public interface ColorScheme {
    long getColorBgBrand_0d7_KjU();

    long getColorBgDefault_0d7_KjU();

    long getColorControlBg_0d7_KjU();

    long getColorControlClearText_0d7_KjU();

    long getColorControlDisabledBg_0d7_KjU();

    long getColorControlDisabledText_0d7_KjU();

    long getColorControlGhostBg_0d7_KjU();

    long getColorControlGhostBgHover_0d7_KjU();

    long getColorControlGhostText_0d7_KjU();

    /**
     * A hover getter can return the same value as its plain counterpart. Both shown themes do this
     * for ghost text and primary text.
     */
    long getColorControlGhostTextHover_0d7_KjU();

    long getColorControlPlaceholder_0d7_KjU();

    long getColorControlPrimaryBg_0d7_KjU();

    long getColorControlPrimaryBgHover_0d7_KjU();

    long getColorControlPrimaryText_0d7_KjU();

    long getColorControlPrimaryTextHover_0d7_KjU();

    long getColorControlSecondaryBorder_0d7_KjU();

    long getColorControlSelectionBg_0d7_KjU();

    long getColorControlText_0d7_KjU();

    long getColorTextGhost_0d7_KjU();

    long getColorTextLink_0d7_KjU();

    long getColorTextPrimary_0d7_KjU();
}
