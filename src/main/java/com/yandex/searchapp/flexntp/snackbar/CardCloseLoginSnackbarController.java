/*
 * Wires snackbar behaviour into a fragment's view creation. It has three shapes, chosen by which
 * constructor runs: that constructor sets variant and puts objects of different types into
 * generically typed Object fields. When onCreateView runs, it casts those fields back according to
 * variant. Variant 0 adds an observer to the given lifecycle. Variant 1 observes the tab switcher
 * view provider as LiveData for the fragment's view lifetime. Variant 2 registers a listener with
 * a condition observer and adds a lifecycle observer. The field names describe only some of these
 * shapes, so a field's content must be read from the constructor that set it.
 */
package com.yandex.searchapp.flexntp.snackbar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import ru.yandex.searchplugin.morda.MordaSnackbarController;

import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.payment.BlinkTimersObserver;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver;
import com.yandex.searchapp.flexntp.FlexNtpFragmentImpl;


import ru.yandex.searchplugin.menu.sheet.BottomSheetContentDemonstrator1;
import ru.yandex.searchplugin.morda.AttemptHideCardWithoutLoginTracker;
import ru.yandex.searchplugin.morda.bender.view.omni.OmniboxTabSwitcherViewProvider;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.morda.fragment.SearchappFragmentOnCreateViewListener;
import ru.yandex.searchplugin.morda.standalone.flexntp.FlexNtpFragment;
import ru.yandex.searchplugin.tabs.TabSwitcherModel;
import ru.yandex.searchplugin.whocalls.WhoCallsEventDispatcher$mordaReceivedCityObserver$1;

public final class CardCloseLoginSnackbarController implements SearchappFragmentOnCreateViewListener {

    /**
     * These six fields hold different types per variant. For example, in variant 1 this one holds
     * the activity and in variant 2 the condition observer, so any new read must cast by variant.
     */
    public final Object attemptHideCardWithoutLoginTracker;
    public final Object mordaSnackbarNanny;
    public final Object mordaSnackbarController;
    public final Object loginFlowController;
    public final Object attemptHideCardWithoutLoginObserver;
    public final Object lifecycleObserver;
    // Chosen by the constructor; selects which behaviour onCreateView runs.
    public final int variant;
    
    /**
     * Variant 1 stores every argument as given, including the Lifecycle, which goes into
     * lifecycleObserver.
     */
    public CardCloseLoginSnackbarController(YandexBrowserMainActivity activity, FlexNtpFragmentImpl fragment, TabSwitcherModel model, Lazy controllerProvider, OmniboxTabSwitcherViewProvider viewProvider, Lifecycle lifecycle) {
        super();
        this.variant = 1;
        this.attemptHideCardWithoutLoginTracker = activity;
        this.mordaSnackbarNanny = fragment;
        this.mordaSnackbarController = model;
        this.loginFlowController = controllerProvider;
        this.attemptHideCardWithoutLoginObserver = viewProvider;
        this.lifecycleObserver = lifecycle;
    }
    
    public CardCloseLoginSnackbarController(MordaLoadingFailedSnackbarConditionObserver conditionObserver, MordaSnackbarNanny statusLine, MordaSnackbarController videoSink, DefaultNetworkStateProvider networkStateProvider, MordaDataController dataController) {
        super();
        this.variant = 2;
        this.attemptHideCardWithoutLoginTracker = conditionObserver;
        this.mordaSnackbarNanny = statusLine;
        this.mordaSnackbarController = videoSink;
        this.loginFlowController = networkStateProvider;
        this.attemptHideCardWithoutLoginObserver = dataController;
        // The listener is created with this controller, and the variant 2 branch of onCreateView
        // later registers it with the condition observer.
        this.lifecycleObserver = new MordaLoadingFailedSnackbarListener(this);
    }
    
    public CardCloseLoginSnackbarController(AttemptHideCardWithoutLoginTracker tracker, Lazy controllerProvider, MordaSnackbarNanny statusLine, MordaSnackbarController videoSink) {
        super();
        this.variant = 0;
        this.attemptHideCardWithoutLoginTracker = tracker;
        this.loginFlowController = controllerProvider;
        this.mordaSnackbarNanny = statusLine;
        this.mordaSnackbarController = videoSink;
        // Both observers are built with this controller, and only lifecycleObserver is attached,
        // by the variant 0 branch of onCreateView.
        this.attemptHideCardWithoutLoginObserver = new WhoCallsEventDispatcher$mordaReceivedCityObserver$1(this, 1);
        this.lifecycleObserver = new BlinkTimersObserver(this, 7);
    }
    
    @Override
    public final void onCreateView(Lifecycle lifecycle) {
        // Each branch casts fields to the types its own constructor stored. If variant and the
        // field contents ever disagreed, the cast would throw ClassCastException.
        switch (this.variant) {
            case 0:
                lifecycle.addObserver((BlinkTimersObserver)this.lifecycleObserver);
                break;
            case 1: {
                OmniboxTabSwitcherViewProvider tabSwitcherViewProvider = (OmniboxTabSwitcherViewProvider)this.attemptHideCardWithoutLoginObserver;
                // This uses the fragment's view lifecycle owner rather than the lifecycle
                // argument, so the LiveData observation stops when the fragment's view is
                // destroyed.
                LifecycleOwner lifecycleOwner = ((FlexNtpFragment)this.mordaSnackbarNanny).getViewLifecycleOwner();
                CardCloseLoginTabSwitcherBinder changeConsumer = new CardCloseLoginTabSwitcherBinder(this);
                // Tab switcher changes reach the binder through this observer wrapper, and the
                // binder holds this controller.
                Observer observer = new BottomSheetContentDemonstrator1(changeConsumer, 9);
                ((LiveData)tabSwitcherViewProvider).observe(lifecycleOwner, observer);
                break;
            } 
            // This branch handles variant 2 and any other value not 0 or 1.
            default: {
                ((MordaLoadingFailedSnackbarConditionObserver)this.attemptHideCardWithoutLoginTracker).addListener(((MordaLoadingFailedSnackbarListener)this.lifecycleObserver));
                // This observer is added fresh on each call, so calling onCreateView twice would
                // attach two observers.
                lifecycle.addObserver(new ProfileInfoLifecycleObserver(this, 26));
            }
        }
    }
}
