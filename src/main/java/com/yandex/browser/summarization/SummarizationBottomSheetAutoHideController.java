/*
 * Stores the injected activator, tab-list monitor, state model and active-tab object, and builds
 * three listener objects bound to this controller. On construction it subscribes to the state
 * model's live data for the lifetime of the given activity. All of its work happens in the
 * constructor.
 */
package com.yandex.browser.summarization;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.activator.Activator;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.download.manager.UtilsKt$sam$i$androidx_lifecycle_Observer$0;
import com.yandex.browser.singletab.DispatchingFunction;
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl;
import com.yandex.browser.summarization.internal.core.video.SummarizationVideoActiveTabFacade$1;
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel;
import com.yandex.browser.tabs.books.ActivationListenerAdapter;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor;

public final class SummarizationBottomSheetAutoHideController implements TabDependenciesCreateWithNative {
    public final Activator activator;
    public final SummarizationActiveTabImpl activeTab;
    public final ActivationListenerAdapter activationListener;
    public final SummarizationBottomSheetAutoHideController$TabListListener tabListVisibilityListener;
    public final TabListVisibilityMonitor tabListVisibilityMonitor;
    public final SummarizationStateInternalModel stateModel;
    public final SummarizationVideoActiveTabFacade$1 activeTabListener;

    public SummarizationBottomSheetAutoHideController(YandexBrowserMainActivity activity, Activator activator, TabListVisibilityMonitor tabListVisibilityMonitor, SummarizationStateInternalModel stateModel, SummarizationActiveTabImpl activeTab) {
        // Each listener object is given this controller as its target before any field is
        // assigned.
        this.activationListener = new ActivationListenerAdapter(this, 16);
        this.tabListVisibilityListener = new SummarizationBottomSheetAutoHideController$TabListListener(this);
        this.activeTabListener = new SummarizationVideoActiveTabFacade$1(this, 1);
        this.activator = activator;
        this.tabListVisibilityMonitor = tabListVisibilityMonitor;
        this.stateModel = stateModel;
        this.activeTab = activeTab;
        // Using the activity as the lifecycle owner means LiveData delivers values only while the
        // activity is at least started, and drops the observer when the activity is destroyed. No
        // manual unsubscribe is needed.
        stateModel.getLiveData().observe(activity, new UtilsKt$sam$i$androidx_lifecycle_Observer$0(new DispatchingFunction(this, 19), 15));
    }

    /**
     * Intentionally empty: setup does not wait for native tab dependencies.
     */
    @Override
    public final void onTabDependenciesCreateWithNative() {
    }
}
