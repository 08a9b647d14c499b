/*
 * Describes the "other" section of the settings screen and follows the host lifecycle to keep some
 * entries in sync while the screen is active. init() registers the section and each entry with a
 * shared PreferenceFragmentInitializer: required entries always, Optional ones only when present.
 * preferences() lists the same entries. The constructor subscribes this object to the given
 * Lifecycle. onResume attaches three listeners (system navigation changes, send-statistics
 * appearance, cache appearance) and onPause detaches them, so they are registered only between
 * those two calls.
 */
package com.yandex.app.lib.preferences.init;

import android.os.Build;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.behavior.SwitchPreferenceBehaviour;
import com.yandex.app.lib.preferences.categories.CategoryAppearance;
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.List;

import org.chromium.ui.resources.statics.StaticResourceLoader$1;

public final class OtherPreferencesCategory implements PreferencesCategory, DefaultLifecycleObserver {

    /**
     * The four switch behaviors and mSiteCapabilitiesBehavior are always present and always
     * registered; the Optional behaviors below may be empty and are then skipped.
     */
    public final SwitchPreferenceBehaviour mSendStatisticsBehavior;
    public final SwitchPreferenceBehaviour mCacheBehavior;
    public final SwitchPreferenceBehaviour mKeyboardBehavior;
    public final SwitchPreferenceBehaviour mExternalAppNavBehavior;
    public final Optional<PreferenceBehavior> mCachePagesBehavior;
    public final Optional<PreferenceBehavior> mSessionnessBehavior;
    public final Optional<PreferenceBehavior> mFabTabBehavior;
    public final Optional<PreferenceBehavior> mFabScrollBehavior;
    public final Optional<PreferenceBehavior> mCloseUnusedTabsBehavior;
    public final Optional<PreferenceBehavior> mCloseTabsOnExitBehavior;
    public final Optional<PreferenceBehavior> mDownloadConfirmBehavior;
    public final Optional<PreferenceBehavior> mTabswitcherSwipeBehavior;
    public final Optional<PreferenceBehavior> mTabswitcherOmnibarSwipeBehavior;
    public final Optional<PreferenceBehavior> mRecoverTabsBehavior;
    public final PreferenceBehavior mSiteCapabilitiesBehavior;
    public final Optional<PreferenceBehavior> mScreenshotShareBehavior;
    public final PreferenceFragmentInitializer mInitializer;
    public final StaticResourceLoader$1 mCategoryAppearance;
    /**
     * Source of the system-navigation change events handled by mSystemNavigationObserver; its
     * mChangeListeners is subscribed to in onResume and unsubscribed from in onPause.
     */
    public final FullyGesturalSystemNavigationMonitor mNavigationMonitor;
    /**
     * Runs when the cache switch's appearance notifies observers. It re-runs initPreference for
     * that switch under the same external-cache key used in init().
     */
    public final Runnable mCachePreferenceLockObserver;
    /**
     * Runs when the send-statistics appearance notifies observers and calls updatePreference with
     * that appearance's own key resource.
     */
    public final Runnable mSendStatisticsPreferenceLockObserver;

    public OtherPreferencesCategory(FullyGesturalSystemNavigationMonitor navigationMonitor,
                                    StaticResourceLoader$1 categoryAppearance,
                                    PreferenceFragmentInitializer initializer,
                                    Optional<PreferenceBehavior> fabTabBehavior,
                                    Optional<PreferenceBehavior> recoverTabsBehavior,
                                    SwitchPreferenceBehaviour cacheBehavior,
                                    Optional<PreferenceBehavior> cachePagesBehavior,
                                    Optional<PreferenceBehavior> sessionnessBehavior,
                                    Optional<PreferenceBehavior> fabScrollBehavior,
                                    Optional<PreferenceBehavior> downloadConfirmBehavior,
                                    Optional<PreferenceBehavior> closeUnusedTabsBehavior,
                                    Optional<PreferenceBehavior> closeTabsOnExitBehavior,
                                    SwitchPreferenceBehaviour keyboardBehavior,
                                    Optional<PreferenceBehavior> tabswitcherSwipeBehavior,
                                    Optional<PreferenceBehavior> tabswitcherOmnibarSwipeBehavior,
                                    SwitchPreferenceBehaviour sendStatisticsBehavior,
                                    PreferenceBehavior siteCapabilitiesBehavior,
                                    SwitchPreferenceBehaviour externalAppNavBehavior,
                                    Optional<PreferenceBehavior> screenshotShareBehavior,
                                    Lifecycle lifecycle) {
        mCategoryAppearance = categoryAppearance;
        mInitializer = initializer;
        mNavigationMonitor = navigationMonitor;
        mFabTabBehavior = fabTabBehavior;
        mRecoverTabsBehavior = recoverTabsBehavior;
        mCacheBehavior = cacheBehavior;
        mCachePagesBehavior = cachePagesBehavior;
        mSessionnessBehavior = sessionnessBehavior;
        mFabScrollBehavior = fabScrollBehavior;
        mDownloadConfirmBehavior = downloadConfirmBehavior;
        mCloseUnusedTabsBehavior = closeUnusedTabsBehavior;
        mCloseTabsOnExitBehavior = closeTabsOnExitBehavior;
        mKeyboardBehavior = keyboardBehavior;
        mTabswitcherSwipeBehavior = tabswitcherSwipeBehavior;
        mTabswitcherOmnibarSwipeBehavior = tabswitcherOmnibarSwipeBehavior;
        mSendStatisticsBehavior = sendStatisticsBehavior;
        mSiteCapabilitiesBehavior = siteCapabilitiesBehavior;
        mExternalAppNavBehavior = externalAppNavBehavior;
        mScreenshotShareBehavior = screenshotShareBehavior;
        mCachePreferenceLockObserver = () -> this.mInitializer.initPreference(R.string.app_preference_key_other_external_cache, this.mCacheBehavior);
        mSendStatisticsPreferenceLockObserver = () -> this.mInitializer.updatePreference(this.mSendStatisticsBehavior.appearance.getKeyRes(), this.mSendStatisticsBehavior);
        // Hides the external-app navigation entry when the monitor reports true and shows it again
        // when it reports false.
        mSystemNavigationObserver = (enabled) -> {
            // Below API 29 (Build.VERSION_CODES.Q) the flag is ignored and the entry keeps
            // whatever visibility it already had.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (enabled) {
                    this.mExternalAppNavBehavior.appearance.setInvisible();
                } else {
                    this.mExternalAppNavBehavior.appearance.setVisible();
                }
            }
        };
        // Registering is the last step because a Lifecycle already past some states can dispatch
        // catch-up callbacks such as onResume straight away. Those handlers read the fields
        // assigned above.
        lifecycle.addObserver(this);
    }

    @Override
    public CategoryAppearance appearance() {
        return mCategoryAppearance;
    }

    @Override
    public void init() {
        // Registration order here differs from preferences(). Here recover-tabs comes before
        // fab-scroll, and download-confirm before the two close-tabs entries; in the list both
        // come after.
        mInitializer.initCategory(R.string.app_category_key_other, mCategoryAppearance);
        // Every entry in init(), required or optional, is registered under a fixed key resource
        // chosen in this class, not one read from its appearance.
        mCachePagesBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_other_cache_pages, b));
        mSessionnessBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_other_sesionness, b));
        mFabTabBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_other_fab_tab, b));
        mRecoverTabsBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_other_recover_tabs, b));
        mFabScrollBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_other_fab_scroll, b));
        mDownloadConfirmBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_other_download_confirm, b));
        mCloseUnusedTabsBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_other_close_unused_tabs, b));
        mCloseTabsOnExitBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_other_close_tabs_on_exit, b));
        mInitializer.initPreference(R.string.app_preference_key_other_keyboard_for_new_tab, mKeyboardBehavior);
        mTabswitcherSwipeBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_other_tab_switcher_swipe, b));
        mTabswitcherOmnibarSwipeBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_other_tab_switcher_omnibar_swipe, b));
        // The cache entry uses the same key as mCachePreferenceLockObserver, so a later
        // notification re-initializes this same entry.
        mInitializer.initPreference(R.string.app_preference_key_other_external_cache, mCacheBehavior);
        mInitializer.initPreference(R.string.app_preference_key_other_send_stats, mSendStatisticsBehavior);
        mInitializer.initPreference(R.string.app_preference_key_other_site_capabilities, mSiteCapabilitiesBehavior);
        mInitializer.initPreference(R.string.app_preference_key_other_external_app_nav, mExternalAppNavBehavior);
        mScreenshotShareBehavior.ifPresent(b -> mInitializer.initPreference(R.string.app_preference_key_other_screenshot_share, b));
    }

    /**
     * Subscriptions are added on each resume and removed on each pause, so the three listeners are
     * registered only between onResume and the next onPause.
     */
    @Override
    public void onResume(LifecycleOwner owner) {
        mNavigationMonitor.mChangeListeners.addObserver(mSystemNavigationObserver);
        mSendStatisticsBehavior.appearance.addObserver(mSendStatisticsPreferenceLockObserver);
        mCacheBehavior.appearance.addObserver(mCachePreferenceLockObserver);
        // Refreshes the send-statistics entry once on resume, because its appearance observer was
        // detached while paused and any change in that time went unhandled.
        mInitializer.updatePreference(mSendStatisticsBehavior.appearance.getKeyRes(), mSendStatisticsBehavior);
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        // Removes exactly the three observers added in onResume. The same instances are kept in
        // final fields, so removal finds them.
        mNavigationMonitor.mChangeListeners.removeObserver(mSystemNavigationObserver);
        mSendStatisticsBehavior.appearance.removeObserver(mSendStatisticsPreferenceLockObserver);
        mCacheBehavior.appearance.removeObserver(mCachePreferenceLockObserver);
    }

    /**
     * Declared after the methods but assigned in the constructor like the other final fields; the
     * monitor calls it with a boolean.
     */
    public final FullyGesturalSystemNavigationMonitor.Observer mSystemNavigationObserver;

    @Override
    public List<PreferenceBehavior> preferences() {
        // Builds a new list on each call. The optional entries come first (cache pages,
        // sessionness, fab tab, fab scroll, recover tabs, close unused, close on exit, download
        // confirm). Then come the keyboard switch, the two tab-switcher swipes, and the cache,
        // send-statistics, site-capabilities and external-app navigation entries, with screenshot
        // share last. With every Optional empty the result holds exactly five entries.
        final List<PreferenceBehavior> behaviors = new ArrayList<>();
        if (mCachePagesBehavior.isPresent()) {
            behaviors.add(mCachePagesBehavior.get());
        }
        if (mSessionnessBehavior.isPresent()) {
            behaviors.add(mSessionnessBehavior.get());
        }
        if (mFabTabBehavior.isPresent()) {
            behaviors.add(mFabTabBehavior.get());
        }
        if (mFabScrollBehavior.isPresent()) {
            behaviors.add(mFabScrollBehavior.get());
        }
        if (mRecoverTabsBehavior.isPresent()) {
            behaviors.add(mRecoverTabsBehavior.get());
        }
        if (mCloseUnusedTabsBehavior.isPresent()) {
            behaviors.add(mCloseUnusedTabsBehavior.get());
        }
        if (mCloseTabsOnExitBehavior.isPresent()) {
            behaviors.add(mCloseTabsOnExitBehavior.get());
        }
        if (mDownloadConfirmBehavior.isPresent()) {
            behaviors.add(mDownloadConfirmBehavior.get());
        }
        behaviors.add(mKeyboardBehavior);
        if (mTabswitcherSwipeBehavior.isPresent()) {
            behaviors.add(mTabswitcherSwipeBehavior.get());
        }
        if (mTabswitcherOmnibarSwipeBehavior.isPresent()) {
            behaviors.add(mTabswitcherOmnibarSwipeBehavior.get());
        }
        behaviors.add(mCacheBehavior);
        behaviors.add(mSendStatisticsBehavior);
        behaviors.add(mSiteCapabilitiesBehavior);
        behaviors.add(mExternalAppNavBehavior);
        if (mScreenshotShareBehavior.isPresent()) {
            behaviors.add(mScreenshotShareBehavior.get());
        }
        return behaviors;
    }
}
