/*
 * An omnibox tray icon whose drawable is built lazily on first access by the kind-0 lambda. That
 * drawable is a TrayIconWithPromoDrawable, and its active flag drives the reported state and the
 * accessibility text. Clicks do nothing on their own; they are forwarded to clickDelegate, which
 * outside code must set. The promo controller is optional and is consulted only through the
 * drawable's promo check.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.lib.tab.helpers.TabSwipeGestureObservable;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.LazyThreadSafetyMode;

public class AliceReaderIcon extends SimpleTrayIcon {
    /**
     * Null until set from outside; while it is null, clicks on the icon are ignored.
     */
    public @Nullable Function0<Unit> clickDelegate;
    public final AppCompatActivity activity;
    public final SwitchThemeController themeController;
    public final Optional<TrayIconPromoController> trayIconPromoController;
    /**
     * LazyThreadSafetyMode.NONE does no locking. If two threads read it first at the same moment,
     * the drawable could be built twice.
     */
    public final Lazy drawableLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new AliceReaderIcon$$ExternalSyntheticLambda0(this, 0));

    public AliceReaderIcon(YandexBrowserMainActivity activity, SwitchThemeController themeController,
                           Optional trayIconPromoController,
                           Optional iconOptional,
                           TabSwipeGestureObservable tabSwipeGestureObservable
    ) {
        // iconOptional is passed on as given. The swipe observable is wrapped in a new Optional.
        super(iconOptional, new Optional(tabSwipeGestureObservable));
        this.activity = activity;
        this.themeController = themeController;
        this.trayIconPromoController = trayIconPromoController;
    }

    @Override
    public final void onClick(int i, View view) {
        Function0<Unit> clickDelegate = this.clickDelegate;
        if (clickDelegate != null) { // Check for null to avoid exception
            clickDelegate.invoke();
        }
    }

    @Override
    public String getIdentifier() {
        return "alice_reader";
    }

    @Override
    public final int getState() {
        // Reading the state forces the drawable to be created if it does not exist yet. An active
        // drawable reports 10, otherwise 0.
        if (((TrayIconWithPromoDrawable) drawableLazy.getValue()).active) {
            return 10;
        }
        return 0;
    }

    @Override
    public final Drawable getDrawable() {
        return (TrayIconWithPromoDrawable) drawableLazy.getValue();
    }

    @Override
    public final String getContentDescription(Context context) {
        // While the drawable is active the description offers pause; otherwise it uses the
        // headphones text.
        if (((TrayIconWithPromoDrawable) drawableLazy.getValue()).active) {
            return context.getString(R.string.bro_fab_alice_reader_descr_pause);
        }
        return context.getString(R.string.bro_fab_alice_reader_descr_headphones);
    }
}
