/*
 * Implements the controller's live states as one class that switches on stateId. The ids match the
 * instances the controller builds: 0 is the initial state, 1 mBootstrapped, 2 mIdleTaskTriggered,
 * 3 mIdleTaskTriggeredWithoutNative and 4 mNativeCreated. Each handler runs some of the
 * controller's static dispatch helpers, then moves on by assigning one of those prebuilt instances
 * to owner.mState. bootstrap leads from 0 to 1. From 1, native creation leads to 4 and the idle
 * task leads to 3, and both 3 and 4 end in 2. Because each helper nulls its dispatcher after
 * firing, later requests for a group that already fired are skipped.
 */
package com.yandex.browser.bootstrap;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.ntp.NtpObserverService$1;

import yads.mx$$ExternalSyntheticLambda0;

/**
 * One class for all non-destroyed states, chosen by stateId. Any event not handled for a given id
 * falls through to the base state's behaviour.
 */
public final class BrowserBootstrapController$Created extends BrowserBootstrapController$State {
    /**
     * Controller whose fields every handler reads and whose mState it replaces on each transition;
     * the controller's other Created instances share it.
     */
    public final BrowserBootstrapController owner;
    /**
     * Fixed at construction; an id outside 0 to 4 takes the default branches, which behave like
     * state 4 in destroy and do nothing in the open and native handlers.
     */
    public final int stateId;

    public BrowserBootstrapController$Created(BrowserBootstrapController controller, int i) {
        super();
        this.stateId = i;
        this.owner = controller;
    }

    @Override
    public void onSentryOpened() {
        // States 0, 1 and 4 fire the plain sentry group if it is still pending. States 2 and 3 are
        // only entered after an idle pass has already dispatched both plain groups, so they ignore
        // the event.
        switch (stateId) {
            case 4:
            case 0:
            case 1:
                BrowserBootstrapController.dispatchSentryDependenciesIfNeeded(this.owner);
                break;
        }
        // Only state 4 has native ready, so only it also fires the with-native sentry group; this
        // switch runs after the first, so plain callbacks always precede native ones.
        switch (stateId) {
            case 4:
                BrowserBootstrapController.dispatchSentryDepsWithNativeIfNeeded(this.owner);
                return;
            default:
                return;
        }
    }

    @Override
    public void onTabsOpened() {
        // Mirrors onSentryOpened for the tab groups: the plain tab group in states 0, 1 and 4,
        // then the with-native tab group in state 4 only.
        switch (stateId) {
            case 4:
            case 0:
            case 1:
                BrowserBootstrapController.dispatchTabDependenciesIfNeeded(this.owner);
                break;
        }
        switch (stateId) {
            case 4:
                BrowserBootstrapController.dispatchTabDepsWithNativeIfNeeded(this.owner);
                return;
            default:
                return;
        }
    }

    @Override
    public void bootstrap() {
        // Only state 0 acts, so a second call after the move to mBootstrapped does nothing.
        switch (stateId) {
            case 0:
                BrowserBootstrapController controller = this.owner;
                Activator mActivator = controller.mActivator;
                // Clears any listener or task left by an earlier attempt before registering new
                // ones, for example after a run that returned early below and stayed in state 0.
                BrowserBootstrapController.removeIdleTasksAndListeners(this.owner);
                BrowserBootstrapState mBrowserBootstrapState = controller.mBrowserBootstrapState;
                // The browser counts as opened with a tab only when at least one tab exists and
                // the activator is not active; 3 tabs with an active activator gives false.
                boolean openWithTab = controller.mTabCountProvider.getTabCount() > 0
                        && !mActivator.isActive();
                boolean isSuggestLiteOpened = controller.mSuggestLiteStartStateOptional
                        .isSuggestLiteOpened;
                mBrowserBootstrapState.mIsBrowserOpenWithTab = openWithTab;
                mBrowserBootstrapState.mIsBrowserOpenInSuggest = isSuggestLiteOpened;
                // mInitialized and both flags are written even when the early return below is
                // taken.
                mBrowserBootstrapState.mInitialized = true;
                // Each observer is stored on the controller so that removeIdleTasksAndListeners
                // can unregister it later.
                NtpObserverService$1 activationListener = new NtpObserverService$1(this.owner,
                        2);
                controller.mActivationListener = activationListener;
                mActivator.addActivationListener(activationListener);
                BrowserBootstrapController$TabObserver tabsChangeObserver = new BrowserBootstrapController$TabObserver(this.owner);
                controller.mTabsChangeObserver = tabsChangeObserver;
                controller.mTabNavigationEvents.addObserver(tabsChangeObserver, false);
                BrowserBootstrapController$PreloadObserver preloadObserver =
                        new BrowserBootstrapController$PreloadObserver(this.owner);
                controller.mPreloadObserver = preloadObserver;
                controller.mPreloadingEventsDispatcher.mObservers.addObserver(
                        preloadObserver);
                // A tab or suggest start fires the plain tab group first, otherwise the plain
                // sentry group goes first; the other group waits for its open event or the idle
                // task.
                if (mBrowserBootstrapState.mIsBrowserOpenWithTab
                        || mBrowserBootstrapState.mIsBrowserOpenInSuggest) {
                    // If the first activation was already processed during a tab or suggest start,
                    // a recorded stack is thrown as the cause of an AssertionError. Otherwise the
                    // message goes to m and the method returns, leaving state 0 with observers
                    // registered and no idle task scheduled.
                    if (controller.mFirstActivationProcessed) {
                        Throwable firstActivationStack = controller.mFirstActivationStack;
                        if (firstActivationStack != null) {
                            throw new AssertionError("Activation occurred when browser opened with tabs.", firstActivationStack);
                        }
                        mx$$ExternalSyntheticLambda0.m(
                                "Activation occurred when browser opened with tabs.");
                        return;
                    }
                    BrowserBootstrapController.dispatchTabDependenciesIfNeeded(this.owner);
                } else {
                    BrowserBootstrapController.dispatchSentryDependenciesIfNeeded(this.owner);
                }
                // Moves to state 1 before scheduling. The task is kept on the controller so
                // destroy or a finished idle pass can remove it; 5000L is passed as the
                // scheduler's second argument.
                controller.mState = controller.mBootstrapped;
                BrowserBootstrapTask bootstrapTask =
                        new BrowserBootstrapTask(this.owner);
                controller.mBootstrapTask = bootstrapTask;
                controller.mIdleTaskScheduler.addTask(bootstrapTask, 5000L);
                return;
            default:
                return;
        }
    }

    @Override
    public final void destroy() {
        // States 1 and 4 may still hold registered observers and the idle task, so they unregister
        // first. States 2 and 3 are only reached after removeIdleTasksAndListeners has run, and
        // state 0 goes straight to mDestroyed.
        switch (stateId) {
            case 0:
                BrowserBootstrapController controller = this.owner;
                controller.mState = controller.mDestroyed;
                return;
            case 1:
                BrowserBootstrapController.removeIdleTasksAndListeners(this.owner);
                BrowserBootstrapController controller1 = this.owner;
                controller1.mState = controller1.mDestroyed;
                return;
            case 2:
                BrowserBootstrapController controller2 = this.owner;
                controller2.mState = controller2.mDestroyed;
                return;
            case 3:
                BrowserBootstrapController controller3 = this.owner;
                controller3.mState = controller3.mDestroyed;
                return;
            default:
                BrowserBootstrapController.removeIdleTasksAndListeners(this.owner);
                BrowserBootstrapController controller4 = this.owner;
                controller4.mState = controller4.mDestroyed;
                return;
        }
    }

    @Override
    public boolean idleTaskTriggered() {
        // States 0, 2 and 3 defer to the base state's result.
        switch (stateId) {
            case 0:
            case 2:
            case 3:
            default:
                break;
            case 1:
                // Native is not yet created, so only the plain groups can run. It stops listening,
                // fires whichever plain group is pending (tab first), then waits in state 3 for
                // native.
                BrowserBootstrapController.removeIdleTasksAndListeners(this.owner);
                BrowserBootstrapController.dispatchTabDependenciesIfNeeded(this.owner);
                BrowserBootstrapController.dispatchSentryDependenciesIfNeeded(this.owner);
                BrowserBootstrapController controller = this.owner;
                controller.mState = controller.mIdleTaskTriggeredWithoutNative;
                return false;
            case 4:
                // The || chain fires at most one pending group per call, in the order tab,
                // tab-native, sentry, sentry-native. With all four pending, calls one to four each
                // fire one group and return true. The fifth finds none, unregisters everything and
                // moves to state 2, returning false.
                boolean dispatched = BrowserBootstrapController.dispatchTabDependenciesIfNeeded(this.owner)
                        || BrowserBootstrapController.dispatchTabDepsWithNativeIfNeeded(this.owner)
                        || BrowserBootstrapController.dispatchSentryDependenciesIfNeeded(this.owner)
                        || BrowserBootstrapController.dispatchSentryDepsWithNativeIfNeeded(this.owner);
                if (dispatched) {
                    return true;
                }
                BrowserBootstrapController.removeIdleTasksAndListeners(this.owner);
                BrowserBootstrapController controller2 = this.owner;
                controller2.mState = controller2.mIdleTaskTriggered;
                return false;
        }
        return super.idleTaskTriggered();
    }

    @Override
    public void nativeCreated() {
        switch (stateId) {
            case 1:
                BrowserBootstrapController controller = this.owner;
                // Recomputes the start mode from the current tab count, activator and suggest
                // state rather than the flags stored by bootstrap. It then fires only the matching
                // with-native group; the other waits in state 4 for its open event or the idle
                // task.
                if ((controller.mTabCountProvider.getTabCount() > 0 && !controller.mActivator.isActive())
                        || controller.mSuggestLiteStartStateOptional.isSuggestLiteOpened) {
                    BrowserBootstrapController.dispatchTabDepsWithNativeIfNeeded(this.owner);
                } else {
                    BrowserBootstrapController.dispatchSentryDepsWithNativeIfNeeded(this.owner);
                }
                BrowserBootstrapController controller2 = this.owner;
                controller2.mState = controller2.mNativeCreated;
                return;
            case 3:
                // Idle work already ran without native, so both with-native groups fire now, tab
                // first, and the controller goes straight to state 2.
                BrowserBootstrapController.dispatchTabDepsWithNativeIfNeeded(this.owner);
                BrowserBootstrapController.dispatchSentryDepsWithNativeIfNeeded(this.owner);
                BrowserBootstrapController controller3 = this.owner;
                controller3.mState = controller3.mIdleTaskTriggered;
                return;
            // States 0, 2 and 4 ignore native creation; in state 0 nothing is recorded, so it is
            // not replayed after bootstrap.
            default:
                return;
        }
    }
}
