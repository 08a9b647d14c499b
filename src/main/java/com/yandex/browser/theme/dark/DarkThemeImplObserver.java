package com.yandex.browser.theme.dark;

import com.yandex.yazeka.browsercontrols.bottom.standard.YazekaBottomControlThemeController;

/**
 * Dark theme observer of two owners: kind 9 re-applies ForceDarkModeOnSitesController's forced
 * dark mode on web contents, kind 22 re-applies YazekaBottomControlThemeController's theme.
 */
public final class DarkThemeImplObserver implements DarkTheme$Observer {
    public final Object owner;
    public final int kind;

    public DarkThemeImplObserver(ForceDarkModeOnSitesController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public DarkThemeImplObserver(YazekaBottomControlThemeController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDarkThemeStateChanged() {
        if (kind == 9) {
            ((ForceDarkModeOnSitesController) owner).updateDarkModeState();
        } else {
            ((YazekaBottomControlThemeController) owner).applyTheme$1();
        }
    }
}
