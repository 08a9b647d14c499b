package ru.yandex.searchplugin.lib.ntp.bottombar.buttons;

import kotlin.uuid.UuidKt;

/**
 * Shared indicator offsets: 4 left, 0 top. Subclasses may override them.
 */
public abstract class BaseButtonConfig extends UuidKt {

    @Override
    public float getIndicatorPaddingTop() {
        return 0.0F;
    }

    @Override
    public float getIndicatorPaddingLeft() {
        return 4.0F;
    }
}
