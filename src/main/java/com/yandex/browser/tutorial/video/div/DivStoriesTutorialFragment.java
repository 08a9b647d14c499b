/*
 * Builds the div stories tutorial for a freshly created view. The constructor hands the license
 * agreement factory, visibility controller, loading info, parameters and channel to the base video
 * tutorial fragment, and keeps the remaining collaborators in its own fields. initializeInjections
 * takes the view and packs the inherited state, these fields, the fragment itself and the view
 * into a new DivStoriesTutorialComponent. It then takes the lifecycle dispatcher and the tutorial
 * logic from that component and stores them in the inherited lifecycleDispatcher and
 * tutorialController fields.
 */
package com.yandex.browser.tutorial.video.div;

import android.view.View;

import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.report.realtime.RedirLogReporterWrapper;
import com.yandex.browser.tutorial.BrowserLoadingInfo;
import com.yandex.browser.tutorial.di.DivStoriesTutorialComponent;
import com.yandex.browser.tutorial.reporter.TutorialReporter;
import com.yandex.browser.tutorial.video.BaseVideoTutorialFragment;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.utils.FullyGesturalSystemNavigationMonitor;
import com.yandex.div.core.images.DivImageLoader;
import com.yandex.io.shared.SafeAudioTrackWrapper;

import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.morda.standalone.welcome.ExternalBrowserLicenseAgreement;
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialFragmentFactoryDelegate;
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialFragmentFactoryDelegate$$ExternalSyntheticLambda4;
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialFragmentFactoryDelegate$instantiate$10;
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialLicenseAgreementFactory;

/**
 * Video tutorial fragment that shows div stories; the objects it needs are built per view by a
 * DivStoriesTutorialComponent.
 */
public final class DivStoriesTutorialFragment extends BaseVideoTutorialFragment {
    /**
     * These collaborators are not taken by the base class; initializeInjections forwards each of
     * them into the component.
     */
    public final TutorialFragmentFactoryDelegate$instantiate$10 statusBarPainter;
    public final NavigationBarManagerImpl navigationBarManager;
    public final DivImageLoader divImageLoader;
    public final RootLayoutDimensions rootLayoutDimensions;
    public final FullyGesturalSystemNavigationMonitor fullyGesturalSystemNavigationMonitor;
    public final RedirLogReporterWrapper redirLogReporterWrapper;

    public DivStoriesTutorialFragment(TutorialFragmentFactoryDelegate$$ExternalSyntheticLambda4 licenseAgreementFactory, TutorialFragmentFactoryDelegate$instantiate$10 statusBarPainter, NavigationBarManagerImpl navigationBarManagerImpl, MordaConfigModule$$ExternalSyntheticLambda3 visibilityController, BrowserLoadingInfo browserLoadingInfo, DivStoriesParameters parameters, TutorialLicenseAgreementFactory channel, DivImageLoader divImageLoader, RootLayoutDimensions rootLayoutDimensions, FullyGesturalSystemNavigationMonitor fullyGesturalSystemNavigationMonitor, RedirLogReporterWrapper redirLogReporterWrapper) {
        // The parameters reach the base class typed as DivStoriesParameters, which is what the
        // cast in initializeInjections depends on.
        super(licenseAgreementFactory, visibilityController, browserLoadingInfo, parameters, channel);
        this.statusBarPainter = statusBarPainter;
        this.navigationBarManager = navigationBarManagerImpl;
        this.divImageLoader = divImageLoader;
        this.rootLayoutDimensions = rootLayoutDimensions;
        this.fullyGesturalSystemNavigationMonitor = fullyGesturalSystemNavigationMonitor;
        this.redirLogReporterWrapper = redirLogReporterWrapper;
    }

    @Override // com.yandex.browser.tutorial.video.BaseVideoTutorialFragment
    public final void initializeInjections(View view) {
        // This cast holds only while the base class keeps the DivStoriesParameters given in the
        // constructor; any other parameters type would throw ClassCastException here.
        DivStoriesParameters divStoriesParameters = (DivStoriesParameters) this.parameters;
        // The license agreement is fetched through the factory's delegate when injection runs, not
        // at construction; both casts must match the delegate and the agreement actually held, or
        // ClassCastException is thrown.
        ExternalBrowserLicenseAgreement externalBrowserLicenseAgreement = (ExternalBrowserLicenseAgreement) ((TutorialFragmentFactoryDelegate) this.licenseAgreementFactory.factoryDelegate).licenseAgreement.get();
        BrowserLoadingInfo browserLoadingInfo = this.browserLoadingInfo;
        MordaConfigModule$$ExternalSyntheticLambda3 backgroundVisibilityController = this.backgroundVisibilityController;
        OnFirstScreenFinishListener onFirstScreenFinishListener = this.finishListener;
        // A new component is built on every call, so the instances cached on it below belong to
        // this component only; the fragment itself and the view are among its inputs.
        DivStoriesTutorialComponent divStoriesTutorialComponent = new DivStoriesTutorialComponent(browserLoadingInfo, backgroundVisibilityController, onFirstScreenFinishListener, this.statusBarPainter, this.navigationBarManager, this, divStoriesParameters, externalBrowserLicenseAgreement, this.redirLogReporterWrapper, view, this.divImageLoader, this.rootLayoutDimensions, this.fullyGesturalSystemNavigationMonitor);
        // The dispatcher is created lazily with argument 2 and cached on the component, so
        // anything that later reads the component gets this same object.
        SafeAudioTrackWrapper safeAudioTrackWrapper = divStoriesTutorialComponent.mTutorialLifecycleDispatcherInstance;
        if (safeAudioTrackWrapper == null) {
            safeAudioTrackWrapper = new SafeAudioTrackWrapper(2);
            divStoriesTutorialComponent.mTutorialLifecycleDispatcherInstance = safeAudioTrackWrapper;
        }
        this.lifecycleDispatcher = safeAudioTrackWrapper;
        DivStoriesTutorialLogic divStoriesTutorialLogic = divStoriesTutorialComponent.mDivStoriesTutorialLogicInstance;
        if (divStoriesTutorialLogic == null) {
            // The logic is assembled from the component's cached view object, dispatcher and
            // reporters plus its stored parameters, listener, controller, agreement and fragment.
            ProfileInfo cacheDivStoriesTutorialView = divStoriesTutorialComponent.cacheDivStoriesTutorialView();
            // This check finds the dispatcher already set by the block above, so the logic
            // receives the same object that was stored in lifecycleDispatcher.
            SafeAudioTrackWrapper safeAudioTrackWrapper2 = divStoriesTutorialComponent.mTutorialLifecycleDispatcherInstance;
            if (safeAudioTrackWrapper2 == null) {
                safeAudioTrackWrapper2 = new SafeAudioTrackWrapper(2);
                divStoriesTutorialComponent.mTutorialLifecycleDispatcherInstance = safeAudioTrackWrapper2;
            }
            // The reporter is built from the component's BrowserLoadingInfo, the same
            // browserLoadingInfo passed in above, and cached for reuse.
            TutorialReporter tutorialReporter = divStoriesTutorialComponent.mTutorialReporterInstance;
            if (tutorialReporter == null) {
                BrowserLoadingInfo browserLoadingInfo2 = divStoriesTutorialComponent.mBrowserLoadingInfo;
                tutorialReporter = new TutorialReporter(browserLoadingInfo2);
                divStoriesTutorialComponent.mTutorialReporterInstance = tutorialReporter;
            }
            DivStoriesTutorialLogic divStoriesTutorialLogic2 = new DivStoriesTutorialLogic(divStoriesTutorialComponent.mParameters, divStoriesTutorialComponent.mFinishListener, divStoriesTutorialComponent.mBackgroundVisibilityController, divStoriesTutorialComponent.mLicenseAgreement, cacheDivStoriesTutorialView, safeAudioTrackWrapper2, tutorialReporter, divStoriesTutorialComponent.cacheDivStoriesTutorialReporter(), divStoriesTutorialComponent.mFragment, divStoriesTutorialComponent.optOfYazekaTutorialReporter());
            // Caching the logic means a later lookup on this component returns the same controller
            // instead of building a second one.
            divStoriesTutorialComponent.mDivStoriesTutorialLogicInstance = divStoriesTutorialLogic2;
            divStoriesTutorialLogic = divStoriesTutorialLogic2;
        }
        // Both inherited fields, lifecycleDispatcher and tutorialController, hold these component
        // objects only after this method has run.
        this.tutorialController = divStoriesTutorialLogic;
    }
}
