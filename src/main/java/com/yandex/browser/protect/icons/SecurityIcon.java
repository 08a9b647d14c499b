/*
 * Drives the security (lock) icon in the omnibox from the page's protect status. Protect-status
 * events first pass through a filter in onProtectStatusChanged, which stores the status and
 * derives a background state from it. The status then selects the icon drawable in updateImage$1
 * and the accessibility text in getContentDescription. Theme changes rebuild the image through the
 * listener registered in the constructor, and the background state feeds isNone, isUnsafe and the
 * background resource.
 */
package com.yandex.browser.protect.icons;

import android.content.Context;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.PhoneFeature;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconDrawableFactory;
import com.yandex.browser.protect.AntiAdPromoCounterIconHelper;
import com.yandex.browser.protect.BackgroundResourceManager;
import com.yandex.browser.protect.managers.SecurityResourceManager;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.protect.status.ProtectStatusObservable;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class SecurityIcon extends SimpleProtectIcon {
    /**
     * True when the PROTECT_REDESIGN_2025 feature has its "custom_tab" or "tablet" parameter set,
     * or when the HTTP protect feature is enabled. It is read once at construction and decides the
     * content description for ordinals 3 to 5.
     */
    public final boolean handleHttp;
    public final Optional mCustomTabMarker;
    public final SecurityResourceManager mResourceManager;
    public final SwitchThemeController mThemeController;
    /**
     * Takes the values 0 to 3. Zero means none and 1 means unsafe, as isNone and isUnsafe test;
     * the value is set only by onProtectStatusChanged.
     */
    public int mBackgroundState = 0;
    /**
     * Starts at LOWER_PRIORITY and is replaced only by a status that passes the filter in
     * onProtectStatusChanged.
     */
    public ProtectStatus mProtectStatus = ProtectStatus.LOWER_PRIORITY;

    public SecurityIcon(BaseBrowserActivity baseBrowserActivity, ActivityHandlerImpl activityHandlerImpl, BackgroundResourceManager backgroundResourceManager, SecurityResourceManager securityResourceManager, BrowserLoadingController browserLoadingController, AntiAdPromoCounterIconHelper antiAdPromoCounterIconHelper, SwitchThemeController themeController, Optional customTabMarker, TrayIconDrawableFactory trayIconDrawableFactory, ProtectStatusObservable protectStatusObservable) {
        super(baseBrowserActivity, activityHandlerImpl, backgroundResourceManager, antiAdPromoCounterIconHelper, trayIconDrawableFactory, protectStatusObservable);
        this.mResourceManager = securityResourceManager;
        this.mThemeController = themeController;
        this.mCustomTabMarker = customTabMarker;
        browserLoadingController.addLoadingListener(new SecurityIcon$BrowserLoadingListener(this));
        // Uses id 0 of the shared listener, so every theme update calls updateImage$1 on this
        // icon.
        themeController.addOnThemeUpdateListener(new SecurityIcon$$ExternalSyntheticLambda0(this, 0));
        PhoneFeature feature = Features.PROTECT_REDESIGN_2025;
        this.handleHttp = ConfigCore.getParam_gJ3kvFI(feature, "custom_tab", false) || ConfigCore.getParam_gJ3kvFI(feature, "tablet", false) || Features.HTTP_PROTECT_FEATURE.isEnabled();
    }

    @Override
    public final int getBackgroundState() {
        return this.mBackgroundState;
    }

    @Override
    public final boolean getHasDarkForeground() {
        // Follows the current theme's address bar strategy at call time, so the answer changes
        // with the theme without any extra state.
        return this.mThemeController.mCurrentTheme.mStrategy.getAddressBarStrategy().hasDarkForeground();
    }

    @Override
    public final boolean isNone() {
        return this.mBackgroundState == 0;
    }

    @Override
    public final boolean isUnsafe() {
        return this.mBackgroundState == 1;
    }

    @Override
    public final String getIdentifier() {
        return "security";
    }

    @Override
    public final int getState() {
        return this.mProtectStatus.ordinal();
    }

    @Override
    public final void updateImage$1() {
        // Ordinals 0 to 2, and any ordinal above 6, keep this default icon.
        int iconResource = R.drawable.bro_omnibox_security_none_white;
        int bg = 0;
        // A background is fetched only when the custom-tab marker is present; otherwise 0 is
        // passed to the factory. For example, background state 1 inside a custom tab resolves to
        // that state's resource, but in the regular browser it gives 0.
        if (this.mCustomTabMarker.isPresent()) {
            bg = this.mBackgroundManager.getBackgroundResource(this.mBackgroundState);
        }
        ProtectStatus protectStatus = this.mProtectStatus;
        switch (protectStatus.ordinal()) {
            case 0:
            case 1:
            case 2:
                break;
            case 3:
                iconResource = R.drawable.bro_omnibox_security_open_white_fill;
                break;
            case 4:
                iconResource = R.drawable.bro_omnibox_security_not_lock_white_fill;
                break;
            case 5:
                iconResource = R.drawable.bro_omnibox_security_lock_white_fill;
                break;
            case 6:
                iconResource = R.drawable.bro_omnibox_security_http_warning;
                break;
            default:
                protectStatus.toString();
                break;
        }
        // Replaces the previous drawable on each call, so the icon always reflects the latest
        // status, background state and context.
        this.mDrawable = this.mTrayIconDrawableFactory.create(this.mContext, iconResource, bg);
    }

    @Override
    public final String getContentDescription(Context context) {
        // Ordinals 3 to 5 depend on handleHttp: when it is set they use the HTTP warning text, and
        // otherwise they fall back to the "none" text. Any ordinal not listed returns null.
        switch (this.mProtectStatus.ordinal()) {
            case 0:
            case 1:
                return context.getString(R.string.descr_omnibox_security_internal_icon);
            case 2:
                return context.getString(R.string.descr_omnibox_security_none_icon);
            case 3:
            case 4:
            case 5:
                if (this.handleHttp) {
                    return context.getString(R.string.descr_omnibox_security_http_show_warning_icon);
                }
                return context.getString(R.string.descr_omnibox_security_none_icon);
            case 6:
                return context.getString(R.string.descr_omnibox_security_ev_secure_icon);
            case 7:
                return context.getString(R.string.descr_omnibox_security_ev_mixed_secure_icon);
            case 8:
            case 12:
            case 14:
                return context.getString(R.string.descr_omnibox_security_dangerous_icon);
            case 9:
            case 10:
                return context.getString(R.string.descr_omnibox_security_secure_icon);
            case 11:
            case 15:
                return context.getString(R.string.descr_omnibox_security_mixed_icon);
            default:
                return null;
        }
    }

    @Override
    public final void onProtectStatusChanged(ProtectStatus previousStatus, ProtectStatus newStatus) {
        int newState = 0;
        // Only seven security statuses are accepted. Any other status returns before
        // requestShowOrInvalidate, so it neither changes this icon nor triggers a redraw.
        if (newStatus != ProtectStatus.SECURITY_NEUTRAL && newStatus != ProtectStatus.SECURITY_INTERNAL && newStatus != ProtectStatus.SECURITY_FILE && newStatus != ProtectStatus.SECURITY_OPEN && newStatus != ProtectStatus.SECURITY_LOCK && newStatus != ProtectStatus.SECURITY_NON_LOCK && newStatus != ProtectStatus.SECURITY_HTTP_CONNECTION) {
            return;
        }
        // A repeated status skips recomputing the background state, but the redraw request below
        // still runs.
        if (this.mProtectStatus != newStatus) {
            this.mProtectStatus = newStatus;
            // The mapping is as follows: ordinals 0 to 3 give state 0, 4 gives 1 (unsafe) and 5
            // gives 2. Ordinal 6 gives 3 only when the redesign parameters or the HTTP protect
            // feature are on, and 0 otherwise.
            switch (newStatus.ordinal()) {
                case 0:
                case 1:
                case 2:
                case 3:
                    break;
                case 4:
                    newState = 1;
                    break;
                case 5:
                    newState = 2;
                    break;
                case 6:
                    PhoneFeature feature = Features.PROTECT_REDESIGN_2025;
                    // Applies the same three-way check as handleHttp, but evaluates it at the time
                    // of the call.
                    if (ConfigCore.getParam_gJ3kvFI(feature, "custom_tab", false) || ConfigCore.getParam_gJ3kvFI(feature, "tablet", false) || Features.HTTP_PROTECT_FEATURE.isEnabled()) {
                        newState = 3;
                    }
                    break;
                default:
                    newStatus.toString();
                    break;
            }
            // Written for every accepted new status, which resets the state to 0 for any ordinal
            // that the switch does not map.
            this.mBackgroundState = newState;
        }
        requestShowOrInvalidate();
    }
}
