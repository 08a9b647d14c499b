package com.yandex.browser.summarization;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.omnibar.bars.address.view.TabListVisibilityAdapter;
import com.yandex.browser.popup.div.ObserverAdapter;
import com.yandex.browser.singletab.StateChangeLambda;
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl;
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade$1;
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;

public final class SummarizationBottomSheetAutoHideController implements TabDependenciesCreateWithNative {
    public final Activator activator;
    public final SummarizationActiveTabImpl activeTab;
    public final ActivationListenerAdapter activationListener;
    public final TabListVisibilityAdapter tabListVisibilityListener;
    public final TabListVisibilityMonitor tabListVisibilityMonitor;
    public final SummarizationStateInternalModel stateModel;
    public final SummarizationVideoActiveTabFacade$1 activeTabListener;

    public SummarizationBottomSheetAutoHideController(YandexBrowserMainActivity activity, Activator activator, TabListVisibilityMonitor tabListVisibilityMonitor, SummarizationStateInternalModel stateModel, SummarizationActiveTabImpl activeTab) {
        // These listeners get this before the remaining fields are assigned. They must not fire
        // until the constructor returns.
        this.activationListener = new ActivationListenerAdapter(this, 16);
        this.tabListVisibilityListener = new TabListVisibilityAdapter(this, 2);
        this.activeTabListener = new SummarizationVideoActiveTabFacade$1(this, 1);
        this.activator = activator;
        this.tabListVisibilityMonitor = tabListVisibilityMonitor;
        this.stateModel = stateModel;
        this.activeTab = activeTab;
        // Registered last, so all fields are set before any state callback arrives. The observer
        // is tied to the activity's lifecycle and is dropped when the activity is destroyed.
        stateModel.getLiveData().observe(activity, new ObserverAdapter(new StateChangeLambda(this, 19), 15));
    }

    /**
     * Intentionally empty; all wiring is done in the constructor.
     */
    @Override
    public final void onTabDependenciesCreateWithNative() {
    }
}
