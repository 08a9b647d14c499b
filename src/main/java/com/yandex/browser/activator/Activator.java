/*
 * Runs browser activation, in-place update and deactivation requests one at a time, and tells
 * registered listeners about each phase. activate turns an entry, tab group, mode and folder into
 * an ActivationInfo through entry actions and the mutation controller, while requestDeactivation
 * wraps a DeactivationResult. Both put a pooled request in mQueueController.mCurrent and run it at
 * once only when that slot is empty; otherwise they queue it. processRequest hands activations and
 * deactivations to ActivationController with completion runnables. Each of those runnables, like
 * the synchronous update and no-op paths, ends in checkQueuedRequests, which frees the slot and
 * runs only the newest queued request.
 */
package com.yandex.browser.activator;

import android.app.Activity;

import com.yandex.browser.activator.phone.ActivationAnimationController;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.session.tabstates.api.params.TabSearchContext;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.Iterator;
import java.util.LinkedList;

import org.chromium.base.ObserverList;


public final class Activator {

    /**
     * Callbacks fired from processRequest and its completion runnables. An activation gives Start
     * and then Finish or Cancel, replacing an active info gives Update, and a deactivation gives
     * DeactivationStart and later DeactivationFinish.
     */
    public interface ActivationListener {
        // Called only once on first activation request received by Activator
        void onPrepareForFirstActivation();

        void onActivationStart(ActivationInfo info);

        void onActivationFinish();

        void onActivationCancel();

        /**
         * Fired after mCurrentActivation already holds currentInfo, so reading the activator
         * inside this callback returns the new info.
         */
        void onActivationUpdate(ActivationInfo previousInfo, ActivationInfo currentInfo);

        // Same thing such as onActivationStart but for deactivation
        void onDeactivationStart(DeactivationResult parser);

        // Same thing such as onActivationFinish but for deactivation
        void onDeactivationFinish();
    }

    public final Activity mActivity;
    /**
     * Resolved to an ActivationController only when a request is processed; that controller runs
     * the visible transition and decides when the finish or cancel runnable runs.
     */
    public final Lazy mController;
    /**
     * Resolved to an ActivationMutationController, which gets the final say over the params built
     * in activate.
     */
    public final Lazy mMutationController;

    public final ActivationQueueController mQueueController;
    public final ActivationAnimationController mActivationAnimationController;
    public final ActivatorCriteriaManager mCriteriaManager;
    public final ActivatorReport mActivatorReport;
    /**
     * When present, tab groups come from its active-group holder and every activation and update
     * is forwarded to it; when absent, only the incognito flag can change the group.
     */
    public final Optional mGroupActivationWrapper;

    public final ObserverList mListeners = new ObserverList();

    /**
     * Non-null means active. It is set when an activation or update starts, and cleared on
     * activation cancel or at the end of a deactivation.
     */
    public ActivationInfo mCurrentActivation;

    /**
     * Guards onPrepareForFirstActivation so it fires on the first fresh activation only, even if
     * that activation is later canceled.
     */
    public boolean mPassedFirstActivation;
    /**
     * These three flags back isInProgress. The update flag is set and cleared within one
     * processRequest call, so it is only seen as true by listeners during onActivationUpdate.
     */
    public boolean mIsActivationInProgress;
    public boolean mIsUpdateInProgress;
    public boolean mIsDeactivationInProgress;

    public Activator(Activity activity,
              Lazy controller,
              Lazy mutationController,
              ActivationQueueController queueController,
              ActivationAnimationController activationAnimationController,
              ActivatorCriteriaManager criteriaManager,
              ActivatorReport activatorReport,
              Optional groupActivationWrapper) {
        mActivity = activity;
        mController = controller;
        mMutationController = mutationController;
        mQueueController = queueController;
        mActivationAnimationController = activationAnimationController;
        mCriteriaManager = criteriaManager;
        mActivatorReport = activatorReport;
        mGroupActivationWrapper = groupActivationWrapper;
    }

    /**
     * Passes no explicit group, so the group comes from the active group when the wrapper exists.
     */
    public final void activate(ActivationEntry activationEntry) {
        activate(activationEntry, null);
    }

    public final void activate(ActivationEntry activationEntry, TabGroupId groupId) {
        // Mode 7 is the same value the full overload starts its defaults from.
        activate(activationEntry, groupId, 7);
    }

    public final void activate(
        ActivationEntry activationEntry,
        TabGroupId groupId,
        int mode
    ) {
        activate(activationEntry, groupId, mode, null, null);
    }

    public final void activate(
        ActivationEntry activationEntry,
        TabGroupId groupId,
        int mode,
        ActivationFolderInfo activationFolderInfo,
        TabSearchContext tabSearchContext
    ) {

        // Defaults are set first so entry actions can override them. Mode and folderInfo are
        // written again from the arguments after the actions run, so an action's value for those
        // two never survives.
        ActivationParams defaultParams = new ActivationParams();
        defaultParams.tabGroupId = DefaultTabGroupId.INSTANCE;
        defaultParams.mode = 7;
        defaultParams.folderInfo = null;
        // Each action edits the params in place and may consult criteria from mCriteriaManager.
        for (ActivationEntry$ActionWrapper action : activationEntry.mActions) {
            action.apply(defaultParams, mCriteriaManager);
        }
        // With the wrapper, an explicit groupId wins, else the active group's current value is
        // used. Without it, action flag 64 forces the incognito group, and otherwise the
        // action-set or default group stays. Example: no wrapper, flag 64 set and a groupId given
        // yields IncognitoTabGroupId, because groupId is ignored in that branch.
        Optional optional = mGroupActivationWrapper;
        if (optional.isPresent()) {
            if (groupId == null) {
                defaultParams.tabGroupId = ((ActiveTabGroupId) ((GroupActivationWrapper) optional.get()).activeTabGroupId.get())
                        .getValue();
            } else {
                defaultParams.tabGroupId = groupId;
            }
        } else {
            if (defaultParams.isActionEnabled(64L)) {
                TabGroupId tabGroupId = IncognitoTabGroupId.INSTANCE;
                defaultParams.tabGroupId = tabGroupId;
            }
        }

        defaultParams.mode = mode;
        defaultParams.folderInfo = activationFolderInfo;
        // The mutation controller may return changed params, and only its result feeds the
        // ActivationInfo.
        ActivationParams activationParams =
            ((ActivationMutationController) mMutationController.get()).mutate(
                activationEntry,
                defaultParams
            );

        ActivationInfo activationInfo = new ActivationInfo(
                activationParams.flags,
                activationEntry,
                activationParams.tabGroupId,
                activationParams.mode,
                activationParams.folderInfo
        );


        // State 1 marks an activation for processRequest; the deactivation slot is cleared because
        // pooled requests are reused.
        ActivationQueueController$Request request =
            mQueueController.obtain();
        request.mState = 1;
        request.mActivationInfo = activationInfo;
        request.mDeactivationResult = null;
        // The request runs at once when nothing is being processed, otherwise it waits in the queue
        if (mQueueController.mCurrent == null) {
            mQueueController.mCurrent = request;
            processRequest(request);
        } else {
            mQueueController.mQueue.offer(request);
        }
    }

    public final void addActivationListener(ActivationListener activationListener) {
        mListeners.addObserver(activationListener);
    }

    /**
     * Called when the current request is done; every path of processRequest must reach it, or the
     * slot stays taken and later requests only queue. With an empty queue it leaves mCurrent null,
     * so the next request runs at once.
     */
    public final void checkQueuedRequests() {
        ActivationQueueController$Request request0;
        ActivationQueueController fc = mQueueController;
        LinkedList q = fc.mQueue;

        // Return the finished request to the recycler pool
        Object obj = fc.mCurrent;
        // Pushes the finished request onto the head of the singly linked free list that obtain
        // draws from.
        if (obj != null) {
            request0 = (ActivationQueueController$Request) obj;
            request0.mActivationInfo = null;
            request0.mDeactivationResult = null;
            request0.mRecyclerNext = fc.mRecycler;
            fc.mRecycler = request0;
            fc.mCurrent = null;
        }
        // Only the last queued request is processed, all queued ones are recycled
        if (!q.isEmpty()) {
            Object obj2 = q.getLast();
            ActivationQueueController$Request request = (ActivationQueueController$Request) obj2;
            request0 = fc.obtain();
            request0.mState = request.mState;
            request0.mActivationInfo = request.mActivationInfo;
            request0.mDeactivationResult = request.mDeactivationResult;
            Iterator iterator = q.iterator();
            while (iterator.hasNext()) {
                Object obj4 = iterator.next();
                ActivationQueueController$Request request2 = (ActivationQueueController$Request) obj4;
                request2.mActivationInfo = null;
                request2.mDeactivationResult = null;
                request2.mRecyclerNext = fc.mRecycler;
                fc.mRecycler = request2;
            }
            q.clear();
            fc.mCurrent = request0;
        } else {
            request0 = null;
        }
        if (request0 != null) {
            processRequest(request0);
        }
    }

    /**
     * Builds a DeactivationResult whose second argument is true for the listed source codes and
     * false for all others, then sends it through the queue. Example: source 1 gives true, source
     * 16 gives false.
     */
    public final void deactivate(int source) {
        boolean isCanceled;
        switch (source) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 13:
            case 19:
            case 21:
            case 22:
            case 29:
            case 32:
            case 43:
            case 46:
            case 47:
            case 48:
            case 50:
            case 51:
            case 52:
            case 53:
            case 59:
            case 67:
            case 69:
                isCanceled = true;
                break;
            default:
                isCanceled = false;
                break;
        }
        DeactivationResult deactivationResult = new DeactivationResult(source, isCanceled, null);
        requestDeactivation(deactivationResult);
    }

    /**
     * Stays true during a deactivation until its finish runnable runs.
     */
    public final boolean isActive() {
        return mCurrentActivation != null;
    }

    public final boolean isInProgress() {
        return mIsActivationInProgress || mIsUpdateInProgress || mIsDeactivationInProgress;
    }

    /**
     * Dispatches on mState: 1 is an activation or update, and 0 is a deactivation. Activations and
     * deactivations finish later through runnables given to ActivationController, while updates
     * and dropped requests finish inside this call.
     */
    public final void processRequest(ActivationQueueController$Request request) {
        Runnable finishCallback;
        Runnable cancelCallback;
        ActivationAnimationType animationType;
        ActivationEntry activationEntry;
        int requestType = request.mState;
        int source;
        if (requestType != 0) {
            if (requestType == 1) {
                ActivationInfo activationInfo = request.mActivationInfo;
                UtilsKt.assertNotNull(activationInfo, "ActivationInfo is null");
                ActivationInfo activationInfo2 = activationInfo;
                ActivationEntry mEntry = activationInfo2.mEntry;
                // Already active: an info equal to the current one is dropped unless action
                // 0x10000 is enabled, which forces an update even for an equal info.
                if (isActive()) {
                    mActivity.isFinishing();

                    if (activationInfo2.isActionEnabled(0x10000) || (!activationInfo2.equals(mCurrentActivation))) {
                        ActivationInfo mCurrentActivation = this.mCurrentActivation;
                        // An update is synchronous. The flag is set, listeners get old and new
                        // info, and the queue advances before returning, with no
                        // ActivationController round trip.
                        mIsUpdateInProgress = true;
                        this.mCurrentActivation = activationInfo2;
                        GroupActivationWrapper groupActivationWrapper = (GroupActivationWrapper) mGroupActivationWrapper.value;
                        if (groupActivationWrapper != null) {
                            groupActivationWrapper.activate(activationInfo2);
                        }
                        Iterator iterator = mListeners.iterator();
                        while (iterator.hasNext()) {
                            ActivationListener activationListener = (ActivationListener) iterator.next();
                            activationListener.onActivationUpdate(
                                    mCurrentActivation,
                                    this.mCurrentActivation
                            );
                        }
                        mActivatorReport.logUpdate(mEntry, activationInfo2);
                        ((ActivationController) mController.get()).getClass();
                        mIsUpdateInProgress = false;
                        checkQueuedRequests();
                        return;
                    }

                    // An equal info without the forcing flag changes nothing but still advances
                    // the queue.
                    checkQueuedRequests();
                    return;
                } else {
                    mActivity.isFinishing();
                    // mCurrentActivation is set before listeners and the controller run, so
                    // provideActivationInfo already returns the new info during onActivationStart.
                    this.mIsActivationInProgress = true;
                    this.mCurrentActivation = activationInfo2;
                    GroupActivationWrapper groupActivationWrapper = (GroupActivationWrapper) mGroupActivationWrapper.value;
                    if (groupActivationWrapper != null) {
                        groupActivationWrapper.activate(activationInfo2);
                    }
                    if (!mPassedFirstActivation) {
                        Iterator iterator = mListeners.iterator();
                        while (iterator.hasNext()) {
                            ActivationListener activationListener = (ActivationListener) iterator.next();
                            activationListener.onPrepareForFirstActivation();
                        }
                        mPassedFirstActivation = true;
                    }
                    // The animation type is stored before onActivationStart, so listeners and the
                    // controller see the type chosen for this activation.
                    if (activationInfo2.isActionEnabled(0x800000000L)) {
                        animationType = ActivationAnimationType.ALICE_FROM_BOTTOM;
                    } else {
                        animationType = ActivationAnimationType.DEFAULT;
                    }
                    mActivationAnimationController.mAnimationType = animationType;
                    Iterator iterator = mListeners.iterator();
                    while (iterator.hasNext()) {
                        ActivationListener activationListener = (ActivationListener) iterator.next();
                        activationListener.onActivationStart(mCurrentActivation);
                    }
                    mActivatorReport.logActivation(mEntry, activationInfo2);
                    // Finish keeps mCurrentActivation, so the activator stays active after the
                    // transition. Until the controller runs this runnable or the cancel one,
                    // mCurrent stays set and every later request waits in the queue.
                    finishCallback = new Runnable() {
                        @Override
                        public void run() {
                            mIsActivationInProgress = false;
                            Iterator iterator = mListeners.iterator();
                            while (true) {
                                boolean hasNext = iterator.hasNext();
                                if (!hasNext) {
                                    break;
                                }
                                Object value = iterator.next();
                                ((ActivationListener) value).onActivationFinish();
                            }
                            checkQueuedRequests();
                        }
                    };
                    // Cancel undoes the activation: it clears the current info and the active
                    // group's source, then notifies listeners and advances the queue.
                    cancelCallback = new Runnable() {
                        @Override
                        public void run() {
                            mCurrentActivation = null;

                            GroupActivationWrapper groupActivationWrapper = (GroupActivationWrapper) mGroupActivationWrapper.value;
                            if (groupActivationWrapper != null) {
                                ((ActiveTabGroupId) groupActivationWrapper.activeTabGroupId.get())
                                        .deactivateSource(null);
                            }
                            mIsActivationInProgress = false;
                            Iterator iterator = mListeners.iterator();
                            while(true) {
                                boolean hasNext = iterator.hasNext();
                                if (!hasNext) {
                                    break;
                                }
                                Object value = iterator.next();
                                ((ActivationListener) value).onActivationCancel();
                            }
                            checkQueuedRequests();
                        }
                    };

                    ((ActivationController) mController.get()).activate(mCurrentActivation,
                            finishCallback,
                            cancelCallback);
                }
            }
        } else {
            DeactivationResult deactivationRequest = request.mDeactivationResult;
            UtilsKt.assertNotNull(deactivationRequest, "DeactivationResult is null");
            DeactivationResult deactivationResult = deactivationRequest;
            // Nothing is active, so the deactivation is dropped and the queue moves on.
            if (mCurrentActivation == null) {
                checkQueuedRequests();
                return;
            }
            this.mActivity.isFinishing();

            mIsDeactivationInProgress = true;
            GroupActivationWrapper groupActivationWrapper = (GroupActivationWrapper) mGroupActivationWrapper.value;
            if (groupActivationWrapper != null) {
                Lazy tabGroupId = groupActivationWrapper.activeTabGroupId;

                // Only source 1 clears the active group's source, passing the current group when
                // the tab-groups UI is on and null otherwise.
                source = deactivationResult.source;
                if (source != 1) {
                    if (source == 16) {
                        Config.isBrowser();
                    }
                } else {
                    TabGroupId groupId = Features.TAB_GROUPS.isTabGroupsUi()
                            ? ((ActiveTabGroupId) tabGroupId.get()).getValue() : null;
                    ((ActiveTabGroupId) tabGroupId.get()).deactivateSource(groupId);
                }
            }

            // Any result whose deviceMediaType is not an ActivationAnimationType falls back to the
            // DEFAULT animation.
            if (deactivationResult.deviceMediaType instanceof ActivationAnimationType) {
                ActivationAnimationType deviceMediaType = (ActivationAnimationType) deactivationResult.deviceMediaType;
                mActivationAnimationController.mAnimationType = deviceMediaType;
            } else {
                mActivationAnimationController.mAnimationType = ActivationAnimationType.DEFAULT;
            }

            // Listeners hear the start before ActivationController begins the transition.
            Iterator iterator = mListeners.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                if (!hasNext) {
                    break;
                }
                Object value = iterator.next();
                ((ActivationListener) value).onDeactivationStart(deactivationResult);
            }
            activationEntry = mCurrentActivation.mEntry;

            mActivatorReport.getClass();
            ((ActivationController) mController.get()).deactivate(deactivationResult,
                    (Runnable) (new Runnable() {

                // Listeners are told of the finish while mCurrentActivation is still set; only
                // then is it cleared and the queue advanced. The second runnable does nothing.
                @Override
                public void run() {
                    Iterator iterator = mListeners.iterator();
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        if (!hasNext) {
                            break;
                        }
                        Object value = iterator.next();
                        ((ActivationListener) value).onDeactivationFinish();
                    }
                    mCurrentActivation = null;
                    mIsDeactivationInProgress = false;
                    checkQueuedRequests();
                }
            }), (Runnable)
                            (new Runnable() {

                @Override
                public void run() {
                }
            }));
        }
    }

    /**
     * Never returns null. When inactive it builds a fresh placeholder with the OTHER entry, no
     * flags, the default group, mode 7 and no folder.
     */
    public final ActivationInfo provideActivationInfo() {
        if (mCurrentActivation != null) {
            return mCurrentActivation;
        } else {
            ActivationEntry entry = ActivationEntry.OTHER;
            return new ActivationInfo(
                0L,
                entry,
                DefaultTabGroupId.INSTANCE,
                7,
                null
            );
        }
    }

    public final void removeActivationListener(ActivationListener activationListener) {
        mListeners.removeObserver(activationListener);
    }

    /**
     * Follows the same immediate-or-queue rule as activate, with state 0 marking a deactivation;
     * the activation slot is cleared because pooled requests are reused.
     */
    public final void requestDeactivation(DeactivationResult deactivationRequest) {
        ActivationQueueController$Request request = mQueueController.obtain();
        request.mState = 0;
        request.mActivationInfo = null;
        request.mDeactivationResult = deactivationRequest;
        if (mQueueController.mCurrent == null) {
            mQueueController.mCurrent = request;
            processRequest(request);
        } else {
            mQueueController.mQueue.offer(request);
        }
    }
}
