package com.yandex.browser.omnibar.bars.address.tray.custom;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Binds custom tray views for the layout built by CustomIconsController.buildLayout.
 */
public interface CustomLayoutBinder {
    /**
     * Build view on this layout
     * @param trayView hosting view
     * @param trayViewElement element with data
     * */
    void onBindCustomView(@NotNull CustomTrayView trayView, @NotNull CustomTrayViewElement trayViewElement);
    /**
     * Never null.
     */
    @NotNull
    List<TrayElement> getElements();
}
