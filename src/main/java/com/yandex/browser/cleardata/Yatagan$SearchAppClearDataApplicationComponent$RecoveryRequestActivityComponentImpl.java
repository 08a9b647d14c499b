/*
 * Builds and caches the objects a RecoveryRequestActivity's component hands out: a lifecycle
 * dispatcher, the delegates run before fragments are restored, and indexed bindings from
 * switch$$access. Objects tied to this component live in its own fields, while others are read
 * from or stored into fields of the PopupUi given to the constructor. Each cached object is
 * created on first request, and the same instance is returned afterwards. The
 * ActivityCallbackDispatcher is shared between lifecycle() and key 3, so whichever runs first
 * creates it.
 */
package com.yandex.browser.cleardata;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.browser.activity.BaseBrowserActivityComponent;
import com.yandex.browser.activity.LifecycleDispatcher;
import com.yandex.browser.base.utils.RepeatingTaskLauncher;
import com.yandex.browser.fragments.FragmentFactorySetter;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.lib.net.BrowserNetworkChangeNotifier;
import com.yandex.browser.lib.net.NetworkExecutionValve;
import com.yandex.browser.lib.sync.onboarding.popup.PopupUi;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.pilot.impl.di.PilotRecoveryProviderImpl;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.browser.recovery.cleardata.RecoveryRequestActivity;
import com.yandex.browser.report.metrica.initialization.MetricaInitializer;
import com.yandex.feedback.content.FeedbackInfoFactory;
import com.yandex.feedback.content.appearance.RecoveryFeedbackAppearanceImpl;
import com.yandex.feedback.url.FeedbackActiveUrlController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Optional;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.mt.fonts.MtUiFontHelper;
import ru.yandex.searchplugin.dagger.StartCoreComponent;

public final class Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl implements BaseBrowserActivityComponent {
    /**
     * The activity this component serves; it is passed into the feedback factory, the appearance,
     * the fragment setter and the lifecycle dispatcher.
     */
    public final RecoveryRequestActivity mActivity;
    /**
     * Created lazily by lifecycle() or by key 3, whichever comes first, then shared by both.
     */
    public ActivityCallbackDispatcher mActivityCallbackDispatcherInstance;
    /**
     * Cache for key 0; it stays null until the first request builds it.
     */
    public FeedbackInfoFactory mFeedbackInfoFactoryInstance;
    /**
     * Holds the object lifecycle() returns; it stays null until the first call.
     */
    public MtUiFontHelper mStrictLifecycleDispatcherInstance;
    /**
     * PopupUi whose fields act as slots that key 0 fills on demand and keys 0 and 1 read.
     */
    public final PopupUi mSearchAppClearDataApplicationComponent;

    // Creates or returns the binding for the given provider index.
    public final Object switch$$access(int key) {
        PopupUi popupUi = this.mSearchAppClearDataApplicationComponent;
        // A single empty Optional is passed for every absent optional dependency below.
        Optional empty = Optional.Empty;
        FeedbackInfoFactory cacheFeedbackInfoFactory;
        switch (key) {
            // Key 0 yields one FeedbackInfoFactory per component, built on the first request only.
            case 0:
                cacheFeedbackInfoFactory = this.mFeedbackInfoFactoryInstance;
                if (cacheFeedbackInfoFactory == null) {
                    // Taken from the PopupUi as is, with no null check or fallback, unlike the
                    // slots filled below.
                    UuidProvider cacheUuidProvider = (UuidProvider) popupUi.hideCallback;
                    DeviceIdProvider cacheDeviceIdProvider = (DeviceIdProvider) popupUi.syncViewFactory;
                    // The device id provider is built once and stored back in the PopupUi so later
                    // builds reuse it; its task launcher and network valve are likewise created
                    // only while their slots are empty.
                    if (cacheDeviceIdProvider == null) {
                        MetricaInitializer metricaInitializer = ((StartCoreComponent) popupUi.dialogObserver).getMetricaInitializer();
                        RepeatingTaskLauncher taskLauncher = (RepeatingTaskLauncher) popupUi.delegate;
                        if (taskLauncher == null) {
                            taskLauncher = new RepeatingTaskLauncher();
                            popupUi.delegate = taskLauncher;
                        }
                        NetworkExecutionValve networkValve = (NetworkExecutionValve) popupUi.imageManagerProvider;
                        if (networkValve == null) {
                            networkValve = new NetworkExecutionValve(new BrowserNetworkChangeNotifier());
                            popupUi.imageManagerProvider = networkValve;
                        }
                        cacheDeviceIdProvider = new DeviceIdProvider(metricaInitializer, taskLauncher, networkValve);
                        popupUi.syncViewFactory = cacheDeviceIdProvider;
                    }
                    BrowserLoadingController cacheBrowserLoadingController = popupUi.cacheBrowserLoadingController();
                    // A fresh instance with argument 19 is made on every build and is not cached.
                    zzfApp utilityHandler = new zzfApp(19);
                    zzfApp syncViewController = (zzfApp) popupUi.syncViewController;
                    FeedbackActiveUrlController activeUrlController = (FeedbackActiveUrlController) popupUi.dialogFragmentTracker;
                    if (activeUrlController == null) {
                        activeUrlController = new FeedbackActiveUrlController();
                        popupUi.dialogFragmentTracker = activeUrlController;
                    }
                    // The active-URL controller is the only optional dependency given a value; the
                    // other three are empty.
                    cacheFeedbackInfoFactory = new FeedbackInfoFactory(this.mActivity, cacheUuidProvider, cacheDeviceIdProvider, cacheBrowserLoadingController, empty, utilityHandler, syncViewController, empty, new Optional(activeUrlController), empty);
                    this.mFeedbackInfoFactoryInstance = cacheFeedbackInfoFactory;
                }
                return cacheFeedbackInfoFactory;
            // Key 1 builds a new appearance on every call, using the same syncViewController slot
            // that key 0 reads.
            case 1:
                return new RecoveryFeedbackAppearanceImpl(this.mActivity, (zzfApp) popupUi.syncViewController, empty);
            // Keys 2, 4, 5 and 6 each return a new empty list per call, so a caller that changes
            // its list does not affect later calls.
            case 2:
                return new ArrayList<>(0);
            // Key 3 returns a new one-element list holding the shared dispatcher, the same
            // instance lifecycle() passes to the object it builds.
            case 3:
                ArrayList arrayList = new ArrayList(1);
                if (this.mActivityCallbackDispatcherInstance == null) {
                    this.mActivityCallbackDispatcherInstance = new ActivityCallbackDispatcher();
                }
                arrayList.add(this.mActivityCallbackDispatcherInstance);
                return arrayList;
            case 4:
                return new ArrayList<>(0);
            case 5:
                return new ArrayList<>(0);
            case 6:
                return new ArrayList<>(0);
            // Any key outside 0 to 6 fails with an AssertionError.
            default:
                throw new AssertionError();
        }
    }

    /**
     * Only stores its arguments; every object is built later on demand.
     */
    public Yatagan$SearchAppClearDataApplicationComponent$RecoveryRequestActivityComponentImpl(PopupUi popupUi, RecoveryRequestActivity instance) {
        this.mSearchAppClearDataApplicationComponent = popupUi;
        this.mActivity = instance;
    }

    @Override
    public final List getBeforeFragmentsRestoredDelegates() {
        // Builds a new list on each call with one fragment factory setter for the activity; its
        // provider carries this component and key 6, which switch$$access answers with an empty
        // list.
        ArrayList elements = new ArrayList(1);
        elements.add(new FragmentFactorySetter(this.mActivity, new PilotRecoveryProviderImpl(this, 6, 27)));
        return elements;
    }

    @Override
    public final LifecycleDispatcher lifecycle() {
        // The first call builds the dispatcher, and later calls return the cached one.
        if (this.mStrictLifecycleDispatcherInstance == null) {
            // The callback dispatcher is made first so that the one passed here is the same
            // instance key 3 later returns.
            if (this.mActivityCallbackDispatcherInstance == null) {
                this.mActivityCallbackDispatcherInstance = new ActivityCallbackDispatcher();
            }
            // The four providers carry keys 2 to 5 of switch$$access: keys 2, 4 and 5 yield empty
            // lists, and key 3 yields the one-element dispatcher list.
            this.mStrictLifecycleDispatcherInstance = new MtUiFontHelper(this.mActivity, this.mActivityCallbackDispatcherInstance, new PilotRecoveryProviderImpl(this, 2, 27), new PilotRecoveryProviderImpl(this, 3, 27), new PilotRecoveryProviderImpl(this, 4, 27), new PilotRecoveryProviderImpl(this, 5, 27));
        }
        return this.mStrictLifecycleDispatcherInstance;
    }
}
