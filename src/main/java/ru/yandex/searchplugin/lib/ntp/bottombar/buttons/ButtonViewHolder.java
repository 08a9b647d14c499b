/*
 * Holder contract for a bottom-bar button: bind a DivNtp, unbind, content description, alpha.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar.buttons;

import androidx.annotation.StringRes;

import ru.yandex.searchplugin.portal.api2.DivNtp;

public interface ButtonViewHolder {
    void bind(DivNtp div);

    void unbind();

    @StringRes
    int getContentDescription();

    void setAlpha(float alpha);
}
