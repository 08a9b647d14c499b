/*
 * Runs phone voice search around a lazily obtained SpeechController. Opening starts the speech
 * recording routine only when none is running and no standby dialog is shown. It shows a standby
 * dialog, hands over the result handler and finish callback, and requests RECORD_AUDIO. Opening
 * then marks recording, notifies the state dispatcher and subscribes a menu observer. Dismissing
 * stops recording, clears the dispatcher's open flags, notifies its observers and unsubscribes the
 * menu observer. The activity-pause callback dismisses an active session unless a permission
 * request is in progress.
 */
package com.yandex.browser.sentry.panels;


import com.yandex.browser.tabs.books.ActivationListenerAdapter;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.ActivationResultController;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.menu.MenuControllerEvents;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher$Observer;
import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.menu.widget.PowerSavingModeWidget$1;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.speech.BaseVoiceSearchController;
import com.yandex.browser.speech.SpeechController;
import com.yandex.browser.speech.SpeechControllerDelegate;
import com.yandex.browser.speech.StandbyDialog;
import com.yandex.browser.speech.api.SpeechApi;
import com.yandex.browser.speech.api.internal.SpeechApiLanguageResolver;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchlib.InstallManager;

public final class PhoneVoiceSearchController implements BaseVoiceSearchController,
        ActivityPauseResumeWithNative {
    public final ActivationResultController mResultController;
    /**
     * Starts as a PhoneVoiceSearchResultHandler and is replaced by the two-argument
     * openVoiceSearch. It is passed to the speech controller only when a new recording routine
     * starts.
     */
    public SpeechControllerDelegate mResultHandler;
    public final AliceActivityOrVoiceStateDispatcher mStateDispatcher;
    public final Lazy mSpeechController;
    public final PowerSavingModeWidget$1 mMenuObserver;
    public final MenuControllerEvents mMenuControllerEvents;
    /**
     * True from openVoiceSearch until dismissVoiceSearch. The pause handler reads it to decide
     * whether a session must be dismissed.
     */
    public boolean mIsRecording;

    public PhoneVoiceSearchController(
            final ActivationResultController resultController,
            final Lazy speechController,
            final AliceActivityOrVoiceStateDispatcher stateDispatcher,
            final Activator activity,
            final MenuControllerEvents menuController,
            final ActivityCallbackDispatcher activityResumeDispatcher) {
        mResultController = resultController;
        mSpeechController = speechController;
        mStateDispatcher = stateDispatcher;
        mMenuControllerEvents = menuController;
        activity.addActivationListener(new ActivationListenerAdapter(this, 7));
        // Created once but subscribed only while a session is open: added in openVoiceSearch and
        // removed in dismissVoiceSearch.
        mMenuObserver = new PowerSavingModeWidget$1(this, 3);
        activityResumeDispatcher.addListener(this);
        mResultHandler = new PhoneVoiceSearchResultHandler(this);
    }

    @Override
    public final void cancelVoiceSearch() {
        // Only notifies the dispatcher. It does not stop recording, reset mIsRecording or
        // unsubscribe the menu observer, unlike dismissVoiceSearch.
        mStateDispatcher.notifyDismissedAfterCancel();
        mStateDispatcher.notifyResultProcessed(true);
    }

    @Override
    public final void dismissVoiceSearch() {
        final SpeechController speechController = (SpeechController) mSpeechController.get();
        speechController.stopRecording();
        final AliceActivityOrVoiceStateDispatcher aliceActivityOrVoiceStateDispatcher =
                mStateDispatcher;
        // The open flags are cleared before observers are notified, so each observer sees the
        // closed state.
        aliceActivityOrVoiceStateDispatcher.mOpened = false;
        aliceActivityOrVoiceStateDispatcher.mInitiallyOpenForVoiceSearch = false;
        final Iterator iterator = aliceActivityOrVoiceStateDispatcher.mObservers.iterator();
        while (iterator.hasNext()) {
            final AliceActivityOrVoiceStateDispatcher$Observer observer =
                    (AliceActivityOrVoiceStateDispatcher$Observer) ((ObserverList$ObserverListIterator)
                            iterator).next();
            observer.onDismissAfterSuccess();
        }
        mIsRecording = false;
        mMenuControllerEvents.mObservers.removeObserver(mMenuObserver);
    }

    @Override
    public final void onActivityPauseWithNative() {
        // Nothing happens on pause when no session is open.
        if (mIsRecording) {
            // A pause while the speech controller is requesting permissions keeps the session
            // alive, so a permission prompt does not end the search it was asked for.
            if (((SpeechController) mSpeechController.get()).mIsRequestingPermissions) {
                return;
            }
            dismissVoiceSearch();
        }
    }

    @Override
    public final void onActivityResumeWithNative() {
    }

    @Override
    public final void openVoiceSearch(final int i) {
        final SpeechController speechController = (SpeechController) mSpeechController.get();
        final SpeechControllerDelegate mResultHandler = this.mResultHandler;
        final PhoneVoiceSearchController$RecognitionFinishedRunnable onRecognitionFinished =
                new PhoneVoiceSearchController$RecognitionFinishedRunnable(this);
        final SpeechApi mSpeechApi = speechController.mSpeechApi;
        // Guard against starting a second routine. If one is already running or a standby dialog
        // exists, only the state updates from mIsRecording onward run, and the current
        // mResultHandler is not handed to the controller.
        if (!mSpeechApi.mRecordingRoutineRunning && ((StandbyDialog)
                speechController.mSpeechViewController.mSplashLauncher) == null) {
            final InstallManager mSpeechViewController = speechController.mSpeechViewController;
            final StandbyDialog standbyDialog = new StandbyDialog(
                    (YandexBrowserMainActivity) mSpeechViewController.mAppContext,
                    (PhoneVoiceSearchController) mSpeechViewController.mClidManager);
            mSpeechViewController.mSplashLauncher = standbyDialog;
            standbyDialog.show();
            // The delegate and finish runnable are installed before the routine is flagged and
            // initialized, so callbacks raised from then on reach this session.
            speechController.mSpeechControllerDelegate = mResultHandler;
            speechController.mRecognitionFinishedRunnable = onRecognitionFinished;
            mSpeechApi.mSpeechApiClient = speechController.mSpeechApiClient;
            mSpeechApi.mRecordingRoutineRunning = true;
            // Both flags are set before initialize runs.
            mSpeechApi.mCallbacksMustStartRecording = true;
            mSpeechApi.mInitializer.initialize();
            final SpeechApiLanguageResolver mLanguageResolver = mSpeechApi.mLanguageResolver;
            mLanguageResolver.mRequestLanguagesTask.ensureFinished();
            mLanguageResolver.mRequestLanguagesTask.ensureFinished();
            // If the language request has completed, recording need not wait for languages.
            // Otherwise the wait flag is set and a timeout runnable is posted on the speech API's
            // handler for 1000 ms later.
            if (mLanguageResolver.mRequestLanguagesTaskCompleted) {
                mSpeechApi.mShouldWaitForLanguages = false;
            } else {
                mSpeechApi.mShouldWaitForLanguages = true;
                final PhoneVoiceSearchController$LanguagesTimeoutRunnable languagesTimeout =
                        new PhoneVoiceSearchController$LanguagesTimeoutRunnable(mSpeechApi);
                mSpeechApi.mHandler.postDelayed(languagesTimeout, 1000L);
            }
            final PermissionResolver mPermissionResolver = mSpeechApi.mPermissionResolver;
            final OneShotInvoker oneShotInvoker = new OneShotInvoker(mSpeechApi, 20);
            final String[] permissions = {"android.permission.RECORD_AUDIO"};
            // The permission result goes to the OneShotInvoker built around mSpeechApi.
            mPermissionResolver.requestPermissions(oneShotInvoker, (List) Arrays.asList(permissions));
        }
        // Runs whether or not the guard above started a new routine.
        mIsRecording = true;
        mStateDispatcher.notifyOpened(true);
        mMenuControllerEvents.addObserver(mMenuObserver);
    }

    @Override
    public final void openVoiceSearch(final int i, final WebViewLambda5 resultHandler) {
        // The handler is stored in the field, so it stays in effect for later one-argument
        // openVoiceSearch calls too.
        mResultHandler = resultHandler;
        openVoiceSearch(i);
    }
}
