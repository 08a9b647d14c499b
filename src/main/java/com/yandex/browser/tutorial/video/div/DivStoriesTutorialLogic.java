/*
 * Sets up a full-screen stories tutorial with a licence line under it, then closes it once and
 * hands control back to the first-screen flow. The constructor reports the screen as shown and
 * starts listening to the viewer's lifecycle. It then fills the licence TextView, swapping each
 * link for one that reports clicks. Last, it builds the story pager once per stories controller:
 * one slide per story, a themed progress bar, and a container view added to the fragment. The
 * controller's isPreload flag records that the pager is built. finish runs at most once, guarded
 * by the finished flag; it ends the flow and is reached from onBackPressed and from outside
 * callers.
 */
package com.yandex.browser.tutorial.video.div;

import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.NodeChain;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.media3.extractor.text.cea.CeaSubtitle;
import androidx.room.util.DBUtilApp;

import coil.request.CachePolicy$EnumUnboxingLocalUtility;
import coil.util._Collections;

import com.galraro.time.TimeKt;
import com.yandex.android.utils.UriQueryParamIterator;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FeatureHelpersKt;
import com.yandex.browser.firstscreen.BackgroundVisibilityController;
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener;
import com.yandex.browser.menu.items.SeparatorViewProvider;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.browser.stories.StoriesInsetsObservable;
import com.yandex.browser.stories.StoriesProgressBarAppearance;
import com.yandex.browser.stories.StoriesRotationConfig;
import com.yandex.browser.stories.StoriesSlide;
import com.yandex.browser.stories.Yatagan$StoriesComponent;
import com.yandex.browser.stories.pager.StoriesPagerAdapter;
import com.yandex.browser.stories.pager.StoriesPagerView;
import com.yandex.browser.tabs.TabIconHelperLambda;
import com.yandex.browser.tutorial.TutorialLifecycleAdapter;
import com.yandex.browser.tutorial.reporter.LicenseLinkType;
import com.yandex.browser.tutorial.reporter.TutorialReporter;
import com.yandex.browser.tutorial.reporter.YazekaTutorialReporter;
import com.yandex.browser.tutorial.video.div.stories.DivStoriesTutorialReporter;
import com.yandex.browser.tutorial.video.div.stories.DivStoriesTutorialStoriesController;
import com.yandex.browser.tutorial.video.div.stories.DivStoryWithData;
import com.yandex.browser.ui.NavigationBarSystemState;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.DataCleaner$$ExternalSyntheticLambda0;
import com.yandex.browser.utils.TelephonyUtils$$ExternalSyntheticLambda1;
import com.yandex.camera.CameraApi;
import com.yandex.chatlist.UtilsKt;
import com.yandex.div.DivAction;
import com.yandex.div.core.Div2Context;
import com.yandex.div.data.DivParsingEnvironment$$ExternalSyntheticLambda0;
import com.yandex.io.shared.SafeAudioTrackWrapper;
import com.yandex.music.MusicLogger;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportBundle;
import com.yandex.report.ReportManager;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;
import com.yandex.yazeka.Yatagan$YazekaFlexNtpComponent$ProviderImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.text.StringsKt;

import okio.FileMetadata;

import ru.yandex.searchplugin.morda.standalone.welcome.ExternalBrowserLicenseAgreement;
import ru.yandex.searchplugin.stories.DivStoriesProviderFactory$viewCreator$1;

import yads.Errors$$ExternalSyntheticLambda0;
import yads.TutorialPageLogic;

public final class DivStoriesTutorialLogic extends TutorialPageLogic {
   /**
    * Set by the first finish call; later calls return at once, so flow-ended reporting and the
    * finish listener fire only once.
    */
   public boolean finished;
   public final DivStoriesParameters parameters;
   public final OnFirstScreenFinishListener finishListener;
   public final BackgroundVisibilityController backgroundVisibilityController;
   public final ExternalBrowserLicenseAgreement licenseAgreementOpener;
   /**
    * Holds the screen's views and helpers. mObservers is the licence TextView,
    * mPassportAccountsProvider holds the stories objects, mLifecycle is the div context and
    * mProfile is the click-reporting wrapper set below.
    */
   public final ProfileInfo view;
   public final DivStoriesTutorialReporter storiesReporter;
   public final DivStoriesTutorialFragment fragment;
   /**
    * When the Optional holds no value, none of the onboarding events in this class are logged; the
    * other reporting still runs.
    */
   public final Optional<YazekaTutorialReporter> yazekaTutorialReporter;

   public DivStoriesTutorialLogic(
      DivStoriesParameters parameters,
      OnFirstScreenFinishListener finishListener,
      BackgroundVisibilityController backgroundVisibilityController,
      ExternalBrowserLicenseAgreement licenseAgreementOpener,
      ProfileInfo view,
      SafeAudioTrackWrapper div2Viewer,
      TutorialReporter reporter,
      DivStoriesTutorialReporter storiesReporter,
      DivStoriesTutorialFragment fragment,
      Optional<YazekaTutorialReporter> yazekaTutorialReporter
   ) {
      super(14);
      TextView licenseTextView = (TextView) view.mObservers;
      CameraApi storiesHolder = (CameraApi) view.mPassportAccountsProvider;
      this.parameters = parameters;
      this.finishListener = finishListener;
      this.backgroundVisibilityController = backgroundVisibilityController;
      this.licenseAgreementOpener = licenseAgreementOpener;
      this.view = view;
      this.storiesReporter = storiesReporter;
      this.fragment = fragment;
      this.yazekaTutorialReporter = yazekaTutorialReporter;
      // The shown event carries the stories config id, so each config is counted apart.
      reporter.onShown("DivStoriesTutorial " + parameters.getStoriesConfigId());
      if ((YazekaTutorialReporter) yazekaTutorialReporter.value != null) {
         ReportBundle bundle = FeatureHelpersKt.createReportBundle("screen", "onboarding_welcome_0", "action",
               "flow_started");
         ReportManager.getReporter("main").logEvent("Yandex_AI_onboarding", bundle);
      }

      // Ties this logic to the viewer's observer list, so it gets lifecycle callbacks from the
      // moment it is built.
      TutorialLifecycleAdapter observer = new TutorialLifecycleAdapter(this, 4);
      ((SingleIteratorObserverList) div2Viewer.delegate).addObserver(observer);
      // Must be assigned before any link can be clicked, because the click handlers read
      // view.mProfile. The privacy-policy branch casts its delegate back to
      // DivStoriesTutorialLogic to reach the reporter.
      view.mProfile = new SafeAudioTrackWrapper(this, 3);
      storiesHolder.mCameraTypeChecker = (MusicLogger) view.mProfileInfoBridge;
      Spanned licenseText = parameters.getLicenseText();
      licenseTextView.setText(licenseText);
      // Link rewriting happens only with this feature on; with it off the licence keeps its plain
      // URLSpans and their default click handling.
      if (Features.YAZEKA_STORY_ONBOARDING.isEnabled()) {
         // Collects the URL spans in the order getSpans returns them. The replacement loop below
         // pairs them by index with the spans read back from the TextView.
         URLSpan[] urlSpans = licenseText.getSpans(0, licenseText.length(), URLSpan.class);
         if (urlSpans == null) {
            urlSpans = new URLSpan[0];
         }

         // With no links there is nothing to click, so the movement method is cleared and the text
         // is left as set.
         if (urlSpans.length == 0) {
            licenseTextView.setMovementMethod(null);
         } else {
            ArrayList<ClickableSpan> clickableSpanList = new ArrayList<>(urlSpans.length);

            // Builds one reporting span per URL span, in the same order. For example, two links
            // give clickableSpanList of size two, and element 0 later replaces the first URL span
            // of the shown text.
            for (int index = 0; index < urlSpans.length; index++) {
               final URLSpan urlSpan = urlSpans[index];
               clickableSpanList.add(
                  new ClickableSpan() {
                     @Override
                     public void onClick(View widget) {
                        // Picks the first LicenseLinkType whose URL is a substring of this link's
                        // URL, case-sensitive. If none matches, linkType stays null and no click
                        // event is logged.
                        String url = urlSpan.getURL();
                        Iterator<LicenseLinkType> iterator = LicenseLinkType.getEntries().iterator();
                        LicenseLinkType linkType = null;
                        while (iterator.hasNext()) {
                           LicenseLinkType candidate = iterator.next();
                           if (StringsKt.contains(url, candidate.getUrl(), false)) {
                              linkType = candidate;
                              break;
                           }
                        }

                        // The first link type is the license agreement, the second one the privacy policy.
                        int linkOrdinal = linkType == null ? -1 : linkType.ordinal();
                        if (linkOrdinal == 0) {
                           SafeAudioTrackWrapper profile = (SafeAudioTrackWrapper) view.mProfile;
                           if (profile != null) {
                              profile.onClickedToLicenseAgreement();
                           }
                        } else if (linkOrdinal == 1) {
                           SafeAudioTrackWrapper profile = (SafeAudioTrackWrapper) view.mProfile;
                           if (profile != null
                                 && (YazekaTutorialReporter) ((DivStoriesTutorialLogic) profile.delegate).yazekaTutorialReporter.value
                                 != null) {
                              ReportBundle bundle = FeatureHelpersKt.createReportBundle("screen", "onboarding_welcome_1",
                                    "action", "click_on_privacyPolicy");
                              ReportManager.getReporter("main").logEvent("Yandex_AI_onboarding", bundle);
                           }
                        }

                        // Runs for every link whatever its type, after any reporting, so the
                        // normal URL opening is kept.
                        urlSpan.onClick(widget);
                     }

                     @Override
                     public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(((TextView) view.mObservers).getCurrentTextColor());
                        ds.setUnderlineText(true);
                     }
                  }
               );
            }

            ClickableSpan[] clickableSpanArray = clickableSpanList.toArray(new ClickableSpan[0]);
            ClickableSpan[] clickableSpans = Arrays.copyOf(clickableSpanArray, clickableSpanArray.length);
            licenseTextView.setMovementMethod(LinkMovementMethod.getInstance());
            // Reads the text back from the TextView rather than reusing licenseText. The spans are
            // replaced on this copy and the copy is set back.
            CharSequence text = licenseTextView.getText();
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            URLSpan[] textUrlSpans = builder.getSpans(0, text.length(), URLSpan.class);
            // Checks that the shown text still has as many URL spans as reporting spans were made;
            // the index pairing below relies on it.
            UtilsKt.assertEquals(textUrlSpans.length, clickableSpans.length, "Different spans");

            // Swap every URL span of the shown text for the matching reporting span.
            for (int index = 0; index < textUrlSpans.length; index++) {
               URLSpan textUrlSpan = textUrlSpans[index];
               // Gives the reporting span exactly the range of the URL span it replaces, then
               // drops the URL span so only one handler runs per click.
               builder.setSpan(clickableSpans[index], builder.getSpanStart(textUrlSpan), builder.getSpanEnd(textUrlSpan), 34);
               builder.removeSpan(textUrlSpan);
            }

            licenseTextView.setText(builder);
            licenseTextView.setLinkTextColor(licenseTextView.getCurrentTextColor());
            licenseTextView.setLinksClickable(true);
            licenseTextView.setMovementMethod(LinkMovementMethod.getInstance());
         }
      }

      // Applied after all span work; the link spans pick this colour up through updateDrawState.
      licenseTextView.setTextColor(parameters.getLicenceTextColor());
      Div2Context divContext = (Div2Context) view.mLifecycle;
      DivStoriesTutorialStoriesController storiesController = (DivStoriesTutorialStoriesController) storiesHolder.mWindowUtil;
      SeparatorViewProvider storiesView = (SeparatorViewProvider) storiesController.message;
      // Forces the lazy story list here; it is read once for both the empty check and the slide
      // building.
      List stories = (List) ((Lazy) storiesHolder.mCameraParams).getValue();
      MusicLogger logger = (MusicLogger) storiesHolder.mCameraTypeChecker;
      boolean isRotationEnabled = ((DivStoriesParameters) ((DivAction) storiesHolder.mCameraCaptureSessionMarshaller).logId).isRotationEnabled();
      // With no stories the constructor stops here: no pager is built, isPreload stays false, and
      // the container is never shown.
      if (stories.isEmpty()) {
         DBUtilApp.assertsAreIgnored();
         return;
      }

      // isPreload is set to true further down, so this block builds the pager only once per
      // stories controller. A later logic built on the same holder reuses what exists.
      if (!storiesController.isPreload) {
         Activity activity = (Activity) storiesController.request;
         AlertDialogBuilder startedAtMillis = (AlertDialogBuilder) storiesController.startedAtMillis;
         StoriesInsetsObservable insetsObservable = (StoriesInsetsObservable) storiesController.parseDurationInMillis;
         DivStoriesTutorialReporter tutorialReporter = (DivStoriesTutorialReporter) storiesController.url;
         NodeChain responseCode = (NodeChain) storiesController.responseCode;
         CeaSubtitle subtitle = new CeaSubtitle();
         Iterable storyIterable = (Iterable) stories;
         // Kotlin's collectionSizeOrDefault gives the list's size when it is a Collection and 10
         // otherwise; it is only the initial capacity.
         int collectionSize = CollectionsKt.collectionSizeOrDefault(storyIterable, 10);
         ArrayList<StoriesSlide> slides = new ArrayList<>(collectionSize);
         // Each story becomes one slide. The slide gets a view creator for its div page, the
         // page's own duration, an action run when the slide is shown, and a callback, all tied to
         // responseCode.
         for (DivStoryWithData data : (Iterable<DivStoryWithData>) storyIterable) {
            DivStoriesProviderFactory$viewCreator$1 viewCreator = new DivStoriesProviderFactory$viewCreator$1(responseCode,
                  divContext, data);
            int duration = data.page.getDuration();
            DivStoriesTutorialLogic$StoryShownAction slideAction = new DivStoriesTutorialLogic$StoryShownAction(responseCode,
                  data, divContext);
            DataCleaner$$ExternalSyntheticLambda0 slideCallback = new DataCleaner$$ExternalSyntheticLambda0(responseCode,
                  14);
            slides.add(new StoriesSlide(viewCreator, duration, slideAction, slideCallback));
         }
         // The cues hold a single element, the whole slide list. This object is passed to both the
         // component and the pager adapter.
         subtitle.cues = Collections.singletonList(slides);

         UriQueryParamIterator appearanceSource = (UriQueryParamIterator) storiesController.xRequestId;
         // mParsed selects the dark or light palette below; the five int fields go unchanged into
         // the progress bar appearance.
         boolean mParsed = appearanceSource.mParsed;
         int mPos = appearanceSource.mPos;
         int mLength = appearanceSource.mLength;
         int mPartEnd = appearanceSource.mPartEnd;
         int mPostPrefix = appearanceSource.mPostPrefix;
         int mNameEnd = appearanceSource.mNameEnd;
         // True when edge-to-edge is off. It is passed as the last appearance argument.
         boolean notEdgeToEdge = !Features.DIV_TUTORIAL.isEdgeToEdgeEnabled();
         Context context = (Activity) appearanceSource.mQueryString;
         Feature feature = Features.YAZEKA_STORY_ONBOARDING;
         // The dark filled colour is used only when the onboarding feature is off and mParsed is
         // true. For example, feature off with mParsed true gives the dark bar, while feature on
         // gives the light bar whatever mParsed holds.
         int filledColor = context.getColor(!feature.isEnabled() && mParsed
               ? R.color.bro_searchapp_tutorial_progress_bar_filled_color_dark
               : R.color.bro_searchapp_tutorial_progress_bar_filled_color_light);
         // With the onboarding feature on, the text uses the brand colour and ignores mParsed.
         // Otherwise mParsed picks dark or light primary text.
         int textColor = feature.isEnabled() ? context.getColor(R.color.color_specific_brand_yazeka)
               : context.getColor(mParsed ? R.color.color_text_and_icon_primary_dark
               : R.color.color_text_and_icon_primary_light);
         StoriesProgressBarAppearance appearance = new StoriesProgressBarAppearance(mPos, mLength, mPartEnd,
               mPostPrefix, mNameEnd, 0, filledColor, textColor, notEdgeToEdge);
         StoriesRotationConfig config = new StoriesRotationConfig(isRotationEnabled);
         Yatagan$StoriesComponent component = new Yatagan$StoriesComponent(activity, storiesView, subtitle,
               insetsObservable, startedAtMillis, tutorialReporter, appearance, config);

         // The view controller and its adapter are created once and cached in the component.
         FileMetadata viewController = (FileMetadata) component.mStoriesViewControllerInstance;
         if (viewController == null) {
            StoriesPagerAdapter pagerAdapter = (StoriesPagerAdapter) component.mStoriesPagerAdapterInstance;
            // The pager adapter is cached in the component too, so a component that already has
            // one reuses it and does not make a second.
            if (pagerAdapter == null) {
               Yatagan$YazekaFlexNtpComponent$ProviderImpl provider = new Yatagan$YazekaFlexNtpComponent$ProviderImpl(component,
                     8);
               pagerAdapter = new StoriesPagerAdapter(subtitle, provider);
               component.mStoriesPagerAdapterInstance = pagerAdapter;
            }
            SeparatorViewProvider pagerViewProvider = component.cacheStoriesPagerViewProvider();
            NavigationBarSystemState pagerViewController = component.cacheStoriesPagerViewController();
            viewController = new FileMetadata(pagerAdapter, pagerViewProvider, pagerViewController, storiesView);
            component.mStoriesViewControllerInstance = viewController;
         }

         // Both observers are bound to this stories controller and are registered on the view
         // controller's two observer lists before open, so they see events from the start.
         TabIconHelperLambda firstObserver = new TabIconHelperLambda(29,
               logger, storiesController);
         ((SingleIteratorObserverList) viewController.lastAccessedAtMillis).addObserver(firstObserver);
         TelephonyUtils$$ExternalSyntheticLambda1 secondObserver = new TelephonyUtils$$ExternalSyntheticLambda1(storiesController,
               11);
         ((SingleIteratorObserverList) viewController.extras).addObserver(secondObserver);
         // Cleared before open is called.
         viewController.isDirectory = false;
         viewController.open();
         // Stored on the controller so the adapter hookup below, and code holding the controller,
         // can reach the open view controller.
         storiesController.additional = viewController;

         // A container made earlier is reused; only the first run looks up div_view_container in
         // the fragment root and adds the stories view to it.
         View containerView = (ViewGroup) storiesController.totalDurationInMillis;
         if (containerView == null) {
            ViewGroup divViewContainer = (ViewGroup) ((View) storiesController.finishedAtMillis)
                  .findViewById(R.id.div_view_container);
            // The fragment layout must provide this container; without it no stories view is
            // attached and the error path is taken.
            if (divViewContainer == null) {
               Errors$$ExternalSyntheticLambda0.m$2("Expected container with id div_view_container (2131429778) to be a part of fragment root view, found none.");
               throw null;
            }
            View createdView = storiesView.getView();
            containerView = createdView;
            ViewGroup createdGroup = (ViewGroup) createdView;
            divViewContainer.addView(createdGroup);
            // Caching the container here lets finish check its visibility and hide it later.
            storiesController.totalDurationInMillis = createdGroup;
         }

         // Marks the pager as built, so the block above is skipped next time; isInitialRequest is
         // cleared at the same point.
         storiesController.isPreload = true;
         storiesController.isInitialRequest = false;
         // Visibility 0 is View.VISIBLE; finish later hides the container only while it is in this
         // state.
         containerView.setVisibility(0);
         FileMetadata additional = (FileMetadata) storiesController.additional;
         // The adapter is set on the pager view only after the container is attached and visible,
         // through the state kept by the view controller.
         if (additional != null) {
            NavigationBarSystemState pagerState = (NavigationBarSystemState) additional.createdAtMillis;
            ((StoriesPagerView) pagerState.windowInsetsController)
                  .setAdapter((StoriesPagerAdapter) pagerState.window);
         }
      }
   }

   /**
    * The argument is passed unchanged to the finish listener; onBackPressed passes 3.
    */
   public final void finish(int intentBeginning) {
      if (this.finished) {
         return;
      }
      this.finished = true;
      if ((YazekaTutorialReporter) this.yazekaTutorialReporter.value != null) {
         ReportBundle bundle = FeatureHelpersKt.createReportBundle("screen", "onboarding_welcome_0", "action",
               "flow_ended");
         ReportManager.getReporter("main").logEvent("Yandex_AI_onboarding", bundle);
      }

      DivStoriesTutorialStoriesController storiesController = (DivStoriesTutorialStoriesController) ((CameraApi) this.view.mPassportAccountsProvider).mWindowUtil;
      View containerView = (ViewGroup) storiesController.totalDurationInMillis;
      // Hides the stories only when the container exists and is visible. The check also covers the
      // case where the empty-story return left it unbuilt.
      if (containerView != null && containerView.getVisibility() == 0) {
         storiesController.hide();
      }
      // Asks for the background to be shown again before the listener is told the screen is done.
      this.backgroundVisibilityController.onBackgroundVisibilityRequested(true);
      this.finishListener.onScreenFinished(this.fragment, intentBeginning);
   }

   @Override
   public final boolean onBackPressed() {
      // A back press is reported twice: to the tutorial reporter, and as a stories action event on
      // the main reporter.
      DivStoriesTutorialReporter storiesReporter = this.storiesReporter;
      storiesReporter.getTutorialReporter().onBackPressed();
      AbstractReporter reporter = ReportManager.getReporter("main");
      Map closedParams = CachePolicy$EnumUnboxingLocalUtility.m_2("closed", "back_button");
      Map baseEventParams = storiesReporter.getBaseEventParams();
      // The action entry is a map of closed to back_button, added to the base event parameters
      // under the key action.
      baseEventParams.put("action", closedParams);
      reporter.logEvent("tutorial stories action", baseEventParams);
      this.finish(3);
      // Returning true marks the back press as handled here, after the tutorial has finished.
      return true;
   }

   @Override
   public final void onViewCreated(int hasDecorFitsSystemWindowsToConsume) {
      View licenseTextView = (TextView) this.view.mObservers;
      // The licence is shown or hidden as a whole by the parameters, whether or not its links were
      // rewritten.
      if (this.parameters.getShouldShowLicense()) {
         licenseTextView.setVisibility(0);
      } else {
         _Collections.gone(licenseTextView);
      }

      Config.isBrowser();
      // Window and insets handling applies only to this app configuration; other configurations
      // keep the default window fitting.
      if (Config.isYazekaApp()) {
         Fragment fragment = this.fragment;
         // With edge-to-edge on, both the window and the fragment view stop fitting system
         // windows, so content can draw behind the system bars.
         if (Features.DIV_TUTORIAL.isEdgeToEdgeEnabled()) {
            TimeKt.setDecorFitsSystemWindows(fragment.requireActivity().getWindow(), false);
            View fragmentView = fragment.getView();
            if (fragmentView != null) {
               fragmentView.setFitsSystemWindows(false);
            }
         }

         // The insets listener is set whether or not edge-to-edge is on, as long as the fragment
         // has a view.
         View fragmentView = fragment.getView();
         if (fragmentView != null) {
            DivParsingEnvironment$$ExternalSyntheticLambda0 insetsListener = new DivParsingEnvironment$$ExternalSyntheticLambda0(5);
            ViewCompat.setOnApplyWindowInsetsListener(fragmentView, insetsListener);
         }
      }

      // The argument is kept in the inherited field after the views are set up.
      this.viewCreatedState = hasDecorFitsSystemWindowsToConsume;
   }
}
