/*
 * Controls the on-screen tab list: it shows and hides a RecyclerView of tabs and an empty-state
 * view, and keeps both in step with the tab model, orientation, keyboard and incognito theme.
 * Activation and deactivation are split into started and finished callbacks, which the injected
 * view animator is expected to drive. Between onActivationStarted and onDeactivationFinished, a
 * model from the model controller is bound to the adapter held by mAdapterProxy. The layout
 * manager, item animator, adapter and gesture controller share mOrientation, and
 * updateViewOrientation moves them together while keeping the scroll anchor.
 */
package com.yandex.browser.tablist.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.NodeChain;
import androidx.core.view.ViewCompat;
import androidx.pdf.view.TileBoard;
import androidx.recyclerview.widget.RecyclerView;

import coil.memory.RealWeakMemoryCache;

import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.KeyboardController;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.pdf.domain.SafePdfLoader;
import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.runtime.tests.RuntimeTester;
import com.yandex.browser.runtime.tests.RuntimeTestsViewKey;
import com.yandex.browser.startup.CallbackHolder;
import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.tablist.view.common.TabsGestureHandler;
import com.yandex.browser.tablist.model.TabList;
import com.yandex.browser.tablist.view.common.TabListItemTouchListener;
import com.yandex.browser.tabs.tablist.TabHelper;
import com.yandex.browser.tabs.tablist.TabListController$TouchEventListener;
import com.yandex.browser.tabs.tablist.TabListController;
import com.yandex.browser.tabs.tablist.TabListController$$ExternalSyntheticLambda2;
import com.yandex.browser.tabs.tablist.TabListController$$ExternalSyntheticLambda4;
import com.yandex.browser.tabs.tablist.TabListModelController;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeObserverDispatcher;
import com.yandex.browser.ui.OrientationController;
import com.yandex.browser.utils.AlertDialogBuilder;
import com.yandex.browser.utils.Barrier;
import com.yandex.pay.token.di.sdk.DaggerSdkComponent$SdkComponentImpl$TabListBackgroundController;
import com.yandex.divpro.di.NetworkModule;
import com.yandex.yazeka.R;


import java.util.Collections;
import java.util.List;
import java.util.UUID;
import com.yandex.browser.tablist.view.common.TabsGestureHandler$PositionTransformer;

/**
 * Also turns gesture positions into tab indices for the gesture handler. It receives lifecycle
 * calls through the animator listener interface and the list controller through
 * TabsViewController.
 */
public final class TabListViewController implements TabsViewController, TabsGestureHandler$PositionTransformer, TabListViewAnimator$Listener {
    /**
     * Optional listener told about each activation and deactivation phase. It may be null, and
     * every call site checks for that.
     */
    public AlertDialogBuilder mActivationListener;
    public final Activity mActivity;
    public final TabListItemAnimator mItemAnimator;
    public final TabListItemTouchListener mTabListItemTouchListener;
    public final TabListLayoutManager mLayoutManager;
    public final BarrierHolder mAdapterProxy;
    /**
     * Told whether search can be offered, which is true only when the active list has tabs. It may
     * be null.
     */
    public TabListController$$ExternalSyntheticLambda2 mSearchPossibilityListener;
    /**
     * The model created in onActivationStarted and destroyed in onDeactivationFinished. It is null
     * while the list is inactive, and onActiveTabListSwitched ignores calls while it is null.
     */
    public Barrier mModel;
    public final KeyboardController mKeyboardController;
    public final TabListRecyclerView mView;
    public final ViewGroup mRootView;
    public final NetworkModule mWallpaperView;
    public final NodeChain mEmptyViewController;
    public final DaggerSdkComponent$SdkComponentImpl$TabListBackgroundController mTabListBackgroundController;
    public final boolean mShouldShowEmptyTablist;
    /**
     * 1 when the device is not in landscape, 0 in landscape. The layout manager, item animator,
     * adapter, touch helper and margin code in updateViewParamsAndScrollState all read the same
     * value.
     */
    public int mOrientation;
    public final TabListRoundedTabGuidelines mGuidelines;
    public final TabListModelController mTabListModelFactory;
    public final TabsGestureHandler mTabsGestureHandler;
    /**
     * Height of the top toolbar in pixels. It becomes the top margin of the list and of the empty
     * view in portrait, and in landscape only when the tab groups UI is on.
     */
    public final int mVerticalPortraitTopMargin;
    public final GestureController mGestureController;
    public final TileBoard.Tile mViewAnimator;
    public final RuntimeTester mRuntimeTester;
    public final StubThumbnailController mStubThumbnailController;
    /**
     * Scratch state reused by each updateViewOrientation. Its cache field holds the anchor child
     * view, and operationsSinceCleanUp holds that child's offset in pixels.
     * updateViewParamsAndScrollState adjusts the offset by the old padding before it is used.
     */
    public final RealWeakMemoryCache mTmpScrollState = new RealWeakMemoryCache(26, false);

    public TabListViewController(YandexBrowserMainActivity mainActivity, ViewGroup rootView, TabListRecyclerView view, OrientationController orientationController, TabListModelController tabListModelController,
                                 TabListRoundedTabGuidelines tabListRoundedTabGuidelines, NetworkModule wallpaperView, BrowserKeyboardController keyboardController, TabsGestureHandler tabsGestureHandler,
                                 GestureController gesturesController, DaggerSdkComponent$SdkComponentImpl$TabListBackgroundController tabListBackgroundController, TileBoard.Tile tabListViewAnimator, StubThumbnailController stubThumbnailController,
                                 NodeChain emptyViewController, TabListItemTouchListener tabListItemTouchListener, DarkTheme darkTheme, RuntimeTester runtimeTester) {

        // An empty list may be shown when either the empty-tablist feature or the tab groups UI is
        // enabled.
        boolean showEmptyTablist = Features.EMPTY_TABLIST.isEnabled() || Features.TAB_GROUPS.isTabGroupsUi();
        mActivity = mainActivity;
        mTabListBackgroundController = tabListBackgroundController;
        mTabListItemTouchListener = tabListItemTouchListener;
        // Portrait gives 1 and landscape gives 0. The layout manager and item animator below are
        // built with this starting value.
        mOrientation = !orientationController.isLandscape() ? 1 : 0;
        mTabListModelFactory = tabListModelController;
        mShouldShowEmptyTablist = showEmptyTablist;
        mRuntimeTester = runtimeTester;
        mRootView = rootView;
        mGuidelines = tabListRoundedTabGuidelines;
        mVerticalPortraitTopMargin = mainActivity.getResources().getDimensionPixelSize(R.dimen.tablist_top_toolbar_height);
        mView = view;
        mWallpaperView = wallpaperView;
        mEmptyViewController = emptyViewController;
        mStubThumbnailController = stubThumbnailController;
        mTabsGestureHandler = tabsGestureHandler;
        mGestureController = gesturesController;
        mLayoutManager = new TabListLayoutManager(mainActivity, mOrientation);
        mItemAnimator = new TabListItemAnimator(mainActivity, mOrientation);
        view.setItemAnimator(mItemAnimator);
        view.setLayoutManager(mLayoutManager);
        mViewAnimator = tabListViewAnimator;
        // The list and both parts of the empty view start GONE (8). showContent makes one of them
        // visible during activation.
        view.setVisibility(8);
        ((View) mEmptyViewController.innerCoordinator).setVisibility(8);
        ((View) mEmptyViewController.current).setVisibility(8);
        int orientation2 = this.mOrientation;
        // The adapter proxy is built with the same layout manager and orientation, so its adapter
        // and scroll helpers see the layout this view uses.
        this.mAdapterProxy = new BarrierHolder(mainActivity, this.mGestureController, tabListRoundedTabGuidelines, this.mLayoutManager, orientation2);
        BarrierHolder barrierHolder = this.mAdapterProxy;
        SimpleTabListAdapter adapter = (SimpleTabListAdapter) barrierHolder.callback;
        adapter.getClass();
        // The adapter starts without a model. onActivationStarted binds one, and
        // onDeactivationFinished resets it to the empty list.
        view.setAdapter(adapter);
        this.mKeyboardController = keyboardController;
        TabListViewCallbacks tabListViewCallbacks = new TabListViewCallbacks(this);
        // Window insets on the root view go to TabListViewCallbacks. The same class also handles
        // the list's visibility changes, set below.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, tabListViewCallbacks);
        // The background and empty view start in the non-incognito theme. Activation recolours
        // them from the active tab group.
        tabListBackgroundController.updateBackgroundColor(false);
        Object value = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
        Config.isBrowser();
        emptyViewController.updateTheme(false);
        darkTheme.addObserver(new DarkThemeObserverDispatcher(this, 1));
        view.setVisibilityChangeCallback(new TabListViewCallbacks(this));
    }

    @Override
    public final boolean activate(boolean z) {
        // The animator decides whether activation can start and reports back through the listener
        // methods below.
        return this.mViewAnimator.activate(z);
    }

    @Override
    public final int convertPositionToTabIndex(int i) {
        ((SimpleTabListAdapter) this.mAdapterProxy.callback).getClass();
        // Adapter positions map one-to-one to tab indices, so position 3 is tab index 3.
        return i;
    }

    @Override
    public final boolean deactivate(boolean z) {
        return this.mViewAnimator.deactivate(z);
    }

    @Override
    public final void destroy() {
        // Cancelling a running animation stops any pending activation or deactivation callback
        // from touching the view after destroy.
        this.mViewAnimator.cancelCurrentAnimation();
        this.mWallpaperView.getClass();
    }

    @Override
    public final void onActivationFinished() {
        ViewGroup viewGroup = this.mRootView;
        viewGroup.getVisibility();
        // The runtime tester is told only if the root view is actually VISIBLE (0) when the
        // animation ends.
        if (viewGroup.getVisibility() == 0) {
            reportRuntimeTester();
        }
        AlertDialogBuilder alertDialogBuilder = this.mActivationListener;
        if (alertDialogBuilder != null) {
            alertDialogBuilder.onActivateFinished();
        }
        // Gestures and user scrolling were turned off for the animation in onActivationStarted and
        // come back only here.
        this.mGestureController.setEnabled(true);
        this.mLayoutManager.mUserScrollEnabled = true;
        if (CompositeConditions.isAccessibilitySecondStageEnabled()) {
            CallbackHolder callbackHolder = (CallbackHolder) this.mAdapterProxy.holder;
            SimpleTabListAdapter simpleTabListAdapter = (SimpleTabListAdapter) callbackHolder.callback;
            int itemCount = simpleTabListAdapter.getItemCount();
            // With accessibility second stage on, the list scrolls to its last item. For 5 items
            // that is position 4, and an empty list keeps position 0 instead of going to -1.
            if (itemCount != 0) {
                itemCount = simpleTabListAdapter.getItemCount() - 1;
            }
            TabListLayoutManager tabListLayoutManager = (TabListLayoutManager) callbackHolder.other;
            tabListLayoutManager.scrollToPositionWithOffset(itemCount, 0);
        }
    }

    @Override
    public final void onActivationStarted() {
        ViewGroup viewGroup = this.mRootView;
        viewGroup.getVisibility();
        // The root must be VISIBLE before layout and scrolling so the list can measure its
        // children.
        viewGroup.setVisibility(0);
        TabListModelController tabListModelController = this.mTabListModelFactory;
        // Each activation gets a fresh model, and onDeactivationFinished hands it back to the same
        // controller to be destroyed.
        Barrier createTabListModel = tabListModelController.createTabListModel();
        if (!this.mShouldShowEmptyTablist) {
            createTabListModel.isEmpty();
        }
        this.mModel = createTabListModel;
        // Gestures and user scrolling stay off until onActivationFinished, so an open animation
        // cannot be disturbed by drags.
        this.mGestureController.setEnabled(false);
        this.mLayoutManager.mUserScrollEnabled = false;
        // Applies any orientation change that setOrientation stored while the list was hidden.
        updateViewOrientation(this.mOrientation);
        Barrier barrier = this.mModel;
        BarrierHolder barrierHolder = this.mAdapterProxy;
        SimpleTabListAdapter simpleTabListAdapter = (SimpleTabListAdapter) barrierHolder.callback;
        simpleTabListAdapter.model = barrier;
        // The adapter stops observing its previous list before it subscribes to the new active
        // list. Without that step, changes to the old list would still reach it.
        simpleTabListAdapter.tabList.removeTabListObserver(simpleTabListAdapter);
        simpleTabListAdapter.tabList = barrier.getActiveList();
        simpleTabListAdapter.tabList.mListObservers.addObserver(simpleTabListAdapter);
        simpleTabListAdapter.notifyDataSetChanged();
        int i = this.mOrientation;
        SimpleTabListAdapter simpleTabListAdapter2 = (SimpleTabListAdapter) barrierHolder.callback;
        // The adapter keeps its own copy of the orientation, and it is refreshed only when the
        // value differs.
        if (i != simpleTabListAdapter2.mOrientation) {
            simpleTabListAdapter2.mOrientation = i;
            simpleTabListAdapter2.notifyDataSetChanged();
        }
        boolean isEmpty = createTabListModel.isEmpty();
        // Chooses between the list and the empty view before scrolling. An empty model skips the
        // scroll to the active item.
        showContent(isEmpty);
        if (!isEmpty) {
            // With the default tabs order, the active tab is placed at the layout manager's item
            // offset. Otherwise it is placed at offset 0, the start of the list.
            if (ConfigCore.isDefaultTabsOrderEnabled()) {
                CallbackHolder callbackHolder = (CallbackHolder) barrierHolder.holder;
                int itemViewOffset = ((TabListLayoutManager) callbackHolder.other).getItemViewOffset();
                callbackHolder.scrollToActiveItemWithOffset(itemViewOffset);
            } else {
                ((CallbackHolder) barrierHolder.holder).scrollToActiveItemWithOffset(0);
            }
        }
        AlertDialogBuilder alertDialogBuilder = this.mActivationListener;
        if (alertDialogBuilder != null) {
            alertDialogBuilder.onActivateStarted();
        }
        TabListController$$ExternalSyntheticLambda2 searchPossibilityListener = this.mSearchPossibilityListener;
        if (searchPossibilityListener != null) {
            // Search is offered only when the model is not empty.
            searchPossibilityListener.onActivateSearch(!isEmpty);
        }
        Object value = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
        Config.isBrowser();
        TabList activeList = createTabListModel.getActiveList();
        TabGroupId tabGroupId = activeList.mTabGroupId;
        boolean isIncognito = tabGroupId.isIncognito();
        // Background and empty-view theme follow whether the active list's tab group is incognito.
        this.mTabListBackgroundController.updateBackgroundColor(isIncognito);
        this.mEmptyViewController.updateTheme(isIncognito);
    }

    @Override
    public final void onActiveTabListSwitched(TabGroupId tabGroupId) {
        Barrier barrier = this.mModel;
        // A switch is handled only while a model is bound. Before activation or after deactivation
        // the call does nothing.
        if (barrier != null) {
            Object value = CompositeConditions.isTabGroupSyncUiEnabled$delegate;
            Config.isBrowser();
            Barrier barrier2 = this.mModel;
            BarrierHolder barrierHolder = this.mAdapterProxy;
            SimpleTabListAdapter simpleTabListAdapter = (SimpleTabListAdapter) barrierHolder.callback;
            simpleTabListAdapter.model = barrier2;
            // The adapter is rebound to the model's new active list in the same way as in
            // onActivationStarted, dropping the old list's observer first.
            simpleTabListAdapter.tabList.removeTabListObserver(simpleTabListAdapter);
            simpleTabListAdapter.tabList = barrier2.getActiveList();
            simpleTabListAdapter.tabList.mListObservers.addObserver(simpleTabListAdapter);
            simpleTabListAdapter.notifyDataSetChanged();
            boolean isEmpty = this.mModel.isEmpty();
            if (!isEmpty) {
                if (ConfigCore.isDefaultTabsOrderEnabled()) {
                    CallbackHolder callbackHolder = (CallbackHolder) barrierHolder.holder;
                    int itemViewOffset = ((TabListLayoutManager) callbackHolder.other).getItemViewOffset();
                    callbackHolder.scrollToActiveItemWithOffset(itemViewOffset);
                } else {
                    ((CallbackHolder) barrierHolder.holder).scrollToActiveItemWithOffset(0);
                }
            }
            if (this.mSearchPossibilityListener != null) {
                TabList activeList = this.mModel.getActiveList();
                // Here search availability comes from the new active list's tabs instead of from
                // the model as a whole.
                boolean z = !activeList.mTabList.isEmpty();
                this.mSearchPossibilityListener.onActivateSearch(z);
            }
            // The theme comes from the id passed in, not from the model's active list.
            boolean isIncognito = tabGroupId.isIncognito();
            this.mTabListBackgroundController.updateBackgroundColor(isIncognito);
            this.mEmptyViewController.updateTheme(isIncognito);
            Barrier barrier3 = this.mModel;
            // Runs last, so the list and empty view swap only after the adapter, scroll and theme
            // have been updated.
            showContent(barrier3 == null || barrier3.isEmpty());
        }
    }

    @Override
    public final void onDeactivationFinished() {
        ViewGroup viewGroup = this.mRootView;
        viewGroup.getVisibility();
        // The root is hidden only after the close animation has ended.
        viewGroup.setVisibility(8);
        SimpleTabListAdapter simpleTabListAdapter = (SimpleTabListAdapter) this.mAdapterProxy.callback;
        simpleTabListAdapter.model = null;
        // The adapter is detached from the model's list and pointed at the shared empty list
        // before the model is destroyed, so it holds no list from a destroyed model.
        simpleTabListAdapter.tabList.removeTabListObserver(simpleTabListAdapter);
        simpleTabListAdapter.tabList = TabList.EMPTY_DEFAULT;
        simpleTabListAdapter.notifyDataSetChanged();
        Barrier barrier = this.mModel;
        if (barrier != null) {
            // Only the model created in onActivationStarted is returned. Setting the field to null
            // afterwards makes a repeated call do nothing.
            this.mTabListModelFactory.destroyTabListModel(barrier);
        }
        this.mModel = null;
        AlertDialogBuilder alertDialogBuilder = this.mActivationListener;
        if (alertDialogBuilder != null) {
            alertDialogBuilder.onDeactivateFinished();
        }
    }

    @Override
    public final void onDeactivationStarted() {
        this.mRootView.getVisibility();
        // Gestures and user scrolling are turned off for the close animation.
        this.mGestureController.setEnabled(false);
        this.mLayoutManager.mUserScrollEnabled = false;
        AlertDialogBuilder alertDialogBuilder = this.mActivationListener;
        if (alertDialogBuilder != null) {
            alertDialogBuilder.onDeactivateStarted();
        }
    }

    @Override
    public final void onTabLoadingFinished() {
        // Passing null clears the loading state that onTabLoadingStarted set for a tab.
        this.mStubThumbnailController.updateLoadingState(null);
    }

    @Override
    public final void onTabLoadingStarted(TabHelper tabHelper) {
        this.mStubThumbnailController.updateLoadingState(tabHelper);
    }

    public final void reportRuntimeTester() {
        View view = this.mRootView;
        // The tester gets the tab-manager key with the root view's id as its only target id.
        List singletonList = Collections.singletonList(Integer.valueOf(view.getId()));
        this.mRuntimeTester.onTargetViewShown(RuntimeTestsViewKey.TabManager.INSTANCE, singletonList);
    }

    @Override
    public final void scrollToTab(UUID uuid) {
        // With the default tabs order, the tab is placed at the layout manager's item offset.
        // Otherwise it goes to offset 0. The uuid's position comes from the adapter.
        if (ConfigCore.isDefaultTabsOrderEnabled()) {
            CallbackHolder callbackHolder = (CallbackHolder) this.mAdapterProxy.holder;
            TabListLayoutManager tabListLayoutManager = (TabListLayoutManager) callbackHolder.other;
            tabListLayoutManager.scrollToPositionWithOffset(((SimpleTabListAdapter) callbackHolder.callback).getTabListItemPosition(uuid), tabListLayoutManager.getItemViewOffset());
            return;
        }
        CallbackHolder callbackHolder2 = (CallbackHolder) this.mAdapterProxy.holder;
        ((TabListLayoutManager) callbackHolder2.other).scrollToPositionWithOffset(((SimpleTabListAdapter) callbackHolder2.callback).getTabListItemPosition(uuid), 0);
    }

    @Override
    public final void setActivationListener(AlertDialogBuilder alertDialogBuilder) {
        // Replaces any earlier listener. Passing null stops the phase callbacks.
        this.mActivationListener = alertDialogBuilder;
    }

    @Override
    public final void setEmptyViewButtonClickListener(TabListController$$ExternalSyntheticLambda4 onClickListener) {
        ((TextView) this.mEmptyViewController.outerCoordinator).setOnClickListener(AsmOnClick.wrapClickListener(onClickListener));
    }

    @Override
    public final void setEmptyViewFilteredButtonClickListener(TabListController$$ExternalSyntheticLambda4 onClickListener) {
        ((TextView) this.mEmptyViewController.buffer).setOnClickListener(AsmOnClick.wrapClickListener(onClickListener));
    }

    @Override
    public final void setGesturesEnabled(boolean z) {
        // Separate from the automatic enabling and disabling around animations. A later activation
        // or deactivation callback overrides this value.
        this.mGestureController.setEnabled(z);
    }

    @Override
    public final void setOnNtp(boolean z) {
        // Only leaving the new tab page triggers a scroll. The accessibility second stage scroll
        // to the last item takes priority over scrolling to the active tab.
        if (!z) {
            if (CompositeConditions.isAccessibilitySecondStageEnabled()) {
                CallbackHolder callbackHolder = (CallbackHolder) this.mAdapterProxy.holder;
                SimpleTabListAdapter simpleTabListAdapter = (SimpleTabListAdapter) callbackHolder.callback;
                int itemCount = simpleTabListAdapter.getItemCount();
                if (itemCount != 0) {
                    itemCount = simpleTabListAdapter.getItemCount() - 1;
                }
                TabListLayoutManager tabListLayoutManager = (TabListLayoutManager) callbackHolder.other;
                tabListLayoutManager.scrollToPositionWithOffset(itemCount, 0);
                return;
            }
            if (ConfigCore.isDefaultTabsOrderEnabled()) {
                CallbackHolder callbackHolder2 = (CallbackHolder) this.mAdapterProxy.holder;
                int itemViewOffset = ((TabListLayoutManager) callbackHolder2.other).getItemViewOffset();
                callbackHolder2.scrollToActiveItemWithOffset(itemViewOffset);
            }
        }
    }

    @Override
    public final void setOrientation(int i) {
        // An unchanged value is ignored. A visible list is re-laid out at once. Otherwise only the
        // field changes, and onActivationStarted applies it later.
        if (i != this.mOrientation) {
            this.mOrientation = i;
            if (this.mView.getVisibility() == 0) {
                updateViewOrientation(i);
            } else {
                this.mWallpaperView.getClass();
            }
        }
    }

    @Override
    public final void setScrollStateListener(ActivitiesInit activitiesInit) {
        // Set on the gesture handler, which owns scrolling gestures.
        this.mTabsGestureHandler.scrollStateListener = activitiesInit;
    }

    @Override
    public final void setSearchPossibilityListener(TabListController$$ExternalSyntheticLambda2 searchPossibilityListener) {
        this.mSearchPossibilityListener = searchPossibilityListener;
    }

    @Override
    public final void setTouchEventListener(TabListController$TouchEventListener listener) {
        this.mTabListItemTouchListener.touchEventListener = listener;
    }

    @Override
    public final void setUserActionListener(SafePdfLoader safePdfLoader) {
        this.mTabsGestureHandler.userActionListener = safePdfLoader;
    }

    @Override
    public final void showContent(boolean isEmpty) {
        reportRuntimeTester();
        // Exactly one of the list and the empty view is shown. The false argument to
        // updateVisibility marks this as the unfiltered empty state.
        int visibility = isEmpty ? View.GONE : View.VISIBLE;
        this.mView.setVisibility(visibility);
        this.mEmptyViewController.updateVisibility(isEmpty, false);
        this.mWallpaperView.getClass();
    }

    @Override
    public final void showContentFiltered(boolean z) {
        // Like showContent, but for a filtered result. It passes true to the empty view and does
        // not report to the runtime tester.
        int i = z ? 8 : 0;
        this.mView.setVisibility(i);
        this.mEmptyViewController.updateVisibility(z, true);
        this.mWallpaperView.getClass();
    }

    @Override
    public final void updateShiftWithKeyboard() {
        // Recomputes margins for the current orientation so the list's bottom margin follows the
        // current keyboard height.
        updateViewParamsAndScrollState(this.mOrientation);
    }

    public final void updateViewOrientation(int i) {
        // Remember the first visible child and its offset so the scroll position survives the orientation change.
        View child;
        TabListLayoutManager tabListLayoutManager = this.mLayoutManager;
        int startAfterPadding = tabListLayoutManager.mOrientationHelper.getStartAfterPadding();
        int endAfterPadding = tabListLayoutManager.mOrientationHelper.getEndAfterPadding();
        // Looks for the first child that overlaps the visible area between the start and end
        // padding. Fully clipped children are skipped.
        int i2 = 0;
        while (true) {
            if (i2 < tabListLayoutManager.getChildCount()) {
                child = tabListLayoutManager.getChildAt(i2);
                int decoratedStart = tabListLayoutManager.mOrientationHelper.getDecoratedStart(child);
                int decoratedEnd = tabListLayoutManager.mOrientationHelper.getDecoratedEnd(child);
                if (decoratedStart < endAfterPadding && decoratedEnd > startAfterPadding) {
                    break;
                }
                i2++;
            } else {
                child = null;
                break;
            }
        }
        RealWeakMemoryCache realWeakMemoryCache = this.mTmpScrollState;
        // With no visible child, the saved offset falls back to 0.
        if (child == null) {
            realWeakMemoryCache.operationsSinceCleanUp = 0;
        } else {
            int i3 = tabListLayoutManager.mOrientationHelper.getDecoratedOffset(child);
            realWeakMemoryCache.operationsSinceCleanUp = i3;
        }
        realWeakMemoryCache.cache = child;
        // Margins and padding change only after the anchor is captured, because relayout would
        // move the children. The call also takes the old padding off the saved offset.
        updateViewParamsAndScrollState(i);
        View view2 = (View) realWeakMemoryCache.cache;
        this.mView.getClass();
        int childAdapterPosition = RecyclerView.getChildAdapterPosition(view2);
        // Read after updateViewParamsAndScrollState, so the offset already includes the padding
        // adjustment.
        int i4 = realWeakMemoryCache.operationsSinceCleanUp;
        // The touch helper, layout manager, adapter and item animator all switch to the new
        // orientation before the scroll is restored.
        this.mGestureController.itemTouchHelper.setOrientation(i);
        tabListLayoutManager.setOrientation(i);
        SimpleTabListAdapter simpleTabListAdapter = (SimpleTabListAdapter) this.mAdapterProxy.callback;
        if (i != simpleTabListAdapter.mOrientation) {
            simpleTabListAdapter.mOrientation = i;
            simpleTabListAdapter.notifyDataSetChanged();
        }
        TabListItemAnimator tabListItemAnimator = this.mItemAnimator;
        if (i != tabListItemAnimator.mOrientation) {
            tabListItemAnimator.mOrientation = i;
            // Running item animations are ended, because their motion was calculated for the old
            // orientation.
            tabListItemAnimator.endAnimations();
        }
        // Restores the anchor child at its adapted offset, so the same tab stays in place across
        // the rotation.
        tabListLayoutManager.scrollToPositionWithOffset(childAdapterPosition, i4);
    }

    public final void updateViewParamsAndScrollState(int i) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.mView.getLayoutParams();
        NodeChain nodeChain = this.mEmptyViewController;
        ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) ((View) nodeChain.innerCoordinator).getLayoutParams();
        if (layoutParams != null) {
            RealWeakMemoryCache realWeakMemoryCache = this.mTmpScrollState;
            int i2 = this.mVerticalPortraitTopMargin;
            TabListRecyclerView tabListRecyclerView = this.mView;
            // Orientation 1 is the vertical portrait layout.
            if (i == 1) {
                float f = this.mActivity.getResources().getDisplayMetrics().density;
                int keyboardHeight = ((BrowserKeyboardController) this.mKeyboardController).getKeyboardHeight();
                // When a keyboard is shown, the list is raised by its height less 48dp. At density
                // 3 with a 900px keyboard that is 900 − 144 = 756px. With no keyboard it is 0.
                int i3 = keyboardHeight > 0 ? keyboardHeight - ((int) (f * 48.0f)) : 0;
                TabListRoundedTabGuidelines tabListRoundedTabGuidelines = this.mGuidelines;
                int calculateHeight = tabListRoundedTabGuidelines.resources.getDimensionPixelSize(R.dimen.tablist_rounded_tab_content_area_height);
                // Removes the view's current right padding from the saved anchor offset before the
                // padding below replaces it.
                realWeakMemoryCache.operationsSinceCleanUp -= tabListRecyclerView.getPaddingRight();
                // The negative margins cancel the padding. With a 56px toolbar and a 20px content
                // area height, the top margin is 36px and the top padding 20px, so the first item
                // still starts at 56px.
                layoutParams.setMargins(0, 0 + i2 - calculateHeight, 0, i3 - calculateHeight);
                // The empty view sits directly below the toolbar, with no padding offset.
                layoutParams2.setMargins(0, i2, 0, 0);
                tabListRecyclerView.setPadding(0, calculateHeight, 0, calculateHeight);
            } else {
                // Removes the view's current bottom padding from the saved anchor offset.
                realWeakMemoryCache.operationsSinceCleanUp -= tabListRecyclerView.getPaddingBottom();
                // Outside the tab groups UI, the landscape layout has no top margin.
                if (!Features.TAB_GROUPS.isTabGroupsUi()) {
                    i2 = 0;
                }
                layoutParams.setMargins(0, i2, 0, 0);
                layoutParams2.setMargins(0, i2, 0, 0);
                tabListRecyclerView.setPadding(0, 0, 0, 0);
            }
        }
        // The empty view's updated margins are applied back to it only in the tab groups UI.
        if (Features.TAB_GROUPS.isTabGroupsUi()) {
            View view = (View) nodeChain.innerCoordinator;
            view.setLayoutParams(layoutParams2);
        }
        // Children are clipped to the padding, so the padded areas set in portrait stay empty.
        this.mView.setClipToPadding(true);
        this.mView.setLayoutParams(layoutParams);
        this.mWallpaperView.getClass();
    }
}
