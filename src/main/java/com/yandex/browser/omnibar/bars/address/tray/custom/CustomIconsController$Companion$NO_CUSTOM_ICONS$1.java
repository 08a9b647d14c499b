package com.yandex.browser.omnibar.bars.address.tray.custom;

import com.yandex.browser.favicons.FaviconImageLoader$$ExternalSyntheticLambda1;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;
import com.yandex.browser.utils.Disposable;
import com.yandex.div.core.DivPreloader$TicketImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Empty controller without custom icons
 */
public final class CustomIconsController$Companion$NO_CUSTOM_ICONS$1 implements CustomIconsController {
    @Nullable
    @Override
    public final CustomLayoutBinder buildLayout(@NotNull List<TrayElement> list) {
        // Even the empty controller returns a binder over the given list and never returns null.
        return new DivPreloader$TicketImpl(list);
    }

    @NotNull
    @Override
    public final Disposable observeCustomIconsChanges(@NotNull MordaAlicePromoLauncher$$ExternalSyntheticLambda0 callback) {
        // The callback is neither stored nor invoked, so no change is ever reported.
        return new FaviconImageLoader$$ExternalSyntheticLambda1();
    }

    @Override
    public final boolean isEmpty() {
        // Always true, since this controller has no custom icons.
        return true;
    }
}
