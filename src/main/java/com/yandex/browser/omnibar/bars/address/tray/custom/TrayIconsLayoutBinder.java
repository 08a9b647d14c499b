/*
 * Wraps each given tray icon in a TrayIconElement once, at construction, and returns those same
 * elements on every later layout pass.
 */
package com.yandex.browser.omnibar.bars.address.tray.custom;

import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Layout of plain tray icons, in the given order, with no custom views to bind.
 */
public final class TrayIconsLayoutBinder implements CustomLayoutBinder {
    private final List<TrayElement> mElements = new ArrayList<>();

    public TrayIconsLayoutBinder(@NotNull List<TrayIcon> trayIcons) {
        // Elements keep the input order, one per icon; an empty list yields no elements.
        for (TrayIcon trayIcon : trayIcons) {
            mElements.add(new TrayIconElement(trayIcon));
        }
    }

    @Override
    public void onBindCustomView(@NotNull CustomTrayView trayView, @NotNull CustomTrayViewElement trayViewElement) {
    }

    @NotNull
    @Override
    public List<TrayElement> getElements() {
        // The same mutable list is returned each time, so a caller's changes persist.
        return mElements;
    }
}
