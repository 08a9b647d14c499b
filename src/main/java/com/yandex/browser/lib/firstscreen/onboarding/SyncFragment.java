/*
 * Shows the sync onboarding screen as one step of the first-screen flow. The view comes from the
 * injected view factory, and onViewCreated then builds a FirstScreenSyncViewController from that
 * view, the passport facade, the sync client, a reporter and the shared view delegate. The
 * controller field stays null until onViewCreated runs, so back handling, resume focus and
 * teardown all check it first. Status and navigation bar colors come from the same delegate. They
 * are painted once when the view is created and again through the theme observer registered with
 * the dark theme controller. onDestroyView removes that observer and the controller's passport
 * observer.
 */
package com.yandex.browser.lib.firstscreen.onboarding;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.config.Config;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.firstscreen.FirstScreenFragment;
import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda1;
import com.yandex.browser.lib.sync.onboarding.FinishDelegate;
import com.yandex.browser.lib.sync.onboarding.SyncViewController;
import com.yandex.browser.lib.sync.onboarding.SyncViewFactory;
import com.yandex.browser.lib.sync.onboarding.ui.SyncOnboardingFragmentViewDelegate;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.sync.onboarding.SyncOnboardingClient;
import com.yandex.browser.sync.onboarding.SyncOnboardingPassportFacadeImpl;
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor;
import com.yandex.yazeka.R;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialFragmentFactoryDelegateExternalSyntheticLambda3;
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialFragmentFactoryDelegateExternalSyntheticLambda4;
import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1;

import yads.nt1;

public final class SyncFragment extends FirstScreenFragment implements FinishDelegate {
    /**
     * Set only in onViewCreated and never cleared here, so it is null before the first view exists
     * and still points at the old controller after onDestroyView.
     */
    public FirstScreenSyncViewController controller;
    public final nt1 fragmentsShowCounter;
    public final FullyGesturalSystemNavigationMonitor fullyGesturalSystemNavigationMonitor;
    public final ProductSpecificBindingsModule$$ExternalSyntheticLambda1 imageManagerProvider;
    public final ThemeChangeListener themeObserver;
    public final TutorialFragmentFactoryDelegateExternalSyntheticLambda4 navigationBarPainter;
    public final AppWidgetPopupExternalSyntheticLambda1 onViewCreatedCallback;
    public final SyncOnboardingClient syncClient;
    public final SyncOnboardingPassportFacadeImpl passportFacade;
    public final TutorialFragmentFactoryDelegateExternalSyntheticLambda3 statusBarPainter;
    public final SyncOnboardingFragmentViewDelegate viewControllerDelegate;
    public final SyncViewFactory viewFactory;
    public final DarkThemeStateControllerImpl darkThemeStateController;

    public SyncFragment(nt1 fragmentsShowCounter, TutorialFragmentFactoryDelegateExternalSyntheticLambda4 lifecycleDelegate, MordaConfigModule$$ExternalSyntheticLambda3 publicFragmentLifecycleListener, SyncViewFactory viewFactory, SyncOnboardingPassportFacadeImpl passportFacade, SyncOnboardingClient syncClient, ProductSpecificBindingsModule$$ExternalSyntheticLambda1 imageManagerProvider, OnboardingStringProvider stringProvider, TutorialFragmentFactoryDelegateExternalSyntheticLambda3 statusBarPainter, TutorialFragmentFactoryDelegateExternalSyntheticLambda4 navigationBarPainter, DarkThemeStateControllerImpl darkThemeStateController, AppWidgetPopupExternalSyntheticLambda1 onViewCreatedCallback, FullyGesturalSystemNavigationMonitor fullyGesturalSystemNavigationMonitor) {
        super(lifecycleDelegate, publicFragmentLifecycleListener);
        this.fragmentsShowCounter = fragmentsShowCounter;
        this.viewFactory = viewFactory;
        this.passportFacade = passportFacade;
        this.syncClient = syncClient;
        this.imageManagerProvider = imageManagerProvider;
        this.statusBarPainter = statusBarPainter;
        this.navigationBarPainter = navigationBarPainter;
        this.darkThemeStateController = darkThemeStateController;
        this.onViewCreatedCallback = onViewCreatedCallback;
        this.fullyGesturalSystemNavigationMonitor = fullyGesturalSystemNavigationMonitor;
        // One delegate instance is shared by the controller and both color getters, so the
        // screen's content and its bar colors come from the same source.
        this.viewControllerDelegate = new SyncOnboardingFragmentViewDelegate(stringProvider);
        // Repaints the system bars when the theme changes.
        this.themeObserver = new ThemeChangeListener(this, 9);
    }

    @Override
    public final NavigationBarColorOverride getNavigationBarColorOverride() {
        // The delegate returns a color resource id, not a color, so it is resolved against the
        // fragment's resources with no theme.
        int navigationBarColor = this.viewControllerDelegate.getNavigationBarColor();
        int color = getResources().getColor(navigationBarColor, null);
        // The second argument is true only when the resolved color is not dark according to
        // CommonKt.isDarkColor.
        return new NavigationBarColorOverride(color, !CommonKt.isDarkColor(color), null, false);
    }

    @Override
    public final int getStatusBarColor() {
        int statusBarColor = this.viewControllerDelegate.getStatusBarColor();
        return getResources().getColor(statusBarColor, null);
    }

    @Override
    public final boolean onBackPressed() {
        // The field is read once into a local, so the null check and the call use the same
        // instance.
        SyncViewController controller = this.controller;
        if (controller == null) {
            // Returning false leaves the back press to the host while no view has been created.
            return false;
        }
        controller.onBackPressed();
        // Once a controller exists, every back press is consumed here and the controller decides
        // what happens.
        return true;
    }

    @Override // com.yandex.browser.lib.sync.onboarding.FinishDelegate
    public final void finishScreen() {
        // Called by the controller through FinishDelegate, because onViewCreated passes this
        // fragment to it; it reports a fixed code to the base class's onScreenFinished.
        onScreenFinished(3);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return this.viewFactory.createView(inflater, viewGroup);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        SyncViewController controller = this.controller;
        if (controller != null) {
            // Detaches the controller from passport updates so callbacks stop arriving after the
            // view's bindings are destroyed on the next line.
            controller.passportFacade.removeObserver(controller);
            controller.syncViewBindings.destroy();
        }
        // The dark theme controller is injected and may be null, so registration and removal are
        // both guarded.
        if (this.darkThemeStateController != null) {
            this.darkThemeStateController.removeObserver(this.themeObserver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SyncViewController controller = this.controller;
        if (controller != null) {
            // Runs on every resume, including returns from other screens, so screen readers start
            // again at the title.
            AccessibilityUtils.gainAccessibilityFocusWhenAttached(controller.syncViewBindings.getLayoutBinding().getTitle());
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        // The fragment is passed as the controller's FinishDelegate, and the reporter records
        // through a DataUsageStorage built on the fragments show counter.
        this.controller = new FirstScreenSyncViewController(this, view, this.passportFacade, this.syncClient, 1, this.imageManagerProvider, new FirstScreenSyncReporter(new DataUsageStorage(this.fragmentsShowCounter)), this.viewControllerDelegate, this.fullyGesturalSystemNavigationMonitor, false);
        mBackgroundVisibilityController.onBackgroundVisibilityRequested(true);
        // Colors are painted once here before the observer is added, so the bars are correct even
        // if no theme change ever fires.
        updateSystemBarsColors();
        if (this.darkThemeStateController != null) {
            this.darkThemeStateController.addObserver(this.themeObserver);
        }
        if (this.onViewCreatedCallback != null) {
            // The optional callback runs last, after the controller exists and the theme observer
            // is registered.
            this.onViewCreatedCallback.invoke();
        }
    }

    public final void updateSystemBarsColors() {
        // On API 35 and higher, a fake status bar view inside the layout is painted as well; it is
        // skipped if the view is gone or has no view with that id.
        if (Build.VERSION.SDK_INT >= 35) {
            View view = getView();
            View fakeStatusBar = view == null ? null : view.findViewById(R.id.fake_status_bar);
            if (fakeStatusBar != null) {
                fakeStatusBar.setBackgroundColor(getStatusBarColor());
            }
        }
        Config.isBrowser();
        // Both painters are optional; a null painter leaves that bar unchanged.
        if (this.statusBarPainter != null) {
            this.statusBarPainter.setStatusBarColor(getStatusBarColor(), null);
        }
        if (this.navigationBarPainter != null) {
            // The override is rebuilt from the color returned by getNavigationBarColorOverride, so
            // it carries the same color and light flag that method computes.
            int navigationBarColor = getNavigationBarColorOverride().getColor();
            NavigationBarManagerImpl navigationBarManager = (NavigationBarManagerImpl) this.navigationBarPainter.delegate.navigationBarManager.get();
            // Registers the color with the navigation bar manager under the TUTORIAL source; the
            // manager is read from the painter's delegate and cast to NavigationBarManagerImpl.
            navigationBarManager.putOverride(-1, NavigationBarColorSource.TUTORIAL, new NavigationBarColorOverride(navigationBarColor, !CommonKt.isDarkColor(navigationBarColor), null, false));
        }
    }
}
