package com.yandex.browser.ui;

import androidx.core.view.WindowInsetsControllerCompat;

import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.yatagan.Optional;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The images step of the navigation bar's colour change: icon contrast and contrast enforcement
 * follow the override, as the status bar's do. A null contrastEnforced restores the enforcer's
 * default; with no enforcer, enforcement is left untouched.
 */
public final class NavigationBarIconsUpdater implements Function0<Unit> {
    private final NavigationBarSystemState state;
    private final NavigationBarColorOverride override;

    public NavigationBarIconsUpdater(NavigationBarSystemState state, NavigationBarColorOverride override) {
        this.state = state;
        this.override = override;
    }

    @Override
    public Unit invoke() {
        ((WindowInsetsControllerCompat) state.windowInsetsController).setAppearanceLightNavigationBars(override.isDarkIcons());
        ContrastEnforcerImpl contrastEnforcer = (ContrastEnforcerImpl) ((Optional) state.contrastEnforcer).value;
        if (contrastEnforcer != null) {
            Boolean contrastEnforced = override.getContrastEnforced();
            contrastEnforcer.window.setNavigationBarContrastEnforced(
                    contrastEnforced != null ? contrastEnforced : contrastEnforcer.navBarDefault);
        }
        return Unit.INSTANCE;
    }
}
