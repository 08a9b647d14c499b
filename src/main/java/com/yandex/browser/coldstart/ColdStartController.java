/*
 * Records a snapshot of the active tab's title, the tab count, the current tab group and the
 * default search engine in a ColdStartStateHolder, and replays the state that holder had when this
 * controller was built. When the activity is created before the browser process is ready,
 * onActivityCreate shows the saved title and an injected progress state and registers navigation
 * and fake-URL observers. onActivityCreateWithNative writes a fresh snapshot when the cached
 * search engine code is -1, and saveColdState can also be called directly. onActivityDestroy
 * removes whichever observers were registered.
 */
package com.yandex.browser.coldstart;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.tabs.controls.TabTypeResolver;

import com.yandex.browser.lib.tab.impl.group.TabGroupColdStartState;
import com.yandex.android.common.logger.Log;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.impl.group.TabGroupColdStartStateFactoryImpl;
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl;
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroup;
import com.yandex.browser.lib.tab.params.group.TabGroupHomeInfo;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.ProgressManager;
import com.yandex.browser.tabs.TabLoadHandlerFakeLoadObservers;
import com.yandex.browser.tabs.TitleHolder;
import com.yandex.browser.tabs.content.SafeIdnTabUrlFactory;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;
import com.yandex.browser.utils.ResumedAfterPauseTracker;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.SearchEnginesManager;

import melvirix.render.Measures;

import yads.ErrorReporter;

public final class ColdStartController implements ActivityCreate, ActivityCreateWithNative, ActivityDestroy {
    public final TabNavigationEvents mTabNavigationEvents;
    public final TabModelAdapter mTabModel;
    public final ProgressManager mProgressManager;
    public final TitleHolder mTitleHolder;
    public final BrowserLoadingController mBrowserLoadingController;
    public final Lazy mSearchEnginesManager;
    public final ColdStartStateHolder mColdStartStateHolder;
    public final SafeIdnTabUrlFactory mTabUrlFactory;
    public final TabLoadHandlerFakeLoadObservers mTabLoadHandlerFakeLoadObservers;
    public final Optional mTabTypeController;
    public ColdStartController$FakeUrlObserver mFakeUrlObserver;
    public ColdStartController$SessionCleanObserver mSessionCleanObserver;
    public final Optional mTabGroupColdStateFactory;
    public ColdStartController$SessionCleanObserver mTabModelObserver;
    /**
     * Read from the holder once, in the constructor; saveColdState writes new states to the holder
     * rather than to this field. Within this class the field is never reassigned, so
     * onActivityCreate and processFakeLoad both replay the state loaded at construction.
     */
    public ColdStartState mTemporaryColdStartState;

    public ColdStartController(TabNavigationEvents tabNavigationEvents, TabModelAdapter tabModel,
                               ProgressManager progressManager, TitleHolder titleHolder,
                               BrowserLoadingController browserLoadingController,
                               Lazy searchEnginesManager,
                               ColdStartStateHolder coldStartStateHolder, SafeIdnTabUrlFactory tabUrlFactory,
                               TabLoadHandlerFakeLoadObservers tabLoadHandlerFakeLoadObservers,
                               Optional tabTypeController, ActivityCallbackDispatcher activityCallbackDispatcher,
                               Optional tabGroupColdStateFactory) {
        this.mTabNavigationEvents = tabNavigationEvents;
        this.mTabModel = tabModel;
        this.mProgressManager = progressManager;
        this.mTitleHolder = titleHolder;
        this.mBrowserLoadingController = browserLoadingController;
        this.mSearchEnginesManager = searchEnginesManager;
        this.mColdStartStateHolder = coldStartStateHolder;
        this.mTabUrlFactory = tabUrlFactory;
        this.mTabLoadHandlerFakeLoadObservers = tabLoadHandlerFakeLoadObservers;
        this.mTabTypeController = tabTypeController;
        this.mTemporaryColdStartState = coldStartStateHolder.mColdStartState;
        this.mTabGroupColdStateFactory = tabGroupColdStateFactory;
        // Both listeners get this controller, so they can call back into it through the
        // dispatcher's activity callbacks.
        activityCallbackDispatcher.addListener(new ResumedAfterPauseTracker(this));
        activityCallbackDispatcher.addListener(new ColdStartController$$ExternalSyntheticLambda0(this, 0));
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Observers and fake UI are set up only when the browser process is not yet ready. If it
        // is already ready, none of the observer fields are assigned, which is why
        // onActivityDestroy checks each one for null.
        if (!this.mBrowserLoadingController.isBrowserProcessReady()) {
            ColdStartController$SessionCleanObserver cleanObserver = new ColdStartController$SessionCleanObserver(this, 1);
            this.mTabModelObserver = cleanObserver;
            this.mTabNavigationEvents.addObserver(cleanObserver, false);
            TabNavigationEvents tabNavigationEvents = this.mTabNavigationEvents;
            ColdStartController$SessionCleanObserver cleanObserver2 = new ColdStartController$SessionCleanObserver(this, 0);
            this.mSessionCleanObserver = cleanObserver2;
            tabNavigationEvents.addObserver(cleanObserver2, true);
            // The fake-URL observer goes into the shared ObserverList owned by
            // mTabLoadHandlerFakeLoadObservers. It has to be removed from that same list on
            // destroy.
            ColdStartController$FakeUrlObserver ob1 = new ColdStartController$FakeUrlObserver(this);
            this.mFakeUrlObserver = ob1;
            ObserverList fakeUrlObservers = this.mTabLoadHandlerFakeLoadObservers.mFakeUrlLoadedObservers;
            fakeUrlObservers.hasObserver(ob1);
            fakeUrlObservers.addObserver(ob1);
            // A null fake title means the saved state had no active tab, so the title holder keeps
            // its current title.
            FakeTitle fakeTitle = this.mTemporaryColdStartState.mFakeTitle;
            if (fakeTitle != null) {
                TitleHolder titleHolder1 = this.mTitleHolder;
                titleHolder1.mActiveTitle = fakeTitle;
                titleHolder1.notifyListeners(15);
            }
            // Progress is injected only when the saved state asks for it. saveColdState sets that
            // flag to the negation of the title's turbo-app flag, so a saved turbo-app page shows
            // no progress here.
            if (this.mTemporaryColdStartState.mStartProgress) {
                Measures state = new Measures((char) 0, 17);
                state.height = 1;
                ProgressManager loadingProgressBar = this.mProgressManager;
                loadingProgressBar.mInjectedFakeLoadingState = state;
                loadingProgressBar.onLoadingProgressStart(state);
            }
        }
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        // A search engine code of -1 in the state loaded at construction triggers an immediate
        // save once native code is available. Any other value leaves the holder as it is until
        // saveColdState is called again.
        if (this.mTemporaryColdStartState.mSearchEngineCode == -1) {
            this.saveColdState();
        }
    }

    @Override
    public final void onActivityDestroy() {
        // Each observer is removed only if onActivityCreate created it, because those fields stay
        // null when the browser process was already ready.
        if (this.mTabModelObserver != null) {
            this.mTabNavigationEvents.removeObserver(this.mTabModelObserver);
        }
        if (this.mSessionCleanObserver != null) {
            this.mTabNavigationEvents.removeObserver(this.mSessionCleanObserver);
        }
        if (this.mFakeUrlObserver != null) {
            ObserverList observerList = this.mTabLoadHandlerFakeLoadObservers.mFakeUrlLoadedObservers;
            observerList.hasObserver(this.mFakeUrlObserver);
            observerList.removeObserver(this.mFakeUrlObserver);
        }
    }

    /**
     * Reapplies the saved fake title in the same way as onActivityCreate, and also updates the tab
     * type from that title. It starts the injected progress whenever a fake title exists, whatever
     * the saved progress flag says. Without a fake title it does nothing.
     */
    public final void processFakeLoad() {
        FakeTitle fakeTitle = this.mTemporaryColdStartState.mFakeTitle;
        if (fakeTitle != null) {
            TitleHolder titleHolder1 = this.mTitleHolder;
            titleHolder1.mActiveTitle = fakeTitle;
            titleHolder1.notifyListeners(15);
            Lazy lazy = (Lazy) this.mTabTypeController.value;
            if (lazy != null) {
                TabTypeController tabTypeController = (TabTypeController) lazy.get();
                TabTypeController$TabType i = TabTypeResolver.resolveTabType(fakeTitle);
                // The left operand is read before the assignment, so this compares the old tab
                // type with the newly resolved one while storing the new one. Observers are
                // notified only when the type actually changed.
                if (tabTypeController.mActiveTabType != (tabTypeController.mActiveTabType = i)) {
                    tabTypeController.notifyObservers(null);
                }
            }
            // The same progress state is built and injected as in onActivityCreate. It is stored
            // in mInjectedFakeLoadingState before onLoadingProgressStart is called with it.
            Measures state = new Measures((char) 0, 17);
            state.height = 1;
            ProgressManager loadingProgressBar = this.mProgressManager;
            loadingProgressBar.mInjectedFakeLoadingState = state;
            loadingProgressBar.onLoadingProgressStart(state);
        }
    }

    public final void saveColdState() {
        // Nothing is saved until the tab session has been restored, so an early call leaves the
        // holder's previous state unchanged.
        if (this.mTabNavigationEvents.mIsSessionRestored) {
            SearchEnginesManager searchEnginesManager =
                    ((SearchEnginesManagerWrapper) this.mSearchEnginesManager.get()).get();
            TabGroupColdStartState groupState = null;
            // Without the group factory, groupState stays null and the snapshot is taken from the
            // default tab group.
            if (this.mTabGroupColdStateFactory.isPresent()) {
                TabGroupColdStartStateFactoryImpl tabGroupColdStartStateFactoryImpl =
                        (TabGroupColdStartStateFactoryImpl) this.mTabGroupColdStateFactory.get();
                TabGroupId lastSavableValue = tabGroupColdStartStateFactoryImpl.activeTabGroupController.lastSavableValue;
                TabGroupControllerImpl tabGroupController = tabGroupColdStartStateFactoryImpl.tabGroupController;
                TabGroup tabGroupTab = tabGroupController.groupById(lastSavableValue);
                // If the last savable group id no longer names a group, the default group is used
                // instead.
                if (tabGroupTab == null) {
                    if (Log.isEnabled()) {
                        lastSavableValue.toString();
                    }
                    DefaultTabGroupId defaultGroupId = DefaultTabGroupId.INSTANCE;
                    tabGroupTab = tabGroupController.groupById(defaultGroupId);
                    // If the default group is also missing, an error is reported and the method
                    // returns without writing any state, so the holder keeps its old snapshot.
                    if (tabGroupTab == null) {
                        ErrorReporter.report("No default group");
                        return;
                    }
                }
                TabGroupHomeInfo groupHomeInfo = tabGroupTab.getHomeInfo();
                // The window number is boxed only when the group has home info; otherwise null is
                // stored.
                groupState = new TabGroupColdStartState(
                        tabGroupTab.getId(),
                        tabGroupTab.getTitle(),
                        tabGroupTab.getDeviceType(),
                        groupHomeInfo != null ? Integer.valueOf(groupHomeInfo.getWindowNumber()) : null);
            }
            // For example, with a resolved group G the active tab and tab count come from G. With
            // no factory, both come from DefaultTabGroupId.INSTANCE.
            TabGroupId id = groupState != null ? groupState.id : DefaultTabGroupId.INSTANCE;
            TabController activeTab = this.mTabModel.activeTabInGroup(id);
            int searchEngineCode = searchEnginesManager.getDefaultSearchEngine();
            String searchEngineName = searchEnginesManager.getDefaultSearchEngineName();
            int tabCount = this.mTabModel.tabCount(id);
            // The fake title copies the active tab's URL (rebuilt through mTabUrlFactory), its
            // editable and display text, and its Yandex-search, reloadable and turbo-app flags.
            // The search-button flag reuses the Yandex-search value.
            if (activeTab != null) {
                ITitle title = activeTab.getTitle();
                String url = title.getUrl();
                String text = title.getText();
                FakeTitle fakeTitle = new FakeTitle();
                fakeTitle.mUrl = this.mTabUrlFactory.create(url);
                fakeTitle.setEditableText(title.getEditableText());
                fakeTitle.setText(text);
                fakeTitle.mIsYandexSearch = title.isYandexSearch();
                fakeTitle.mIsReloadable = title.isReloadable();
                fakeTitle.mShowSearchButton = title.isYandexSearch();
                fakeTitle.mIsTurboApp = title.isTurboApp();
                // The fourth argument becomes the start-progress flag, true for every
                // non-turbo-app page. onActivityCreate reads it to decide whether to inject
                // progress.
                this.mColdStartStateHolder.setColdStartState(new ColdStartState(
                        tabCount,
                        groupState,
                        fakeTitle,
                        !title.isTurboApp(),
                        searchEngineCode,
                        searchEngineName,
                        this.mTabUrlFactory));
                return;
            }
            // With no active tab in the group, the saved state carries no fake title and no
            // progress, but still records the tab count, group and search engine.
            this.mColdStartStateHolder.setColdStartState(new ColdStartState(
                    tabCount,
                    groupState,
                    null,
                    false,
                    searchEngineCode,
                    searchEngineName,
                    this.mTabUrlFactory));
        }
    }
}
