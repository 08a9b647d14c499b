/*
 * Immutable key made of a tray icon, a background state and a background color resource. equals
 * and hashCode read the same three fields, so equal keys always hash alike and the class can key a
 * hash-based cache.
 */
package com.yandex.browser.protect;

import com.yandex.browser.protect.icons.SimpleProtectIcon;

import java.util.Objects;

public final class TrayIconCounterDrawableCache$Key {
    public final int backgroundColorResource;
    public final int backgroundState;
    public final SimpleProtectIcon trayIcon;

    public TrayIconCounterDrawableCache$Key(SimpleProtectIcon simpleProtectIcon, int backgroundState, int backgroundColorResource) {
        this.trayIcon = simpleProtectIcon;
        this.backgroundState = backgroundState;
        this.backgroundColorResource = backgroundColorResource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrayIconCounterDrawableCache$Key)) {
            return false;
        }
        TrayIconCounterDrawableCache$Key key = (TrayIconCounterDrawableCache$Key) obj;
        // The two int fields are compared first, and the icon's own equals decides the rest.
        return this.backgroundState == key.backgroundState && this.backgroundColorResource == key.backgroundColorResource && this.trayIcon.equals(key.trayIcon);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.trayIcon, Integer.valueOf(this.backgroundState), Integer.valueOf(this.backgroundColorResource));
    }
}
