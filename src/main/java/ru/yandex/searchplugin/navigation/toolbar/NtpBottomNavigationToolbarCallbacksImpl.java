/*
 * Callbacks for the new-tab-page bottom navigation toolbar. Binding builds a fresh Config and sets
 * it on the toolbar held by the controller. Data and appearance notifications reach the toolbar
 * only while mResumed is true. The Config and its click runnables call back into mTabManager,
 * mConfigFactory and hideMenu, and Config caches the profile config in mProfileButtonConfig while
 * registering this object as a profile-data observer.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.alice.promo.di.AliceV2PromoModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.app.di.SearchAppActivityBridgeModule$$ExternalSyntheticLambda1;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.morda.standalone.StandaloneTabManager;
import ru.yandex.searchplugin.navigation.NtpBottomNavigationToolbarCallbacks;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.video.offline.ExoDownloaderFactory;

public final class NtpBottomNavigationToolbarCallbacksImpl implements NtpBottomNavigationToolbarCallbacks {
    /**
     * Null until Config.getProfileButtonConfig first runs; after that it is shared by every Config
     * built from this object.
     */
    public DivNtp mProfileButtonConfig;
    public final BottomNavigationToolbarConfigFactory mConfigFactory;
    /**
     * The notify methods go to this reference. drop, setSeparatorVisible and
     * bindBottomNavigationToolbar instead use the controller's own mBottomNavigationToolbar field.
     */
    public final BottomNavigationToolbar mBottomNavigationToolbar;
    public final BottomNavigationToolbarController mBottomNavigationToolbarController;
    public final SearchAppActivityBridgeModule$$ExternalSyntheticLambda1 mAliceButtonClickListener;
    public final ShowMenuAccess mShowMenuAccess;
    /**
     * Never assigned in this class; while it is false, every notify call is dropped.
     */
    public boolean mResumed;

    public final ExoDownloaderFactory mBottomNavigationToolbarOffsetObserver;
    public final StandaloneTabManager mTabManager;

    public NtpBottomNavigationToolbarCallbacksImpl(
            StandaloneTabManager standaloneTabManager, SearchAppActivityBridgeModule$$ExternalSyntheticLambda1 aliceButtonClickListener,
            BottomNavigationToolbar bottomNavigationToolbar, BottomNavigationToolbarController bottomNavigationToolbarController,
            ShowMenuAccess showMenuAccess, AliceV2PromoModule$Companion$$ExternalSyntheticLambda0 offsetListener, BottomNavigationToolbarConfigFactory bottomNavigationToolbarConfigFactory) {
        this.mTabManager = standaloneTabManager;
        this.mAliceButtonClickListener = aliceButtonClickListener;
        this.mBottomNavigationToolbar = bottomNavigationToolbar;
        this.mConfigFactory = bottomNavigationToolbarConfigFactory;
        this.mBottomNavigationToolbarController = bottomNavigationToolbarController;
        this.mShowMenuAccess = showMenuAccess;
        this.mBottomNavigationToolbarOffsetObserver = new ExoDownloaderFactory(bottomNavigationToolbarController, offsetListener);
    }

    @Override
    public final void notifyAppearanceChanged(int position) {
        // The toolbar is treated as absent when not resumed, so notifications arriving then are
        // discarded, not queued. The two overloads below use the same gate.
        BottomNavigationToolbar bottomNavigationToolbar = !this.mResumed ? null : this.mBottomNavigationToolbar;
        if (bottomNavigationToolbar != null) {
            bottomNavigationToolbar.notifyAppearanceChanged(position);
        }
    }

    @Override
    public final void notifyDataChanged(int position) {
        BottomNavigationToolbar bottomNavigationToolbar = !this.mResumed ? null : this.mBottomNavigationToolbar;
        if (bottomNavigationToolbar != null) {
            bottomNavigationToolbar.notifyDataChanged(position);
        }
    }

    @Override
    public final void notifyDataChanged() {
        BottomNavigationToolbar bottomNavigationToolbar = !this.mResumed ? null : this.mBottomNavigationToolbar;
        if (bottomNavigationToolbar != null) {
            bottomNavigationToolbar.notifyDataChanged();
        }
    }

    @Override
    public final void drop() {
        // Resets the Z translation of the controller's toolbar view to 0.
        this.mBottomNavigationToolbarController.mBottomNavigationToolbar.setTranslationZ(0.0f);
    }

    /**
     * Returns true only when a menu was shown and this call hid it, so the home click can tell a
     * menu-closing tap from a plain one.
     */
    public final boolean hideMenu() {
        if (!this.mShowMenuAccess.isMenuShown()) {
            return false;
        }
        this.mShowMenuAccess.hideMenu();
        return true;
    }

    @Override
    public final void setSeparatorVisible(boolean visible) {
        // 8 and 0 are View.GONE and View.VISIBLE, so a hidden separator also takes no layout
        // space.
        this.mBottomNavigationToolbarController.mBottomNavigationToolbar.getSeparatorLine().setVisibility(!visible ? 8 : 0);
    }

    public final void bindBottomNavigationToolbar() {
        // Each call builds a new Config with new button configs and runnables; only the profile
        // config is reused from mProfileButtonConfig.
        NtpBottomNavigationToolbarCallbacksImpl$Config config = new NtpBottomNavigationToolbarCallbacksImpl$Config(this);
        this.mBottomNavigationToolbarController.mBottomNavigationToolbar.setConfig(config);
    }
}
