/*
 * Base for button configs that fixes indicator padding at 0 on top and 4 on the left.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar.buttons;

public abstract class BaseButtonConfig extends ButtonConfig {

    @Override
    public float getIndicatorPaddingTop() {
        return 0.0F;
    }

    @Override
    public float getIndicatorPaddingLeft() {
        return 4.0F;
    }
}
