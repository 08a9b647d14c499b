/*
 * Bundles the main activity, the theme controller and the protect-title state provider passed at
 * construction, together with a new, empty WeakHashMap.
 */
package com.yandex.browser.omnibar.bars.address.view.protectedtitle;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;

import java.util.WeakHashMap;

public final class PhoneProtectResourceProvider {

    public final Activity mActivity;
    public final SwitchThemeController mThemeController;
    public final ProtectTitleStateProvider mProtectTitleStateProvider;
    /**
     * Keys are held weakly, so an entry can disappear once its key is no longer strongly reachable
     * elsewhere; the map starts empty.
     */
    public final WeakHashMap mProtectIconCache;

    public PhoneProtectResourceProvider(YandexBrowserMainActivity activity, SwitchThemeController themeController, ProtectTitleStateProvider protectStateProvider) {
        mProtectIconCache = new WeakHashMap();
        mActivity = activity;
        mThemeController = themeController;
        mProtectTitleStateProvider = protectStateProvider;
    }
}
