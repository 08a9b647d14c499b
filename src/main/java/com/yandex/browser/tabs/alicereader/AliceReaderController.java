/*
 * Decides which of four reader UI states (disabled, paused, playing, stopped) to show, and starts
 * reading on the active tab. The four state objects are built up front and mState points at the
 * current one. updateState maps the wrapper's playback state to one of them and keeps the playing
 * or paused state only for the page whose URL matches the loaded voice model. Otherwise it shows
 * stopped. start initializes SpeechKit, finds the tab's AliceReaderTabController stored as
 * WebContents user data, and hands the native side a callback plus a reset runnable chosen by the
 * "tune_alice_lifecycle" config parameter.
 */
package com.yandex.browser.tabs.alicereader;

import J.N;

import android.net.Uri;

import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import com.yandex.alice.IOKitManager;
import com.yandex.alice.SpeechKitManager;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.newfavorites.WebViewActivityDestroy;
import com.yandex.browser.pip.PipVideoOverlayHolderImpl$1;
import com.yandex.browser.summarization.SummarizationReaderFeatureHelper;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;
import com.yandex.browser.tabs.TabsEventDispatcher$TabsEventsObserver;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.voicereader.VoiceReaderModel;
import com.yandex.yatagan.Optional;

import java.util.Objects;

import org.chromium.content_public.browser.WebContents;

public final class AliceReaderController {

    /**
     * The integers 1, 3, 2 and 0 tell the four state objects apart; updateState only ever picks
     * stopped, paused or playing, so disabled is reached only through the constructor.
     */
    public final AliceReaderController$Paused mDisabled = new AliceReaderController$Paused(this, 1);

    public final AliceReaderController$Paused mStopped = new AliceReaderController$Paused(this, 3);

    public final AliceReaderController$Paused mPlaying = new AliceReaderController$Paused(this, 2);

    public final AliceReaderController$Paused mPaused = new AliceReaderController$Paused(this, 0);
    /**
     * Kind 0 makes every model change and every state change call updateState on this controller.
     */
    public final AliceReaderController$ForwardingPlaybackListener mPlaybackListener = new AliceReaderController$ForwardingPlaybackListener(this, 0);
    public final ActiveWebContents mActiveWebContents;
    public final SpeechKitManager mSpeechKitManager;
    public final BroVoiceReaderManagerWrapper mBroVoiceReaderManagerWrapper;
    public final AliceReaderDelegateHub mDelegate;
    public final SummarizationReaderFeatureHelper mSummarizationReaderFeatureHelper;
    public final TabNavigationEvents mTabNavigationEvents;
    public final Optional mVoiceReaderPlayerTextDelegate;

    /**
     * Starts at mDisabled and is replaced on each updateState call before the new state is told to
     * update.
     */
    public AliceReaderController$Paused mState;

    /**
     * Stays null when "tune_alice_lifecycle" is enabled; in that case the reset runnable passed in
     * start is bound to this controller instead.
     */
    public TabsEventDispatcher$TabsEventsObserver mTabModelObserver;

    public AliceReaderController(
        ActiveWebContents activeWebContents,
        BroVoiceReaderManagerWrapper broVoiceReaderManagerWrapper,
        IOKitManager speechKitManager,
        ActivityCallbackDispatcher activityCallbackDispatcher,
        NetworkModule networkModule,
        AliceReaderDelegateHub aliceReaderDelegate,
        SummarizationReaderFeatureHelper summarizationReaderFeatureHelper,
        TabNavigationEvents tabNavigationEvents,
        Optional optional
    ) {
        this.mActiveWebContents = activeWebContents;
        this.mSpeechKitManager = speechKitManager;
        this.mBroVoiceReaderManagerWrapper = broVoiceReaderManagerWrapper;
        this.mDelegate = aliceReaderDelegate;
        this.mSummarizationReaderFeatureHelper = summarizationReaderFeatureHelper;
        this.mTabNavigationEvents = tabNavigationEvents;
        this.mVoiceReaderPlayerTextDelegate = optional;
        // The hub passes this one listener to each of its delegates, so every UI surface reports
        // back to this controller.
        aliceReaderDelegate.setListener(new PipVideoOverlayHolderImpl$1(this));
        this.mState = this.mDisabled;
        activityCallbackDispatcher.addListener(new WebViewActivityDestroy(this, 21));
        NightMode feature = Features.OMNIBOX_REDESIGN_2024;
        // The parameter defaults to false, so the observer is created unless the config turns the
        // lifecycle tuning on.
        if (!ConfigCore.getParam_gJ3kvFI(feature, "tune_alice_lifecycle", false)) {
            this.mTabModelObserver = new TabsEventDispatcher$TabsEventsObserver(this, 9);
        }
    }

    /**
     * Does nothing past SpeechKit initialization when there is no active WebContents or no tab
     * controller for it.
     */
    public static void start(AliceReaderController aliceReaderController) {
        aliceReaderController.mSpeechKitManager.initialize();
        ActiveWebContents activeWebContents = aliceReaderController.mActiveWebContents;
        WebContents webContents = activeWebContents.getActiveWebContents();
        if (webContents != null) {
            WebContents currentWebContents = activeWebContents.getActiveWebContents();
            AliceReaderTabController aliceReaderTabController = null;
            if (currentWebContents != null) {
                // Fetches the tab's controller from the WebContents user data, or creates it with
                // the given factory object; a null result leaves aliceReaderTabController null,
                // and reading is not started.
                AliceReaderTabController userData = (AliceReaderTabController) currentWebContents.getOrSetUserData(AliceReaderTabController.class, AliceReaderController$Paused.INSTANCE);
                if (userData == null) {
                    Objects.toString(currentWebContents.getVisibleUrl());
                } else {
                    aliceReaderTabController = userData;
                }
            }
            if (aliceReaderTabController != null) {
                BookReaderInfobarController$$ExternalSyntheticLambda0 callback = new BookReaderInfobarController$$ExternalSyntheticLambda0(11, aliceReaderController, webContents);
                NightMode feature = Features.OMNIBOX_REDESIGN_2024;
                // The same config parameter as in the constructor decides the reset action: when
                // enabled, a runnable bound to this controller; otherwise a lambda built only from
                // the constant 1.
                Runnable resetCallback = ConfigCore.getParam_gJ3kvFI(feature, "tune_alice_lifecycle", false) ? new TabLoadHandlerRunnable(aliceReaderController, 7) : new WebViewCompat$$ExternalSyntheticLambda2(1);
                long nativeTabController = aliceReaderTabController.mNativeAliceReaderTabController;
                // A zero native handle skips both storing the reset callback and the native call,
                // so mResetCallback keeps whatever value it had before.
                if (nativeTabController != 0) {
                    aliceReaderTabController.mResetCallback = resetCallback;
                    N.Mp7dqe4L(nativeTabController, aliceReaderTabController, callback);
                }
            }
        }
    }

    /**
     * The wrapper's state 1 maps to playing, 2 or 4 to paused, and any other value to stopped. For
     * example, state 4 on the page being read gives paused. The same state 4 shown on another tab
     * gives stopped.
     */
    public final void updateState() {
        AliceReaderController$Paused playbackState;
        BroVoiceReaderManagerWrapper broVoiceReaderManagerWrapper = this.mBroVoiceReaderManagerWrapper;
        int state = broVoiceReaderManagerWrapper.getState();
        AliceReaderController$Paused newState = this.mStopped;
        if (state != 1) {
            if (state == 2 || state == 4) {
                playbackState = this.mPaused;
            } else {
                playbackState = newState;
            }
        } else {
            playbackState = this.mPlaying;
        }
        // The playback state applies only to the page being read; other pages show the stopped state.
        WebContents activeWebContents = this.mActiveWebContents.getActiveWebContents();
        if (activeWebContents != null) {
            Uri uri = Uri.parse(activeWebContents.getVisibleUrl().getSpec());
            VoiceReaderModel voiceReaderModel = broVoiceReaderManagerWrapper.mVoiceReaderModel;
            // A null model compares as Uri.EMPTY; the visible URL is parsed with Uri.parse, so
            // both sides are Uri values compared with equals.
            if ((voiceReaderModel == null ? Uri.EMPTY : voiceReaderModel.metadata.url).equals(uri)) {
                SummarizationReaderFeatureHelper summarizationReaderFeatureHelper = this.mSummarizationReaderFeatureHelper;
                // With the summarization reader feature on, only content type 1 keeps the playback
                // state. For example, a model of content type 0 on its own page still shows
                // stopped. A null model counts as type 0.
                if (summarizationReaderFeatureHelper.feature.isEnabled()) {
                    VoiceReaderModel currentModel = broVoiceReaderManagerWrapper.mVoiceReaderModel;
                    if ((currentModel == null ? 0 : currentModel.metadata.contentType) == 1) {
                        newState = playbackState;
                    }
                } else {
                    newState = playbackState;
                }
            }
        } else {
            // With no active WebContents there is no page to compare, so the playback state is
            // used as is.
            newState = playbackState;
        }
        // mState is assigned before the state object runs, so code it calls that reads mState sees
        // the new state.
        this.mState = newState;
        newState.updateState();
    }
}
