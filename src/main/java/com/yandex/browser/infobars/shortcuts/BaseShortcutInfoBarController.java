/*
 * Base controller for an info bar that offers to pin a home-screen shortcut for the current page.
 * The delegate supplies the URL and title, which getUrl and getTitle normalize. getIcon returns a
 * cached fallback icon from the helper's drawer, and forceFetchingShortcutIcon asks the helper to
 * load the real one, with a single pending callback. Accepting, routed through
 * mInfoBarOnClickListener, picks a source code and queues a ShortcutPinRunnable on the serial
 * executor; subclasses supply cancellation handling and the default source. The constructor
 * attaches a KeyboardTeaser to the helper, and onOwnerAboutToBeDestroyed detaches it and stops the
 * helper's pending icon work.
 */
package com.yandex.browser.infobars.shortcuts;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.yandex.alicekit.core.Disposable;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.config.Features;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.helpers.UrlIconHelper;
import com.yandex.browser.history.TopSitesRunnable;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.shortcuts.ShortcutControllerModern;
import com.yandex.browser.shortcuts.ShortcutIconHelper$ShortcutIconCallback;
import com.yandex.browser.shortcuts.drawers.ShortcutIconDrawer;
import com.yandex.browser.shortcuts.drawers.ShortcutIconParams;
import com.yandex.contacts.task.Result;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;

import ru.rustore.sdk.appupdate.NotificationBarController;

public abstract class BaseShortcutInfoBarController implements ShortcutInfoBarController {
    /**
     * Fixed once at class load: true if either of the two feature flags in the static block allows
     * the new design.
     */
    public static final boolean isNewInfoBarEnabled;
    public final ShortcutControllerModern mShortcutController;
    public final Context mContext;
    public final int mDefaultType;
    public final ShortcutInfoBarControllerDelegate mDelegate;
    public final ExecutorsProvider mExecutorsProvider;
    /**
     * Caches the first icon getIcon builds; once set it is returned for every later call, even if
     * the page URL changes.
     */
    public Bitmap mIcon;
    public final NotificationBarController mShortcutIconHelper;
    /**
     * At most one pending callback; a replacement first tells the previous one that the icon is
     * unavailable.
     */
    public ShortcutIconHelper$ShortcutIconCallback mOnceIconCallback;
    /**
     * Type 0 forwards dismiss and cancel to onInfoBarCancelled and accept to onInfoBarAccepted.
     */
    public final InfoBarDismissListener mInfoBarOnClickListener = new InfoBarDismissListener(this, 0);
    /**
     * Starts empty and is cleared on accept and on owner destruction, so the controller never
     * keeps a shown info bar alive.
     */
    public WeakReference mShortcutInfoBarRef;

    public abstract void onInfoBarCancelled();

    public abstract int getSource();

    static {
        boolean enabled = Features.NEW_SHORTCUT_INFOBAR.isEnabled() || Features.NEUROBROWSER_POPUP_DESIGN.allowInfoBarsRedesign();
        isNewInfoBarEnabled = enabled;
    }

    public BaseShortcutInfoBarController(Context context, ShortcutControllerModern shortcutController, NotificationBarController shortcutIconHelper, ShortcutInfoBarControllerDelegate delegate, int defaultInfoBarId, ExecutorsProvider executorsProvider) {
        this.mContext = context;
        this.mShortcutController = shortcutController;
        this.mShortcutIconHelper = shortcutIconHelper;
        this.mDefaultType = defaultInfoBarId;
        this.mDelegate = delegate;
        this.mExecutorsProvider = executorsProvider;
        // The helper reports back to this controller through the object in its fifth slot;
        // onOwnerAboutToBeDestroyed sets that slot to null.
        this.mShortcutIconHelper.fifth = new KeyboardTeaser(this);
        this.mShortcutInfoBarRef = new WeakReference<>(null);
    }

    @Override
    public boolean canShowShortcutInfoBar() {
        boolean isAllowed;
        // Both cheap checks run before the pin-support query. An empty URL becomes "about:blank"
        // in getUrl and fails the scheme check.
        if (UrlUtils.hasHttpOrHttpsScheme(getUrl()) && this.mDelegate.isShortcutCreationAllowed()) {
            isAllowed = true;
        } else {
            isAllowed = false;
        }
        if (isAllowed) {
            return this.mShortcutController.isPinShortcutSupported();
        }
        return false;
    }

    /**
     * Returns null when the listener has already been called: either support is cached or the URL
     * or delegate check fails. Otherwise the listener fires later and the returned task can be
     * closed to cancel it.
     */
    public Disposable canShowShortcutInfoBarAsync(Consumer<Boolean> listener) {
        CheckCanShowShortcutInfoBarTask task;
        // Support is already known, so the answer can be given right away.
        if (this.mShortcutController.mRequestShortcutSupported != null) {
            listener.accept(Boolean.valueOf(canShowShortcutInfoBar()));
            return null;
        }
        boolean isAllowed;
        if (UrlUtils.hasHttpOrHttpsScheme(getUrl()) && this.mDelegate.isShortcutCreationAllowed()) {
            isAllowed = true;
        } else {
            isAllowed = false;
        }
        if (isAllowed) {
            task = new CheckCanShowShortcutInfoBarTask(listener, this.mShortcutController, this.mExecutorsProvider);
            task.run();
            return task;
        }
        listener.accept(Boolean.valueOf(false));
        return null;
    }

    public final void forceFetchingShortcutIcon(DivErrorsReporterImpl callback) {
        // A null callback keeps any pending one and only starts a new fetch.
        if (callback != null) {
            ShortcutIconHelper$ShortcutIconCallback previousCallback = this.mOnceIconCallback;
            if (previousCallback != null) {
                // The field is cleared before the old callback runs, so a callback that re-enters
                // this method does not see itself still pending.
                this.mOnceIconCallback = null;
                previousCallback.onIconUnavailable(getUrl());
            }
            this.mOnceIconCallback = callback;
        }
        this.mShortcutIconHelper.tryFetchingIconForUrl(getUrl());
    }

    public final String getTitle() {
        String host;
        String prefix = "http://";
        String httpsPrefix = "https://";
        String appName = this.mContext.getString(R.string.app_name);
        String title = this.mDelegate.getTitle();
        String url = this.mDelegate.getUrl();
        // An empty page title falls back to the app name.
        String defaultTitle = title.isEmpty() ? appName : title;
        if (TextUtils.isEmpty(url) || !title.contains(UrlUtils.removeFromBeginningOfString(UrlUtils.removeFromBeginningOfString(url, prefix), httpsPrefix))) {
            return defaultTitle;
        }
        // The page title is just its address, so the host is used instead.
        try {
            host = new URI(url).getHost();
            if (host != null) {
                return host.replaceFirst("^www\\.(?=.{2,}\\..{2,})", "");
            }
        } catch (URISyntaxException e) {
        }
        // Reached when the URI cannot be parsed or has no host; the app name is used, not the
        // address-like title.
        return appName;
    }

    public final String getUrl() {
        String url = this.mDelegate.getUrl();
        return TextUtils.isEmpty(url) ? "about:blank" : url;
    }

    /**
     * If the helper has a nonzero color for the URL, it requests a shortcut icon with that
     * background color. A zero color requests nothing. Either way the drawer's default icon is
     * created once, cached in the drawer and in mIcon, and returned.
     */
    public final Bitmap getIcon() {
        String url;
        int bgColor;
        if (this.mIcon == null) {
            url = getUrl();
            bgColor = this.mShortcutIconHelper.getColor(url);
            if (bgColor != 0) {
                this.mShortcutIconHelper.requestShortcutIcon(url, new ShortcutIconParams(null, bgColor, false));
            }
            ShortcutIconDrawer iconDrawer = (ShortcutIconDrawer) this.mShortcutIconHelper.first;
            if (iconDrawer.mDefaultIcon == null) {
                iconDrawer.mDefaultIcon = Result.createIcon(iconDrawer.mContext, iconDrawer.mLauncherIconSize, iconDrawer.mLauncherIconDensity, iconDrawer.mDefaultColor);
            }
            this.mIcon = iconDrawer.mDefaultIcon;
        }
        return this.mIcon;
    }

    /**
     * An empty updatedTitle falls back to getTitle; a null one would throw.
     */
    public void onInfoBarAccepted(int infoBarId, String updatedTitle) {
        this.mShortcutInfoBarRef.clear();
        Bitmap icon = getIcon();
        if (icon == null) {
        } else {
            String title = updatedTitle.isEmpty() ? getTitle() : updatedTitle;
            String url = getUrl();
            // Some info bars report a fixed shortcut source.
            int source;
            // For example, infoBarId 8193 gives source 5; any id other than these three uses the
            // subclass's getSource().
            if (infoBarId == 8192) {
                source = 4;
            } else if (infoBarId == 8193) {
                source = 5;
            } else if (infoBarId == 8214) {
                source = 10;
            } else {
                source = getSource();
            }
            Runnable pinRunnable = new ShortcutPinRunnable(this, url, title, icon, source, 0);
            YaExecutor.SERIAL_EXECUTOR.execute(pinRunnable);
        }
    }

    /**
     * Clears the helper callback, cancels its AsyncTask with interruption and destroys its URL
     * icon fetcher. Each slot is set to null, so a second call has nothing left to cancel.
     */
    public void onOwnerAboutToBeDestroyed() {
        this.mShortcutInfoBarRef.clear();
        NotificationBarController shortcutIconHelper = this.mShortcutIconHelper;
        shortcutIconHelper.fifth = null;
        AsyncTask task = (AsyncTask) shortcutIconHelper.sixth;
        if (task != null) {
            task.cancel(true);
            shortcutIconHelper.sixth = null;
        }
        shortcutIconHelper.fifth = null;
        UrlIconHelper iconFetcher = (UrlIconHelper) shortcutIconHelper.seventh;
        if (iconFetcher != null) {
            iconFetcher.destroy();
            shortcutIconHelper.seventh = null;
        }
    }

    @Override
    public final void showShortcutDuplicateToastIfNeeded() {
        // Runs a TopSitesRunnable for the current URL on the serial executor instead of in this
        // call.
        Runnable runnable = new TopSitesRunnable(25, this, getUrl());
        YaExecutor.SERIAL_EXECUTOR.execute(runnable);
    }

    @Override
    public final void showShortcutInfoBar() {
        // Shows the info bar type given at construction, with null as the second argument.
        showShortcutInfoBar(this.mDefaultType, null);
    }
}
