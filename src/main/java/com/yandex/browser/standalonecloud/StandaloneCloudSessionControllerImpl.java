/*
 * Runs a voice interaction session that shows the Alice cloud view on top of other apps, mapping
 * the session callbacks (create, show, hide, destroy) onto a session LifecycleRegistry and onto
 * the view visibility controller. onCreate lays the window out edge to edge, can start tracking
 * activity states to recolour status bar icons, lets the IOSdk launch and moves the lifecycle to
 * CREATED. onShow marks the shared shown state, starts the lifecycle, attaches the hide-request
 * listener and voice state observer, shows the view or a message, installs the bottom sheet
 * pre-draw listener, forwards any permission or activity results and resumes. onHide tears this
 * down again. As screen unlocker and restrictions manager, it refuses recognition on a locked
 * screen unless the lockscreen preference is on, and it handles unlock targets by starting a new
 * session or opening settings once the keyguard is dismissed.
 */
package com.yandex.browser.standalonecloud;

import com.yandex.browser.speech.alice.VisibilityListenerAdapter;

import com.yandex.browser.speech.alice.VoiceStateObserverAdapter;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BundleAppKt;
import androidx.core.view.OneShotPreDrawListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.room.util.DBUtilApp;
import androidx.work.impl.WorkerWrapper$1;

import coil.util._Collections;

import com.galraro.slab.SlabSlot$attachToWrapper$2;
import com.galraro.time.TimeKt;
import com.yandex.alice.engine.base.ExternalRestrictionsManager;
import com.yandex.alice.ui.cloud2.AliceScreenUnlocker;
import com.yandex.alice.ui.cloud2.AliceScreenUnlocker$Target;
import com.yandex.alicekit.core.permissions.PermissionRequestListener;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher;
import com.yandex.browser.base.utils.ObservableDelegate;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.lib.alice.iosdk.IOSdkController;
import com.yandex.browser.SearchAppStandaloneCloudSessionComponentImpl$OpenSettingsHelper;
import com.yandex.browser.popup.div.ActivityStateListenerDispatcher;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.preferences.fragments.VoiceAssistantsFragments;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.speech.alice.cloud.AliceCloudVisibilityControllerCommonDelegate;
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController;
import com.yandex.browser.standalonecloud.enter.StandaloneCloudInteractionService;
import com.yandex.browser.standalonecloud.permission.ForegroundPriorityBooster;
import com.yandex.browser.standalonecloud.permission.UnlockAndStartActivityFromIntent;
import com.yandex.browser.standalonecloud.permission.UnlockAndStartServiceFromIntent;
import com.yandex.browser.standalonecloud.utils.StartActivityHelperForSession$startActivityInForeground$1;
import com.yandex.browser.tabs.books.infobar.BookReaderInfobarController$$ExternalSyntheticLambda0;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.standalonecloud.utils.StartActivityHelperForSession;
import com.yandex.div.DivAction;
import com.yandex.util.DarkModeKt;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import org.chromium.base.ApplicationStatus;
import org.chromium.base.ObserverList;

/**
 * One object serves three roles: it receives the session callbacks, answers unlock requests from
 * the cloud UI, and reports whether recognition may run under the current lock state.
 */
public final class StandaloneCloudSessionControllerImpl implements StandaloneCloudSessionController, AliceScreenUnlocker, ExternalRestrictionsManager {
    /**
     * Themed context used to inflate the cloud layout and to resolve the navigation bar and status
     * bar fade colours.
     */
    public final ContextThemeWrapper context;
    public final DarkTheme darkTheme;
    public final StandaloneCloudBridgeImpl delegates;
    public final StandaloneCloudHideRequestObservableImpl hideRequestObservable;
    /**
     * Built once in the constructor, so the same instance can be set on hideRequestObservable in
     * onShow and cleared in onHide.
     */
    public final ActivitiesInit hideRequestListener;
    public final Lazy ioSdkController;
    public final StandaloneCloudSessionLifecycleOwner lifecycleOwner;
    /**
     * Resolved once in the constructor; updateNavBarColor applies it whenever the navigation bar
     * view should not be transparent.
     */
    public final int navBarColor;
    /**
     * Non-null only from an onShow that found the bottom sheet view until the next onHide; onShow
     * checks it so that it never registers a second pre-draw listener.
     */
    public BottomSheetDrawListener bottomSheetDrawListener;
    /**
     * Held weakly, so the view can be collected; updateNavBarColor does nothing while this is null
     * or cleared.
     */
    public WeakReference navBarViewRef;
    public final VoiceInteractionSession session;
    public final VoiceInteractionShownState sessionShownState;
    public final Window window;
    public final Lazy aliceActivityOrVoiceStateDispatcher;
    /**
     * Same instance added in onShow and removed in onHide; a fresh instance would not be removed
     * from the dispatcher.
     */
    public final VoiceStateObserverAdapter aliceActivityOpenedObserver;
    public final Optional foregroundPriorityBooster;
    /**
     * Registered in onCreate only when the status bar override is enabled, but always unregistered
     * in onDestroy.
     */
    public final ActivityStateListenerDispatcher activityStateListenerToUpdateIcons;
    public final DivAction unlocker;
    public final StandaloneCloudViewVisibilityController viewVisibilityController;
    public final SearchAppStandaloneCloudSessionComponentImpl$OpenSettingsHelper openSettingsHelper;
    /**
     * Makes onCloseSystemDialogs call session.finish() at most once for the life of this
     * controller.
     */
    public boolean finishRequested = false;
    /**
     * True only while onShow runs; it is reset on the last line of onShow, so an exception thrown
     * inside onShow leaves it true.
     */
    public boolean onShowInProgress;

    /**
     * Stores the injected collaborators, resolves the navigation bar colour and creates the
     * listener objects bound to this controller, so the same instances are available for later
     * removal.
     */
    public StandaloneCloudSessionControllerImpl(
            ContextThemeWrapper contextThemeWrapper,
            VoiceInteractionSession voiceInteractionSession,
            VoiceInteractionShownState voiceInteractionShownState,
            StandaloneCloudViewVisibilityController standaloneCloudViewVisibilityController,
            StandaloneCloudSessionLifecycleOwner standaloneCloudSessionLifecycleOwner,
            Lazy aliceActivityOrVoiceStateDispatcher,
            Window window,
            StandaloneCloudBridgeImpl standaloneCloudBridgeImpl,
            DarkTheme darkTheme,
            StandaloneCloudHideRequestObservableImpl standaloneCloudHideRequestObservableImpl,
            Lazy ioSdkController,
            Optional optional,
            DivAction unlocker,
            SearchAppStandaloneCloudSessionComponentImpl$OpenSettingsHelper openSettingsHelper) {
        this.context = contextThemeWrapper;
        this.session = voiceInteractionSession;
        this.sessionShownState = voiceInteractionShownState;
        this.viewVisibilityController = standaloneCloudViewVisibilityController;
        this.lifecycleOwner = standaloneCloudSessionLifecycleOwner;
        this.aliceActivityOrVoiceStateDispatcher = aliceActivityOrVoiceStateDispatcher;
        this.window = window;
        this.delegates = standaloneCloudBridgeImpl;
        this.darkTheme = darkTheme;
        this.hideRequestObservable = standaloneCloudHideRequestObservableImpl;
        this.ioSdkController = ioSdkController;
        this.foregroundPriorityBooster = optional;
        this.unlocker = unlocker;
        this.openSettingsHelper = openSettingsHelper;
        Resources resources = contextThemeWrapper.getResources();
        this.navBarColor = ResourcesCompat.getColor(resources, R.color.standalone_cloud_navbar_fade_color, null);
        this.aliceActivityOpenedObserver = new VoiceStateObserverAdapter(this, 10);
        this.activityStateListenerToUpdateIcons = new ActivityStateListenerDispatcher(this, 5);
        this.hideRequestListener = new ActivitiesInit(this);
    }

    @Override
    public final boolean getRecognitionAllowed() {
        // With the lockscreen preference on, this always returns true. With it off, it returns
        // false while the keyguard is showing or the device is locked. Example: preference off and
        // keyguard shown gives false, and onShow then adds the LOCKED lock behaviour to the
        // intent.
        if (!((Boolean) this.delegates.preferencesManager.aliceCloudInteractionOnLockscreenEnabled.retrieve()).booleanValue()) {
            KeyguardManager keyguardManager = (KeyguardManager) ((Application) this.unlocker.logId).getSystemService(KeyguardManager.class);
            if (keyguardManager.isKeyguardLocked() || keyguardManager.isDeviceLocked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void unlockScreen(AliceScreenUnlocker$Target aliceScreenUnlocker$Target) {
        DivAction divAction = this.unlocker;
        VoiceInteractionSession voiceInteractionSession = this.session;
        int ordinal = aliceScreenUnlocker$Target.ordinal();
        if (ordinal == 0) {
            return;
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                // Builds a settings intent for the voice assistants fragment, using "alice cloud"
                // as both the activity key and the source.
                Application application = ((StandaloneCloudBridgeImpl) this.openSettingsHelper.delegate).context;
                String fragmentName = VoiceAssistantsFragments.obtainVoiceAssistantsFragmentClass().getName();
                Intent createIntent = SettingsOpenHelper.createSettingsIntent(application, SettingsOpenHelper.activityClass("alice cloud"), "alice cloud", fragmentName, 0, 1, true);
                // Scrolls the settings screen to the lockscreen option when supported
                Bundle fragmentArgs;
                if (Features.VOICE_SEARCH_2024.isEnabled()) {
                    fragmentArgs = new Bundle();
                    fragmentArgs.putInt("preference_scroll_id", R.id.bro_settings_preference_alice_cloud_interaction_on_lockscreen);
                } else {
                    fragmentArgs = null;
                }
                // fragment_args is put even when it is null, which happens when VOICE_SEARCH_2024
                // is off; the settings screen then opens without scrolling.
                Bundle extras = new Bundle();
                extras.putBundle("fragment_args", fragmentArgs);
                createIntent.putExtras(extras);
                // The intent is started only if the keyguard dismissal succeeds, but the session
                // is hidden right away in either case.
                divAction.requestDismissAndRunActionOnSuccess(new UnlockAndStartActivityFromIntent(createIntent));
                voiceInteractionSession.hide();
            }
            return;
        }
        // start_new_session is set on the service intent, and the service is started only after a
        // successful keyguard dismissal.
        Intent intent = new Intent(voiceInteractionSession.getContext(), (Class<?>) StandaloneCloudInteractionService.class);
        intent.putExtra("start_new_session", true);
        divAction.requestDismissAndRunActionOnSuccess(new UnlockAndStartServiceFromIntent(intent));
        // The session is hidden only when isDeviceLocked reports true. Otherwise it stays on
        // screen while the dismissal request runs.
        if (((KeyguardManager) ((Application) divAction.logId).getSystemService(KeyguardManager.class)).isDeviceLocked()) {
            voiceInteractionSession.hide();
        }
    }

    /**
     * transparent=true gives colour 0, a fully transparent background; otherwise navBarColor is
     * used. When the background is already a ColorDrawable of that colour, nothing changes. For
     * example, a ColorDrawable of 0 with transparent=true is left as is. On any change, light
     * navigation bar icons are requested only while the app dark theme is off.
     */
    public final void updateNavBarColor(boolean transparent) {
        if (this.navBarViewRef != null) {
            View view = (View) this.navBarViewRef.get();
            if (view != null) {
                int color = transparent ? 0 : this.navBarColor;
                Drawable background = view.getBackground();
                ColorDrawable colorDrawable = null;
                if (background instanceof ColorDrawable) {
                    colorDrawable = (ColorDrawable) background;
                }
                if (colorDrawable == null || color != colorDrawable.getColor()) {
                    view.setBackgroundColor(color);
                    Window window = this.window;
                    View decorView = window.getDecorView();
                    boolean isEnabled = true ^ this.darkTheme.isEnabled();
                    new WindowInsetsControllerCompat(window, decorView).setAppearanceLightNavigationBars(isEnabled);
                }
            }
        }
    }

    /**
     * While any app activity is visible, the icons follow the app's dark theme. With none visible,
     * they follow what DarkModeKt.isInDarkMode reports for the application resources instead.
     */
    public final void updateStatusBarIcons() {
        // Called from onCreate, and through activityStateListenerToUpdateIcons whenever an
        // activity's state changes, so the icons are updated as app activities appear and
        // disappear.
        Window window = this.window;
        View decorView = window.getDecorView();
        WindowInsetsControllerCompat utility = new WindowInsetsControllerCompat(window, decorView);
        if (ApplicationStatus.hasVisibleActivities()) {
            utility.setAppearanceLightStatusBars(!this.darkTheme.isEnabled());
        } else {
            utility.setAppearanceLightStatusBars(!DarkModeKt.isInDarkMode(this.context.getApplicationContext().getResources()));
        }
    }

    @Override
    public final void onBackPressed() {
        // The visibility delegate handles back first, for example to close an inner screen; the
        // session is hidden only when the delegate returns false.
        if (this.viewVisibilityController.delegate.onBackPressed()) {
            return;
        }
        this.session.hide();
    }

    @Override
    public final void onCloseSystemDialogs() {
        // System dialogs can be closed several times in a row; the flag makes sure finish() is
        // requested only once.
        if (this.finishRequested) {
            return;
        }
        this.finishRequested = true;
        this.session.finish();
    }

    @Override
    public final void onCreate() {
        // With decor fitting off, content is drawn under the system bars; the insets listener set
        // in onCreateContentView supplies the spacing.
        TimeKt.setDecorFitsSystemWindows(this.window, false);
        Feature feature = Features.STANDALONE_CLOUD;
        // The icon override needs both the STANDALONE_CLOUD feature and its
        // override_status_bar_icons parameter; the parameter defaults to false.
        if (feature.isEnabled() && ConfigCore.getParam_gJ3kvFI(feature, "override_status_bar_icons", false)) {
            updateStatusBarIcons();
            ApplicationStatus.registerStateListenerForAllActivities(this.activityStateListenerToUpdateIcons);
        }
        IOSdkController iOSdkController = (IOSdkController) this.ioSdkController.get();
        // The launch flag must be set before maybeLaunchIOSdk, which is expected to check it.
        iOSdkController.isLaunchAllowed = true;
        iOSdkController.maybeLaunchIOSdk();
        StandaloneCloudSessionLifecycleOwner standaloneCloudSessionLifecycleOwner = this.lifecycleOwner;
        LifecycleRegistry lifecycleRegistry = standaloneCloudSessionLifecycleOwner.lifecycleRegistry;
        // The observer is added before ON_CREATE is dispatched so that it receives that event.
        lifecycleRegistry.addObserver(standaloneCloudSessionLifecycleOwner.lifecycleObserver);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final View onCreateContentView() {
        // Each call adds another visibility adapter to the delegate's observers; none of them is
        // removed here.
        this.viewVisibilityController.delegate.observers.addObserver(new VisibilityListenerAdapter(this, 2));
        // The layout is inflated with a null parent, so the session uses the returned view as its
        // root.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.alice_cloud_view_hideable, null);
        viewGroup.setFitsSystemWindows(true);
        // clipToPadding is off so the content can draw into the padding that fitsSystemWindows and
        // the insets listener add.
        viewGroup.setClipToPadding(false);
        BookReaderInfobarController$$ExternalSyntheticLambda0 insetsListener = new BookReaderInfobarController$$ExternalSyntheticLambda0(8, this, viewGroup);
        ViewCompat.setOnApplyWindowInsetsListener(viewGroup, insetsListener);
        return viewGroup;
    }

    @Override
    public final void onDestroy() {
        // Unregistering is done without a check, because the listener may or may not have been
        // registered in onCreate.
        ApplicationStatus.unregisterActivityStateListener(this.activityStateListenerToUpdateIcons);
        this.lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public final void onHide() {
        // Runs the teardown only when the shown state says the view is shown, so a repeated onHide
        // only hides the second view controller again.
        LifecycleRegistry lifecycleRegistry = this.lifecycleOwner.lifecycleRegistry;
        AliceCloudVisibilityControllerCommonDelegate aliceCloudVisibilityControllerCommonDelegate = this.viewVisibilityController.delegate;
        AliceCloudSecondViewController aliceCloudSecondViewController = aliceCloudVisibilityControllerCommonDelegate.controller;
        if (aliceCloudSecondViewController != null) {
            // hide(true) is called before the shown check, so the second view is closed even when
            // the session is already marked hidden.
            aliceCloudSecondViewController.hide(true);
        }
        VoiceInteractionShownState voiceInteractionShownState = this.sessionShownState;
        ObservableDelegate observableDelegate = voiceInteractionShownState.observableDelegate;
        if (voiceInteractionShownState.isShown) {
            Object obj = this.foregroundPriorityBooster.value;
            if (obj != null) {
                ForegroundPriorityBooster foregroundPriorityBooster = (ForegroundPriorityBooster) obj;
                // Marks the booster as not shown and finishes its fake activity, if it has one, so
                // that activity does not outlive the visible session.
                foregroundPriorityBooster.sessionShown = false;
                Activity activity = foregroundPriorityBooster.fakeActivity;
                if (activity != null) {
                    activity.finish();
                }
                foregroundPriorityBooster.fakeActivity = null;
            }
            // The lifecycle is paused only if it had reached RESUMED, so ON_STOP below always
            // follows a pause.
            if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            }
            BottomSheetDrawListener bottomSheetDrawListener = this.bottomSheetDrawListener;
            if (bottomSheetDrawListener != null) {
                // Removes the pre-draw listener and clears the field, so the next onShow installs
                // a new listener for the current view.
                bottomSheetDrawListener.view.getViewTreeObserver().removeOnPreDrawListener(bottomSheetDrawListener);
                this.bottomSheetDrawListener = null;
            }
            this.delegates.onVisibilityChanged(false);
            ((AliceActivityOrVoiceStateDispatcher) this.aliceActivityOrVoiceStateDispatcher.get()).removeObserver(this.aliceActivityOpenedObserver);
            // Clearing the listener stops hide requests from reaching this controller while it is
            // hidden.
            this.hideRequestObservable.listener = null;
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            if (voiceInteractionShownState.isShown) {
                // Clears the flag and then runs every pending foreground-start observer. Each
                // observer removes itself before invoking its action with the session, so each
                // queued action runs once; ObserverList allows removal during iteration.
                voiceInteractionShownState.isShown = false;
                Iterator it = observableDelegate.observers.iterator();
                while (true) {
                    ObserverList.ObserverListIterator observerListIterator = (ObserverList.ObserverListIterator) it;
                    if (!observerListIterator.hasNext()) {
                        break;
                    }
                    StartActivityHelperForSession$startActivityInForeground$1 observer = (StartActivityHelperForSession$startActivityInForeground$1) observerListIterator.next();
                    StartActivityHelperForSession helper = observer.this$0;
                    helper.shownState.removeObserver(observer);
                    observer.$startActivityAction.invoke(helper.session);
                }
            }
            if (voiceInteractionShownState.isDrawn) {
                voiceInteractionShownState.isDrawn = false;
                Iterator it2 = observableDelegate.observers.iterator();
                while (true) {
                    ObserverList.ObserverListIterator observerListIterator2 = (ObserverList.ObserverListIterator) it2;
                    if (!observerListIterator2.hasNext()) {
                        return;
                    } else {
                        StartActivityHelperForSession helper2 = ((StartActivityHelperForSession$startActivityInForeground$1) observerListIterator2.next()).this$0;
                    }
                }
            }
        }
    }

    @Override
    public final void onShow(Bundle bundle) {
        AliceCloudSecondViewController aliceCloudSecondViewController;
        ViewGroup viewGroup;
        StandaloneCloudViewVisibilityController standaloneCloudViewVisibilityController = this.viewVisibilityController;
        AliceCloudVisibilityControllerCommonDelegate aliceCloudVisibilityControllerCommonDelegate = standaloneCloudViewVisibilityController.delegate;
        LifecycleRegistry lifecycleRegistry = this.lifecycleOwner.lifecycleRegistry;
        this.onShowInProgress = true;
        // The permission result is read twice from the bundle. This first pass only stores it,
        // before the view is shown, and the pass after ON_RESUME delivers it.
        if (bundle != null && bundle.containsKey("from_permission_activity")) {
            // Stores the permission result so it can be delivered once the view is resumed
            BundleAppKt.handlePermissions(bundle, new Function4() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                    StandaloneCloudPermissionManager standaloneCloudPermissionManager = StandaloneCloudSessionControllerImpl.this.viewVisibilityController.standaloneCloudPermissionManager;
                    // The stored result keeps the permissions, grant results and per-permission
                    // flags until the delivery pass reads lastResult.
                    standaloneCloudPermissionManager.lastResult = new StandaloneCloudPermissionManager$ActualRequestResult(standaloneCloudPermissionManager, (String[]) obj2, (int[]) obj3, (boolean[]) obj4);
                    return Unit.INSTANCE;
                }
            });
        }
        VoiceInteractionShownState voiceInteractionShownState = this.sessionShownState;
        // First-show work runs only when the session was not already shown: set the flag, prepare
        // the draw and booster hooks, start the lifecycle and attach the listeners. Calling onShow
        // again while shown skips all of it.
        if (!voiceInteractionShownState.isShown) {
            if (!voiceInteractionShownState.isShown) {
                voiceInteractionShownState.isShown = true;
                Iterator it = voiceInteractionShownState.observableDelegate.observers.iterator();
                while (true) {
                    ObserverList.ObserverListIterator observerListIterator = (ObserverList.ObserverListIterator) it;
                    if (!observerListIterator.hasNext()) {
                        break;
                    }
                    StartActivityHelperForSession helper = ((StartActivityHelperForSession$startActivityInForeground$1) observerListIterator.next()).this$0;
                }
            }
            View decorView = voiceInteractionShownState.session.getWindow().getWindow().getDecorView();
            // The one-shot pre-draw listener fires on the next draw of the decor view, and
            // requestLayout makes sure that draw pass happens.
            OneShotPreDrawListener.add(decorView, new WorkerWrapper$1(decorView, decorView, voiceInteractionShownState, 22));
            decorView.requestLayout();
            Object obj = this.foregroundPriorityBooster.value;
            if (obj != null) {
                ForegroundPriorityBooster foregroundPriorityBooster = (ForegroundPriorityBooster) obj;
                foregroundPriorityBooster.sessionShown = true;
                View decorView2 = foregroundPriorityBooster.session.getWindow().getWindow().getDecorView();
                // The booster is notified through its own one-shot pre-draw runnable once the
                // session window draws, again triggered by requestLayout.
                OneShotPreDrawListener.add(decorView2, new StandaloneCloudSessionControllerImpl$ShownRunnable(foregroundPriorityBooster));
                decorView2.requestLayout();
            }
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            this.hideRequestObservable.listener = this.hideRequestListener;
            ((AliceActivityOrVoiceStateDispatcher) this.aliceActivityOrVoiceStateDispatcher.get()).addObserver(this.aliceActivityOpenedObserver);
            this.delegates.onVisibilityChanged(true);
        }
        // A repeated onShow on a resumed lifecycle pauses it first, so the ON_RESUME at the end is
        // dispatched again instead of being ignored.
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        // The cloud view intent always carries the source, then every extra from the show bundle,
        // then the lock flag when recognition is not allowed.
        Intent intent = new Intent();
        intent.putExtra("Alice.SOURCE", "voice_interaction_session");
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!getRecognitionAllowed()) {
            intent.putExtra("Alice.LOCK_BEHAVIOUR", "LOCKED");
        }
        String string;
        long timeout;
        // The message path needs both a non-null message_text and a non-zero message_timeout.
        // getLong returns 0 for a missing key, so a text without a timeout shows the normal view.
        // Example: a timeout of 3000 calls showMessage(3000, text).
        if (bundle != null && (string = bundle.getString("message_text")) != null && (timeout = bundle.getLong("message_timeout")) != 0) {
            aliceCloudVisibilityControllerCommonDelegate.showMessage(timeout, string);
        } else {
            aliceCloudVisibilityControllerCommonDelegate.show(intent, null);
        }
        BottomSheetDrawListener bottomSheetDrawListener = this.bottomSheetDrawListener;
        // The listener is installed only when none exists and the second view controller has a
        // non-null background view to watch.
        if (bottomSheetDrawListener == null && (aliceCloudSecondViewController = aliceCloudVisibilityControllerCommonDelegate.controller) != null && (viewGroup = (ViewGroup) aliceCloudSecondViewController.controller.viewHolder.backgroundDispatcher) != null) {
            BottomSheetDrawListener bottomSheetDrawListener2 = new BottomSheetDrawListener(this, viewGroup, standaloneCloudViewVisibilityController);
            viewGroup.getViewTreeObserver().addOnPreDrawListener(bottomSheetDrawListener2);
            this.bottomSheetDrawListener = bottomSheetDrawListener2;
        } else {
            if (bottomSheetDrawListener == null) {
                DBUtilApp.assertsAreIgnored();
            }
        }
        if (bundle != null && bundle.containsKey("from_permission_activity")) {
            // Callback named after the visibility controller's onActivityResult; it is invoked
            // with the request code, the result code and the wrapped intent.
            SlabSlot$attachToWrapper$2 onActivityResult = new SlabSlot$attachToWrapper$2(3, standaloneCloudViewVisibilityController, StandaloneCloudViewVisibilityController.class, "onActivityResult", "onActivityResult(IILandroid/content/Intent;)V", 0, 10);
            // Results are forwarded only when the bundle holds both a wrapped intent and a request
            // code, and only when neither code is -1. A missing result_code is read as 0.
            if (bundle.containsKey("wrapped_intent") && bundle.containsKey("request_code")) {
                int requestCode = bundle.getInt("request_code");
                int resultCode = bundle.getInt("result_code");
                Intent wrappedIntent = (Intent) bundle.getParcelable("wrapped_intent");
                if (requestCode != -1 && resultCode != -1) {
                    onActivityResult.invoke(Integer.valueOf(requestCode), Integer.valueOf(resultCode), wrappedIntent);
                }
            }
        }
        // Activity results above are forwarded before ON_RESUME; permission results are delivered
        // after it.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        if (bundle != null && bundle.containsKey("from_permission_activity")) {
            // Delivers the stored permission result to the request's listener and to all general listeners
            BundleAppKt.handlePermissions(bundle, new Function4() {
                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                    // When a result was stored, the listener registered for this request code gets
                    // it first, then every any-request listener does. The size is read once, so
                    // listeners added during the loop are not called. Nothing happens when no
                    // result was stored.
                    int requestCode = (Integer) obj;
                    StandaloneCloudPermissionManager standaloneCloudPermissionManager = StandaloneCloudSessionControllerImpl.this.viewVisibilityController.standaloneCloudPermissionManager;
                    StandaloneCloudPermissionManager$ActualRequestResult lastResult = standaloneCloudPermissionManager.lastResult;
                    if (lastResult != null) {
                        PermissionRequestListener listener = (PermissionRequestListener) standaloneCloudPermissionManager.listeners.get(requestCode);
                        if (listener != null) {
                            listener.onResult(lastResult);
                        }
                        ArrayList anyRequestListeners = standaloneCloudPermissionManager.anyRequestListeners;
                        int size = anyRequestListeners.size();
                        for (int index = 0; index < size; index++) {
                            ((PermissionRequestListener) anyRequestListeners.get(index)).onResult(lastResult);
                        }
                    }
                    return Unit.INSTANCE;
                }
            });
        }
        this.onShowInProgress = false;
    }

    /**
     * Watches the bottom sheet view before every frame and switches the window status bar between
     * a fade colour and transparent.
     */
    public static final class BottomSheetDrawListener implements ViewTreeObserver.OnPreDrawListener {
        public final int fadeColor;
        /**
         * Last applied fade state. It starts false, so the window is changed only when fading is
         * first needed.
         */
        public boolean fade = false;
        /**
         * Fading requires the sheet top to be above this height; while it stays 0, the top must be
         * negative.
         */
        public int statusBarHeight;
        public final StandaloneCloudSessionControllerImpl owner;
        public final ViewGroup view;
        public final StandaloneCloudViewVisibilityController viewVisibilityController;

        public BottomSheetDrawListener(
                StandaloneCloudSessionControllerImpl standaloneCloudSessionControllerImpl,
                ViewGroup viewGroup,
                StandaloneCloudViewVisibilityController standaloneCloudViewVisibilityController) {
            this.owner = standaloneCloudSessionControllerImpl;
            this.view = viewGroup;
            this.viewVisibilityController = standaloneCloudViewVisibilityController;
            Resources resources = standaloneCloudSessionControllerImpl.context.getResources();
            this.fadeColor = ResourcesCompat.getColor(resources, R.color.standalone_cloud_status_fade_color, null);
        }

        @Override
        public final boolean onPreDraw() {
            boolean shouldFade;
            AliceCloudSecondViewController aliceCloudSecondViewController = this.viewVisibilityController.delegate.controller;
            // Fading needs a second view controller, a bottom sheet whose minimal expanded offset
            // is 0, and a sheet top above statusBarHeight. Example: with statusBarHeight 48 and
            // the top at 20, fading turns on; at a top of 48 it turns off.
            if (aliceCloudSecondViewController == null || aliceCloudSecondViewController.controller.behaviorController.bottomSheetBehavior.minimalExpandedOffset != 0 || this.view.getTop() >= this.statusBarHeight) {
                shouldFade = false;
            } else {
                shouldFade = true;
            }
            // The window is changed only when the state flips, not on every frame.
            if (shouldFade != this.fade) {
                this.fade = shouldFade;
                StandaloneCloudSessionControllerImpl standaloneCloudSessionControllerImpl = this.owner;
                if (shouldFade) {
                    standaloneCloudSessionControllerImpl.window.setStatusBarColor(this.fadeColor);
                } else {
                    // Colour 0 makes the status bar transparent again.
                    standaloneCloudSessionControllerImpl.window.setStatusBarColor(0);
                }
            }
            // Returning true lets every frame draw; this listener never cancels a draw.
            return true;
        }
    }
}
