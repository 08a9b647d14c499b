/*
 * Contract for protect icons that carry a blocked-ads counter. It covers supplying the tray
 * drawable, reporting whether a counter is visible, filling a widget holder's icon and
 * description, and registering invalidate listeners.
 */
package com.yandex.browser.protect;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import com.yandex.browser.protect.holders.SimpleWidgetHolder;
import com.yandex.browser.protect.icons.SimpleProtectIcon;

public interface AntiAdPromoCounterIconHelper {

    void addInvalidateListener(SimpleProtectIcon.InvalidateListener listener);

    Drawable getTrayIconDrawable(SimpleProtectIcon icon);

    boolean hasCounter();

    void updateWidgetIconAndDescription(SimpleWidgetHolder holder, int backgroundState, int iconResId, int descId, String shareText, Integer iconId, ColorFilter colorFilter);
}
