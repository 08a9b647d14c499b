/*
 * Tray icon for the mobile subscriptions protect status: it asks to be shown when the status
 * becomes MOBILE_SUBSCRIPTIONS and to be hidden when the status leaves it. It reports itself as
 * unsafe with state 2 and background state 1, takes its notification text from a string resource,
 * and builds its drawable from the resource manager's state 2 icon.
 */
package com.yandex.browser.protect.icons;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconDrawableFactory;
import com.yandex.browser.protect.AntiAdPromoCounterIconHelper;
import com.yandex.browser.protect.BackgroundResourceManager;
import com.yandex.browser.protect.managers.SafeBrowsingResourceManager;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.protect.status.ProtectStatusObservable;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class MobileSubscriptionIcon extends SimpleProtectIcon {
    @NonNull
    public final Optional mCustomTabMarker;
    @NonNull
    public final SafeBrowsingResourceManager mResourceManager;

    public MobileSubscriptionIcon(@NonNull BaseBrowserActivity activity,
            @NonNull ActivityHandlerImpl activityHandler,
            @NonNull BackgroundResourceManager backgroundManager,
            @NonNull SafeBrowsingResourceManager resourceManager,
            @NonNull Optional customTabMarker,
            @NonNull AntiAdPromoCounterIconHelper iconHelper,
            @NonNull TrayIconDrawableFactory trayIconDrawableFactory,
            @NonNull ProtectStatusObservable protectStatusObservable) {
        super(activity, activityHandler, backgroundManager, iconHelper, trayIconDrawableFactory,
                protectStatusObservable);

        mResourceManager = resourceManager;
        mCustomTabMarker = customTabMarker;
    }

    @NonNull
    @Override
    public final String getIdentifier() {
        return "subscriptions";
    }

    @Override
    public final int getBackgroundState() {
        return 1;
    }

    @Override
    public final int getState() {
        return 2;
    }

    @Override
    public final boolean isUnsafe() {
        // Because it is unsafe, DispatchedProtectIcon.updateDelegate lets this icon displace an
        // earlier safe candidate, and no later icon displaces it except a SafeBrowsingIcon.
        return true;
    }

    @Nullable
    @Override
    public final TrayIcon.IconNotificationSpec getIconNotificationSpec() {
        String notificationText =
                mResourceManager.mContext.getString(
                R.string.bro_page_info_safe_browsing_mobile_subscriptions_notification);
        // A null or empty resource string yields no notification rather than an empty one.
        if (TextUtils.isEmpty(notificationText)) {
            return null;
        }
        return new TrayIcon.IconNotificationSpec(notificationText,
                mBackgroundManager.getNotificationColor(0), -1, null);
    }

    @Nullable
    @Override
    public final String getContentDescription(@NonNull Context context) {
        return context.getString(R.string.descr_omnibox_safe_browsing_subscriptions_icon);
    }

    @Override
    public final void onProtectStatusChanged(@NonNull ProtectStatus oldStatus, @NonNull ProtectStatus newStatus) {
        if (newStatus == ProtectStatus.MOBILE_SUBSCRIPTIONS) {
            // This is requested on every change that ends in MOBILE_SUBSCRIPTIONS, including when
            // the icon is already shown, so a visible icon gets invalidated instead.
            requestShowOrInvalidate();
        } else {
            // Hides only on leaving MOBILE_SUBSCRIPTIONS; a change between two other statuses does
            // nothing.
            if (oldStatus == ProtectStatus.MOBILE_SUBSCRIPTIONS) {
                requestHide();
            }
        }
    }

    @Override
    public final void updateImage$1() {
        int backgroundId = mCustomTabMarker.isPresent() ? mBackgroundManager.getBackgroundResource(
                1) : 0;
        mDrawable = mTrayIconDrawableFactory.create(mContext,
                mResourceManager.getIconResource(2,
                        ColorTheme.Incognito), backgroundId);
    }
}
