/*
 * Wires an ActivityBrowserLoader and a per-activity component into the Android activity lifecycle.
 * onCreate builds the loader from the application component's loading controller, with a
 * KeyboardTeaser as its callbacks, and starts loading; most lifecycle overrides then delegate to
 * that loader, which decides whether the with-native hooks run. onCreateBeforeFragmentsRestored
 * creates the component once through the abstract create method. Configuration, multi-window,
 * picture-in-picture, user-interaction, leave-hint and destroy events are passed to observer lists
 * on the component's lifecycle dispatcher. The empty handle methods are no-op defaults for
 * subclasses.
 */
package com.yandex.browser.loader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.play.core.splitcompat.SplitCompat;
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative;
import com.yandex.asm.context.AsmContextWrapperChain;
import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.di.BeforeFragmentsRestoredDelegate;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.menu.chinese.MenuRotationListener;
import com.yandex.browser.passman.DialogsController$Dependencies;
import com.yandex.browser.passman.MasterPasswordFlowDelegate$Dependencies;
import com.yandex.browser.passman.MasterPasswordStorageController$Dependencies;
import com.yandex.browser.root.MainRoot;
import com.yandex.chatlist.UtilsKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.BeforeConfigurationChange;
import com.yandex.ioc.ConfigurationChange;

import java.util.ArrayList;

import org.chromium.base.ObserverList$ObserverListIterator;

import yads.mx$$ExternalSyntheticLambda0;

public abstract class BaseActivityWithLoader extends BaseBrowserActivity {

    /**
     * Assigned in onCreate; overrides that dereference it, such as onPause or onSaveInstanceState,
     * assume onCreate has already run.
     */
    public ActivityBrowserLoader mBrowserLoader;

    /**
     * Set once by onCreateBeforeFragmentsRestored; getComponent asserts it is non-null, while the
     * lifecycle overrides read it directly.
     */
    public BaseActivityWithLoaderComponent mActivityComponent;

    /**
     * Constructed with this activity and handed to the loader as its callbacks object.
     */
    public final KeyboardTeaser mCallbacks = new KeyboardTeaser(this);

    public void handleDestroy() {
    }


    @Override
    public void attachBaseContext(Context context) {
        // The context is wrapped before super stores it, and SplitCompat.installActivity runs
        // afterwards so code and resources from installed splits are reachable through this
        // activity's context.
        super.attachBaseContext(AsmContextWrapperChain.wrapContext(context));
        SplitCompat.installActivity(this);
    }


    /**
     * Subclasses build their component here; this class calls it only from
     * onCreateBeforeFragmentsRestored.
     */
    public abstract BaseActivityWithLoaderComponent create();

    public final BaseActivityWithLoaderComponent getComponent() {
        UtilsKt.assertNotNull(mActivityComponent,
                "Component accessed before onCreate() is completed");
        return mActivityComponent;
    }

    public DialogsController$Dependencies getDialogControllerDependencies() {
        // The component is cast to the dependency interface, so the object returned by create must
        // implement it or this throws ClassCastException.
        return (DialogsController$Dependencies) getComponent();
    }

    public MasterPasswordFlowDelegate$Dependencies getMasterPasswordFlowDelegateDependencies() {
        return (MasterPasswordFlowDelegate$Dependencies) getComponent();
    }

    public MasterPasswordStorageController$Dependencies getMasterPasswordStorageControllerDependencies() {
        return (MasterPasswordStorageController$Dependencies) getComponent();
    }

    @Override
    public final void onActivityResult(final int n, final int n2,
                                       final Intent intent) {
        super.onActivityResult(n, n2, intent);
        // Forwarded after super; the loader either dispatches the result or stores it in its
        // fields while bit 0x4 is clear.
        mBrowserLoader.onActivityResult(n, n2, intent);
    }

    public void handleActivityConstructed(final Bundle bundle) {
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Observers on the before-change list run ahead of super.onConfigurationChanged, and those
        // on the change list run after it.
        final StrictLifecycleDispatcherWithNative lifecycleDispatcher = mActivityComponent.getLifecycleDispatcherWithNative();
        final ActivityCallbackDispatcher callbackDispatcher
                = (ActivityCallbackDispatcher) lifecycleDispatcher.mActivityCallbackDispatcher;
        final Activity activity = (Activity) lifecycleDispatcher.mActivity;
        final ObserverList$ObserverListIterator beforeConfigurationChange
                = callbackDispatcher.mBeforeConfigurationChangeForward;
        // rewind resets the iterator object stored on the dispatcher, so each dispatch starts
        // again from the first observer.
        beforeConfigurationChange.rewind();
        while (beforeConfigurationChange.hasNext()) {
            ((BeforeConfigurationChange) beforeConfigurationChange.next())
                    .onBeforeActivityConfigurationChanged(activity, configuration);
        }

        super.onConfigurationChanged(configuration);
        final StrictLifecycleDispatcherWithNative lifecycleDispatcherNative = mActivityComponent
                .getLifecycleDispatcherWithNative();
        final ObserverList$ObserverListIterator configurationChange
                = ((ActivityCallbackDispatcher) lifecycleDispatcherNative.mActivityCallbackDispatcher)
                .mConfigurationChangeForward;
        configurationChange.rewind();
        while (configurationChange.hasNext()) {
            ((ConfigurationChange) configurationChange.next())
                    .onActivityConfigurationChanged(configuration);
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        mBrowserLoader = new ActivityBrowserLoader(((Yatagan$YazekaAppMainApplicationComponent)
                MainRoot.INSTANCE.getComponent()).cacheBrowserLoadingController(), mCallbacks);
        mBrowserLoader.onCreate(bundle);
        // Loading is started only after mBrowserLoader.onCreate has registered the listener with
        // this controller.
        mBrowserLoader.mLoadingController
                .startAsyncImpl(4, false);
    }

    @Override
    public final void onCreateBeforeFragmentsRestored(final Bundle bundle) {
        // A null component means this is the first call; a second call reports the duplicate
        // through m$2 instead of replacing the component.
        if (mActivityComponent == null) {
            mActivityComponent = create();
            final ArrayList beforeFragmentsRestoredDelegates = (ArrayList) getComponent()
                    .getBeforeFragmentsRestoredDelegates();
            // Delegates run in list order, and the size is read once before the loop.
            final int size = beforeFragmentsRestoredDelegates.size();
            int i = 0;
            while (true) {
                while (i < size) {
                    final Object value = beforeFragmentsRestoredDelegates.get(i);
                    ++i;
                    final BeforeFragmentsRestoredDelegate delegate
                            = (BeforeFragmentsRestoredDelegate) value;
                    delegate.onCreateBeforeFragmentsRestored();
                }
                // The outer loop body runs once: after every delegate has returned, the method
                // exits.
                return;
            }
        } else {
            mx$$ExternalSyntheticLambda0
                    .m$2("Activity component cannot be defined twice!");
        }
    }

    public boolean handleBrowserProcessFailed() {
        return true;
    }

    public void handleBrowserProcessStarted(final Bundle bundle) {
    }

    @Override
    public void onDestroy() {
        // Order matters: the loader runs handleDestroy if bit 0x4 was set, then the dispatcher's
        // destroy callbacks run, and super.onDestroy comes last.
        mBrowserLoader.onDestroy();
        ((ActivityCallbackDispatcher)(mActivityComponent.getLifecycleDispatcherWithNative()
                .mActivityCallbackDispatcher)).onActivityDestroy();
        super.onDestroy();
    }

    public void handleNewIntent(final Intent intent) {
    }

    public void handleNotReadyOnSaveInstanceState(final Bundle bundle) {
    }

    public void handleOnSaveInstanceStateWithNative(final Bundle bundle) {
    }

    @Override
    public final void onMultiWindowModeChanged(boolean n, Configuration configuration) {
        super.onMultiWindowModeChanged(n, configuration);
        final StrictLifecycleDispatcherWithNative lifecycleDispatcherNative = mActivityComponent
                .getLifecycleDispatcherWithNative();
        final ObserverList$ObserverListIterator activityMultiWindowMode
                = ((ActivityCallbackDispatcher) lifecycleDispatcherNative.mActivityCallbackDispatcher)
                .mActivityMultiWindowModeChangedIterator;
        activityMultiWindowMode.rewind();
        while (activityMultiWindowMode.hasNext()) {
            // Every observer in this list must be this listener type, or the cast throws.
            final MenuRotationListener menuRotationListener
                    = (MenuRotationListener) activityMultiWindowMode.next();
            // Each listener's controller is notified; neither the mode flag nor the Configuration
            // is passed on.
            menuRotationListener.controller.notifyConfigurationChanged();
        }
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        final ActivityBrowserLoader mBrowserLoader
                = this.mBrowserLoader;
        // Same rule as the loader's result handling: with bit 0x4 set the intent goes to
        // handleNewIntent, otherwise only the latest intent is stored on the loader.
        if (mBrowserLoader.isInState()) {
            mBrowserLoader.mCallbacks.handleNewIntent(intent);
        } else {
            mBrowserLoader.mNewIntentCalled = true;
            mBrowserLoader.mLastNewIntentArg = intent;
        }
    }

    @Override
    public final void onPause() {
        // The loader is paused before super.onPause, while onResume calls super first; onStart and
        // onStop mirror this, with the loader last on the way up and first on the way down.
        mBrowserLoader.onPause();
        super.onPause();
    }

    public void handlePauseWithNative() {
    }

    @Override
    public final void onPictureInPictureModeChanged(boolean n, Configuration configuration) {
        super.onPictureInPictureModeChanged(n, configuration);
        final StrictLifecycleDispatcherWithNative lifecycleDispatcherNative
                = mActivityComponent.getLifecycleDispatcherWithNative();
        final ObserverList$ObserverListIterator activityPictureInPictureMode
                = ((ActivityCallbackDispatcher) lifecycleDispatcherNative.mActivityCallbackDispatcher)
                .mActivityPictureInPictureModeChangedIterator;
        activityPictureInPictureMode.rewind();
        // With an empty observer list the method returns right after rewind; a non-empty list
        // makes it throw whatever iteratorCastError returns. onUserInteraction follows the same
        // pattern.
        if (activityPictureInPictureMode.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility
                    .iteratorCastError(activityPictureInPictureMode);
        }
    }

    @Override
    public final void onRequestPermissionsResult(final int n, final String[] array,
                                                 final int[] array2) {
        super.onRequestPermissionsResult(n, array, array2);
        mBrowserLoader.onRequestPermissionsResult(n, array, array2);
    }

    @Override
    public void onResume() {
        super.onResume();
        mBrowserLoader.onResume();
    }

    public void handleResumeWithNative() {
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        final ActivityBrowserLoader mBrowserLoader = this.mBrowserLoader;
        final ActivityBrowserLoader$Callbacks mCallbacks = mBrowserLoader.mCallbacks;
        // handleSaveInstanceState always runs on the callbacks; then, with bit 0x4 set, the
        // callbacks' with-native variant runs, and with it clear this activity's
        // handleNotReadyOnSaveInstanceState runs directly.
        mCallbacks.handleSaveInstanceState(bundle);
        if (mBrowserLoader.isInState()) {
            mCallbacks.handleSaveInstanceStateWithNative(bundle);
        }
        if (!mBrowserLoader.isInState()) {
            handleNotReadyOnSaveInstanceState(bundle);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        mBrowserLoader.onStart();
    }

    public void handleStartWithNative() {
    }

    @Override
    public final void onStop() {
        mBrowserLoader.onStop();
        super.onStop();
    }

    public void handleStopWithNative() {
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        final StrictLifecycleDispatcherWithNative lifecycleDispatcherNative = mActivityComponent
                .getLifecycleDispatcherWithNative();
        final ObserverList$ObserverListIterator userInteraction
                = ((ActivityCallbackDispatcher) lifecycleDispatcherNative.mActivityCallbackDispatcher)
                .mUserInteractionIterator;
        userInteraction.rewind();
        if (userInteraction.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(userInteraction);
        }
    }

    @Override
    public final void onUserLeaveHint() {
        super.onUserLeaveHint();
        final StrictLifecycleDispatcherWithNative lifecycleDispatcherNative = mActivityComponent
                .getLifecycleDispatcherWithNative();
        ((ActivityCallbackDispatcher) lifecycleDispatcherNative.mActivityCallbackDispatcher)
                .onUserLeaveHint();
    }
}
