/*
 * Watches the loading of the new-tab page document and, once it is shown, runs the follow-up
 * steps. The constructor sets the loading state to NotLoaded and creates a document tracker bound
 * to this detector. It also registers a lifecycle observer and schedules a callback for the
 * window's first post-pre-draw pass. onCreateView attaches that tracker to the feed SDK's cache
 * document engine. onMordaShown takes a Loaded state and, in order, records launch timing stages,
 * ends the critical-section loading and restarts the cards-shown watchdog for non-fallback
 * documents. It then lets the popup controller of the shared FlexNtpApplicationUpdateController
 * try to show, and logs the show events.
 */
package com.yandex.searchapp.flexntp;

import androidx.lifecycle.Lifecycle;

import com.yandex.android.log.AppLaunchTimingStage;
import com.yandex.android.log.LogsProvider;
import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.browser.about.LogoAnimator$$ExternalSyntheticLambda0;
import com.yandex.browser.base.utils.async.CancelableRunnable;
import com.yandex.browser.devtools.MordaCardsShownDetector;
import com.yandex.browser.flexntp.FlexFallbackDocumentInfoProvider;
import com.yandex.browser.flexntp.FlexNtpDocumentLoader;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver;
import com.yandex.browser.ui.rootlayout.WindowHelper;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent;
import com.yandex.promopopup.PromoPopupView$$ExternalSyntheticLambda2;
import com.yandex.yatagan.Optional;

import flex.command.Command;

import org.chromium.base.task.PostTask;

import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;
import ru.yandex.searchplugin.stats.MordaCardShownNotifierImpl;

import yads.DownloadStorage;

public final class FlexMordaShownDetector extends Object implements SearchappFragmentOnCreateViewListener {
    public boolean firstFrameDrawn;
    public final AppPerformanceStatsManagerImpl appPerformanceStatsManager;
    public final Optional mordaCardShownNotifier;
    public final Yatagan$FeedSdkComponent feedSdkComponent;
    public final FlexNtpApplicationUpdateController flexNtpApplicationUpdateController;
    public final Lazy criticalSections;
    public final FlexFallbackDocumentInfoProvider flexFallbackDocumentInfoProvider;
    /**
     * Mutable loading state, starting as NotLoaded before any document has been tracked.
     */
    public MordaLoadingState mordaLoadingState;
    public final FlexNtpDocumentLoader.DocumentTrackerImpl documentTracker;

    public FlexMordaShownDetector(AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl, Optional optional, Yatagan$FeedSdkComponent feedSdkComponent2, FlexNtpApplicationUpdateController flexNtpApplicationUpdateController2, Lazy providerImpl, WindowHelper windowHelper, FlexFallbackDocumentInfoProvider flexFallbackDocumentInfoProvider2, Lifecycle lifecycle) {
        this.appPerformanceStatsManager = appPerformanceStatsManagerImpl;
        this.mordaCardShownNotifier = optional;
        this.feedSdkComponent = feedSdkComponent2;
        this.flexNtpApplicationUpdateController = flexNtpApplicationUpdateController2;
        this.criticalSections = providerImpl;
        this.flexFallbackDocumentInfoProvider = flexFallbackDocumentInfoProvider2;
        this.mordaLoadingState = MordaLoadingState$NotLoaded.INSTANCE;
        // One tracker instance is kept for the detector's lifetime and reused by every
        // onCreateView call.
        this.documentTracker = new FlexNtpDocumentLoader.DocumentTrackerImpl(this, 4);
        lifecycle.addObserver(new ProfileInfoLifecycleObserver(this, 22));
        PromoPopupView$$ExternalSyntheticLambda2 promoPopupView$$ExternalSyntheticLambda2 = new PromoPopupView$$ExternalSyntheticLambda2(this, 18);
        // If the first post-pre-draw pass has already happened, the callback runs at once and is
        // never registered; otherwise it waits in the window helper's observer list.
        if (windowHelper.mIsFirstFramePostPreDrawCalled) {
            promoPopupView$$ExternalSyntheticLambda2.run();
            return;
        }
        windowHelper.mOnFirstPostPreDrawCallbacks.addObserver(promoPopupView$$ExternalSyntheticLambda2);
    }

    @Override
    public final void onCreateView(Lifecycle lifecycle) {
        // Runs on each view creation, so a recreated fragment view passes the same tracker to the
        // engine again.
        feedSdkComponent.cacheDocumentEngine().addDocumentTracker(documentTracker);
    }

    public final void onMordaShown(MordaLoadingState$Loaded loaded) {
        AppPerformanceStatsManagerImpl appPerformanceStatsManager = this.appPerformanceStatsManager;
        appPerformanceStatsManager.trackState(AppLaunchTimingStage.MORDA_FRAGMENT_BENDER_IS_SHOWN);
        ((FlexNtpCriticalSections) criticalSections.get()).endMordaLoading();
        // Fallback documents skip the watchdog entirely; only a real document restarts it.
        if (!loaded.isFallbackDocument) {
            // The notifier is optional, so with no value present the watchdog step is skipped.
            MordaCardShownNotifierImpl value = (MordaCardShownNotifierImpl) mordaCardShownNotifier.value;
            if (value != null) {
                // Restart the cards-shown watchdog timer
                MordaCardsShownDetector mordaCardsShownDetector = value.mordaCardsShownDetector;
                CancelableRunnable watchDogTimerNotification = mordaCardsShownDetector.watchDogTimerNotification;
                // Clearing the old timer's runnable and the detector's reference before posting a
                // new one leaves the detector pointing only at the latest timer.
                if (watchDogTimerNotification != null) {
                    watchDogTimerNotification.mRunnable = null;
                    mordaCardsShownDetector.watchDogTimerNotification = null;
                }
                // The new timer is stored on the detector and posted to run 5000 ms, five seconds,
                // after this show.
                PostTask.postDelayedTask(6,
                        mordaCardsShownDetector.watchDogTimerNotification = new CancelableRunnable(new LogoAnimator$$ExternalSyntheticLambda0(mordaCardsShownDetector,
                        26)), 5000L);
            }
        }
        DownloadStorage mordaPopupController = flexNtpApplicationUpdateController.mordaPopupController;
        // mordaShown is set before tryToShowPopup so the popup controller sees the page as shown
        // when it decides.
        mordaPopupController.mordaShown = true;
        mordaPopupController.tryToShowPopup();
        // The first-card stage is tracked after the popup attempt, so popup handling falls between
        // the two timing stages.
        appPerformanceStatsManager.trackState(AppLaunchTimingStage.MORDA_FRAGMENT_FIRST_CARD_IS_SHOWN);
        LogsProvider logsProvider = Command.getLogsProvider();
        logsProvider.logMordaContentShowedEvent();
        logsProvider.logUiAction("morda_card/bender", "SHOW", "MORDA");
    }
}
