/*
 * Pairs a button's drawable resource id with an optional downloaded icon bitmap, which stays
 * mutable so it can be cleared later.
 */
package ru.yandex.searchplugin.push;

import android.graphics.Bitmap;

public final class CustomPushButtonsNotificationFactory$ButtonIcon {
    public final int mIconDrawableId;
    public Bitmap mIconBitmap;

    public CustomPushButtonsNotificationFactory$ButtonIcon(int iconDrawableId, Bitmap iconBitmap) {
        mIconDrawableId = iconDrawableId;
        mIconBitmap = iconBitmap;
    }
}
