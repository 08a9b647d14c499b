/*
 * Single-method interface for a popup that can be closed by calling dismiss.
 */
package ru.yandex.searchplugin.translate.pagetranslator.promo;

public interface ImageTranslateDismissablePopup {
    void dismiss();
}
