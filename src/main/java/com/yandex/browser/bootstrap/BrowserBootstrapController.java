/*
 * Runs one-shot startup of four callback groups over the activity lifecycle: tab and sentry
 * dependencies, each in a plain and a with-native form. The controller holds the shared fields and
 * static helpers, while per-phase behaviour lives in prebuilt state objects. The lifecycle
 * callbacks only forward to whichever object mState holds. Each dispatch helper fires its group
 * once and nulls its dispatcher field, so a null field marks the group as done and lets several
 * states request it without repeats. removeIdleTasksAndListeners undoes the registrations and the
 * task that state 0's bootstrap sets up.
 */
package com.yandex.browser.bootstrap;

import android.os.Bundle;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.config.Config;
import com.yandex.browser.jetweb.PreloadingEventsDispatcher;
import com.yandex.browser.lib.slidepanel.div.DivActionHandlerFactory;
import com.yandex.browser.lib.tab.TabCountProvider;
import com.yandex.browser.lib.tab.sync.TabSyncerReporter;
import com.yandex.browser.ntp.NtpObserverService$1;
import com.yandex.browser.speech.alice.cloud.AliceCloudActivityUriHandlerDelegate;
import com.yandex.browser.suggestlite.SuggestLiteStartState;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.utils.criticalsections.ActivityOnCreateCriticalSectionEndObserver;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;

import java.util.Iterator;

/**
 * Implements both lifecycle interfaces only to forward their events into mState.
 */
public final class BrowserBootstrapController implements ActivityCreateWithNative, ActivityDestroy {
    public final Activator mActivator;
    public final BrowserBootstrapState mBrowserBootstrapState;
    /**
     * Non-null only between registration in bootstrap and removeIdleTasksAndListeners, which
     * unregisters it from mActivator and clears it.
     */
    public NtpObserverService$1 mActivationListener;
    /**
     * Read by bootstrap during a tab or suggest start. When true, bootstrap aborts, throwing with
     * mFirstActivationStack as the cause if that stack is non-null.
     */
    public boolean mFirstActivationProcessed;
    public Throwable mFirstActivationStack;
    /**
     * Idle task that bootstrap queues in mIdleTaskScheduler; it is cleared when removed.
     */
    public BrowserBootstrapTask mBootstrapTask;
    public final ActivityOnCreateCriticalSectionEndObserver mActivityOnCreateSectionEndObserver;
    public final ActivityIdleTaskScheduler mIdleTaskScheduler;
    /**
     * The five Created fields are fixed at construction, one per state id, so a transition swaps
     * references instead of allocating.
     */
    public final BrowserBootstrapController$Created mNativeCreated;

    public final BrowserBootstrapController$Created mIdleTaskTriggered;
    /**
     * The four dispatcher fields start as constructor arguments and are set to null once their
     * group fires. A null field means that group is done or was never supplied, and its helper
     * then returns false.
     */
    public TabSyncerReporter mSentryDependenciesCreateWithNativeDispatcher;
    public AliceCloudActivityUriHandlerDelegate mSentryDependenciesCreateDispatcher;
    public DivActionHandlerFactory mTabDependenciesCreateDispatcher;
    public TabDependenciesCreateWithNativeDispatcher mTabDepsCrWithNativeDispatcher;
    public final TabNavigationEvents mTabNavigationEvents;
    /**
     * Set by bootstrap; removal unregisters it but leaves this field set, so a repeat removal
     * calls removeObserver again.
     */
    public BrowserBootstrapController$TabObserver mTabsChangeObserver;

    public final BrowserBootstrapController$Created mIdleTaskTriggeredWithoutNative;
    public final TabCountProvider mTabCountProvider;
    public final PreloadingEventsDispatcher mPreloadingEventsDispatcher;
    public final BrowserBootstrapController$Destroyed mDestroyed;
    public final BrowserBootstrapController$Created mBootstrapped;
    public BrowserBootstrapController$PreloadObserver mPreloadObserver;
    public final SuggestLiteStartState mSuggestLiteStartStateOptional;
    /**
     * Current state; it starts as the id-0 instance and ends at mDestroyed.
     */
    public BrowserBootstrapController$State mState;

    /**
     * Switches sections with false, fires every SentryDependenciesCreate from the dispatcher's
     * tabPageFacade, then clears the field and returns true. If a callback throws, the field stays
     * set, so a later call reruns the whole group, including callbacks that already ran.
     */
    public static boolean dispatchSentryDependenciesIfNeeded(
            BrowserBootstrapController controller) {
        if (controller.mSentryDependenciesCreateDispatcher != null) {
            controller.mActivityOnCreateSectionEndObserver.switchSections(false);
            Config.isBrowser();
            Iterator iterator = ((Iterable) controller.mSentryDependenciesCreateDispatcher.tabPageFacade
                    .get()).iterator();
            while (iterator.hasNext()) {
                ((SentryDependenciesCreate) iterator.next()).onSentryDependenciesCreate();
            }
            controller.mSentryDependenciesCreateDispatcher = null;
            return true;
        }
        return false;
    }

    public static boolean dispatchSentryDepsWithNativeIfNeeded(
            BrowserBootstrapController controller) {
        // Same one-shot pattern for SentryDependenciesCreateWithNative callbacks taken from the
        // Lazy in executorsProvider, but without a section switch.
        if (controller.mSentryDependenciesCreateWithNativeDispatcher != null) {
            Iterator iterator = ((Iterable) ((Lazy) controller
                    .mSentryDependenciesCreateWithNativeDispatcher.executorsProvider).get())
                    .iterator();
            while (iterator.hasNext()) {
                ((SentryDependenciesCreateWithNative) iterator.next())
                        .onSentryDependenciesCreateWithNative();
            }
            controller.mSentryDependenciesCreateWithNativeDispatcher = null;
            return true;
        }
        return false;
    }

    /**
     * Tab counterpart of the plain sentry helper. It switches sections with true instead of false,
     * then fires the TabDependenciesCreate callbacks from intentHandler.
     */
    public static boolean dispatchTabDependenciesIfNeeded(BrowserBootstrapController controller) {
        if (controller.mTabDependenciesCreateDispatcher != null) {
            controller.mActivityOnCreateSectionEndObserver.switchSections(true);
            Iterator iterator = ((Iterable) controller.mTabDependenciesCreateDispatcher.intentHandler.get())
                    .iterator();
            while (iterator.hasNext()) {
                ((TabDependenciesCreate) iterator.next()).onTabDependenciesCreate();
            }
            controller.mTabDependenciesCreateDispatcher = null;
            return true;
        }
        return false;
    }

    public static boolean dispatchTabDepsWithNativeIfNeeded(BrowserBootstrapController controller) {
        // Fires TabDependenciesCreateWithNative callbacks from the Lazy in callbacks once, with no
        // section switch; a later call returns false.
        if (controller.mTabDepsCrWithNativeDispatcher != null) {
            Iterator iterator = ((Iterable) ((Lazy) controller.mTabDepsCrWithNativeDispatcher.callbacks)
                    .get()).iterator();
            while (iterator.hasNext()) {
                ((TabDependenciesCreateWithNative) iterator.next())
                        .onTabDependenciesCreateWithNative();
            }
            controller.mTabDepsCrWithNativeDispatcher = null;
            return true;
        }
        return false;
    }

    /**
     * Each step checks for null, so the method can run in states that never registered anything.
     * The activation listener, preload observer and task fields are cleared, so a repeat call
     * skips those.
     */
    public static void removeIdleTasksAndListeners(BrowserBootstrapController controller) {
        NtpObserverService$1 activationListener = controller.mActivationListener;
        if (activationListener != null) {
            controller.mActivator.removeActivationListener(activationListener);
            controller.mActivationListener = null;
        }
        BrowserBootstrapController$TabObserver tabsChangeObserver = controller.mTabsChangeObserver;
        if (tabsChangeObserver != null) {
            controller.mTabNavigationEvents.removeObserver(tabsChangeObserver);
        }
        BrowserBootstrapController$PreloadObserver mPreloadObserver =
                controller.mPreloadObserver;
        if (mPreloadObserver != null) {
            controller.mPreloadingEventsDispatcher.mObservers.removeObserver(
                    mPreloadObserver);
            controller.mPreloadObserver = null;
        }
        BrowserBootstrapTask bootstrapTask = controller.mBootstrapTask;
        if (bootstrapTask != null) {
            controller.mIdleTaskScheduler.removeTask(bootstrapTask);
            controller.mBootstrapTask = null;
        }
    }

    public BrowserBootstrapController(
            BrowserBootstrapState mBrowserBootstrapState,
            ActivityIdleTaskScheduler mIdleTaskScheduler,
            Activator mActivator,
            TabNavigationEvents mTabNavigationEvents,
            TabCountProvider activeTabCountProvider,
            DivActionHandlerFactory tabDependenciesCreateDispatcher,
            TabDependenciesCreateWithNativeDispatcher tabDepsCrWithNativeDispatcher,
            AliceCloudActivityUriHandlerDelegate sentryDependenciesCreateDispatcher,
            TabSyncerReporter sentryDepsCrWithNativeDispatcher,
            ActivityOnCreateCriticalSectionEndObserver mActivityOnCreateSectionEndObserver,
            PreloadingEventsDispatcher preloadingEventsDispatcher,
            ActivityCallbackDispatcher activityCallbackDispatcher,
            SuggestLiteStartState suggestLiteStartStateOptional) {
        // States are built before any other field; mState starts as the id-0 instance, and ids 1
        // to 4 are kept for transitions.
        this.mBootstrapped = new BrowserBootstrapController$Created(this, 1);
        this.mIdleTaskTriggered = new BrowserBootstrapController$Created(this, 2);
        this.mIdleTaskTriggeredWithoutNative = new BrowserBootstrapController$Created(this, 3);
        this.mNativeCreated = new BrowserBootstrapController$Created(this, 4);
        this.mDestroyed = new BrowserBootstrapController$Destroyed();
        this.mState = new BrowserBootstrapController$Created(this, 0);
        this.mBrowserBootstrapState = mBrowserBootstrapState;
        this.mIdleTaskScheduler = mIdleTaskScheduler;
        this.mSentryDependenciesCreateDispatcher = sentryDependenciesCreateDispatcher;
        this.mSentryDependenciesCreateWithNativeDispatcher = sentryDepsCrWithNativeDispatcher;
        this.mTabDependenciesCreateDispatcher = tabDependenciesCreateDispatcher;
        this.mTabDepsCrWithNativeDispatcher = tabDepsCrWithNativeDispatcher;
        this.mActivator = mActivator;
        this.mTabNavigationEvents = mTabNavigationEvents;
        this.mTabCountProvider = activeTabCountProvider;
        this.mActivityOnCreateSectionEndObserver = mActivityOnCreateSectionEndObserver;
        this.mPreloadingEventsDispatcher = preloadingEventsDispatcher;
        this.mSuggestLiteStartStateOptional = suggestLiteStartStateOptional;
        // Registration comes last so that every field is assigned before the dispatcher can
        // deliver a lifecycle callback to this object.
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreateWithNative
    public final void onActivityCreateWithNative(Bundle bundle) {
        // The bundle is unused; the effect depends entirely on the current state, and states 0, 2
        // and 4 ignore it.
        this.mState.nativeCreated();
    }

    @Override
    public final void onActivityDestroy() {
        // Each state decides its own cleanup, and every Created state ends by moving mState to
        // mDestroyed.
        this.mState.destroy();
    }
}
