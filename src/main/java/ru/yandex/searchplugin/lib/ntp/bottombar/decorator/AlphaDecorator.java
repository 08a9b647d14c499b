/*
 * Pairs a condition on a view with the alpha value to apply to it.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar.decorator;

import android.view.View;

public interface AlphaDecorator {
    boolean isEnabled(View view);

    float getValue();
}
