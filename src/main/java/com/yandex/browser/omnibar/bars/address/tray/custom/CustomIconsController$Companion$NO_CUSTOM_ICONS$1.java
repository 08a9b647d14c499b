/*
 * The no-custom-icons controller. isEmpty always returns true. Its observation returns a
 * Disposable that does nothing and never calls the callback. buildLayout still wraps the given
 * icons in a TrayIconsLayoutBinder.
 */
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
 * Empty controller without custom icons
 */
public final class CustomIconsController$Companion$NO_CUSTOM_ICONS$1 implements CustomIconsController {
    @Nullable
    @Override
    public final CustomLayoutBinder buildLayout(@NotNull List<TrayIcon> list) {
        // Although the method is marked nullable, this implementation never returns null.
        return new TrayIconsLayoutBinder(list);
    }

    @NotNull
    @Override
    public final Disposable observeCustomIconsChanges(@NotNull Function1<? super List<TrayButton>, Unit> callback) {
        // The callback is never invoked, and disposing the result has no effect.
        return () -> { };
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }
}
