/*
 * Builds TrayIconDrawableLegacy instances from icon and background resource ids, reusing drawables
 * already loaded into a SparseArray cache keyed by resource id. The padding comes from a dimension
 * resource read through the padding provider's activity and is used for both the icon and the
 * background inset. Each result is constructed from the cached drawables, whose constant states
 * produce the instances it draws with.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.yandex.browser.commonmenu.theme.MobileMenuThemeFactory;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.yazeka.R;

public final class TrayIconDrawableFactory {
    public final ActivitiesInit mCache;
    public final MobileMenuThemeFactory mPaddingProvider;

    public TrayIconDrawableFactory(MobileMenuThemeFactory paddingProvider) {
        ActivitiesInit activitiesInit = new ActivitiesInit();
        // The cache lives in this field of the ActivitiesInit object; create casts it back to
        // SparseArray, so it must hold one.
        activitiesInit.mMetricaInitializer = new SparseArray<>();
        this.mCache = activitiesInit;
        this.mPaddingProvider = paddingProvider;
    }

    public final TrayIconDrawableLegacy create(Context context, int iconRes, int backgroundRes) {
        MobileMenuThemeFactory mobileMenuThemeFactory = this.mPaddingProvider;
        int dimensionPixelSize = mobileMenuThemeFactory.activity.getResources().getDimensionPixelSize(R.dimen.bro_custo_omnibox_tray_icon_padding_protect_half);
        // Drawables are cached per resource id
        SparseArray cache = (SparseArray) this.mCache.mMetricaInitializer;
        Drawable icon = (Drawable) cache.get(iconRes);
        // Keys are resource ids only, so the context passed on the first request for an id
        // determines the cached drawable for later calls.
        if (icon == null) {
            icon = ContextCompat.getDrawable(context, iconRes);
            cache.put(iconRes, icon);
        }
        Drawable background;
        // A backgroundRes of 0 means no background.
        if (backgroundRes == 0) {
            background = null;
        } else {
            SparseArray backgroundCache = (SparseArray) this.mCache.mMetricaInitializer;
            background = (Drawable) backgroundCache.get(backgroundRes);
            if (background == null) {
                background = ContextCompat.getDrawable(context, backgroundRes);
                backgroundCache.put(backgroundRes, background);
            }
        }
        TrayIconDrawableLegacy trayIconDrawableLegacy = new TrayIconDrawableLegacy(icon, background, dimensionPixelSize, dimensionPixelSize);
        return trayIconDrawableLegacy;
    }
}
