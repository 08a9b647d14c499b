/*
 * Player holder whose show, hide and destroy callbacks do nothing; the interface defaults cover
 * the other methods.
 */
package ru.yandex.searchplugin.menu.sheet.view;

public final class BottomSheetPlayerViewHolder$MissingPlayerViewHolder implements BottomSheetPlayerViewHolder {

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }
}
