package com.yandex.browser.omnibar.bars.address.tray.custom;

import com.yandex.browser.lib.slidepanel.tab.elements.TrayButton;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.utils.Disposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Source of custom tray icons. NO_CUSTOM_ICONS is the empty instance used when there are none.
 */
public interface CustomIconsController {
    /**
     * Empty controller without custom icons
     * */
    CustomIconsController$Companion$NO_CUSTOM_ICONS$1 NO_CUSTOM_ICONS =
            new CustomIconsController$Companion$NO_CUSTOM_ICONS$1();

    /**
     * Build tray layout binder (for example Div2)
     * @param elements elements to build views for
     * */
    @Nullable
    CustomLayoutBinder buildLayout(@NotNull List<TrayIcon> elements);

    /**
     * Observe changes (loaded, show)
     * @param callback action to perform on changes
     * @return Disposable to cut off subscription to state callback
     * */
    @NotNull
    Disposable observeCustomIconsChanges(@NotNull Function1<? super List<TrayButton>, Unit> callback);

    /**
     * True when there are no custom icons. NO_CUSTOM_ICONS always returns true.
     */
    boolean isEmpty();
}
