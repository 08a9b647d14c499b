/*
 * Placeholder tray icon with no content description, an empty identifier and state 0.
 * DispatchedProtectIcon uses it as its delegate when no fallback icon is supplied, and both
 * constructor arguments go unchanged to SimpleTrayIcon.
 */
package com.yandex.browser.protect.icons;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.omnibar.bars.address.tray.icons.SimpleTrayIcon;
import com.yandex.yatagan.Optional;

public final class DispatchedProtectIcon$StubIcon extends SimpleTrayIcon {
    public DispatchedProtectIcon$StubIcon(@NonNull Optional first,
            @NonNull Optional second) {
        super(first, second);
    }

    @Nullable
    @Override
    public final String getContentDescription(@NonNull Context context) {
        return null;
    }

    @NonNull
    @Override
    public final String getIdentifier() {
        return "";
    }

    @Override
    public final int getState() {
        return 0;
    }
}
