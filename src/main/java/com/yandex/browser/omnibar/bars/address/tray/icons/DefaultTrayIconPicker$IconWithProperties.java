/*
 * Fixes an icon's placement data at construction: its priority, its maximum position and the order
 * it was given. Priority comes from the map when the identifier is a key. Otherwise it is 0 for a
 * DispatchedProtectIcon and 100 for anything else. For example, an icon "menu" that is not in the
 * map and not a protect icon gets priority 100 and max position 0.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import androidx.annotation.NonNull;

import com.yandex.browser.protect.icons.DispatchedProtectIcon;

import java.util.HashMap;

/**
 * Holds icon and info about its placement
 */
public final class DefaultTrayIconPicker$IconWithProperties {
    public final int mPriority;
    public final TrayIcon mIcon;
    public final int mMaxPosition;
    public final int mOrder;

    public DefaultTrayIconPicker$IconWithProperties(@NonNull final TrayIcon icon,
                                      final int order,
                                      @NonNull final HashMap priorityHashMap
    ) {
        mIcon = icon;
        String identifier = icon.getIdentifier();
        // A key present in the map wins over the type-based default, even for a
        // DispatchedProtectIcon.
        mPriority = priorityHashMap.containsKey(identifier) ? (Integer)priorityHashMap.get(identifier)
                : (icon instanceof DispatchedProtectIcon ? 0 : 100);

        String identifier2 = icon.getIdentifier();
        // Favorites, menu and protect icons get a max position of 0, all others 1
        mMaxPosition = identifier2.equals("favorites_pants") || identifier2.equals("menu")
                || icon instanceof DispatchedProtectIcon ? 0 : 1;
        mOrder = order;
    }
}
