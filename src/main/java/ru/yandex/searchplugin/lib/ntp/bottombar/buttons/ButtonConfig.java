package ru.yandex.searchplugin.lib.ntp.bottombar.buttons;

import android.view.View;

/**
 * What the bottom navigation toolbar binds to one of its buttons: icon, mark, indicator and click.
 * A config that does not say otherwise is shown, unmarked and without an indicator (0 is no
 * resource, as for the icon).
 */
public abstract class ButtonConfig {

    public boolean isEnabled() {
        return true;
    }

    public int isMarked() {
        return 0;
    }

    public int getRightBottomIndicatorResId() {
        return 0;
    }

    public abstract int getIconResId();

    public abstract float getIndicatorPaddingTop();

    public abstract float getIndicatorPaddingLeft();

    public abstract void onButtonClicked(View view);
}
