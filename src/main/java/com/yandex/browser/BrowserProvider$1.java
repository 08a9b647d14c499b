/*
 * Bundles many small deferred actions into one Runnable type: each instance holds an integer kind
 * and a single target object, and run() switches on the kind, casts the target to the type that
 * branch needs and performs one step on it. The kind and target are fixed when the instance is
 * built, and nothing ties them together but that choice. Some branches hand the same instance back
 * to a scheduler, so it keeps firing until a stop condition holds: the player position poll every
 * 20 ms, the clear-data expiry sweep every 60 s, and the teaser wait on each rendered frame.
 */
package com.yandex.browser;

import J.N;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.LruCache;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;
import androidx.media3.exoplayer.ExoPlayer;

import coil.ComponentRegistry$Builder;

import com.google.android.material.bottomsheet.BottomSheetBehaviorForked;
import com.yandex.alice.ui.cloud2.AliceCloud2Controller;
import com.yandex.alice.ui.cloud2.AliceCloud2HideOnIdle;
import com.yandex.alice.voice.neon.NeonVoiceSearchDialogFragment;
import com.yandex.alicekit.core.base.ObserverList;
import com.yandex.android.log.LogsProvider;
import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.android.stats.AppPerformanceStatsManagerImpl$State;
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.init.CommonPreferencesCategory;
import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.attachments.common.ui.EditorBrick$$ExternalSyntheticLambda4;
import com.yandex.attachments.common.ui.EditorBrick$$ExternalSyntheticLambda7;
import com.yandex.attachments.common.ui.UiEvents;
import com.yandex.attachments.imageviewer.PlayerControllerImpl;
import com.yandex.browser.activator.ActivationInfo;
import com.yandex.browser.autocomplete.AutoCompleteDelay;
import com.yandex.browser.autofill.AutofillDismissController;
import com.yandex.browser.base.utils.async.AsyncBlockingTask;
import com.yandex.browser.cleardata.service.ClearDataService;
import com.yandex.browser.cleardata.service.ServiceHandler;
import com.yandex.browser.debugpanel.DebugPanelContentProvider;
import com.yandex.browser.debugpanel.DebugPanelContentProviderController;
import com.yandex.browser.devtools.AndroidSwipe;
import com.yandex.browser.helpers.StartTimeMetricaLogger$Event;
import com.yandex.browser.infobars.longtap.LongTapSearchController$LongTapSelectionObserver;
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBar;
import com.yandex.browser.inside.view.InsideTeaserController;
import com.yandex.browser.inside.view.InsideView;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.loader.LoadException;
import com.yandex.browser.navigation.RendererPrelauncherStartupController;
import com.yandex.browser.navigation.RendererPrelauncherStartupController$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder;
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder$OnBlockedAdCountChangeListener;
import com.yandex.browser.root.MainRoot$$ExternalSyntheticLambda2;
import com.yandex.browser.root.MainRoot$7;
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController;
import com.yandex.browser.tabs.navigation.TabNavigationObserver;
import com.yandex.experiments.ExperimentsLoader;
import com.yandex.report.ReportManager;
import com.yandex.yazeka.BrowserProvider;
import com.yandex.yazeka.R;

import com.yandex.browser.infobars.longtap.LongTapSearchController;

import flex.command.Command;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import org.chromium.base.ObserverList$ObserverListIterator;
import org.chromium.base.task.PostTask;
import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.chrome.browser.profiles.ProfileManager;
import org.chromium.chrome.browser.yandex.RendererPrelauncherUtils;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.TabCloseReason;
import yads.mx$$ExternalSyntheticLambda0;

public final class BrowserProvider$1 implements Runnable {
    /**
     * Chooses the branch of run(); any value without its own case reaches the default branch,
     * which casts outer to BlockedAdCountHolder.
     */
    public final int classId;
    /**
     * Target of the action, cast by each branch to the type it expects, so pairing a kind with the
     * wrong kind of object fails only with a ClassCastException when run() executes.
     */
    public final Object outer;

    public BrowserProvider$1(Object outer, int classId) {
        this.classId = classId;
        this.outer = outer;
    }

    /**
     * The layout argument is dropped: this form always builds kind 5, whose target is the voice
     * search fragment.
     */
    public BrowserProvider$1(LinearLayout layout, NeonVoiceSearchDialogFragment fragment) {
        classId = 5;
        outer = fragment;
    }

    @Override
    public final void run() {
        switch (classId) {
            // Kind 0 casts the provider's application context to the app's own Application class
            // and starts crash reporting there, so it relies on that class being the one in use.
            case 0:
                ((YazekaApplication) ((BrowserProvider) outer).getContext().getApplicationContext())
                        .initCrashReporting();
                return;
            case 1:
                {
                    TabCloseReason closeReason = (TabCloseReason) outer;
                    // isPosted is reset before the settle step, so by the time
                    // continueSettlingToState runs the pending-post flag already reads false.
                    // While the drag helper still reports motion the sheet keeps settling toward
                    // targetState; once motion has stopped, a sheet that still reports state 2 is
                    // moved to targetState directly, and any other state is left as it is.
                    closeReason.isPosted = false;
                    BottomSheetBehaviorForked sheet = (BottomSheetBehaviorForked) closeReason.behavior;
                    ViewDragHelper viewDragHelper = sheet.getViewDragHelper();
                    if (viewDragHelper != null && viewDragHelper.continueSettling(true)) {
                        closeReason.continueSettlingToState(closeReason.targetState);
                    } else if (sheet.getState() == 2) {
                        sheet.setStateInternal(closeReason.targetState);
                    }
                    return;
                }
            // Kinds 2 (the text field's end icon tap, through TextInputLayout's package-private
            // endLayout) and 3 (the split-compat storage cleanup, through SplitCompat's private zzc)
            // were cut: no file creates them.
            case 4:
                {
                    // Kind 4 logs the end of cloud mode with code 1 first, then hides the
                    // controller's behavior and resets its spirit animations.
                    AliceCloud2HideOnIdle idle = (AliceCloud2HideOnIdle) outer;
                    ((AliceCloudSecondViewController) idle.logger.outer).aliceCloudLogger.logCloudModeEnded(1);
                    AliceCloud2Controller controller = (AliceCloud2Controller) idle.viewController.get();
                    controller.behaviorController.hide();
                    controller.aliceSpiritAnimationController.resetAll();
                    return;
                }
            case 5:
                {
                    // The dialog may not exist yet or may already be gone, and the bottom sheet
                    // container may be absent, so each is checked; when both are there the
                    // container gets a transparent background (color 0) and stops clipping its
                    // children, letting them draw outside its bounds.
                    Dialog dialog = ((NeonVoiceSearchDialogFragment) outer).getDialog();
                    if (dialog != null) {
                        ViewGroup group = (ViewGroup) dialog.findViewById(R.id.design_bottom_sheet);
                        if (group != null) {
                            group.setBackgroundColor(0);
                            group.setClipChildren(false);
                        }
                    }
                    return;
                }
            case 6:
                {
                    ((kotlin.jvm.functions.Function0) outer).invoke();
                    return;
                }
            case 7:
                {
                    LogsProvider logsProvider = Command.getLogsProvider();
                    AppPerformanceStatsManagerImpl impl = (AppPerformanceStatsManagerImpl) outer;
                    LinkedBlockingQueue mStateBlockingQueue = impl.mStateBlockingQueue;
                    // The scheduled flag is cleared before the queue is drained; the loop then
                    // takes states in FIFO order with remove() until isEmpty() is true, logging
                    // each through the one LogsProvider fetched above, and session timings go to
                    // histograms only after the queue is empty.
                    impl.mTrackStateRunnableIsScheduled.set(false);
                    while (!mStateBlockingQueue.isEmpty()) {
                        ((AppPerformanceStatsManagerImpl$State) mStateBlockingQueue.remove()).log(logsProvider);
                    }
                    impl.dumpSessionTimingsToHistograms();
                    return;
                }
            case 8:
                {
                    CommonPreferencesCategory category = (CommonPreferencesCategory) outer;
                    PreferenceFragmentInitializer mInitializer = category.mInitializer;
                    // The login behavior is re-read from its provider, and the preference
                    // refreshed is the one under the key resource of that behavior's own
                    // appearance, so the behavior decides which entry is updated.
                    PreferenceBehavior behavior = (PreferenceBehavior) category.mProfileLoginBehavior.get();
                    mInitializer.updatePreference(behavior.appearance.getKeyRes(), behavior);
                    return;
                }
            // Kind 9 (the attachments editor's trim seek; EditorBrick is in no file) was cut: no
            // file creates it.
            case 10:
                {
                    PlayerControllerImpl impl = (PlayerControllerImpl) outer;
                    ExoPlayer mPlayer = impl.mPlayer;
                    // Kind 10 is a playback position poll; with no player nothing runs and nothing
                    // is reposted.
                    if (mPlayer != null) {
                        long currentPosition = mPlayer.getCurrentPosition();
                        ObserverList mPositionObservers = impl.mPositionObservers;
                        mPositionObservers.getClass();
                        // The walk raises mIterationDepth here and lowers it once, through the
                        // decrement-and-compact helper, when the scan runs past the end; null
                        // slots in the list are skipped rather than called.
                        mPositionObservers.mIterationDepth++;
                        ArrayList mObservers = mPositionObservers.mObservers;
                        // size is taken once, so observers added during the walk are not told this
                        // time. Example: with [A, null, B], A gets the position, slot 1 is
                        // skipped, B gets it, and reaching index 3 ends the walk.
                        int size = mObservers.size();
                        int decremented = 0;
                        int observerIndex = 0;
                        while (true) {
                            int nextIndex;
                            for (nextIndex = observerIndex; nextIndex < size && mObservers.get(nextIndex) == null; nextIndex++) {}
                            int hasNext;
                            if (nextIndex < size) {
                                hasNext = 1;
                            } else {
                                if (decremented == 0) {
                                    // decremented guards the helper so the depth is lowered
                                    // exactly once per walk.
                                    ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(mPositionObservers);
                                    decremented = 1;
                                }
                                hasNext = 0;
                            }
                            if (hasNext == 0) {
                                break;
                            }
                            for (; observerIndex < size && mObservers.get(observerIndex) == null; observerIndex++) {}
                            if (observerIndex < size) {
                                ((EditorBrick$$ExternalSyntheticLambda4) mObservers.get(observerIndex))
                                        .onPositionChanged(currentPosition);
                                observerIndex++;
                                continue;
                            }
                            if (decremented == 0) {
                                ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(mPositionObservers);
                            }
                            bl0$$ExternalSyntheticLambda0.m$5();
                            return;
                        }
                        // After the observers are told, reaching or passing mTrimEnd while
                        // trimming pauses the player and tells each playback-finished observer,
                        // which sets EVENT_ENDED_VIDEO on its brick's observable; this path
                        // returns without reposting, so the poll ends. Example: with a trim end of
                        // 5000 a position of 5010 stops here, while 4990 falls through.
                        if (impl.mIsTrimming && impl.mPlayer.getCurrentPosition() >= impl.mTrimEnd) {
                            impl.mPlayer.setPlayWhenReady(false);
                            ObserverList mPlaybackFinishedObservers = impl.mPlaybackFinishedObservers;
                            mPlaybackFinishedObservers.getClass();
                            ArrayList endObservers = mPlaybackFinishedObservers.mObservers;
                            // Same depth raise, null skip and single decrement as the position
                            // walk, over the finished observers with endSize fixed at the start.
                            mPlaybackFinishedObservers.mIterationDepth++;
                            int endSize = endObservers.size();
                            int endDecremented = 0;
                            int endIndex = 0;
                            while (true) {
                                int endNext;
                                for (endNext = endIndex; endNext < endSize && endObservers.get(endNext) == null; endNext++) {}
                                int endHasNext;
                                if (endNext < endSize) {
                                    endHasNext = 1;
                                } else {
                                    if (endDecremented == 0) {
                                        ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(mPlaybackFinishedObservers);
                                        endDecremented = 1;
                                    }
                                    endHasNext = 0;
                                }
                                if (endHasNext == 0) {
                                    return;
                                }
                                for (; endIndex < endSize && endObservers.get(endIndex) == null; endIndex++) {}
                                if (endIndex >= endSize) {
                                    break;
                                }
                                ((EditorBrick$$ExternalSyntheticLambda7) endObservers.get(endIndex)).f$0.mObservable
                                        .setValue(UiEvents.EVENT_ENDED_VIDEO);
                                endIndex++;
                            }
                            if (endDecremented == 0) {
                                ObserverList._$$Nest$mdecrementIterationDepthAndCompactIfNeeded(mPlaybackFinishedObservers);
                            }
                            bl0$$ExternalSyntheticLambda0.m$5();
                            return;
                        }
                        // The poll reposts itself 20 ms later only while playback is wanted and
                        // the player is in state 3, Player.STATE_READY; when paused, buffering or
                        // ended it is not reposted from here.
                        if (impl.mPlayer.getPlayWhenReady()
                                && impl.mPlayer.getPlaybackState() == 3) {
                            impl.mHandler.postDelayed(this, 20L);
                        }
                        return;
                    }
                    return;
                }
            case 11:
                ((BrowserKeyboardController) outer).mState = 0;
                return;
            case 12:
                ((AutoCompleteDelay) outer).onAutoCompleteSuggestions(false);
                return;
            case 13:
                {
                    AutofillDismissController controller = (AutofillDismissController) outer;
                    // Kind 13 dismisses only once mTimerFired is set; run earlier, it does nothing
                    // and is not rescheduled.
                    if (controller.mTimerFired) {
                        controller.runDismissRunnables();
                    }
                    return;
                }
            case 15:
                {
                    ComponentRegistry$Builder builder = (ComponentRegistry$Builder) outer;
                    // Kind 15 stores fetcherFactories into keyers before running mappers, which
                    // here holds a Runnable; the assignment is made first, so anything that
                    // Runnable reads from keyers already sees it.
                    builder.keyers = builder.fetcherFactories;
                    ((Runnable) builder.mappers).run();
                    return;
                }
            // Kind 16 computes the result on the current thread, then posts delivery as a separate
            // task with traits 7.
            case 16:
                ((AsyncBlockingTask) outer).obtainResult();
                PostTask.postTask(() -> {
                    AsyncBlockingTask asyncBlockingTask = (AsyncBlockingTask) outer;
                    // Cancellation is checked when the posted task runs, not when it is posted, so
                    // cancelling between obtainResult and delivery still suppresses onPostExecute.
                    if (asyncBlockingTask.mCanceled.get()) {
                        return;
                    }
                    asyncBlockingTask.onPostExecute(asyncBlockingTask.mResult);
                }, 7);
                return;
            case 17:
                {
                    ServiceHandler handler = (ServiceHandler) outer;
                    ClearDataService service = (ClearDataService) handler.mOwner.get();
                    // Kind 17 is a repeating expiry sweep that stops once the owner reference
                    // yields null or the handler is marked destroyed; neither case reschedules.
                    if (service != null && !handler.mIsDestroyed) {
                        long currentTimeMillis = System.currentTimeMillis();
                        Iterator iterator = service.mClientToMsgTimeMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            // Drops clients whose last message time is more than 60000 ms old.
                            // Example: at now = 1,000,000 an entry at 930,000 is below 940,000 and
                            // removed, one at 950,000 stays; removal goes through the iterator so
                            // the map is not changed behind it.
                            if ((Long) ((Map.Entry) iterator.next()).getValue() < currentTimeMillis - 60000L) {
                                iterator.remove();
                            }
                        }
                        BrowserProvider$1 timeoutRunnable = handler.mTimeoutRunnable;
                        int flag = ClearDataService.initFlag;
                        // The handler's own timeout runnable is reposted for another sweep a
                        // minute later.
                        handler.postDelayed(timeoutRunnable, 60000L);
                    }
                    return;
                }
            case 18:
                // Kind 18 creates the controller lazily; once set it is kept, so repeat runs do
                // nothing.
                if (((DebugPanelContentProvider) outer).mController == null) {
                    DebugPanelContentProvider provider = (DebugPanelContentProvider) outer;
                    provider.mController = new DebugPanelContentProviderController(provider,
                            new MainRoot$$ExternalSyntheticLambda2(1), new MainRoot$$ExternalSyntheticLambda2(2));
                }
                return;
            case 19:
                {
                    DebugPanelContentProviderController controller = (DebugPanelContentProviderController) outer;
                    // Kind 19 does nothing before the provider has a context. A LoadException from
                    // startSync is passed to the handler lambda and the experiments task is then
                    // not scheduled.
                    if (controller.mContentProvider.getContext() != null) {
                        try {
                            ((BrowserLoadingController) controller.mBrowserLoadingController.get()).startSync(9);
                        } catch (LoadException e) {
                            mx$$ExternalSyntheticLambda0.m(e);
                            return;
                        }
                        ExperimentsLoader loader = (ExperimentsLoader) controller.mExperimentsLoader.get();
                        // Once loading succeeded, the experiments task is queued on the idle
                        // scheduler with a 10000 ms delay.
                        loader.mIdleTaskSchedulerLazy.addTask(new MainRoot$7(loader, 2), 10000L);
                    }
                    return;
                }
            case 20:
                synchronized (outer) {
                    return;
                }
            case 21:
                {
                    AndroidSwipe swipe = (AndroidSwipe) outer;
                    AtomicInteger mStatus = swipe.mStatus;
                    int mDownX = swipe.mDownX;
                    int mDownY = swipe.mDownY;
                    int mUpX = swipe.mUpX;
                    int mUpY = swipe.mUpY;
                    int mSteps = swipe.mSteps;
                    // Zero steps counts as one, which avoids division by zero below and sends just
                    // a down and an up.
                    if (mSteps == 0) {
                        mSteps = 1;
                    }
                    double stepCount = mSteps;
                    // Per-step offsets. Example: down (0,0), up (100,50) and 4 steps give 25 and
                    // 12.5, so moves go to (25,12), (50,25), (75,37) after int truncation, then
                    // the up lands on (100,50).
                    double stepX = (mUpX - mDownX) / stepCount;
                    double stepY = (mUpY - mDownY) / stepCount;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    swipe.mDownTime = uptimeMillis;
                    // Action 0 is MotionEvent.ACTION_DOWN; its time becomes mDownTime, which every
                    // later event of the gesture carries as its down time. Each event is recycled
                    // right after injection.
                    MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 0, mDownX, mDownY, swipe.mMeta);
                    event.setSource(4098);
                    boolean injectEventSync = swipe.injectEventSync(event);
                    event.recycle();
                    // Moves (action 2, ACTION_MOVE) are sent for steps 1 to mSteps-1 with
                    // mInterval ms of sleep after each; the first failed injection ends the moves
                    // early, but the up is still sent.
                    for (int stepIndex = 1; stepIndex < mSteps; stepIndex++) {
                        double stepD = stepIndex;
                        long stepTime = SystemClock.uptimeMillis();
                        MotionEvent stepEvent = MotionEvent.obtain(swipe.mDownTime, stepTime, 2,
                                (int) (stepX * stepD) + mDownX, (int) (stepD * stepY) + mDownY, swipe.mMeta);
                        stepEvent.setSource(4098);
                        boolean stepResult = swipe.injectEventSync(stepEvent);
                        stepEvent.recycle();
                        injectEventSync &= stepResult;
                        if (!injectEventSync) {
                            break;
                        }
                        SystemClock.sleep(swipe.mInterval);
                    }
                    long upTime = SystemClock.uptimeMillis();
                    MotionEvent upEvent = MotionEvent.obtain(swipe.mDownTime, upTime, 1, mUpX, mUpY, swipe.mMeta);
                    upEvent.setSource(4098);
                    // mDownTime is cleared before the up (action 1, ACTION_UP) is injected.
                    swipe.mDownTime = 0L;
                    boolean upResult = swipe.injectEventSync(upEvent);
                    upEvent.recycle();
                    // Status 3 only when the down, every move sent and the up all injected;
                    // otherwise 2.
                    mStatus.set(upResult & injectEventSync ? 3 : 2);
                    mStatus.get();
                    return;
                }
            case 22:
                {
                    Map map = (Map) outer;
                    // Kind 22 removes the start event from the map it is given, so that map is
                    // changed in place; without a start time nothing is logged.
                    Long startTime = (Long) map.remove(StartTimeMetricaLogger$Event.APPLICATION_CREATION_START);
                    if (startTime != null) {
                        HashMap durations = new HashMap<>(map.size());
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            // Each remaining event is reported as its offset from the start, keyed
                            // by its name lowercased in the default locale. Example: with a start
                            // of 1000, an event at 1450 is sent as "450".
                            long duration = (Long) entry.getValue() - startTime;
                            durations.put(((StartTimeMetricaLogger$Event) entry.getKey()).toString()
                                    .toLowerCase(Locale.getDefault()), String.valueOf(duration));
                        }
                        ReportManager.getReporter("metrica_only").logEvent("start_time", durations);
                    }
                    return;
                }
            case 23:
                ((LruCache) outer).evictAll();
                return;
            case 24:
                {
                    LongTapSearchController builder = (LongTapSearchController) outer;
                    // Kind 24 tells each selection observer the same value, read from builder.url,
                    // through the list's own iterator.
                    Iterator iterator = ((org.chromium.base.ObserverList) builder.requestDurationInMillis).iterator();
                    while (true) {
                        ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) iterator;
                        if (!observerIterator.hasNext()) {
                            return;
                        }
                        ((LongTapSearchController$LongTapSelectionObserver) observerIterator.next())
                                .onSelectionChange((String) builder.url);
                    }
                }
            case 25:
                {
                    View mShortcutTitleText = ((ShortcutInfoBar) outer).mShortcutTitleText;
                    if (mShortcutTitleText != null) {
                        mShortcutTitleText.requestFocus();
                    }
                    return;
                }
            case 26:
                {
                    InsideTeaserController controller = (InsideTeaserController) outer;
                    // Kind 26 waits frame by frame: until mAfterCompositorLayout is set it
                    // re-queues itself on the render view's next frame and asks for an update; the
                    // first run that finds the flag clears it and posts the switch to the next
                    // teaser once.
                    if (controller.mAfterCompositorLayout) {
                        controller.mAfterCompositorLayout = false;
                        controller.mTeaserView.post(controller.mSwitchToNextRunnable);
                    } else {
                        InsideView mDelegate = controller.mDelegate;
                        mDelegate.mRenderView.executeOnNextFrame(this);
                        mDelegate.requestUpdate();
                    }
                    return;
                }
            // Kind 27 (MordaAlicePromoLauncher$$ExternalSyntheticLambda0, in no file) was cut: no
            // file creates it.
            case 28:
                {
                    RendererPrelauncherStartupController controller = (RendererPrelauncherStartupController) outer;
                    // Kind 28 prelaunches a renderer for the current activation, using the primary
                    // off-the-record profile for an incognito tab group and otherwise a profile
                    // obtained from the last regular profile's native handle.
                    ActivationInfo mCurrentActivation = controller.mActivator.mCurrentActivation;
                    if (mCurrentActivation != null) {
                        Profile lastUsedRegularProfile = ProfileManager.getLastUsedRegularProfile();
                        RendererPrelauncherUtils.onStartWithSentry(mCurrentActivation.mTabGroupId.isIncognito()
                                ? lastUsedRegularProfile.getPrimaryOtrProfile(true)
                                : (Profile) N.MD_ez$kP(lastUsedRegularProfile.mNativeProfile));
                    } else {
                        RendererPrelauncherStartupController$$ExternalSyntheticLambda0 lambda = new RendererPrelauncherStartupController$$ExternalSyntheticLambda0(controller,
                                0);
                        // With no activation yet, the fallback lambda runs now if tab navigation
                        // is ready, else it is handed to an observer registered on the navigation
                        // events.
                        if (controller.mTabNavigationController.mIsReady) {
                            lambda.run();
                        } else {
                            controller.mTabNavigationEvents.addObserver(new TabNavigationObserver(controller,
                                    lambda), true);
                        }
                    }
                    return;
                }
            default:
                {
                    BlockedAdCountHolder holder = (BlockedAdCountHolder) outer;
                    // Default: the count is read once, so every listener in this pass gets the
                    // same value even if it changes during the loop.
                    int intValue = (Integer) holder.mCount.mValue;
                    Iterator iterator = holder.mListeners.iterator();
                    while (true) {
                        ObserverList$ObserverListIterator observerIterator = (ObserverList$ObserverListIterator) iterator;
                        if (!observerIterator.hasNext()) {
                            return;
                        }
                        ((BlockedAdCountHolder$OnBlockedAdCountChangeListener) observerIterator.next())
                                .onBlockedAdCountChanged(intValue);
                    }
                }
        }
    }
}
