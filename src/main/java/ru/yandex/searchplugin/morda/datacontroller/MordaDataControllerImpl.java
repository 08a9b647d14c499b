/*
 * Connects callers to the morda update dispatcher. It keeps active and passive update listeners
 * and publishes whether any active listener exists through LiveData. It forwards update, cache and
 * pause/resume requests to the dispatcher. Most dispatcher work is posted to the worker handler
 * held in mUpdateDispatcherExecutor, while getCachedData, clearAllCardsCache and
 * onInputParamsChangedEvent reach the dispatcher directly on the calling thread. Pause and resume
 * are guarded by mIsResumed, so a repeated call does nothing; each also calls the delegate and
 * sends a message to the image dispatcher for "morda_image_group".
 */
package ru.yandex.searchplugin.morda.datacontroller;

import android.os.Handler;
import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.alicekit.core.utils.SafeHandler;
import com.yandex.android.common.logger.Log;
import com.yandex.alicekit.core.utils.LooperHandler;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$ProviderImpl;
import com.yandex.images.ImageManagerImpl;

import java.util.List;

import org.chromium.base.CommandLine;

import ru.rustore.sdk.pushclient.handler.PushHandler;
import ru.yandex.json.Palette;
import ru.yandex.searchplugin.images.MordaImageEngineImpl;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.v2.MordaUpdateDispatcherState;
import ru.yandex.searchplugin.morda.storage.MordaStorageOnPreferences;
import ru.yandex.searchplugin.portal.api2.DivBender;
import ru.yandex.searchplugin.portal.api2.DivNtp;
import ru.yandex.searchplugin.portal.api2.DivServices;
import ru.yandex.searchplugin.utils.MordaHandlers;
import ru.yandex.videoplayer.multiplatform.utils.Signal;

import ru.yandex.searchplugin.portal.api2.WelcomeTab;

/**
 * Holds no update data itself; cached data is always read from the dispatcher's state when asked
 * for.
 */
public final class MordaDataControllerImpl implements MordaDataController {
    /**
     * Only this list decides mUpdateListenerState; an empty list means NO_LISTENERS.
     */
    public final ObserverList mListeners = new ObserverList();
    /**
     * Passive listeners never change mUpdateListenerState; removeListener also drops them from
     * here.
     */
    public final ObserverList mPassiveListeners = new ObserverList();
    /**
     * Pairs the worker handler with the provider of the dispatcher, as set up
     * in the constructor.
     */
    public final MordaUpdateDispatcherExecutor mUpdateDispatcherExecutor;
    public final Yatagan$FeedSdkComponent$ProviderImpl mImageManager;
    public final MordaDataController$Delegate mDelegate;
    /**
     * onUpdateState hands every MordaUpdateState to this visitor through accept.
     */
    public final PushHandler mVisitor = new PushHandler(this, 23);
    /**
     * Written with postValue, so the new value reaches getValue only after the main thread runs
     * the post; until the first post lands, getValue returns null.
     */
    public final MutableLiveData mUpdateListenerState = new MutableLiveData();
    /**
     * Starts as FALSE and is never written in this class; callers get the same instance from
     * isOutdated.
     */
    public final MutableLiveData mOutdatedLiveData = new MutableLiveData(Boolean.FALSE);
    /**
     * Volatile so that isResumed on another thread sees the latest write from pauseAutoUpdate or
     * resumeAutoUpdate.
     */
    public volatile boolean mIsResumed = false;

    public MordaDataControllerImpl(
            MordaDataController$Delegate mordaDataControllerDelegate,
            MordaHandlers mordaHandlers,
            Yatagan$FeedSdkComponent$ProviderImpl imageManagerProvider,
            Yatagan$FeedSdkComponent$DoubleCheck updateDispatcherProvider) {
        this.mDelegate = mordaDataControllerDelegate;
        this.mImageManager = imageManagerProvider;
        MordaUpdateDispatcherExecutor updateDispatcherExecutor = new MordaUpdateDispatcherExecutor();
        // The worker handler must be a LooperHandler, or this cast throws during construction.
        updateDispatcherExecutor.workerHandler = (LooperHandler) mordaHandlers.workerHandler;
        updateDispatcherExecutor.dispatcherProvider = updateDispatcherProvider;
        this.mUpdateDispatcherExecutor = updateDispatcherExecutor;
        // Posted rather than set, so the first addListener compares against null and always posts
        // HAS_LISTENERS.
        this.mUpdateListenerState.postValue(MordaDataController$UpdateListenerState.NO_LISTENERS);
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final void addListener(MordaUpdateListener mordaUpdateListener) {
        MordaDataController$UpdateListenerState updateListenerState;
        ObserverList observerList = this.mListeners;
        observerList.addObserver(mordaUpdateListener);
        // The state is worked out from the list after the change rather than assumed from the
        // call.
        if (observerList.isEmpty()) {
            updateListenerState = MordaDataController$UpdateListenerState.NO_LISTENERS;
        } else {
            updateListenerState = MordaDataController$UpdateListenerState.HAS_LISTENERS;
        }
        // With one listener already added, the value is HAS_LISTENERS and a second add posts
        // nothing. Because postValue is delayed, two quick calls can both see the old value and
        // post the same state twice.
        if (updateListenerState != this.mUpdateListenerState.getValue()) {
            this.mUpdateListenerState.postValue(updateListenerState);
        }
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final void addPassiveListener(MordaUpdateListener mordaUpdateListener) {
        this.mPassiveListeners.addObserver(mordaUpdateListener);
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final void allowImageLoading() {
        // Expects the provider to return a MordaImageEngineImpl whose provider yields an
        // ImageManagerImpl; any other type fails the casts.
        Handler imageHandler = ((ImageManagerImpl) ((MordaImageEngineImpl) this.mImageManager.get()).mImageManagerProvider.get()).mImageDispatcher.handler;
        // Message 5 lets the morda image group load again
        imageHandler.sendMessage(imageHandler.obtainMessage(5, "morda_image_group"));
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final void clearAllCardsCache(String cardUrl) {
        MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl = (MordaUpdateDispatcherImpl) ((Yatagan$FeedSdkComponent$DoubleCheck) this.mUpdateDispatcherExecutor.dispatcherProvider).get();
        // Runs on the caller's thread and hands the cache-removal task for cardUrl to the
        // dispatcher's own post under REMOVE_FROM_CACHE_TOKEN.
        mordaUpdateDispatcherImpl.post(new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda3(mordaUpdateDispatcherImpl, cardUrl, 0), "REMOVE_FROM_CACHE_TOKEN");
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final void forceUpdate(MordaUpdateCause mordaUpdateCause) {
        // The dispatcher is fetched and called inside the worker task, so forceUpdate runs on the
        // worker looper and not on the caller's thread.
        MordaUpdateDispatcherExecutor updateDispatcherExecutor = this.mUpdateDispatcherExecutor;
        ((LooperHandler) updateDispatcherExecutor.workerHandler).post(() -> {
            ((MordaUpdateDispatcherImpl) ((Yatagan$FeedSdkComponent$DoubleCheck) updateDispatcherExecutor.dispatcherProvider).get()).forceUpdate(mordaUpdateCause);
        });
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final MordaDataResult getCachedData() {
        // No posting here: the dispatcher's state fields are read on the calling thread as they
        // stand at this moment.
        MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl = (MordaUpdateDispatcherImpl) ((Yatagan$FeedSdkComponent$DoubleCheck) this.mUpdateDispatcherExecutor.dispatcherProvider).get();
        MordaUpdateDispatcherState state = mordaUpdateDispatcherImpl.mState;
        // Card data comes through receiveAndFilterMordaWrappers, not straight from a state field.
        List cardWrappers = mordaUpdateDispatcherImpl.receiveAndFilterMordaWrappers();
        List layoutElements = mordaUpdateDispatcherImpl.mState.mCachedLayoutElements;
        List serverExperiments = state.mServerExperiments;
        List popupPromoItems = state.mCachedPopupPromoItems;
        DivServices divServices = state.mDivServices;
        String msid = state.mMsid;
        WelcomeTab welcomeTab = state.mWelcomeTab;
        DivBender divBender = state.mDivBender;
        List divTooltipTriggers = state.mCachedDivTooltipTriggers;
        Signal divProfile = state.mDivProfile;
        Palette palette = state.mPalette;
        DivNtp divNtp = state.mDivNtp;
        String inputGiftUrl = state.mInputGiftUrl;
        boolean updateFinished = state.mMordaUpdateFinished;
        if (Log.isEnabled()) {
            cardWrappers.size();
            layoutElements.size();
        }
        // Packs the values read above into a MordaDataResultSync; layout elements and server
        // experiments are read but not put into the result.
        return new MordaDataResultSync(cardWrappers, popupPromoItems, divServices, updateFinished, msid, welcomeTab, divBender, divTooltipTriggers, divProfile, palette, divNtp, inputGiftUrl);
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final LiveData getUpdateState() {
        return this.mUpdateListenerState;
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final MutableLiveData isOutdated() {
        return this.mOutdatedLiveData;
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final boolean isResumed() {
        return this.mIsResumed;
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final void onInputParamsChangedEvent(String params) {
        MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl = (MordaUpdateDispatcherImpl) ((Yatagan$FeedSdkComponent$DoubleCheck) this.mUpdateDispatcherExecutor.dispatcherProvider).get();
        // With this command-line switch set, the event is ignored and no update is scheduled.
        if (!CommandLine.sInstance.hasSwitch("disable-ttl-ttv-morda-cards-update")) {
            // Together with the delayed post below, this debounces the event. For events at t=0
            // and t=1000 ms, the first task is cancelled and a single task runs at 2500 ms.
            mordaUpdateDispatcherImpl.cancel("INPUT_PARAMS_CHANGED_TOKEN");
            // Marks a pending task so that pauseAutoUpdate can turn it into a forced update on
            // resume.
            mordaUpdateDispatcherImpl.mIsInputParamsChangedEventHandlingScheduled = true;
            MordaUpdateDispatcherImpl$$ExternalSyntheticLambda3 inputParamsTask = new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda3(mordaUpdateDispatcherImpl, params, 1);
            // The time is based on uptimeMillis because postAtTime measures against that clock.
            long j = SystemClock.uptimeMillis() + 1500L;
            SafeHandler safeHandler = (SafeHandler) mordaUpdateDispatcherImpl.mUpdateHandler.state;
            ((Handler) safeHandler.strategy).postAtTime(inputParamsTask, "INPUT_PARAMS_CHANGED_TOKEN", j);
        }
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final void onUpdateState(MordaUpdateState mordaUpdateState) {
        mordaUpdateState.accept(this.mVisitor);
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final void pauseAutoUpdate() {
        // Does nothing if already paused.
        if (this.mIsResumed) {
            MordaUpdateDispatcherExecutor updateDispatcherExecutor = this.mUpdateDispatcherExecutor;
            ((LooperHandler) updateDispatcherExecutor.workerHandler).post(() -> {
                MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl = (MordaUpdateDispatcherImpl) ((Yatagan$FeedSdkComponent$DoubleCheck) updateDispatcherExecutor.dispatcherProvider).get();
                mordaUpdateDispatcherImpl.mIsPaused = true;
                if (mordaUpdateDispatcherImpl.mIsInputParamsChangedEventHandlingScheduled) {
                    mordaUpdateDispatcherImpl.mIsInputParamsChangedEventHandlingScheduled = false;
                    // The pending input params update is dropped, so force an update on resume
                    ((MordaStorageOnPreferences) mordaUpdateDispatcherImpl.mMordaPreferences.get()).mPreferences.edit().putBoolean("FORCE_UPDATE_REQUIRED_KEY", true).apply();
                }
                // Drops queued work for each token in TOKENS from the dispatcher's update handler.
                for (Object obj : MordaUpdateDispatcherImpl.TOKENS) {
                    ((SafeHandler) mordaUpdateDispatcherImpl.mUpdateHandler.state).removeCallbacksAndMessages(obj);
                }
                // A dispatcher that has not been restored is restarted by resumeAutoUpdate instead
                // of scheduling updates.
                if (!mordaUpdateDispatcherImpl.mIsRestored) {
                    mordaUpdateDispatcherImpl.mShouldRestartOnResume = true;
                }
            });
            this.mDelegate.onPause();
            Handler imageHandler = ((ImageManagerImpl) ((MordaImageEngineImpl) this.mImageManager.get()).mImageManagerProvider.get()).mImageDispatcher.handler;
            // Message 4 holds back loading for the morda image group
            imageHandler.sendMessage(imageHandler.obtainMessage(4, "morda_image_group"));
            // Cleared on the calling thread right after the worker task is posted, not after it
            // runs.
            this.mIsResumed = false;
        }
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final void removeListener(MordaUpdateListener mordaUpdateListener) {
        MordaDataController$UpdateListenerState updateListenerState;
        ObserverList observerList = this.mListeners;
        observerList.removeObserver(mordaUpdateListener);
        // One call removes the listener from both lists, whichever way it was added.
        this.mPassiveListeners.removeObserver(mordaUpdateListener);
        if (observerList.isEmpty()) {
            updateListenerState = MordaDataController$UpdateListenerState.NO_LISTENERS;
        } else {
            updateListenerState = MordaDataController$UpdateListenerState.HAS_LISTENERS;
        }
        if (updateListenerState != this.mUpdateListenerState.getValue()) {
            this.mUpdateListenerState.postValue(updateListenerState);
        }
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final void resumeAutoUpdate() {
        // Does nothing if already resumed. Unlike pause, the delegate is called before the worker
        // task is posted.
        if (!this.mIsResumed) {
            this.mDelegate.onResume();
            MordaUpdateDispatcherExecutor updateDispatcherExecutor = this.mUpdateDispatcherExecutor;
            ((LooperHandler) updateDispatcherExecutor.workerHandler).post(() -> {
                MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl = (MordaUpdateDispatcherImpl) ((Yatagan$FeedSdkComponent$DoubleCheck) updateDispatcherExecutor.dispatcherProvider).get();
                mordaUpdateDispatcherImpl.mIsPaused = false;
                // The restart path returns early, so auto-update scheduling, the ttview clean and
                // the forced-update check are skipped on this resume.
                if (mordaUpdateDispatcherImpl.mShouldRestartOnResume) {
                    mordaUpdateDispatcherImpl.mShouldRestartOnResume = false;
                    mordaUpdateDispatcherImpl.post(new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda0(mordaUpdateDispatcherImpl, 0), "RESTORE_TOKEN");
                    return;
                }
                mordaUpdateDispatcherImpl.scheduleAutoUpdate();
                mordaUpdateDispatcherImpl.scheduleTtviewClean();
                MordaStorageOnPreferences mordaStorageOnPreferences = (MordaStorageOnPreferences) mordaUpdateDispatcherImpl.mMordaPreferences.get();
                // Reads the flag written by pauseAutoUpdate when a pending input-params update was
                // dropped.
                if (mordaStorageOnPreferences.mPreferences.getBoolean("FORCE_UPDATE_REQUIRED_KEY", false)) {
                    // Uses a "startup" cause, passed through useExternalRequestIfNeeded with TRUE
                    // before forcing the update.
                    mordaUpdateDispatcherImpl.forceUpdate(mordaUpdateDispatcherImpl.useExternalRequestIfNeeded(new MordaUpdateCause("startup", "update request at pause time", null, null), Boolean.TRUE));
                }
            });
            Handler imageHandler = ((ImageManagerImpl) ((MordaImageEngineImpl) this.mImageManager.get()).mImageManagerProvider.get()).mImageDispatcher.handler;
            // Sends the same message as allowImageLoading.
            imageHandler.sendMessage(imageHandler.obtainMessage(5, "morda_image_group"));
            this.mIsResumed = true;
        }
    }

    @Override // ru.yandex.searchplugin.morda.datacontroller.MordaDataController
    public final void updateOutdated(MordaUpdateCause mordaUpdateCause) {
        MordaUpdateDispatcherExecutor updateDispatcherExecutor = this.mUpdateDispatcherExecutor;
        ((LooperHandler) updateDispatcherExecutor.workerHandler).post(() -> {
            MordaUpdateDispatcherImpl mordaUpdateDispatcherImpl = (MordaUpdateDispatcherImpl) ((Yatagan$FeedSdkComponent$DoubleCheck) updateDispatcherExecutor.dispatcherProvider).get();
            mordaUpdateDispatcherImpl.post(new MordaUpdateDispatcherImpl$$ExternalSyntheticLambda1(mordaUpdateDispatcherImpl, mordaUpdateCause, 1), "UPDATE_TOKEN");
        });
    }
}
