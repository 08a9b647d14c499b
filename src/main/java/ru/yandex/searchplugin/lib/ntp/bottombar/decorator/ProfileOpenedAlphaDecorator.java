/*
 * Three variants chosen by classId. Variant 0 dims to 0.3 while the menu state is PROFILE. Variant
 * 1 dims to 0.3 while it is MENU. Any other value always applies and takes its alpha from a
 * toolbar.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar.decorator;

import android.view.View;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
public final class ProfileOpenedAlphaDecorator implements AlphaDecorator {
    public final int classId;
    /**
     * Holds a ShowMenuAccess for variants 0 and 1 and a BottomNavigationToolbar for any other
     * classId. A mismatched object fails its cast with ClassCastException.
     */
    public final Object mShowMenuAccess;

    public ProfileOpenedAlphaDecorator(Object showMenuAccess, int classId) {
        this.classId = classId;
        this.mShowMenuAccess = showMenuAccess;
    }

    @Override // ru.yandex.searchplugin.lib.ntp.bottombar.decorator.AlphaDecorator
    public final boolean isEnabled(View view) {
        switch (this.classId) {
            case 0:
                return ((ShowMenuAccess) this.mShowMenuAccess).stateLiveData.getValue() == ShowMenuAccess.ShowMenuState.PROFILE;
            case 1:
                return ((ShowMenuAccess) this.mShowMenuAccess).stateLiveData.getValue() == ShowMenuAccess.ShowMenuState.MENU;
            default:
                return true;
        }
    }

    @Override // ru.yandex.searchplugin.lib.ntp.bottombar.decorator.AlphaDecorator
    public final float getValue() {
        switch (this.classId) {
            case 0:
                return 0.3f;
            case 1:
                return 0.3f;
            default:
                BottomNavigationToolbar bottomNavigationToolbar = (BottomNavigationToolbar) this.mShowMenuAccess;
                float maxOffset = bottomNavigationToolbar.getMaxOffset();
                // A max offset of exactly 0.0 gives full alpha 1.0. Any other value uses the
                // toolbar's computed alpha, and that includes -0.0, because Float.compare ranks it
                // below 0.0.
                return Float.compare(maxOffset, 0.0f) == 0 ? 1.0f : bottomNavigationToolbar.calculateButtonAlpha();
        }
    }
}
