package ru.yandex.searchplugin.menu.sheet.view;

import ru.yandex.searchplugin.menu.BottomSheetViewControllerFactory;

/**
 * The bottom offset source handed to a player row: the sheet's view controller factory, whose
 * bottom offset observer the row follows.
 */
public final class BottomOffsetResolver {
    public final BottomSheetViewControllerFactory factory;

    public BottomOffsetResolver(BottomSheetViewControllerFactory factory) {
        this.factory = factory;
    }
}
