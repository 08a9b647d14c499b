/*
 * A tray icon that builds its drawable once in the constructor and never changes it. The factory
 * receives the fill icon resource for argument 2 and the background resource for argument 0. Right
 * after building, the icon asks to be shown or invalidated. Its identifier is "cold_start" and
 * getState always returns 0.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.protect.BackgroundResourceManager;
import com.yandex.browser.protect.managers.SecurityResourceManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

/**
 * Tray icon drawn from the security fill icon and background resources
 */
public final class ColdStartIcon extends SimpleTrayIcon
{
    @NonNull
    public final TrayIconDrawableLegacy mDrawable;

    public ColdStartIcon(@NonNull YandexBrowserMainActivity activity,
                         @NonNull final BackgroundResourceManager backgroundManager,
                         @NonNull final SecurityResourceManager securityManager,
                         @NonNull final TrayIconDrawableFactory factory) {
        // Both Optionals are empty, so no icon dependency or swipe observable is passed to the
        // base class.
        super(Optional.Empty, Optional.Empty);
        mDrawable = factory.create(activity,
                securityManager.getFillIconResource(2),
                backgroundManager.getBackgroundResource(0));
        // Called after mDrawable is assigned, so getDrawable already returns the built drawable if
        // this request reads it.
        requestShowOrInvalidate();
    }

    @NonNull
    @Override
    public final Drawable getDrawable() {
        return mDrawable;
    }

    @Override
    public final String getContentDescription(Context context) {
        return context.getString(R.string.descr_omnibox_cold_start_icon);
    }

    @Override
    public final String getIdentifier() {
        return "cold_start";
    }

    @Override
    public final int getState() {
        return 0;
    }
}
