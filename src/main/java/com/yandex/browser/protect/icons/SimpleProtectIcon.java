/*
 * Base class for protect-related address-bar tray icons. At construction it wires each icon to the
 * background manager, the anti-ad promo helper and the protect status observable. It then posts
 * one call to onProtectStatusChanged with the observable's last status. Subclasses supply the
 * status handling, the unsafe test and updateImage$1, which fills mDrawable. The drawable actually
 * shown is obtained through the promo helper, and clicks go to an optional delegate.
 */
package com.yandex.browser.protect.icons;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.base.utils.ActivityHandler;
import com.yandex.browser.omnibar.bars.address.tray.icons.SimpleTrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconDrawableFactory;
import com.yandex.browser.protect.AntiAdPromoCounterIconHelper;
import com.yandex.browser.protect.BackgroundResourceManager;
import com.yandex.browser.protect.feature.FeatureWithClickableIcon$$ExternalSyntheticLambda0;
import com.yandex.browser.protect.status.ProtectStatus;
import com.yandex.browser.protect.status.ProtectStatusObservable;
import com.yandex.browser.root.MainRoot$3;
import com.yandex.yatagan.Optional;

import org.chromium.base.ObserverList;

public abstract class SimpleProtectIcon extends SimpleTrayIcon {
    public final AntiAdPromoCounterIconHelper mAntiAdPromoCounterIconHelper;
    public final BackgroundResourceManager mBackgroundManager;
    /**
     * Null until set from outside; while it is null, clicks do nothing.
     */
    public FeatureWithClickableIcon$$ExternalSyntheticLambda0 mClickDelegate;
    public final Context mContext;
    /**
     * Fully transparent placeholder until a subclass builds a real drawable.
     */
    public Drawable mDrawable = new ColorDrawable(0);
    public final TrayIconDrawableFactory mTrayIconDrawableFactory;

    public abstract void onProtectStatusChanged(ProtectStatus previousStatus, ProtectStatus newStatus);

    public abstract void updateImage$1();

    public SimpleProtectIcon(BaseBrowserActivity contextWrapper, ActivityHandler handler, BackgroundResourceManager backgroundManager, AntiAdPromoCounterIconHelper antiAdPromoCounterIconHelper, TrayIconDrawableFactory trayIconDrawableFactory, ProtectStatusObservable protectStatusObservable) {
        // No optional values are given to the tray-icon base.
        super(Optional.Empty, Optional.Empty);
        this.mContext = contextWrapper;
        this.mBackgroundManager = backgroundManager;
        // Each icon adds its own new listener instance to the background manager's observer list.
        MainRoot$3 backgroundListener = new MainRoot$3();
        ObserverList listeners = backgroundManager.mListeners;
        listeners.hasObserver(backgroundListener);
        listeners.addObserver(backgroundListener);
        this.mTrayIconDrawableFactory = trayIconDrawableFactory;
        this.mAntiAdPromoCounterIconHelper = antiAdPromoCounterIconHelper;
        // Lets the promo helper trigger invalidateIfShown on this icon.
        antiAdPromoCounterIconHelper.addInvalidateListener(new SimpleProtectIcon$$ExternalSyntheticLambda0(this));
        protectStatusObservable.addObserver(new SimpleProtectIcon$$ExternalSyntheticLambda1(this, 0));
        // Posted rather than run inline, so the icon takes the current status later on the
        // handler's thread, not inside this constructor before subclass fields are set.
        handler.getHandler().post(() -> onProtectStatusChanged(protectStatusObservable.mLastProtectStatus,
                protectStatusObservable.mLastProtectStatus));
    }

    /**
     * Default for subclasses without a "none" state; SecurityIcon overrides it.
     */
    public boolean isNone() {
        return false;
    }

    public abstract boolean isUnsafe();

    @Override
    public final Drawable getDrawable() {
        // Delegates to the promo helper, passing this icon, instead of returning mDrawable
        // directly.
        return this.mAntiAdPromoCounterIconHelper.getTrayIconDrawable(this);
    }

    @Override
    public final void onClick(int flags, View from) {
        FeatureWithClickableIcon$$ExternalSyntheticLambda0 clickDelegate = this.mClickDelegate;
        if (clickDelegate != null) {
            // Forwards the flags and the source view to the delegate's wrapped target.
            clickDelegate.f$0.onClick(flags, from);
        }
    }

    /**
     * Told by the anti-ad promo helper when the tray icon drawable must be rebuilt.
     */
    public interface InvalidateListener {
        void invalidateIfShown();
    }
}
