/*
 * Builds the shared welcome-screen video tutorial fragment on top of the browser tutorial base
 * fragment. initializeInjections wires the tutorial logic into the base fragment's fields. It uses
 * a DialogInfoProvider as a cache, so the id provider, themed context, animator factory and
 * tutorial logic are each created at most once and then read back from it. onCreateView can wrap
 * the base view in a preview container when the fragment arguments ask for one. onViewCreated
 * reports the start of the welcome screen only on a fresh creation. Subclasses only have to supply
 * shouldLoop.
 */
package ru.yandex.searchplugin.welcome;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener;
import com.yandex.browser.tutorial.BrowserLoadingInfo;
import com.yandex.browser.tutorial.TutorialAnimatorFactory;
import com.yandex.browser.tutorial.reporter.TutorialReporter;
import com.yandex.browser.tutorial.video.BaseVideoTutorialFragment;
import com.yandex.browser.tutorial.video.ProgressController;
import com.yandex.browser.tutorial.video.StoriesPlaybackController;
import com.yandex.browser.tutorial.video.StoriesVideoTutorialLogic;
import com.yandex.browser.tutorial.video.VideoTutorialParameters;
import com.yandex.clid.ClidIntentReporter;
import com.yandex.io.shared.SafeAudioTrackWrapper;
import com.yandex.yazeka.R;

import kotlin.text.StringsKt;


import ru.rustore.sdk.appupdate.e0;
import ru.yandex.searchplugin.morda.MordaConfigModule$$ExternalSyntheticLambda3;
import ru.yandex.searchplugin.morda.standalone.welcome.ExternalBrowserLicenseAgreement;
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialFragmentFactoryDelegate;
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenEventsObserver;
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialLicenseAgreementFactory;

import yads.VideoTutorialView;

/**
 * Base video tutorial fragment for the welcome screen.
 */
public abstract class SearchAppBaseVideoTutorialFragment extends BaseVideoTutorialFragment {

  /**
   * Kept here as well as passed to super because onViewCreated calls it directly.
   */
  public final WelcomeScreenEventsObserver welcomeScreenListener;

  public SearchAppBaseVideoTutorialFragment(final WelcomeScreenEventsObserver welcomeScreenListener,
                                            final MordaConfigModule$$ExternalSyntheticLambda3 backgroundVisibilityController,
                                            final BrowserLoadingInfo browserLoadingInfo,
                                            final VideoTutorialParameters parameters,
                                            final TutorialLicenseAgreementFactory thumbHashChannel) {
    super(welcomeScreenListener, backgroundVisibilityController, browserLoadingInfo, parameters, thumbHashChannel);
    this.welcomeScreenListener = welcomeScreenListener;
  }

  @Override
  public final void initializeInjections(View updateObserver) {
    // Casts the base class's parameters field, so a parameters object of another type fails here
    // with a ClassCastException.
    final VideoTutorialParameters videoTutorialParameters = (VideoTutorialParameters) parameters;
    // Reads the license agreement through the factory's delegate. Both casts fail with a
    // ClassCastException if the factory holds other types.
    final ExternalBrowserLicenseAgreement licenseAgreement =
        (ExternalBrowserLicenseAgreement) ((TutorialFragmentFactoryDelegate) licenseAgreementFactory.factoryDelegate)
            .licenseAgreement.get();
    final DialogInfoProvider provider = new DialogInfoProvider();
    final MordaConfigModule$$ExternalSyntheticLambda3 backgroundController = backgroundVisibilityController;
    provider.dialogInfoJob = backgroundController;
    provider.infoLoadedCallbacks = this;
    provider.infoUpdatedCallbacks = videoTutorialParameters;
    provider.dialogUpdateObserver = updateObserver;
    SafeAudioTrackWrapper idProvider = (SafeAudioTrackWrapper) provider.idProvider;
    // The id provider is created only here. Later null checks find it already set, so
    // lifecycleDispatcher, the animator factory and the tutorial logic share this one instance.
    if (idProvider == null) {
      idProvider = new SafeAudioTrackWrapper(2);
      provider.idProvider = idProvider;
    }
    // Gives the base fragment's lifecycleDispatcher the same id provider instance that is cached
    // in the provider.
    lifecycleDispatcher = idProvider;
    // The tutorial logic and its dependencies are created once and cached in the provider.
    StoriesVideoTutorialLogic tutorialLogic = (StoriesVideoTutorialLogic) provider.dialogsStorage;
    if (tutorialLogic == null) {
      ContextThemeWrapper themedContext = (ContextThemeWrapper) provider.backgroundDispatcher;
      if (themedContext == null) {
        // Wraps the fragment's context in the dark modern tutorial style. requireContext throws
        // IllegalStateException if the fragment is not attached, so this method must run after
        // attachment.
        themedContext = new ContextThemeWrapper(requireContext(), R.style.Tutorial_Dark_Modern);
        provider.backgroundDispatcher = themedContext;
      }
      if (provider.dialogInfoStub == null) {
        SafeAudioTrackWrapper stubIdProvider = (SafeAudioTrackWrapper) provider.idProvider;
        if (stubIdProvider == null) {
          stubIdProvider = new SafeAudioTrackWrapper(2);
          provider.idProvider = stubIdProvider;
        }
        provider.dialogInfoStub = new TutorialAnimatorFactory(stubIdProvider);
      }
      final ClidIntentReporter intentReporter = new ClidIntentReporter();
      // Three views and two controllers are fetched from the provider. They serve three roles: the
      // tutorial view, the view for the playback controller, and the view and controller pair for
      // the progress controller.
      final VideoTutorialView tutorialView = provider.cacheVideoTutorialView();
      final VideoTutorialView playbackView = provider.cacheVideoTutorialView();
      final StoriesPlaybackController playbackController = new StoriesPlaybackController(playbackView);
      final e0 videoController = provider.cacheVideoController();
      final VideoTutorialView progressView = provider.cacheVideoTutorialView();
      final e0 progressVideoController = provider.cacheVideoController();
      final ProgressController progressController =
          new ProgressController(progressView, progressVideoController, videoTutorialParameters);
      SafeAudioTrackWrapper logicIdProvider = (SafeAudioTrackWrapper) provider.idProvider;
      if (logicIdProvider == null) {
        logicIdProvider = new SafeAudioTrackWrapper(2);
        provider.idProvider = logicIdProvider;
      }
      final TutorialReporter tutorialReporter = new TutorialReporter(browserLoadingInfo);
      final OnFirstScreenFinishListener screenFinishListener = finishListener;
      // The logic gets the themed context, the listener that finishes the first screen, the
      // background controller and the license agreement, with this fragment as the last argument.
      tutorialLogic = new StoriesVideoTutorialLogic(themedContext,
          intentReporter,
          videoTutorialParameters,
          screenFinishListener,
          backgroundController,
          licenseAgreement,
          tutorialView,
          playbackController,
          videoController,
          progressController,
          logicIdProvider,
          tutorialReporter,
          this);
      provider.dialogsStorage = tutorialLogic;
    }
    // Points the base fragment's tutorialController at the cached logic or at the logic just
    // built.
    tutorialController = tutorialLogic;
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);

    String fallbackScreenColor = null;
    if (getArguments() != null) {
      // Bundle.getString returns null for a missing key. A blank value is then made null too, so
      // for example "   " counts as no color at all.
      fallbackScreenColor = getArguments().getString("video_tutorial_preview_color");
      if (fallbackScreenColor != null && StringsKt.isBlank(fallbackScreenColor)) {
        fallbackScreenColor = null;
      }
    }

    boolean useFirstFrame = false;
    if (getArguments() != null) {
      // Bundle.getBoolean returns false when the key is missing.
      useFirstFrame = getArguments().getBoolean("use_video_first_frame_as_preview");
    }

    // The root is wrapped only if a usable color exists or the first-frame flag is set. For
    // example, color "  " with the flag false returns the plain base view.
    if (fallbackScreenColor != null || useFirstFrame) {
      FrameLayout rootPreviewLayout = new FrameLayout(requireContext());
      rootPreviewLayout.setLayoutParams(new FrameLayout.LayoutParams(
          FrameLayout.LayoutParams.MATCH_PARENT,
          FrameLayout.LayoutParams.MATCH_PARENT));
      rootPreviewLayout.addView(rootView);
      // The container gets a fixed id so other code can find the wrapper by that id rather than by
      // the base view.
      rootPreviewLayout.setId(R.id.welcome_video_preview_container);
      return rootPreviewLayout;
    } else {
      return rootView;
    }
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The saved state is null only on a first creation, so recreating the fragment with restored
    // state does not report the start again.
    if (savedInstanceState == null) {
      welcomeScreenListener.onWelcomeScreenStarted();
    }
  }

  /**
   * Each subclass supplies this answer. NoInteractionVideoTutorialFragment returns false.
   */
  public abstract boolean shouldLoop();
}
