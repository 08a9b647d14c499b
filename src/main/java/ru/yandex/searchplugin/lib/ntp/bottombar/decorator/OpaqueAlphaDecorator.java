/*
 * Two variants chosen by classId. Variant 0 always applies and gives full alpha 1.0. Any other
 * value applies 0.3, and only to views that report themselves disabled.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar.decorator;

import android.view.View;

public final class OpaqueAlphaDecorator implements AlphaDecorator {
    public final int classId;

    public OpaqueAlphaDecorator(int classId) {
        this.classId = classId;
    }

    @Override // ru.yandex.searchplugin.lib.ntp.bottombar.decorator.AlphaDecorator
    public final boolean isEnabled(View view) {
        switch (this.classId) {
            case 0:
                return true;
            default:
                // Every non-zero classId lands here, so 1 and 7 behave alike.
                return !view.isEnabled();
        }
    }

    @Override // ru.yandex.searchplugin.lib.ntp.bottombar.decorator.AlphaDecorator
    public final float getValue() {
        switch (this.classId) {
            case 0:
                return 1.0f;
            default:
                return 0.3f;
        }
    }
}
