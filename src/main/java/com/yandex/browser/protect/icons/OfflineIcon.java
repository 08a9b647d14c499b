/*
 * Tray icon for the offline protect status, shown while the status is OFFLINE and hidden once it
 * leaves OFFLINE. Unlike the other protect icons it keeps its own shown flag, so show and hide are
 * requested once per transition. It reports itself as safe with state 0, offers no notification,
 * and draws the fixed offline drawable with background id 0.
 */
package com.yandex.browser.protect.icons;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconDrawableFactory;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.protect.BackgroundResourceManager;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.protect.status.ProtectStatusObservable;
import com.yandex.browser.startup.XmlStartupInfoParser;
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class OfflineIcon extends SimpleProtectIcon {
    @NonNull
    public final Optional mCustomTabMarker;
    /**
     * Only onProtectStatusChanged sets this flag, so repeated OFFLINE statuses request show once,
     * and hide is requested only after a show.
     */
    public boolean mIconShown;
    @NonNull
    public final OmnibarLayout mOmnibarLayout;

    public OfflineIcon(@NonNull YandexBrowserMainActivity activity,
            @NonNull ActivityHandlerImpl activityHandler,
            @NonNull BackgroundResourceManager backgroundManager,
            @NonNull Search2BroOmnibar omnibarLayout,
            @NonNull TrayIconDrawableFactory trayIconDrawableFactory,
            @NonNull ProtectStatusObservable protectStatusObservable) {
        super(activity, activityHandler, backgroundManager,
                new XmlStartupInfoParser(),
                trayIconDrawableFactory, protectStatusObservable);
        mOmnibarLayout = omnibarLayout;
        // This is always empty, so updateImage$1 always passes 0 as the background id.
        mCustomTabMarker = Optional.Empty;
    }

    @NonNull
    @Override
    public final String getIdentifier() {
        return "offline";
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final int getBackgroundState() {
        return 0;
    }

    @Override
    public final boolean isUnsafe() {
        // Not unsafe, so in DispatchedProtectIcon.updateDelegate any unsafe icon outranks it.
        return false;
    }

    @Nullable
    @Override
    public final TrayIcon.IconNotificationSpec getIconNotificationSpec() {
        return null;
    }

    @Nullable
    @Override
    public final String getContentDescription(@NonNull Context context) {
        return context.getString(R.string.descr_omnibox_offline_icon);
    }

    @Override
    public final void onProtectStatusChanged(@NonNull ProtectStatus oldStatus, @NonNull ProtectStatus newStatus) {
        if (newStatus == ProtectStatus.OFFLINE) {
            if (!mIconShown) {
                mIconShown = true;
                // Trace: OFFLINE followed by OFFLINE sets the flag and requests show on the first
                // change and does nothing on the second; any other status after that clears the
                // flag and hides.
                requestShow();
                return;
            }
        } else if (mIconShown) {
            mIconShown = false;
            requestHide();
        }
    }

    @Override
    public final void updateImage$1() {
        int backgroundId = mCustomTabMarker.isPresent() ? mBackgroundManager.getBackgroundResource(
                0) : 0;
        mOmnibarLayout.getOfflineIcon();
        mDrawable = mTrayIconDrawableFactory.create(mContext,
                R.drawable.bro_custom_omnibox_protect_in_menu_icon_offline, backgroundId);
    }
}
