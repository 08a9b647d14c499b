/*
 * Decides whether the Alice phrase spotter may listen, and re-evaluates that decision whenever any
 * input it depends on changes. The constructor and onDeferredBrowserStart register listeners on
 * the keyboard, the voice state dispatcher, the settings, the cloud views, books, the IoT fragment
 * and the audio helpers. The inline listeners store a flag where needed and then call
 * updateSpottingState. That method either asks the current SpotterState to begin a pending start,
 * or stops it, in the background when the keyboard is shown. The four SpotterState objects share
 * this controller's fields and replace mState to move between started, pending start, stop
 * requested and stopped. Until onDeferredBrowserStart has run, mInitialized is false and every
 * update can only stop.
 */
package com.yandex.browser.speech.alice;


import android.os.Handler;

import com.evraro.cookies.CommonKt;
import com.yandex.alice.list.ChatInputSpotterListener;
import com.yandex.alice.voice.SpeechkitVoiceInputController;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.BrowserKeyboardControllerListener;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.helpers.AudioOutputHelper;
import com.yandex.browser.helpers.ExclusiveAudioInputAdapter;
import com.yandex.browser.iot.IotFragmentVisibilityImpl;
import com.yandex.browser.lib.alice.iosdk.IOSdkController;
import com.yandex.browser.lib.ntp.TabPageFacade;
import com.yandex.browser.ntp.SearchAppTabPageFacade;
import com.yandex.browser.root.CommonInitPreferences;
import com.yandex.browser.singletab.DispatchingFunction;
import com.yandex.browser.speech.alice.activation.AliceDeactivationController;
import com.yandex.browser.speech.alice.cloud.AliceCloudViewVisibilityController;
import com.yandex.browser.standalonecloud.StandaloneCloudBridgeImpl;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.tabs.books.BooksLibBridge;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.utils.ActivityHandlerImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResume;
import com.yandex.yatagan.Optional;

import kotlin.jvm.functions.Function1;

import ru.yandex.searchplugin.dialog.AliceLib;
import ru.yandex.searchplugin.spotter.SearchAppSpotterSettings;

/**
 * Implements the activity pause/resume, destroy and deferred start callbacks, and the constructor
 * registers the instance with mActivityCallbackDispatcher.
 */
public final class SpotterController implements DeferredActivityStart, ActivityPauseResume, ActivityDestroy {

	public final PhraseSpotterProvider mSpotterProvider;
	/**
	 * Holds the EMPTY wrapper until onDeferredBrowserStart builds the real spotter; it is built
	 * again when the settings report a different spotter model.
	 */
	public PhraseSpotterWrapper mSpotter = PhraseSpotterWrapper.EMPTY;
	public final AliceDeactivationController mAliceDeactivationController;
	public final BookPlayingStateAdapter mBookVocalizerPlayingStateListener = new BookPlayingStateAdapter(this, 0);
	public final AssistantLauncher mAssistantLauncher;
	public final AliceActivityOrVoiceStateDispatcher mAliceActivityOrVoiceStateDispatcher;
	public final ActivityCallbackDispatcher mActivityCallbackDispatcher;
	public final SearchAppSpotterSettings mSpotterSettings;
	public final Optional mAliceCloudViewVisibilityController;
	public final Optional mStandaloneCloudBridge;
	public final StandaloneCloudVisibilityHolder mStandaloneCloudVisibilityListener = new StandaloneCloudVisibilityHolder(this, 0);
	public final ExecutorsProvider mExecutorsProvider;
	public final Lazy mIOSdkController;
	public final ExclusiveAudioInputAdapter mExclusiveAudioInputAdapter;
	public final TabPageFacade mTabPageFacade;
	public final AudioOutputHelper mAudioOutputHelper;
	public final Optional mBooksLib;
	public final SpotterStateHolder mSpotterStateObserver = new SpotterStateHolder(this);
	/**
	 * Current state, always one of the four instances declared below; it begins as mStopped.
	 */
	public SpotterState mState;
	public final VoiceStateObserverAdapter mVoiceSearchStateObserver = new VoiceStateObserverAdapter(this, 0);
	public final YandexBrowserMainActivity mContext;
	public final ExclusiveAudioInputHolder mExclusiveAudioInputAdapterListener = new ExclusiveAudioInputHolder(this);
	public final AudioOutputHolder mAudioOutputHelperListener;
	public final Handler mHandler;
	/**
	 * Set by the first onDeferredBrowserStart; until then updateSpottingState never reaches
	 * pendingStart.
	 */
	public boolean mInitialized;
	/**
	 * Last spotter model read from the settings; updateSpottingState compares it with the current
	 * value to notice a model change.
	 */
	public int mSpotterModel;
	public boolean mIsVoiceSearchEnabled;
	/**
	 * The classId given to each state selects its behaviour in SpotterState: 0 started, 1 pending
	 * start, 2 stop requested, 3 stopped.
	 */
	public final SpotterState mStarted = new SpotterState(this, 0);
	public final SpotterState mStopRequested = new SpotterState(this, 2);
	public final SpotterState mStopped = new SpotterState(this, 3);
	public final SpotterState mPendingStart = new SpotterState(this, 1);
	/**
	 * Background stop task launched from the started state; it is kept so that a later stop or
	 * pendingStart can cancel it, and it is null otherwise.
	 */
	public SpotterStopInBackgroundTask mStopInBackgroundTask;
	public final SpotterController$StartDelayedRunnable mStartDelayed = new SpotterController$StartDelayedRunnable(this);
	/**
	 * Each flag below blocks spotting in updateSpottingState while true, with two exceptions:
	 * mIsMicrophoneAvailable must be true, and mSentryActivated, when true, skips the
	 * FORCE_SPOTTER_OFF check.
	 */
	public boolean mIsMicrophoneAvailable;
	public boolean mKeyboardShown;
	public boolean mBrowserUsingAudioOutput;
	public boolean mBrowserNeedsExclusiveAudioInput;
	public boolean mIsInImageSearch;
	public boolean mIsBookPlaying;
	public boolean mIotFragmentVisible;
	public boolean mSentryActivated;

	public SpotterController(
			AssistantLauncher AssistantLauncher,
			YandexBrowserMainActivity YandexBrowserMainActivity,
			ActivityHandlerImpl mainHandler,
			PhraseSpotterProvider PhraseSpotterProvider,
			CommonInitPreferences CommonInitPreferences,
			AliceDeactivationController AliceDeactivationController,
			SearchAppSpotterSettings SearchAppSpotterSettings,
			ExclusiveAudioInputAdapter ExclusiveAudioInputAdapter,
			AudioOutputHelper AudioOutputHelper,
			BrowserKeyboardController keyboardController,
			AliceActivityOrVoiceStateDispatcher AliceActivityOrVoiceStateDispatcher,
			ActivityCallbackDispatcher ActivityCallbackDispatcher,
			Activator Activator,
			Optional AliceCloudViewVisibilityController,
			Optional StandaloneCloudBridge,
			Optional BooksLib,
			ExecutorsProvider ExecutorsProvider,
			SearchAppTabPageFacade SearchAppTabPageFacade,
			Lazy IOSdkController,
			Optional iotFragmentVisibility,
			Optional voiceInputController
	) {
		super();
		// Starts stopped, so the first pendingStart goes through the stopped state and posts the
		// delayed start.
		this.mState = this.mStopped;
		this.mAssistantLauncher = AssistantLauncher;
		this.mContext = YandexBrowserMainActivity;
		this.mSpotterProvider = PhraseSpotterProvider;
		this.mAliceDeactivationController = AliceDeactivationController;
		this.mHandler = mainHandler.mHandler;
		this.mAliceActivityOrVoiceStateDispatcher = AliceActivityOrVoiceStateDispatcher;
		this.mActivityCallbackDispatcher = ActivityCallbackDispatcher;
		this.mSpotterSettings = SearchAppSpotterSettings;
		this.mAliceCloudViewVisibilityController = AliceCloudViewVisibilityController;
		this.mStandaloneCloudBridge = StandaloneCloudBridge;
		// Permission is read here and read again on resume and on deferred start, because it can
		// be granted or revoked while the activity is away.
		this.mIsMicrophoneAvailable = CommonKt.checkPermission(YandexBrowserMainActivity, "android.permission.RECORD_AUDIO");
		this.mExclusiveAudioInputAdapter = ExclusiveAudioInputAdapter;
		this.mAudioOutputHelper = AudioOutputHelper;
		this.mAudioOutputHelperListener = new AudioOutputHolder(this);
		// Initial sentry activation state; when true, spotting ignores the FORCE_SPOTTER_OFF
		// feature.
		this.mSentryActivated = Activator.isActive();
		Activator.addActivationListener(new ActivationListenerAdapter(this, 9));
		AliceActivityOrVoiceStateDispatcher.addObserver(this.mVoiceSearchStateObserver);
		this.mKeyboardShown = keyboardController.isKeyboardOpened();
		// The keyboard state both blocks a start and chooses between a background and an immediate
		// stop, so it is recorded before re-evaluating.
		keyboardController.addListener((BrowserKeyboardControllerListener) isOpened -> {
			this.mKeyboardShown = isOpened;
			updateSpottingState();
		});
		this.mActivityCallbackDispatcher.addListener(this);
		this.mSpotterSettings.addObserver(this.mSpotterStateObserver);
		// Seeds the model so that the first updateSpottingState does not treat the current model
		// as a change.
		this.mSpotterModel = this.mSpotterSettings.spotterModel();
		// Each optional dependency is subscribed only when present; when it is absent, its check
		// in updateSpottingState is skipped as well.
		Object value = this.mAliceCloudViewVisibilityController.value;
		if (value != null) {
			((AliceCloudViewVisibilityController) value).addVisibilityListener(new VisibilityListenerAdapter(this, 0));
		}
		Object value2 = this.mStandaloneCloudBridge.value;
		if (value2 != null) {
			((StandaloneCloudBridgeImpl) value2).observers.addObserver(this.mStandaloneCloudVisibilityListener);
		}
		this.mBooksLib = BooksLib;
		if (this.mBooksLib.isPresent()) {
			((BooksLibBridge) this.mBooksLib.get()).listeners.addObserver(this.mBookVocalizerPlayingStateListener);
		}
		this.mTabPageFacade = SearchAppTabPageFacade;
		if (iotFragmentVisibility.isPresent()) {
			((IotFragmentVisibilityImpl) iotFragmentVisibility.get()).visible.observe(YandexBrowserMainActivity, visible -> {
				this.mIotFragmentVisible = visible;
				updateSpottingState();
			});
		}
		Object value3 = voiceInputController.value;
		if (value3 != null) {
			SpeechkitVoiceInputController SpeechkitVoiceInputController = (SpeechkitVoiceInputController) value3;
			Function1 recognitionStateListener = new DispatchingFunction(this, 16);
			SpeechkitVoiceInputController.recognitionStateChangeListeners.add(recognitionStateListener);
		}
		this.mExecutorsProvider = ExecutorsProvider;
		this.mIOSdkController = IOSdkController;
	}

	@Override
	public final void onActivityDestroy() {
		// Removes the observers that onDeferredBrowserStart and the constructor registered on the
		// audio helpers, the settings, the voice state dispatcher and the books bridge.
		ExclusiveAudioInputHolder ExclusiveAudioInputHolder = this.mExclusiveAudioInputAdapterListener;
		ExclusiveAudioInputAdapter ExclusiveAudioInputAdapter = this.mExclusiveAudioInputAdapter;
		ExclusiveAudioInputAdapter.mObserverList.removeObserver(ExclusiveAudioInputHolder);
		AudioOutputHolder AudioOutputHolder = this.mAudioOutputHelperListener;
		AudioOutputHelper AudioOutputHelper = this.mAudioOutputHelper;
		AudioOutputHelper.mObserverList.removeObserver(AudioOutputHolder);
		SpotterStateHolder observer = this.mSpotterStateObserver;
		SearchAppSpotterSettings SearchAppSpotterSettings = this.mSpotterSettings;
		SearchAppSpotterSettings.removeObserver(observer);
		this.mAliceActivityOrVoiceStateDispatcher.removeObserver(this.mVoiceSearchStateObserver);
		Optional Optional = this.mStandaloneCloudBridge;
		// Undoes the constructor's registration on the standalone cloud bridge.
		Optional.ifPresent(bridge -> ((StandaloneCloudBridgeImpl) bridge).observers.removeObserver(this.mStandaloneCloudVisibilityListener));
		Optional Optional2 = this.mBooksLib;
		if (Optional2.isPresent()) {
			BooksLibBridge BooksLibBridge = (BooksLibBridge) Optional2.get();
			BookPlayingStateAdapter BookPlayingStateAdapter = this.mBookVocalizerPlayingStateListener;
			BooksLibBridge.listeners.removeObserver(BookPlayingStateAdapter);
		}
	}

	@Override
	public final void onActivityPause() {
		// Pausing stops at once even with the keyboard shown; isResumed would fail the start check
		// anyway.
		stopSpottingImmediately();
	}

	@Override
	public final void onActivityResume() {
		// Permission may have changed while paused, so it is read again before re-evaluating.
		this.mIsMicrophoneAvailable = CommonKt.checkPermission(this.mContext, "android.permission.RECORD_AUDIO");
		updateSpottingState();
	}

	@Override
	public final void onDeferredBrowserStart() {
		// One-time setup; later calls skip it and only refresh the permission and the state.
		if (!this.mInitialized) {
			Object obj = this.mIOSdkController.get();
			IOSdkController IOSdkController = (IOSdkController) obj;
			// The IOSdk launch is allowed only from this point.
			IOSdkController.isLaunchAllowed = true;
			IOSdkController.maybeLaunchIOSdk();
			PhraseSpotterProvider spotterProvider = this.mSpotterProvider;
			ChatInputSpotterListener ChatInputSpotterListener = new ChatInputSpotterListener(this, 1);
			// Replaces the EMPTY wrapper; updateSpottingState repeats the same construction on a
			// model change.
			this.mSpotter = new CallbackHolder(15, AliceLib.getInstance(spotterProvider.mApplication), ChatInputSpotterListener);
			ExclusiveAudioInputHolder ExclusiveAudioInputHolder = this.mExclusiveAudioInputAdapterListener;
			ExclusiveAudioInputAdapter ExclusiveAudioInputAdapter = this.mExclusiveAudioInputAdapter;
			ExclusiveAudioInputAdapter.mObserverList.addObserver(ExclusiveAudioInputHolder);
			AudioOutputHolder AudioOutputHolder = this.mAudioOutputHelperListener;
			AudioOutputHelper AudioOutputHelper = this.mAudioOutputHelper;
			AudioOutputHelper.mObserverList.addObserver(AudioOutputHolder);
			// Set after the audio observers are added, so the updateSpottingState below may start
			// spotting only once they are in place.
			this.mInitialized = true;
		}
		this.mIsMicrophoneAvailable = CommonKt.checkPermission(this.mContext, "android.permission.RECORD_AUDIO");
		updateSpottingState();
	}

	/**
	 * Synchronized on the controller, as is the pendingStart call in updateSpottingState, so these
	 * two calls do not interleave on mState.
	 */
	public final synchronized void stopSpottingImmediately() {
		this.mState.stop();
	}

	public final void updateSpottingState() {
		// On a model change, the old spotter is stopped through the state machine, leaving mState
		// stopped, before a new wrapper is built; before initialization only the remembered model
		// is updated.
		if (this.mSpotterSettings.spotterModel() != this.mSpotterModel) {
			this.mSpotterModel = this.mSpotterSettings.spotterModel();
			if (this.mInitialized) {
				stopSpottingImmediately();
				PhraseSpotterProvider spotterProvider = this.mSpotterProvider;
				ChatInputSpotterListener ChatInputSpotterListener = new ChatInputSpotterListener(this, 1);
				this.mSpotter = new CallbackHolder(15, AliceLib.getInstance(spotterProvider.mApplication), ChatInputSpotterListener);
			}
		}
		Optional Optional = this.mStandaloneCloudBridge;
		Optional Optional2 = this.mAliceCloudViewVisibilityController;
		// Without initialization or microphone permission, control falls through to the stop
		// branch below.
		if (this.mInitialized && this.mIsMicrophoneAvailable) {
			SearchAppSpotterSettings SearchAppSpotterSettings = this.mSpotterSettings;
			Feature forceSpotterOff;
			// Spotting starts only when nothing else holds the microphone, audio output or the user's attention.
			if (SearchAppSpotterSettings.mAppPreferencesManager.isDialogEnabled()
					&& SearchAppSpotterSettings.mUserPreferencesManager.isSpotterEnabledFast()
					&& this.mActivityCallbackDispatcher.isResumed()
					&& !this.mBrowserNeedsExclusiveAudioInput
					&& !this.mBrowserUsingAudioOutput
					&& !this.mKeyboardShown
					&& !this.mAliceActivityOrVoiceStateDispatcher.mOpened
					&& (this.mSentryActivated || !(forceSpotterOff = Features.FORCE_SPOTTER_OFF).isEnabled()
							|| !forceSpotterOff.getBooleanParam("on_tabs"))
					&& (!Optional2.isPresent()
							|| !((AliceCloudViewVisibilityController) Optional2.get()).delegate.isShown())
					&& (!Optional.isPresent()
							|| !((StandaloneCloudBridgeImpl) Optional.get()).shown)
					&& !this.mIsBookPlaying
					&& !this.mTabPageFacade.isNtpWithSuggestOpened()
					&& !this.mIsInImageSearch
					&& !this.mIotFragmentVisible
					&& !this.mIsVoiceSearchEnabled) {
				synchronized (this) {
					// Only the stopped and stop-requested states act on this, so repeated updates
					// while started or pending change nothing.
					this.mState.pendingStart();
				}
				return;
			}
		}
		// Example: spotting is started and the keyboard opens, so the condition above fails on
		// mKeyboardShown and the started state requests a background stop, moving to stop
		// requested. If the keyboard closes again first, pendingStart in stop requested cancels
		// any task and returns to started.
		if (this.mKeyboardShown) {
			this.mState.requestStopInBackground();
		} else {
			stopSpottingImmediately();
		}
	}
}
