/*
 * Builds the bottom navigation toolbar of a new tab page for one activity and gives callers a
 * callbacks object right away, before any toolbar view exists. The constructor wraps the toolbar
 * view stub and registers a lifecycle observer. initialize() attaches an inflate listener and
 * schedules precreation for when the view provider is ready. initializeViews() creates the
 * controller and the real callbacks, replays state stored on the lazy callbacks, notifies the
 * additional initializers and applies start or resume work if those flags are already set.
 * destroy() cancels pending precreation, runs the destroy tasks and sets mIsDestroyed, which turns
 * any later initializeViews() call into a no-op.
 */
package ru.yandex.searchplugin.navigation.toolbar;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.viewpager2.adapter.FragmentStateAdapter$2;

import coil.ComponentRegistry$Builder;

import com.google.zxing.aztec.AztecDetectorResult;
import com.yandex.alice.cloud.player.AliceCloudPlayerController$attach$3;
import com.yandex.alice.promo.di.AliceV2PromoModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.android.view.ViewStubWrapper$OnInflateListener;
import com.yandex.android.view.ViewStubWrapperImpl$$ExternalSyntheticLambda1;
import com.yandex.android.websearch.util.Waitable$VariableBase$$ExternalSyntheticLambda0;
import com.yandex.app.di.SearchAppActivityBridgeModule$$ExternalSyntheticLambda1;
import com.yandex.browser.base.utils.async.Cancellable;
import com.yandex.browser.base.utils.async.Cancellable$$ExternalSyntheticLambda0;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.lib.ProductSpecificBindingsModule$2;
import com.yandex.yatagan.Lazy;
import com.yandex.clid.MetricaClidProvider$$ExternalSyntheticLambda1;
import com.yandex.yazeka.R;

import flex.utils.kotlin.CoroutinesDispatchers;

import java.util.ArrayList;
import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbarOffsetAccessorImpl;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$State;
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar$StateListener;
import ru.yandex.searchplugin.lib.ntp.bottombar.NtpBottomBarStateProvider;
import ru.yandex.searchplugin.menu.BottomSheetInitializerImpl;
import ru.yandex.searchplugin.menu.ShowMenuAccess;
import ru.yandex.searchplugin.morda.standalone.StandaloneTabManager;
import ru.yandex.searchplugin.navigation.ContentScrollObserver;
import ru.yandex.searchplugin.navigation.NtpBottomNavigationToolbarCallbacks;
import ru.yandex.searchplugin.plus.PlusObserverRunnable;
import ru.yandex.searchplugin.utils.LazySubsciption;
import ru.yandex.searchplugin.utils.Subscription;

public final class NtpBottomNavigationProxyImpl implements BottomNavigationProxy {
    public final BottomNavigationViewProvider mBottomNavigationViewProvider;
    /**
     * Every element is cast to NtpBottomNavigationProxyImpl$AdditionalBottomNavigationInitializer,
     * both in destroy() and in initializeViews(), so the list must hold only that type.
     */
    public final ArrayList mAdditionalInitializers;
    /**
     * Wraps the toolbar stub. initialize() reads fetcherFactories as the already inflated view and
     * stores a pending inflate listener in decoderFactories.
     */
    public final ComponentRegistry$Builder mBottomNavigationToolbarStubWrapper;
    public final ContentScrollObserver mContentScrollObserver;
    /**
     * Handed out by getBottomNavigationToolbarCallbacks(), so callers hold a stable object from
     * construction on. State stored on it is copied to the real callbacks in initializeViews().
     */
    public final NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks mLazyBottomNavigationToolbarCallbacks = new NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks(this);
    public final BottomNavigationToolbarStateDispatcher mToolbarStateDispatcher;
    public final ShowMenuAccess mShowMenuAccess;
    public final Lazy mConfigFactory;
    public final TabletFeature mStartAppFeature;
    /**
     * Runnables run by destroy(). Unlike the additional initializers' lists, this list is not
     * cleared afterwards.
     */
    public final ObserverList mOnDestroyTasks = new ObserverList();
    public final Lazy mBottomSheetInitializer;
    public final StandaloneTabManager mTabManager;
    public final SearchAppActivityBridgeModule$$ExternalSyntheticLambda1 mCallback;
    public final Lazy mBntVisibilityController;
    public final FragmentActivity mActivity;
    /**
     * When true at the end of initializeViews(), the start-time work (scroll listener, menu
     * observer) is applied to the new controller at once.
     */
    public boolean mIsStarted = false;
    /**
     * Fragment lifecycle callbacks that destroy() unregisters from the support fragment manager
     * when this is non-null.
     */
    public FragmentStateAdapter$2 mFragmentWaiter;
    /**
     * When true at the end of initializeViews(), the new callbacks are refreshed and marked
     * resumed at once.
     */
    public boolean mIsResumed = false;
    /**
     * Checked at the start of initializeViews() and again before its observers are registered, so
     * views that arrive after destroy() are ignored.
     */
    public boolean mIsDestroyed = false;
    public final ProductSpecificBindingsModule$2 mDivPopupStateProvider;
    /**
     * Null until initializeViews() runs. The start-time catch-up branch checks it for null.
     */
    public BottomNavigationToolbarController mBottomNavigationToolbarController;
    public final NtpBottomBarStateProvider mNtpBottomBarStateProvider;
    /**
     * Null before initializeViews() and again after destroy(). updateTabCount() and the
     * lazy-callback replay both test it for null.
     */
    public NtpBottomNavigationToolbarCallbacksImpl mBottomNavigationToolbarCallbacks;
    /**
     * Handle returned by the precreation scheduling in initialize(). It is cancelled and cleared
     * in destroy().
     */
    public Cancellable mPrecreationListening;

    public NtpBottomNavigationProxyImpl(
            FragmentActivity mFragmentActivity,
            StandaloneTabManager mStandaloneTabManager,
            ShowMenuAccess mShowMenuAccess,
            SearchAppActivityBridgeModule$$ExternalSyntheticLambda1 mWebSearchActivityBridgeEvents,
            Lazy mBottomNavigationToolbarConfigFactoryProvider,
            BottomNavigationToolbarStateDispatcher mBottomNavigationToolbarStateDispatcher,
            NtpBottomBarStateProvider mNtpBottomBarStateProvider,
            ProductSpecificBindingsModule$2 mDivPopupStateProvider,
            Lazy mBottomBarVisibilityControllerProvider,
            Lazy mBottomSheetInitializerProvider,
            BottomNavigationViewProvider mBottomNavigationViewProvider,
            ArrayList mAdditionalInitializers,
            ContentScrollObserver mContentScrollObserver,
            TabletFeature mStartAppFeature) {

        mActivity = mFragmentActivity;
        mTabManager = mStandaloneTabManager;
        this.mShowMenuAccess = mShowMenuAccess;
        mCallback = mWebSearchActivityBridgeEvents;
        mConfigFactory = mBottomNavigationToolbarConfigFactoryProvider;
        mToolbarStateDispatcher = mBottomNavigationToolbarStateDispatcher;
        this.mDivPopupStateProvider = mDivPopupStateProvider;
        this.mNtpBottomBarStateProvider = mNtpBottomBarStateProvider;
        mBntVisibilityController = mBottomBarVisibilityControllerProvider;
        mBottomSheetInitializer = mBottomSheetInitializerProvider;
        this.mBottomNavigationViewProvider = mBottomNavigationViewProvider;
        this.mAdditionalInitializers = mAdditionalInitializers;
        MetricaClidProvider$$ExternalSyntheticLambda1 lambdaToolbarStub = new MetricaClidProvider$$ExternalSyntheticLambda1(this, 24);
        // The stub is found by id in the view provider's activity, so the layout must already be
        // set when this constructor runs.
        ViewStub stub = (ViewStub) mBottomNavigationViewProvider.activity.findViewById(R.id.bottom_navigation_toolbar_stub);
        // Combines the stub, the provider's lazy view source and the lambda built above into the
        // wrapper that initialize() later inspects.
        mBottomNavigationToolbarStubWrapper = new ComponentRegistry$Builder(stub, mBottomNavigationViewProvider.internalLazyProvider, lambdaToolbarStub);
        this.mContentScrollObserver = mContentScrollObserver;
        this.mStartAppFeature = mStartAppFeature;

        // Registered in the constructor, so the observer sees every lifecycle event of the
        // activity after construction.
        mActivity.getLifecycle().addObserver(new AliceCloudPlayerController$attach$3(this, 2));
    }

    @Override
    public final void destroy() {
        // Cancelling first keeps the precreate action from firing after teardown when the view
        // provider becomes ready later.
        if (mPrecreationListening != null) {
            mPrecreationListening.cancel();
            mPrecreationListening = null;
        }
        // ObserverList is walked with its own iterator type. The cast relies on iterator()
        // returning ObserverList$ObserverListIterator.
        Iterator e = mOnDestroyTasks.iterator();
        while (true) {
            ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) e;
            if (!it.hasNext()) {
                break;
            }
            ((Runnable) it.next()).run();
        }
        // Dropping the real callbacks makes updateTabCount() and the null checks in the lazy
        // callbacks treat the toolbar as gone.
        mBottomNavigationToolbarCallbacks = null;
        mIsDestroyed = true;
        ArrayList arrayList = mAdditionalInitializers;
        // Each additional initializer is marked destroyed, runs its own destroy tasks and has that
        // list cleared, so a second destroy() does not run them again.
        for (Object obj : arrayList) {
            NtpBottomNavigationProxyImpl$AdditionalBottomNavigationInitializer initializer = (NtpBottomNavigationProxyImpl$AdditionalBottomNavigationInitializer) obj;
            initializer.mIsDestroyed = true;
            ObserverList observerList = initializer.mOnDestroyTasks;
            Iterator e2 = observerList.iterator();
            while (true) {
                ObserverList$ObserverListIterator it2 = (ObserverList$ObserverListIterator) e2;
                if (!it2.hasNext()) {
                    break;
                }
                ((Runnable) it2.next()).run();
            }
            observerList.clear();
        }
        // Only non-null when fragment callbacks were registered, so unregistering is skipped
        // otherwise.
        if (mFragmentWaiter != null) {
            mActivity.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(mFragmentWaiter);
        }
    }

    @Override
    public final NtpBottomNavigationToolbarCallbacks getBottomNavigationToolbarCallbacks() {
        // Always returns the same lazy object, whether or not the views exist yet or destroy() has
        // run.
        return mLazyBottomNavigationToolbarCallbacks;
    }

    @Override
    public final void initialize() {
        ViewStubWrapper$OnInflateListener listener = new ViewStubWrapperImpl$$ExternalSyntheticLambda1(this, 3);
        ComponentRegistry$Builder builder = mBottomNavigationToolbarStubWrapper;
        Object obj = builder.fetcherFactories;
        // If the stub is already inflated, the listener gets the view at once. Otherwise it is
        // stored in the wrapper for the later inflation.
        if (obj != null) {
            listener.onInflate((View) obj);
        } else {
            builder.decoderFactories = listener;
        }
        // The precreate action captures the stub wrapper and is run at most one of two ways below,
        // depending on whether the provider is already created.
        PlusObserverRunnable precreateAction = new PlusObserverRunnable(builder, 9);
        BottomNavigationViewProvider$LazyProviderWithWarmupAndCreationObserving internalLazyProvider = mBottomNavigationViewProvider.internalLazyProvider;
        Cancellable cancellable;
        if (internalLazyProvider.isCreated()) {
            // The provider is already created, so precreation runs synchronously and the stored
            // handle captures nothing.
            precreateAction.run();
            cancellable = new Cancellable$$ExternalSyntheticLambda0();
        } else {
            // Run once the view provider is ready; the returned handle stops waiting.
            internalLazyProvider.doWhenReady.addObserver(precreateAction);
            cancellable = new Waitable$VariableBase$$ExternalSyntheticLambda0(7, internalLazyProvider, precreateAction);
        }
        // Stored so destroy() can cancel a precreation that is still waiting.
        mPrecreationListening = cancellable;
    }

    public final void initializeViews(ViewGroup viewGroup, BottomNavigationToolbar bottomNavigationToolbar) {
        if (!mIsDestroyed) {
            // Created around the container view. The state listener below sets its mode before
            // recomputing padding.
            AztecDetectorResult fullscreenModeController = new AztecDetectorResult(viewGroup);
            mToolbarStateDispatcher.observers.addObserver(new BottomNavigationToolbar$StateListener() {
                @Override
                public final void onStateChanged(BottomNavigationToolbar$State state) {
                    // States map to codes EXPANDED to 1, COLLAPSED to 2 and HIDDEN to 3, each
                    // followed by updatePaddingValue(). Any other state leaves padding unchanged.
                    if (state == BottomNavigationToolbar$State.EXPANDED) {
                        fullscreenModeController.errorsCorrected = 1;
                        fullscreenModeController.updatePaddingValue();
                        return;
                    }
                    if (state == BottomNavigationToolbar$State.COLLAPSED) {
                        fullscreenModeController.errorsCorrected = 2;
                        fullscreenModeController.updatePaddingValue();
                        return;
                    }
                    if (state == BottomNavigationToolbar$State.HIDDEN) {
                        fullscreenModeController.errorsCorrected = 3;
                        fullscreenModeController.updatePaddingValue();
                    }
                }
            });
            // The controller gets the same dispatcher that the listener above is registered on, so
            // toolbar state changes reach the padding logic.
            mBottomNavigationToolbarController = new BottomNavigationToolbarController(mActivity, bottomNavigationToolbar, mContentScrollObserver, fullscreenModeController, mToolbarStateDispatcher, mShowMenuAccess, (NtpBottomNavigationToolbarVisibilityController) mBntVisibilityController.get());
            NtpBottomNavigationToolbarVisibilityController bntVisibilityController = (NtpBottomNavigationToolbarVisibilityController) mBntVisibilityController.get();
            // The visibility controller from the same Lazy gets a listener that holds this proxy.
            bntVisibilityController.addObserver(new NtpBottomNavigationProxyImpl$BottomBarVisibilityListener(this));
            BottomNavigationToolbarController bottomNavigationToolbarController = mBottomNavigationToolbarController;
            // Captures the container view and is passed to the callbacks as their reset-overscroll
            // action.
            AliceV2PromoModule$Companion$$ExternalSyntheticLambda0 lambdaResetOverscroll = new AliceV2PromoModule$Companion$$ExternalSyntheticLambda0(viewGroup, 1);
            StandaloneTabManager tabManager = mTabManager;
            SearchAppActivityBridgeModule$$ExternalSyntheticLambda1 callback = mCallback;
            ShowMenuAccess showMenuProvider = mShowMenuAccess;
            BottomNavigationToolbarConfigFactory configFactory = (BottomNavigationToolbarConfigFactory) mConfigFactory.get();

            mBottomNavigationToolbarCallbacks = new NtpBottomNavigationToolbarCallbacksImpl(tabManager, callback, bottomNavigationToolbar, bottomNavigationToolbarController, showMenuProvider, lambdaResetOverscroll, configFactory);
            // Binding runs before the mIsDestroyed recheck, so the toolbar is bound even when no
            // observers follow.
            mBottomNavigationToolbarCallbacks.bindBottomNavigationToolbar();
            NtpBottomNavigationToolbarCallbacksImpl ntpBottomNavigationToolbarCallbacks = mBottomNavigationToolbarCallbacks;

            if (!mIsDestroyed) {
                TabletFeature startAppFeature = mStartAppFeature;
                // With the parameter missing or false, the bottom sheet is initialized now. When
                // it is true, that is left for later, on demand.
                boolean param = ConfigCore.getParam_gJ3kvFI(startAppFeature, "bottom_sheet_initialization_on_demand", false);
                if (!param) {
                    ((BottomSheetInitializerImpl) mBottomSheetInitializer.get()).ensureInitialized();
                }
                // Observing with the activity as lifecycle owner ties the LiveData observer to the
                // activity's lifecycle. A true value expands the toolbar unless its offset
                // accessor is marked valid (pinned expanded).
                mShowMenuAccess.showLiveData.observe(mActivity, new Observer() {
                    @Override
                    public final void onChanged(Object obj) {
                        Boolean bool = (Boolean) obj;
                        if (bool.booleanValue()) {
                            BottomNavigationToolbarOffsetAccessorImpl offsetAccessor = (BottomNavigationToolbarOffsetAccessorImpl) ntpBottomNavigationToolbarCallbacks.mBottomNavigationToolbarController.mOffsetAccessor;
                            if (!offsetAccessor.valid) {
                                ((BottomNavigationToolbar) offsetAccessor.yandexUid).expand();
                            }
                        }
                    }
                });
                // On popup visibility true, the toolbar expands under the same valid check. For
                // either value, appearance is refreshed, but only while the callbacks are resumed,
                // because the toolbar reference is treated as null otherwise.
                mDivPopupStateProvider.val$dataHolder.visibility.observe(mActivity, new Observer() {
                    @Override
                    public final void onChanged(Object obj) {
                        Boolean bool = (Boolean) obj;
                        if (bool.booleanValue()) {
                            BottomNavigationToolbarOffsetAccessorImpl offsetAccessor = (BottomNavigationToolbarOffsetAccessorImpl) ntpBottomNavigationToolbarCallbacks.mBottomNavigationToolbarController.mOffsetAccessor;
                            if (!offsetAccessor.valid) {
                                ((BottomNavigationToolbar) offsetAccessor.yandexUid).expand();
                            }
                        }
                        BottomNavigationToolbar toolbar;
                        if (!ntpBottomNavigationToolbarCallbacks.mResumed) {
                            toolbar = null;
                        } else {
                            toolbar = ntpBottomNavigationToolbarCallbacks.mBottomNavigationToolbar;
                        }
                        if (toolbar != null) {
                            toolbar.notifyAppearanceChanged();
                        }
                    }
                });
                mTabManager.getTabsCount();
                // Same refresh call that updateTabCount() and the resume catch-up make, with the
                // same argument 7.
                ntpBottomNavigationToolbarCallbacks.notifyDataChanged(7);
                ArrayList arrayList = mAdditionalInitializers;
                NtpBottomNavigationProxyImpl$LazyNtpBottomNavigationToolbarCallbacks lazyCallbacks = mLazyBottomNavigationToolbarCallbacks;
                NtpBottomNavigationProxyImpl proxy = lazyCallbacks.proxy;
                // Apply the state requested through the lazy callbacks before the real ones existed.
                if (proxy.mBottomNavigationToolbarCallbacks != null) {
                    // Expands the toolbar first unless the accessor is already valid, so the
                    // replayed lift and pin state apply to an expanded toolbar.
                    BottomNavigationToolbarOffsetAccessorImpl offsetAccessor = (BottomNavigationToolbarOffsetAccessorImpl) proxy.mBottomNavigationToolbarCallbacks.mBottomNavigationToolbarController.mOffsetAccessor;
                    if (!offsetAccessor.valid) {
                        ((BottomNavigationToolbar) offsetAccessor.yandexUid).expand();
                    }
                    NtpBottomNavigationToolbarCallbacksImpl liftedCallbacks = proxy.mBottomNavigationToolbarCallbacks;
                    // A stored lift raises the toolbar to the controller's elevation with
                    // translationZ. Otherwise drop() is called.
                    if (lazyCallbacks.mIsLifted) {
                        BottomNavigationToolbarController liftedController = liftedCallbacks.mBottomNavigationToolbarController;
                        liftedController.mBottomNavigationToolbar.setTranslationZ(liftedController.mBottomMenuElevation);
                    } else {
                        liftedCallbacks.drop();
                    }
                    proxy.mBottomNavigationToolbarCallbacks.setSeparatorVisible(lazyCallbacks.mIsSeparatorVisible);
                    BottomNavigationToolbarController pinnedController = proxy.mBottomNavigationToolbarCallbacks.mBottomNavigationToolbarController;
                    // Enables the toolbar's extra touch area before the pin mode is decided.
                    pinnedController.mBottomNavigationToolbarOnTouchListener.mExtraClickAreaEnabled = true;
                    Feature startAppUiFeature = Features.START_APP_UI_FEATURE;
                    boolean pinExpanded;
                    // Pinned expanded unless START_APP_UI_FEATURE is enabled and its
                    // collapsing_bottom_toolbar parameter is true. For example, enabled with the
                    // parameter true gives pinExpanded false, so the toolbar is not forced open
                    // and scroll listening is attached below.
                    if (startAppUiFeature.isEnabled()) {
                        pinExpanded = !ConfigCore.getParam_gJ3kvFI(startAppUiFeature, "collapsing_bottom_toolbar", false);
                    } else {
                        pinExpanded = true;
                    }
                    ContentScrollObserver pinnedScrollObserver = pinnedController.mContentScrollObserver;
                    BottomNavigationToolbarOffsetAccessorImpl pinnedOffsetAccessor = (BottomNavigationToolbarOffsetAccessorImpl) pinnedController.mOffsetAccessor;
                    if (pinExpanded) {
                        ((BottomNavigationToolbar) pinnedOffsetAccessor.yandexUid).expand();
                    }
                    // The valid flag is what the menu and popup observers check. When it is true,
                    // they skip expand() because the toolbar is already pinned open.
                    pinnedOffsetAccessor.valid = pinExpanded;
                    pinnedController.mPinExpanded = pinExpanded;
                    // Listener membership and mContentScrollListenersAttached change together, so
                    // the controller is never added twice or removed when absent.
                    if (pinExpanded) {
                        if (pinnedController.mContentScrollListenersAttached) {
                            pinnedScrollObserver.mListeners.remove(pinnedController);
                            pinnedController.mContentScrollListenersAttached = false;
                        }
                    } else if (!pinnedController.mContentScrollListenersAttached) {
                        pinnedScrollObserver.mListeners.add(pinnedController);
                        pinnedController.mContentScrollListenersAttached = true;
                    }
                    Iterator e = lazyCallbacks.mViewCreatedListeners.iterator();
                    while (true) {
                        ObserverList$ObserverListIterator it = (ObserverList$ObserverListIterator) e;
                        if (!it.hasNext()) {
                            break;
                        }
                        throw PlayerSpeed$EnumUnboxingLocalUtility.iteratorCastError(it);
                    }
                    // Cleared so the stored view-created listeners are not processed again.
                    lazyCallbacks.mViewCreatedListeners.clear();
                    CoroutinesDispatchers coroutinesDispatchers = lazyCallbacks.mPendingBntOffsetObserver;
                    // The pending observer is pointed at the real offset observer before queued
                    // subscriptions are created, so they bind to it.
                    coroutinesDispatchers.default_ = proxy.mBottomNavigationToolbarCallbacks.mBottomNavigationToolbarOffsetObserver;
                    ArrayList arrayList2 = (ArrayList) coroutinesDispatchers.main;
                    for (Object obj : arrayList2) {
                        LazySubsciption lazySubsciption = (LazySubsciption) obj;
                        // Closed subscriptions are skipped. Open ones are created now from their
                        // factory, and the queue is emptied so none is created twice.
                        if (!lazySubsciption.isClosed) {
                            lazySubsciption.subscription = (Subscription) lazySubsciption.subscriptionFactory.get();
                        }
                    }
                    arrayList2.clear();
                }
                // Additional initializers are notified only after the stored lazy state has been
                // applied to the real callbacks.
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ((NtpBottomNavigationProxyImpl$AdditionalBottomNavigationInitializer) it2.next()).onBottomNavigationToolbarCallbacksCreated(ntpBottomNavigationToolbarCallbacks);
                }
                // Start already happened before the views existed, so the work is done now: scroll
                // listening when not pinned expanded, plus a forever observer for the menu
                // LiveData.
                if (mIsStarted) {
                    mIsStarted = true;
                    BottomNavigationToolbarController bottomNavigationToolbarController2 = this.mBottomNavigationToolbarController;
                    if (bottomNavigationToolbarController2 != null) {
                        if (!bottomNavigationToolbarController2.mPinExpanded && !bottomNavigationToolbarController2.mContentScrollListenersAttached) {
                            bottomNavigationToolbarController2.mContentScrollObserver.mListeners.add(bottomNavigationToolbarController2);
                            bottomNavigationToolbarController2.mContentScrollListenersAttached = true;
                        }
                        bottomNavigationToolbarController2.mShowMenuAccess.showLiveData.observeForever(bottomNavigationToolbarController2.mMenuObserver);
                    }
                }
                // Resume already happened, so the callbacks are refreshed, marked resumed, then
                // refreshed again. This enables the resumed-only appearance path above.
                if (mIsResumed) {
                    mIsResumed = true;
                    NtpBottomNavigationToolbarCallbacksImpl ntpBottomNavigationToolbarCallbacks2 = this.mBottomNavigationToolbarCallbacks;
                    if (ntpBottomNavigationToolbarCallbacks2 != null) {
                        ntpBottomNavigationToolbarCallbacks2.mTabManager.getTabsCount();
                        ntpBottomNavigationToolbarCallbacks2.notifyDataChanged(7);
                        ntpBottomNavigationToolbarCallbacks2.mResumed = true;
                        ntpBottomNavigationToolbarCallbacks2.notifyDataChanged();
                    }
                }
            }
        }
    }

    @Override
    public final void updateTabCount(int tabCount) {
        // Before initializeViews() or after destroy() the callbacks are null and the call does
        // nothing. Otherwise it triggers the same refresh with 7.
        NtpBottomNavigationToolbarCallbacksImpl ntpBottomNavigationToolbarCallbacks = mBottomNavigationToolbarCallbacks;
        if (ntpBottomNavigationToolbarCallbacks != null) {
            ntpBottomNavigationToolbarCallbacks.notifyDataChanged(7);
        }
    }
}
