/*
 * Routes tab events through registered operations that change a per-tab model, then notifies
 * observers, restarts data requests and updates the panel view. handleEvent looks up operations by
 * the event's exact class and keeps those whose initial state matches. It applies them with a
 * shared delegate that collects a change and a flag, then compares the model's virtual state and
 * active query before and after. A changed query cancels queued data-loaded events, schedules a
 * 1500 ms timeout event and reissues the request. A changed virtual state updates the view for the
 * active tab and replays a deferred data event. Delayed events run through a Handler keyed by
 * event class, and a list of queued classes lets callers cancel them and learn whether any were
 * pending.
 */
package com.yandex.browser.inside.controller;

import android.os.Handler;
import android.os.SystemClock;

import com.yandex.browser.assertionui.AssertionDialog;
import com.yandex.browser.base.lazy.LazyProvider;
import com.yandex.browser.base.utils.OneShotInvoker;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.PhoneFeature;
import com.yandex.browser.debugpanel.DebugUtils$$ExternalSyntheticLambda9;
import com.yandex.browser.flexntp.FlexNtpPreloaderSupplier;
import com.yandex.browser.inside.model.InsideData;
import com.yandex.browser.inside.net.InsideQueryFinishCallback;
import com.yandex.browser.inside.model.InsideModel;
import com.yandex.browser.inside.model.InsideModelStore;
import com.yandex.browser.inside.net.InsideQueryWebsiteRating;
import com.yandex.browser.inside.net.WebsiteStats;
import com.yandex.browser.inside.view.InsidePanelState;
import com.yandex.browser.inside.view.InsideView;
import com.yandex.browser.inside.model.WebsiteStatsTracker;
import com.yandex.browser.net.CookieHelperFactory;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.protect.icons.SecurityIcon$$ExternalSyntheticLambda0;
import com.yandex.browser.report.YandexBrowserReportManager;
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper;
import com.yandex.browser.report.reporter.InsideReporter;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.chatlist.UtilsKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.report.ReportManager;

import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.layouts.animation.CompositorAnimator;
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper;

import yads.InsideRequestManager;

public final class InsideController implements ActivityPauseResumeWithNative, ActivityDestroy, InsideEventDispatcher {

    public final InsideView mView;
    /**
     * Null when no tab is active; the ForActiveTab methods then drop their events, and handleEvent
     * touches the view only for the tab held here.
     */
    public ChromiumTab mActiveTab;
    public final InsideModelStore mInsideModelStore;
    public final InsideReporter mInsideReporter;
    /**
     * Maps each event class to an array of operations; its mTmp must be null, meaning registration
     * has finished, before any event is handled.
     */
    public final InsideOperationContainer mOperationContainer;
    public final ObserverList<InsideController$StateObserver> mStateObservers;
    /**
     * Scratch list reused by every handleEvent call, so its contents are valid only within one
     * pass.
     */
    public final ArrayList<InsideOperation> mMatchedOperations;
    /**
     * Reset before each pass; operations may set mTask to the change handed to observers and
     * mWasInvoked, which updateInsideView receives as wasModified.
     */
    public final OneShotInvoker mControllerDelegate;
    public final LazyProvider mCookieHelper;
    public final SwitchThemeController mSwitchThemeController;
    /**
     * Delayed-event scheduler: viewHolder holds this controller, callbacks the Handler that runs
     * the tasks, dialog the list of event classes still queued.
     */
    public final AssertionDialog mEventDelayer;

    public InsideController(
            final InsideView insideView,
            final InsideModelStore insideModelStore,
            final InsideReporter insideReporter,
            final InsideOperationContainer insideOperationContainer,
            final CookieHelperFactory cookieHelperFactory,
            final ActivityCallbackDispatcher activityCallbackDispatcher,
            final SwitchThemeController switchThemeController) {
        AssertionDialog eventDelayer = new AssertionDialog();
        eventDelayer.viewHolder = this;
        // The no-argument Handler binds to the looper of the constructing thread, so delayed
        // events run on that thread.
        eventDelayer.callbacks = new Handler();
        eventDelayer.dialog = new LinkedList<>();
        mEventDelayer = eventDelayer;
        mControllerDelegate = new OneShotInvoker('\0', 16);
        mStateObservers = new ObserverList<>();
        mMatchedOperations = new ArrayList<>(5);
        mView = insideView;
        mInsideModelStore = insideModelStore;
        mInsideReporter = insideReporter;
        mOperationContainer = insideOperationContainer;
        // Lazy, so onActivityDestroy can skip destroying a cookie helper that was never created.
        mCookieHelper = LazyProvider.lazy(new FlexNtpPreloaderSupplier(cookieHelperFactory, 7));
        mSwitchThemeController = switchThemeController;
        activityCallbackDispatcher.addListener(this);
        mSwitchThemeController.addOnThemeUpdateListener(new SecurityIcon$$ExternalSyntheticLambda0(this, 2));
    }

    /**
     * Null when no tab is active; otherwise the store's model for the active tab.
     */
    public final InsideModel getCurrentModel() {
        ChromiumTab tab = mActiveTab;
        if (tab == null) {
            return null;
        }
        return mInsideModelStore.retrieveModel(tab);
    }

    @Override
    public final void handleEventForActiveTab(final InsideEvent event) {
        final ChromiumTab tab = mActiveTab;
        if (tab != null) {
            handleEvent(tab, event);
        }
    }

    @Override
    public final void handleEventDelayedForActiveTab(final InsideAction action, int delay) {
        final ChromiumTab tab = mActiveTab;
        if (tab != null) {
            handleEventDelayed(tab, action, delay);
        }
    }

    @Override
    public final void handleEvent(final ChromiumTab tab, final InsideEvent event) {
        final Class<? extends InsideEvent> eventClass = event.getClass();
        UtilsKt.assertTrue("Operations registration is in progress", mOperationContainer.mTmp == null);
        // Lookup uses the exact runtime class as key, so an event subclass does not reach
        // operations registered for its parent class.
        InsideOperation[] applicableOperations = (InsideOperation[]) mOperationContainer.mHandlers.get(eventClass);
        // With no operations for this class the model is not even retrieved, so no observer, query
        // or view work happens.
        if (applicableOperations == null || applicableOperations.length == 0) {
            return;
        }

        InsideModel insideModel = mInsideModelStore.retrieveModel(tab);
        mMatchedOperations.clear();
        // Every match is decided against the unmodified model before any apply runs, so one
        // operation's changes cannot enable or disable another for the same event.
        for (InsideOperation insideOperation : applicableOperations) {
            // проверяем применимость операции
            if (insideOperation.matchInitialState(insideModel, event)) {
                mMatchedOperations.add(insideOperation);
            }
        }

        // Snapshots compared after apply to detect a new query and a virtual-state transition.
        String initialVirtualState = insideModel.mVirtualState;
        InsideQueryWebsiteRating initialInsideQuery = insideModel.mActiveQuery;
        // Defaults of flag true and no change stand unless an operation overrides them.
        mControllerDelegate.mWasInvoked = true;
        mControllerDelegate.mTask = null;

        for (InsideOperation insideOperation : mMatchedOperations) {
            insideOperation.apply(insideModel, event, mControllerDelegate);
        }

        // Observers are notified on every pass that had registered operations, even when none
        // matched, in which case they receive null because mTask is still null.
        handleObservers((InsideModelChange) mControllerDelegate.mTask, tab);

        InsideQueryWebsiteRating currentInsideQuery = insideModel.mActiveQuery;
        // Objects.equals accepts null on either side: query A to null counts as a change and only
        // cancels, while null to B or A to B also starts B.
        final boolean insideQueryChanged = !Objects.equals(currentInsideQuery, initialInsideQuery);
        if (insideQueryChanged) {
            // Timeout events scheduled for the previous query must not fire against the new one.
            cancelDelayedEventsIfNeeded(InsideEvent$InsideDataLoaded.class);
        }

        if (currentInsideQuery != null && insideQueryChanged) {
            final InsideQueryFinishCallback finishCallback = currentInsideQuery.mFinishCallback;
            // If not cancelled first, an InsideDataLoaded with no data and status 408 is handled
            // 1500 ms of uptime from now.
            handleEventDelayed(tab, new InsideEvent$InsideDataLoaded(null, HttpURLConnection.HTTP_CLIENT_TIMEOUT), 1500);
            // оборачиваем колбэк завершения запроса
            currentInsideQuery.mFinishCallback = new InsideQueryFinishCallback(this, currentInsideQuery, finishCallback, tab);

            InsideModel insideModel1 = mInsideModelStore.retrieveModel(tab);
            InsideQueryWebsiteRating ratingQuery = insideModel1.mActiveQuery;
            if (ratingQuery != null) {
                // очищаем очередь запросов и отменяем выполняемый запрос
                InsideRequestManager requestManager = insideModel1.mRequestManager;
                // Queued requests are dropped and the running one cancelled, so only the new query
                // is sent.
                ArrayDeque requestQueue = (ArrayDeque) requestManager.requestQueue;
                requestQueue.clear();
                requestManager.cancelActiveRequest();
                requestQueue.isEmpty();
                WebsiteStatsTracker statsSource = (WebsiteStatsTracker) requestManager.statsSource;
                PhoneFeature feature = Features.RATING_FOR_ECOM;
                // When either RATING_FOR_ECOM parameter, LastVisit or SendShowRatingCount, is on
                // and the query has a url, the tracker's stats object is attached before sending.
                if ((ConfigCore.getParam_gJ3kvFI(feature, "LastVisit", false)
                        || ConfigCore.getParam_gJ3kvFI(feature, "SendShowRatingCount", false))
                        && ratingQuery.url != null) {
                    ratingQuery.websiteStats = (WebsiteStats) statsSource.tabStatesFactory;
                }
                requestManager.requestInsideDataImpl(ratingQuery);
            }
        }

        // Background tabs keep their model changes but do not touch the shared view.
        if (mActiveTab == tab) {
            // The pre-apply state is passed, so the view changes physical state only on a
            // transition.
            updateInsideView(initialVirtualState, insideModel, mControllerDelegate.mWasInvoked);
        }

        String currentVirtualState = insideModel.mVirtualState;
        if (!initialVirtualState.equals(currentVirtualState)) {
            InsideEvent pendingEvent = insideModel.mPendingDataEvent;
            // A stored data event is replayed once the state moves, unless it is the very event
            // being handled; delay 0 posts it, so it runs after this call returns instead of
            // recursing.
            if (pendingEvent != null && event != pendingEvent) {
                insideModel.mPendingDataEvent = null;
                handleEventDelayed(tab, pendingEvent, 0);
            }
        }
    }

    /**
     * Refreshes teaser data on every call, then, only when the virtual state differs from
     * currentVirtualState, maps it to a panel state and moves the view there.
     */
    public final void updateInsideView(String currentVirtualState, InsideModel insideModel, boolean wasModified) {
        InsideData insideData = insideModel.mInsideData;
        if (insideData != null) {
            mView.setTeaserData(insideData);
        }

        if (insideModel.mVirtualState.equals(currentVirtualState)) {
            return;
        }

        String virtualState = insideModel.mVirtualState;
        InsideData viewData = mView.mInsideData;
        // NONE is kept when the view has no data or its mapping lacks the state.
        InsidePanelState state = InsidePanelState.NONE;
        if (viewData == null) {
            if (!"N".equals(virtualState)) {
                "N-force".equals(virtualState);
            }
        } else {
            // Example: with a mapping from "X" to S, virtual state "X" yields S, while an unmapped
            // "Y" leaves NONE.
            InsidePanelState mappedState = (InsidePanelState) viewData.mModelStateMappings.get(virtualState);
            if (mappedState != null) {
                state = mappedState;
            }
        }

        CompositorAnimator animator = mView.mAnimator;
        if (animator != null) {
            // During an animation, a pass with wasModified false restarts the transition even
            // toward the same target, while true restarts only when the target differs; without an
            // animator the change happens only if the settled state differs.
            if (!wasModified || mView.mTargetState != state) {
                animator.cancel();
                mView.changePhysicalStateImpl(state, wasModified, 2);
            }
        } else if (mView.mState != state) {
            mView.changePhysicalStateImpl(state, wasModified, 2);
        }
    }

    /**
     * Records the event class as pending, then posts a task carrying the delayer, tab and event.
     */
    public final void handleEventDelayed(ChromiumTab tab, InsideEvent event, int delay) {
        ((InsideController) mEventDelayer.viewHolder).mInsideModelStore.retrieveModel(tab);
        ((LinkedList) mEventDelayer.dialog).add(event.getClass());
        DebugUtils$$ExternalSyntheticLambda9 task = new DebugUtils$$ExternalSyntheticLambda9(mEventDelayer, tab,
                event, 20);
        Handler handler = (Handler) mEventDelayer.callbacks;
        // A zero delay is posted without a token, so removeCallbacksAndMessages by class cannot
        // withdraw it from the handler; cancelling only clears its pending-list entry.
        if (delay == 0) {
            handler.post(task);
            return;
        }
        // класс события служит токеном для отмены отложенной обработки
        handler.postAtTime(task, event.getClass(), SystemClock.uptimeMillis() + delay);
    }

    @Override
    public final boolean cancelDelayedEventsIfNeeded(Class insideEventClass) {
        ((Handler) mEventDelayer.callbacks).removeCallbacksAndMessages(insideEventClass);
        LinkedList pendingEvents = (LinkedList) mEventDelayer.dialog;
        boolean contains = pendingEvents.contains(insideEventClass);
        // LinkedList.remove(Object) drops only the first match, hence the loop; [A, B, A] becomes
        // [B] and true is returned.
        while (pendingEvents.contains(insideEventClass)) {
            pendingEvents.remove(insideEventClass);
        }
        return contains;
    }

    /**
     * Logs only for the active tab and only when its model has loaded data; req_id is that data's
     * responseId and timestamp is wall-clock milliseconds.
     */
    public final void logOnInsideClientDisappear(ChromiumTab tab, String reason) {
        if (mActiveTab == null || tab != mActiveTab) {
            return;
        }
        InsideModel insideModel = getCurrentModel();
        if (insideModel == null) {
            return;
        }
        InsideData insideData = insideModel.mInsideData;
        if (insideData == null) {
            return;
        }
        String id = insideData.responseId;
        String state = insideModel.mVirtualState;
        ChromiumTab activeTab = mActiveTab;
        HashMap map = new HashMap<>();
        map.put("method", reason);
        map.put("state", state);
        map.put("tid", activeTab.getTabIdForReporting());
        map.put("req_id", id);
        map.put("timestamp", String.valueOf(System.currentTimeMillis()));
        ExperimentsWrapper experimentsWrapper = YandexBrowserReportManager.sExperimentsWrapper;
        ReportManager.getReporter("main").logEvent("inside client disappear", map);
    }

    @Override
    public final void onActivityDestroy() {
        // Checking isCreated avoids constructing a helper just to destroy it.
        if (mCookieHelper.isCreated()) {
            ((CookieHelper) mCookieHelper.get()).destroy();
        }
        // Logs disappearance first; the following lines then drop every handler task, since a null
        // token matches all, and clear the pending-class list.
        logOnInsideClientDisappear(mActiveTab, "browser closed");
        ((Handler) mEventDelayer.callbacks).removeCallbacksAndMessages(null);
        ((LinkedList) mEventDelayer.dialog).clear();
    }

    /**
     * Called once per handleEvent pass with the change the operations left in the delegate,
     * possibly null.
     */
    public final void handleObservers(InsideModelChange model, ChromiumTab tab) {
        for (InsideController$StateObserver stateObserver : mStateObservers) {
            stateObserver.onModelChange(model, tab);
        }
    }

    @Override
    public final void onActivityPauseWithNative() {
        // Pause reports the same "browser closed" reason as destroy, subject to the same
        // active-tab and loaded-data checks.
        logOnInsideClientDisappear(mActiveTab, "browser closed");
    }

    @Override
    public final void onActivityResumeWithNative() {

    }
}
