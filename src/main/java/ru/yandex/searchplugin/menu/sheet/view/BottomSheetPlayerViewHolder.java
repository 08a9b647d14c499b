/*
 * Callbacks for a player inside the bottom sheet. Only onDestroy, onHide and onShow must be
 * implemented; the other methods default to no-ops.
 */
package ru.yandex.searchplugin.menu.sheet.view;

import ru.yandex.json.BlockParser;

public interface BottomSheetPlayerViewHolder {

    default void onConfigurationChanged() {
    }

    void onDestroy();

    void onHide();

    void onShow();

    default void setBottomOffsetResolvers(BottomOffsetResolver bottomOffsetResolver, BlockParser blockParser) {
    }

    default void updateOffset(float f) {
    }
}
