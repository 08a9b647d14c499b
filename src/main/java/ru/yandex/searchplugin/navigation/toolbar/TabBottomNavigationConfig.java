/*
 * Builds the bottom toolbar's button configurations for a tab and sends their change notifications
 * back to the toolbar view. The outer class only stores the factory, view provider, click handlers
 * and shared configs passed to its constructor. The inner Config creates each button config the
 * first time its getter is called and returns that cached object afterwards. Every config built
 * this way gets the same DataChangedCallback, so a button reporting a change leads to an update
 * call on the outer view provider.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.app.di.SearchAppActivityBridgeModule$$ExternalSyntheticLambda1;
import com.yandex.browser.flexntp.BaseFlexThemeController$$ExternalSyntheticLambda1;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.experiments.StudyLazySupplier;

import ru.yandex.searchplugin.lib.ntp.bottombar.buttons.ButtonConfig;

import ru.yandex.searchplugin.YandexApplicationLib;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationDataChangedCallback;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$Config;
import ru.yandex.searchplugin.lib.ntp.bottombar.HomeButtonConfig;
import ru.yandex.searchplugin.plus.PlusObserverRunnable;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$TabCounterConfig;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import yads.ImageRecognizer;

public final class TabBottomNavigationConfig {

    /**
     * Field initializers run before the constructor body, so the supplier receives this while the
     * fields below are still unassigned and must not read them at that point.
     */
    public final LazyProvider mConfig = LazyProvider.lazy(new StudyLazySupplier(this, 25));
    public final BottomNavigationToolbarConfigFactory mConfigFactory;
    public final BottomNavigationToolbarViewProvider mViewProvider;

    public final AliceButtonClickHandler mAliceButtonClickHandler;

    public final ImageRecognizer mHomeButtonClickHandler;

    public final Signal mSearchButtonClickHandler;

    public final Lazy mBottomSheetBehaviorOnTab;

    public final HomeButtonConfig mNavigateBackButtonConfig;

    public final DivServices mTabManagerClickHandler;

    /**
     * Only stores its arguments and does no other work; each Config reaches these objects through
     * its outer-instance reference.
     */
    public TabBottomNavigationConfig(BottomNavigationToolbarConfigFactory bottomNavigationToolbarConfigFactory,
            BottomNavigationToolbarViewProvider bottomNavigationToolbarViewProvider, AliceButtonClickHandler aliceButtonClickHandler,
            ImageRecognizer bottomNavigationToolbarHomeButtonClickHandler, Signal bottomNavigationToolbarSearchButtonClickHandler,
            Lazy bottomSheetBehavior, HomeButtonConfig navigateBackButtonConfig, DivServices bottomNavigationToolbarTabManagerClickHandler) {
        this.mConfigFactory = bottomNavigationToolbarConfigFactory;
        this.mViewProvider = bottomNavigationToolbarViewProvider;
        this.mAliceButtonClickHandler = aliceButtonClickHandler;
        this.mHomeButtonClickHandler = bottomNavigationToolbarHomeButtonClickHandler;
        this.mSearchButtonClickHandler = bottomNavigationToolbarSearchButtonClickHandler;
        this.mBottomSheetBehaviorOnTab = bottomSheetBehavior;
        this.mNavigateBackButtonConfig = navigateBackButtonConfig;
        this.mTabManagerClickHandler = bottomNavigationToolbarTabManagerClickHandler;
    }

    /**
     * Each getter follows the same pattern: if its field is null, build the config from the outer
     * factory and handlers, store it, and return it. A second Config instance builds its own set.
     */
    public final class Config implements BottomNavigationToolbar$Config {
        public BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl mAlice;
        /**
         * Created eagerly because several getters pass it into the configs they build, and each of
         * those configs must report through this one callback.
         */
        public final DataChangedCallback mDataChangedCallback = new DataChangedCallback();
        public HomeButtonConfig mHome;
        public BurgerButtonConfig mMenu;
        public DivNtp mProfile;
        public BottomNavigationToolbarConfigFactory$TabManagerButtonConfig mSearch;
        public BottomNavigationToolbar$TabCounterConfig mTabCounter;
        public BottomNavigationToolbarConfigFactory$TabManagerButtonConfig mTabManager;

        public Config() {
        }

        @Override
        public final ButtonConfig getMenuButtonConfig() {
            // The null check is not synchronized, so a single instance per Config depends on first
            // calls not overlapping.
            if (this.mMenu == null) {
                BottomNavigationToolbarConfigFactory configFactory = TabBottomNavigationConfig.this.mConfigFactory;
                // Gets mDataChangedCallback along with the factory's activity, preferences and
                // watchers, so the menu button can ask the toolbar to redraw.
                this.mMenu = new BurgerButtonConfig(configFactory.mActivity, configFactory.mAppPreferencesManager,
                        configFactory.mShowMenuAccess, this.mDataChangedCallback,
                        configFactory.mDivServicesPromoController, configFactory.mMusicPlayingWatcher);
            }
            return this.mMenu;
        }

        @Override
        public final BottomNavigationToolbar$TabCounterConfig getTabCounterConfig() {
            if (this.mTabCounter == null) {
                // Built from the factory alone; unlike most buttons here, it gets no
                // DataChangedCallback.
                this.mTabCounter = new BottomNavigationToolbar$TabCounterConfig(TabBottomNavigationConfig.this.mConfigFactory);
            }
            return this.mTabCounter;
        }

        /**
         * Routes each notification to the outer view provider. The int overloads update one
         * button, either its data or only its appearance, and the no-argument overload refreshes
         * the whole toolbar.
         */
        public final class DataChangedCallback implements BottomNavigationDataChangedCallback {

            @Override
            public final void notifyDataChanged(int buttonType) {
                TabBottomNavigationConfig.this.mViewProvider.updateToolbarButtonSafely(buttonType);
            }

            @Override
            public final void notifyAppearanceChanged(int buttonType) {
                TabBottomNavigationConfig.this.mViewProvider.updateToolbarButtonAppearanceSafely(buttonType);
            }

            @Override
            public final void notifyDataChanged() {
                TabBottomNavigationConfig.this.mViewProvider.updateToolbarSafely();
            }
        }

        @Override
        public final DivNtp getProfileButtonConfig() {
            // Both observer registrations happen only inside this branch, so they run once for
            // each Config. A second Config registers its own callback in addition.
            if (this.mProfile == null) {
                YandexApplicationLib profileButtonConfigFactory = TabBottomNavigationConfig.this.mConfigFactory.mProfileButtonConfigFactory;
                // Refresh the profile button on incognito state and profile data changes.
                ((IncognitoStateHelperImpl) profileButtonConfigFactory.mApplication)
                        .addObserver(new BaseFlexThemeController$$ExternalSyntheticLambda1(this.mDataChangedCallback, 14));
                ((ProfileButtonDataObservable) profileButtonConfigFactory.mApplicationComponent).dataChangedObservers
                        .addObserver(this.mDataChangedCallback);
                // Created after both observers are attached, so changes that arrive once the
                // button exists reach the toolbar.
                this.mProfile = new DivNtp(profileButtonConfigFactory, 1);
            }
            return this.mProfile;
        }

        @Override
        public final BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl getAliceButtonConfig() {
            if (this.mAlice == null) {
                BottomNavigationToolbarConfigFactory configFactory = TabBottomNavigationConfig.this.mConfigFactory;
                // Besides the shared callback, the Alice config gets a lambda bound to the outer
                // instance rather than to this Config, plus the factory's dark-theme value.
                this.mAlice = new BottomNavigationToolbarConfigFactory$AliceButtonConfigImpl(configFactory,
                        configFactory.mActivity, configFactory.mMusicPlayingWatcher, this.mDataChangedCallback,
                        new SearchAppActivityBridgeModule$$ExternalSyntheticLambda1(TabBottomNavigationConfig.this, 1),
                        configFactory.mDarkTheme);
            }
            return this.mAlice;
        }

        @Override
        public final HomeButtonConfig getHomeButtonConfig() {
            if (this.mHome == null) {
                // The click runnable wraps the outer instance, so the home action uses the
                // handlers stored in the outer class.
                this.mHome = new HomeButtonConfig(
                        new PlusObserverRunnable(TabBottomNavigationConfig.this, 10), 0);
            }
            return this.mHome;
        }

        @Override
        public final ButtonConfig getSearchButtonConfig() {
            if (this.mSearch == null) {
                TabBottomNavigationConfig tabBottomNavigationConfig = TabBottomNavigationConfig.this;
                // Search and tab manager use the same config class. They differ only in the
                // handler wrapped by the runnable and in the final int argument: 1 here, 0 for the
                // tab manager.
                this.mSearch = new BottomNavigationToolbarConfigFactory$TabManagerButtonConfig(tabBottomNavigationConfig.mConfigFactory,
                        new PlusObserverRunnable(tabBottomNavigationConfig.mSearchButtonClickHandler, 11), 1);
            }
            return this.mSearch;
        }

        @Override
        public final ButtonConfig getTabManagerButtonConfig() {
            if (this.mTabManager == null) {
                TabBottomNavigationConfig tabBottomNavigationConfig = TabBottomNavigationConfig.this;
                this.mTabManager = new BottomNavigationToolbarConfigFactory$TabManagerButtonConfig(tabBottomNavigationConfig.mConfigFactory,
                        new PlusObserverRunnable(tabBottomNavigationConfig.mTabManagerClickHandler, 12), 0);
            }
            return this.mTabManager;
        }

        @Override
        public final ButtonConfig getNavigateBackButtonConfig() {
            // Not cached or built per Config; it returns the object given to the outer
            // constructor, so every Config shares the same navigate-back config.
            return TabBottomNavigationConfig.this.mNavigateBackButtonConfig;
        }
    }
}
