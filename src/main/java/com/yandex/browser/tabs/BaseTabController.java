/*
 * Base class for a browser tab that keeps the tab's persistent arguments, lifecycle flags, a
 * per-tab user data map and the listener and delegate that tab events go to. Subclasses supply the
 * Chromium tab, and getComponent and getWebContents read through it, returning null when there is
 * none. Closing runs requestClose, then onCloseRequested, then closeTab: the params recorded first
 * take priority over whatever reaches closeTab, and are then handed to mDelegate. Intercepted
 * navigations read the LoadUriParams stored earlier in the user data map and carry its source,
 * activation flag and user agent override onto the new params.
 */
package com.yandex.browser.tabs;

import android.text.TextUtils;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.ILoadingProgressListener;
import com.yandex.browser.NullLoadingProgressListener;
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarController;
import com.yandex.browser.lib.tab.TabComponent;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.LoadUriParams;
import com.yandex.browser.session.api.TabArguments;
import com.yandex.browser.tabs.readability.ReadabilityController;
import com.yandex.browser.turboapps.TurboAppClientInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.UUID;

import org.chromium.content_public.browser.UserAgentOverrideParams;
import org.chromium.content_public.browser.WebContents;

import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;

import melvirix.render.Measures;

public abstract class BaseTabController implements TabController {
    @NonNull
    public final TabArguments mPersistentTabInfo;

    public boolean mIsHidden;
    /**
     * Set by destroyTab and never reset in this class, so a destroyed controller stays destroyed.
     */
    public boolean mIsDestroyed;

    /**
     * Non-null once the tab is marked for destruction; isAboutToDestroy checks only this field,
     * not mIsDestroyed.
     */
    @Nullable
    public Exception mMarkForDestroyStack;

    @Nullable
    public BaseTabController mParentTab;

    /**
     * Raw map written only through storeUserData; the LoadUriParams class object is the key that
     * shouldBlockExternalAppNavigation and processLoadParamsForInterceptedNavigation look up.
     */
    @NonNull
    public final HashMap mUserDataMap = new HashMap();

    /**
     * Starts as a null-object listener, so callers can use it without a null check before
     * setLoadingProgressListener runs.
     */
    @NonNull
    public ILoadingProgressListener mLoadingProgressListener = NullLoadingProgressListener.INSTANCE;

    @NonNull
    public IBrowserTabDelegate mDelegate = NullBrowserTabDelegate.INSTANCE;

    /**
     * Written by requestClose and consumed and cleared by closeTab, so it lives for at most one
     * close.
     */
    @Nullable
    public CloseTabParams mPendingCloseParams;


    /** Directory TabScreenshotController sets before generateScreenshot(). */
    public java.io.File bitmapStoragePlace;

    public BaseTabController(@NonNull TabArguments tabInfo) {
        mPersistentTabInfo = tabInfo;
    }

    @NonNull
    @Override
    public final UUID getTabId() {
        return mPersistentTabInfo.id;
    }

    /**
     * Overrides must call super, otherwise mIsDestroyed stays false and isDestroyed keeps
     * reporting a live tab.
     */
    @CallSuper
    public void destroyTab() {
        mIsDestroyed = true;
    }

    @NonNull
    @Override
    public String getUrl() {
        return "";
    }

    @Nullable
    public String getOverrideHostForUrl(String url) {
        return null;
    }

    @Nullable
    public String getOverrideTitleForUrl(String url) {
        return null;
    }

    @Nullable
    public abstract ChromiumTab getChromiumTab();

    @Nullable
    @Override
    public final TabComponent getComponent() {
        ChromiumTab tab = getChromiumTab();
        return tab != null ? tab.mTabComponent : null;
    }

    @Override
    public WebContents getWebContents() {
        ChromiumTab tab = getChromiumTab();
        return tab != null ? tab.getWebContents() : null;
    }

    @Nullable
    public abstract Measures getLoadingProgress();

    public abstract WebTabFindInPage getFindInPage();

    public abstract int getSupportedNotificationTypes();

    public abstract boolean isDesktopVersionAvailable();

    public abstract boolean isDesktopVersion();

    public abstract void switchDesktopVersion();

    public abstract void onActivated(@NonNull SearchTabArgs args);

    public abstract boolean isHistoryTabGroupActive();

    public abstract boolean isShowingErrorPage();

    public abstract ShortcutInfoBarController getUserCalledShortcutInfoBarController();

    public int getIdForOfflinePage() {
        return -1;
    }

    public abstract boolean isShowingWebPage();

    public abstract void reload();

    public abstract boolean tryLoadUri(LoadUriParams params);

    public void onCloseRequested(CloseTabParams params) {
        closeTab(params);
    }

    public abstract ReadabilityController getReadabilityController();

    public abstract boolean canActiveTabBeShared();

    public abstract boolean isIncognito();

    public abstract void share();

    public boolean isTurboApp() {
        // A tab counts as a turbo app only when its id is non-empty; with the default "" id this
        // is false unless a subclass overrides getTurboAppId.
        return !TextUtils.isEmpty(getTurboAppId());
    }

    public String getTurboAppId() {
        return "";
    }

    public SyncTabHelper getSyncTabHelper() {
        return SyncTabHelper.NON_SYNCABLE_TAB;
    }

    @Override
    public final boolean shouldBlockExternalAppNavigation() {
        LoadUriParams params = (LoadUriParams) mUserDataMap.get(LoadUriParams.class);
        // The constant is compared on the left, so a null mSource gives false rather than an
        // exception.
        return (params != null && "ecom_details".equals(params.mSource));
    }

    @Override
    @Nullable
    public final TabController getParentTab() {
        return mParentTab;
    }

    @Nullable
    public BaseTabController replaceBeforeActivated() {
        return null;
    }

    public boolean shouldAvoidReplacement(LoadUriParams params) {
        return false;
    }

    public abstract void modifyLoadParamsBeforeOpen(LoadUriParams params);

    public void getTurboAppShortcutActions(TurboAppClientInfo turboApp) {
    }

    public final void requestClose(@NonNull CloseTabParams params) {
        // Stored before the hook runs, so closeTab uses these params even when an override of
        // onCloseRequested passes different ones.
        mPendingCloseParams = params;
        onCloseRequested(params);
    }

    /** Closes this tab on a request from outside the tab UI, as the tab model's own close does. */
    public final void close(String entryPoint) {
        requestClose(new CloseTabParams(1));
    }

    public void onLoadingListenerChanged() {
    }

    public final void processLoadParamsForInterceptedNavigation(LoadUriParams params) {
        ChromiumTab tab = getChromiumTab();
        if (tab != null) {
            boolean closesOnNavigation = tab.shouldCloseOnNavigationOverride();
            // With closesOnNavigation false, or with a parent tab, the child-tab flag follows
            // mActivateTab; for a closing tab with no parent it is left unchanged.
            if (!closesOnNavigation || mParentTab != null) {
                params.setOpenChildTab(params.mActivateTab);
            }
            if (closesOnNavigation) {
                LoadUriParams previousParams = (LoadUriParams) mUserDataMap.get(LoadUriParams.class);
                if (previousParams != null) {
                    if ("open_url.alice".equals(previousParams.mSource)) {
                        params.mSource = "open_url.alice";
                        // The Alice source and this transition value are copied together so the
                        // new navigation keeps the origin of the earlier load.
                        params.mExtendedTransition = 768;
                    }
                    // Activation is always inherited from the previous params, but the user agent
                    // override is copied only when present, so an existing override on params is
                    // not cleared by a null.
                    params.mActivateTab = previousParams.mActivateTab;
                    UserAgentOverrideParams userAgentParams = previousParams.mUserAgentOverrideParams;
                    if (userAgentParams != null) {
                        params.mUserAgentOverrideParams = userAgentParams;
                    }
                }
            }
        }
    }

    public final boolean isAboutToDestroy() {
        return mMarkForDestroyStack != null;
    }

    @Override
    public final boolean isDestroyed() {
        return mIsDestroyed;
    }

    /** Saves the page's picture into bitmapStoragePlace (TabScreenshotController). */
    public void generateScreenshot() {
        throw new IllegalStateException("body in no file");
    }

    public final void closeTab(CloseTabParams params) {
        // Pending params win over the argument. For example, requestClose(A) followed by an
        // override calling closeTab(B) still closes with A, and clearing the field stops A from
        // leaking into a later close.
        if (mPendingCloseParams != null) {
            params = mPendingCloseParams;
            mPendingCloseParams = null;
        }
        mDelegate.closeTab(params);
    }

    public final void storeUserData(Serializable key, Object value) {
        // A key is written only once; a duplicate is reported through fail and the first value is
        // kept.
        if (!mUserDataMap.containsKey(key)) {
            mUserDataMap.put(key, value);
            return;
        }
        FileRepositoryImpl$$ExternalSyntheticLambda0.fail("Value for given key already stored");
    }

    public final Object getUserData(Class key) {
        Object result = mUserDataMap.get(key);
        // A missing key and a stored null value look the same here: both are reported through
        // fail, and the method then returns null.
        if (result != null) {
            return result;
        }
        FileRepositoryImpl$$ExternalSyntheticLambda0.fail("The value for given key was not found");
        return null;
    }

    public final void setLoadingProgressListener(ILoadingProgressListener listener) {
        mLoadingProgressListener = listener;
        // The hook runs after the assignment, so subclasses see the new listener inside
        // onLoadingListenerChanged.
        onLoadingListenerChanged();
    }


}
