/*
 * Reacts to the tab list being shown or hidden on behalf of six kinds of owners, picking the
 * behavior from the classId given at construction. Id 0 re-evaluates a TurboAppActivator, 1
 * updates the menu's active-tab live data, 2 toggles a paint state flag, and 3 fades the bottom
 * and top toolbars. Id 3 also builds the bottom toolbar view the first time it is shown. Id 4
 * notifies restriction observers, and any other id forwards to the observers of a
 * TabListStateListenersImpl. The caller must pair each id with the matching owner type, or the
 * cast in that branch throws ClassCastException.
 */
package com.yandex.browser.tabs.turboapps;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.camera.view.ForwardingLiveData$$ExternalSyntheticLambda0;
import androidx.compose.ui.window.PopupLayout$2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.pdf.widget.ZoomView$2;

import com.galraro.slab.SlabHooks;
import com.yandex.browser.omnibar.bars.tool.ToolbarOrientationController;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.browser.accessibility.AccessibilityManagerController;
import com.yandex.browser.accessibility.ViewGroupType;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.ui.animators.AlphaAnimator;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.FabTabFeature;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.RemoveForeignSessions$Companion$ForeignSessionsStates;
import com.yandex.browser.config.SuperAppFeatureHelperKt;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.menu.BrowserMenuTabProvider;
import com.yandex.browser.menu.BrowserMenuTabProvider$ActiveTabForMenuLiveData;
import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.omnibar.bars.tool.BottomToolbarMenu;
import com.yandex.browser.omnibar.bars.address.theme.TweakSearchAppGrayBottomControlsPaintController;
import com.yandex.browser.omnibar.bars.tool.BottomToolbarMenu$$ExternalSyntheticLambda1;
import com.yandex.browser.omnibar.bars.tool.LockButtonTouch;
import com.yandex.browser.omnibar.bars.tool.ToolbarDemonstrator;
import com.yandex.browser.omnibar.bars.tool.ToolbarViewController;
import com.yandex.browser.omnibar.bars.tool.ToolbarViewController$$ExternalSyntheticLambda2;
import com.yandex.browser.omnibar.bars.tool.ToolbarViewController$1;
import com.yandex.browser.omnibar.bars.tool.ToolbarViewProvider;
import com.yandex.browser.omnibar.bars.tool.TopToolbar;
import com.yandex.browser.onboarding.restrictions.TabManagerRestriction;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent.ProviderImpl;
import com.yandex.browser.powersavingmode.PowerSavingModeController;
import com.yandex.browser.tablist.view.TabListBarsColorManager;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.tablist.TabListVisibilityMonitor.Listener;
import com.yandex.browser.utils.LazyString;
import com.yandex.browser.utils.stateswitcher.ImageStateSwitcher;
import com.yandex.chatlist.UtilsKt;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

import ru.yandex.mt.ui.dict.MtUiDictViewController$$ExternalSyntheticLambda0;
import ru.yandex.searchlib.splash.HandSplashAnimationHolder$1;
import ru.yandex.searchplugin.navigation.ActiveScreenResolverImpl;
import ru.yandex.searchplugin.navigation.ActiveScreenResolverImpl$tabVisibilityDispatcher$1;
import ru.yandex.searchplugin.navigation.toolbar.NtpBottomNavigationToolbarVisibilityControllerImpl;
import ru.yandex.searchplugin.tabs.TabListStateListenersImpl;

// Tab list visibility listener shared by several owners; classId selects the owner's behavior.
public final class TurboAppActivatorTabListListener implements Listener {
    /**
     * 0 is TurboAppActivator, 1 ActiveTabForMenuLiveData, 2
     * TweakSearchAppGrayBottomControlsPaintController, 3 ToolbarDemonstrator, 4
     * TabManagerRestriction, and any other value TabListStateListenersImpl.
     */
    public final int classId;
    /**
     * Stored untyped and cast in each branch to the type its classId implies.
     */
    public final Object owner;

    @Override // com.yandex.browser.tabs.tablist.TabListVisibilityMonitor.Listener
    public final void onHidden() {
        Object activeTab;
        int i = this.classId;
        Object obj = this.owner;
        switch (i) {
            // Hiding the list can make a turbo app active again, because isTurboAppActive requires
            // the tab list to be hidden.
            case 0:
                ((TurboAppActivator) obj).onTurboAppActivationStateChanged();
                break;
            case 1:
                BrowserMenuTabProvider$ActiveTabForMenuLiveData activeTabForMenuLiveData = (BrowserMenuTabProvider$ActiveTabForMenuLiveData) obj;
                BrowserMenuTabProvider browserMenuTabProvider = activeTabForMenuLiveData.mProvider;
                // With the list gone, the menu is offered the real active tab unless the activator
                // forbids the menu, in which case it gets null. onShown always clears it to null.
                if (!browserMenuTabProvider.isMenuForbiddenByActivator()) {
                    activeTab = browserMenuTabProvider.getActiveTab();
                } else {
                    activeTab = null;
                }
                activeTabForMenuLiveData.setValue((BrowserMenuTabController) activeTab);
                break;
            case 2:
                ((TweakSearchAppGrayBottomControlsPaintController) obj).canPaintState.setOnTabList(false);
                break;
            case 3:
                ToolbarDemonstrator toolbarDemonstrator = (ToolbarDemonstrator) obj;
                boolean alphaAnimationEnabled = toolbarDemonstrator.isToolbarAlphaAnimationEnabled;
                TabManager tabManager = toolbarDemonstrator.mTabManager;
                // The hide fade is animated only when both the TabManager flow-change flag and the
                // alpha animation flag are set: 300 ms if so, otherwise 0 ms.
                boolean animate = tabManager.mShouldAnimateFlowChanges && alphaAnimationEnabled;
                ToolbarViewController toolbarViewController = (ToolbarViewController) toolbarDemonstrator.mToolbarViewController.get();
                Animator animator = toolbarViewController.mPendingAnimator;
                // Ending any running fade first jumps it to its final alpha and runs its end
                // listeners, so a new fade never competes with an old one on the same view.
                if (animator != null) {
                    animator.end();
                }
                // Only a visible toolbar is faded out. The flag flips at once so a second onHidden
                // does nothing; if the view was never built, only the flag changes.
                if (toolbarViewController.mIsVisible) {
                    toolbarViewController.mIsVisible = false;
                    if (toolbarViewController.mToolbarView != null) {
                        AlphaAnimator alphaAnimator = new AlphaAnimator(toolbarViewController.mToolbarView, false);
                        // Fades alpha from 1 to 0. The animator is kept in mPendingAnimator so the
                        // next show or hide can end it.
                        alphaAnimator.animateFloat(0L, animate ? 300L : 0L, 1.0f, 0.0f);
                        toolbarViewController.mPendingAnimator = alphaAnimator.mAnimator;
                        toolbarViewController.mPendingAnimator.addListener(new HandSplashAnimationHolder$1(toolbarViewController, animate, 5));
                        toolbarViewController.mPendingAnimator.start();
                    }
                }
                // The top toolbar is hidden with the same animate decision as the bottom fade.
                if (tabManager.mShouldAnimateFlowChanges && alphaAnimationEnabled) {
                    ((TopToolbar) toolbarDemonstrator.mTopToolbar.get()).hide(true);
                } else {
                    ((TopToolbar) toolbarDemonstrator.mTopToolbar.get()).hide(false);
                }
                break;
            case 4:
                ((TabManagerRestriction) obj).notifyObservers();
                break;
            default:
                // Each observer is a dispatcher whose own id picks its target: a screen resolver
                // that re-announces the screen, or a bottom navigation toolbar visibility
                // controller.
                for (Object observer : ((TabListStateListenersImpl) obj).mTabListStateObservers) {
                    ActiveScreenResolverImpl$tabVisibilityDispatcher$1 dispatcher = (ActiveScreenResolverImpl$tabVisibilityDispatcher$1) observer;
                    switch (dispatcher.$r8$classId) {
                        case 0:
                            ((ActiveScreenResolverImpl) dispatcher.this$0).notifyScreenChanged();
                            break;
                        default:
                            NtpBottomNavigationToolbarVisibilityControllerImpl visibilityController = (NtpBottomNavigationToolbarVisibilityControllerImpl) dispatcher.this$0;
                            Feature startAppFeature = Features.START_APP_UI_FEATURE;
                            // Hiding passes false as the second argument and onShown passes true.
                            // The third argument comes from the collapsing_bottom_toolbar
                            // parameter only when the start app UI feature is enabled, and is
                            // otherwise false.
                            visibilityController.setDisturbViewState(4, false,
                                    startAppFeature.isEnabled()
                                    ? ConfigCore.getParam_gJ3kvFI(startAppFeature, "collapsing_bottom_toolbar", false)
                                    : false);
                            break;
                    }
                }
                break;
        }
    }

    @Override // com.yandex.browser.tabs.tablist.TabListVisibilityMonitor.Listener
    public final void onShown() {
        int i = this.classId;
        Object obj = this.owner;
        switch (i) {
            case 0:
                ((TurboAppActivator) obj).onTurboAppActivationStateChanged();
                break;
            case 1:
                ((BrowserMenuTabProvider$ActiveTabForMenuLiveData) obj).setValue(null);
                break;
            case 2:
                ((TweakSearchAppGrayBottomControlsPaintController) obj).canPaintState.setOnTabList(true);
                break;
            case 3:
                ToolbarDemonstrator toolbarDemonstrator = (ToolbarDemonstrator) obj;
                ToolbarViewController toolbarViewController = (ToolbarViewController) toolbarDemonstrator.mToolbarViewController.get();
                TabGroupId value = toolbarDemonstrator.mActiveTabGroupId.getValue();
                boolean alphaAnimationEnabled = toolbarDemonstrator.isToolbarAlphaAnimationEnabled;
                Lazy providerImpl = toolbarViewController.mTabListBarsColorManager;
                LockButtonTouch lockButtonListener = toolbarViewController.mLockButtonListener;
                BottomToolbarMenu toolbarMenu = toolbarViewController.mToolbarMenu;
                AccessibilityManagerController accessibilityManagerController = toolbarViewController.mAccessibilityManagerController;
                // As in onHidden, any running fade is finished before starting the opposite one.
                Animator animator = toolbarViewController.mPendingAnimator;
                if (animator != null) {
                    animator.end();
                }
                // Runs only on a hidden-to-visible transition. The active tab group id at that
                // moment is stored in mInitialTabGroupId.
                if (!toolbarViewController.mIsVisible) {
                    toolbarViewController.mInitialTabGroupId = value;
                    toolbarViewController.mIsVisible = true;
                    // First show only. mToolbarView is assigned near the end of this block, so the
                    // lookups, click wiring and observer registrations inside (power saving, bar
                    // colors, observeForever on the tab group) run once per controller. If an
                    // exception escapes before that assignment, the next show repeats the whole
                    // setup.
                    if (toolbarViewController.mToolbarView == null) {
                        ViewGroup viewGroup = (ViewGroup) toolbarViewController.mToolbarViewProvider.getView().findViewById(R.id.bro_toolbar);
                        PowerSavingModeController powerSavingModeController = (PowerSavingModeController) toolbarMenu.loadingTask;
                        View view = ((ToolbarViewProvider) toolbarMenu.delayedClose).getView();
                        toolbarMenu.container = view.findViewById(R.id.bro_menu);
                        // The menu button is optional. When present it gets an accessibility
                        // action and a two-state image switcher (FALSE, TRUE) driven by power
                        // saving mode.
                        if (((View) toolbarMenu.container) != null) {
                            AccessibilityUtils.setNewAccessibilityAction((View) toolbarMenu.container, R.string.bro_menu_info, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
                            ImageView imageView = (ImageView) ((View) toolbarMenu.container);
                            Boolean[] boolArr = {Boolean.FALSE, Boolean.TRUE};
                            ImageStateSwitcher imageStateSwitcher = new ImageStateSwitcher(imageView, boolArr);
                            BottomToolbarMenu$$ExternalSyntheticLambda1 powerSavingObserver = new BottomToolbarMenu$$ExternalSyntheticLambda1(toolbarMenu, imageStateSwitcher);
                            powerSavingModeController.addObserver(powerSavingObserver);
                            ((ActivityCallbackDispatcher) toolbarMenu.activityCallbackDispatcher).addListener(new NativeUITasksController$$ExternalSyntheticLambda0(8, toolbarMenu, powerSavingObserver));
                            // Applies the current power-saving state right away, so the icon is
                            // correct before the first change event.
                            imageStateSwitcher.transit(powerSavingModeController.isEnabled(), false, false);
                            Lazy lazy = (Lazy) toolbarMenu.callbacks;
                            // The menu button is registered with the menu controller only when
                            // callbacks exist and the container was found.
                            if (lazy != null) {
                                toolbarMenu.callbacks = lazy;
                                if (((View) toolbarMenu.container) != null) {
                                    ((DefaultMenuController) ((ProviderImpl) toolbarMenu.reporter).get()).registerMenuButton((View) toolbarMenu.container, lazy, null, new DefaultMenuController$$ExternalSyntheticLambda2(toolbarMenu, 21));
                                }
                            }
                        }
                        // Buttons may be absent from the inflated layout; later code null-checks
                        // each one before use.
                        toolbarViewController.mBookmarksButton = (ImageButton) viewGroup.findViewById(R.id.bro_bookmarks_button);
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat accessibilityActionCompat = AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK;
                        AccessibilityUtils.setNewAccessibilityAction(toolbarViewController.mBookmarksButton, R.string.bro_bookmarks_button_info, accessibilityActionCompat);
                        toolbarViewController.mHistoryButton = (ImageButton) viewGroup.findViewById(R.id.bro_history_button);
                        AccessibilityUtils.setNewAccessibilityAction(toolbarViewController.mHistoryButton, R.string.bro_history_button_info, accessibilityActionCompat);
                        toolbarViewController.mSessionsButton = viewGroup.findViewById(R.id.bro_foreign_sessions_button);
                        toolbarViewController.mNewTabButton = (ImageButton) viewGroup.findViewById(R.id.bro_new_tab_button);
                        toolbarViewController.mNewTabButtonRedesign = (Button) viewGroup.findViewById(R.id.bro_new_tab_button_redesign);
                        toolbarViewController.mBorder = viewGroup.findViewById(R.id.bro_toolbar_border);
                        View view2 = toolbarViewController.mNewTabButton;
                        if (view2 != null) {
                            view2.setOnTouchListener(lockButtonListener);
                            view2.setOnClickListener(AsmOnClick.wrapClickListener(new ToolbarViewController$$ExternalSyntheticLambda2(toolbarViewController, 2)));
                            AccessibilityUtils.setNewAccessibilityAction(view2, R.string.bro_open_info, accessibilityActionCompat);
                        }
                        View view3 = toolbarViewController.mNewTabButtonRedesign;
                        if (view3 != null) {
                            view3.setOnTouchListener(lockButtonListener);
                            view3.setOnClickListener(AsmOnClick.wrapClickListener(new ToolbarViewController$$ExternalSyntheticLambda2(toolbarViewController, 2)));
                            AccessibilityUtils.setNewAccessibilityAction(view3, R.string.bro_open_info, accessibilityActionCompat);
                        }
                        MtUiDictViewController$$ExternalSyntheticLambda0 bookmarksClickListener = new MtUiDictViewController$$ExternalSyntheticLambda0(toolbarViewController, 0, 3);
                        View view4 = toolbarViewController.mBookmarksButton;
                        // Touch and click listeners are attached only to buttons that exist and
                        // are not GONE; a GONE button is left unwired.
                        if (view4 != null && view4.getVisibility() != 8) {
                            view4.setOnTouchListener(lockButtonListener);
                            view4.setOnClickListener(AsmOnClick.wrapClickListener(bookmarksClickListener));
                        }
                        MtUiDictViewController$$ExternalSyntheticLambda0 historyClickListener = new MtUiDictViewController$$ExternalSyntheticLambda0(toolbarViewController, 1, 3);
                        View view5 = toolbarViewController.mHistoryButton;
                        if (view5 != null && view5.getVisibility() != 8) {
                            view5.setOnTouchListener(lockButtonListener);
                            view5.setOnClickListener(AsmOnClick.wrapClickListener(historyClickListener));
                        }
                        View view6 = toolbarViewController.mSessionsButton;
                        if (view6 != null) {
                            // The sessions button has three modes. It becomes a tab-groups button
                            // when a bottom sheet controller exists, sync UI is enabled and
                            // foreign sessions are managed by the sync manager. It is hidden when
                            // foreign sessions are removed. In every other case it opens foreign
                            // sessions.
                            if (toolbarViewController.mTabGroupBottomSheetController.isPresent() && CompositeConditions.isTabGroupSyncUiEnabled() && Features.REMOVE_FOREIGN_SESSIONS.getGetForeignSessionsState() == RemoveForeignSessions$Companion$ForeignSessionsStates.SYNC_MANAGER_FOREIGN_SESSIONS) {
                                if (view6 instanceof ImageButton) {
                                    ((ImageButton) view6).setImageResource(R.drawable.bro_button_tab_groups);
                                }
                                ToolbarViewController$$ExternalSyntheticLambda2 tabGroupsClickListener = new ToolbarViewController$$ExternalSyntheticLambda2(toolbarViewController, 0);
                                if (view6.getVisibility() != 8) {
                                    view6.setOnTouchListener(lockButtonListener);
                                    view6.setOnClickListener(AsmOnClick.wrapClickListener(tabGroupsClickListener));
                                }
                                view6.setContentDescription(view6.getResources().getString(R.string.bro_tab_groups_tab_label));
                                AccessibilityUtils.setNewAccessibilityAction(view6, R.string.bro_tab_groups_button_info, accessibilityActionCompat);
                            } else if (Features.REMOVE_FOREIGN_SESSIONS.getGetForeignSessionsState() == RemoveForeignSessions$Companion$ForeignSessionsStates.REMOVED_FOREIGN_SESSIONS) {
                                Config.isStartApp();
                                view6.setVisibility(8);
                            } else {
                                MtUiDictViewController$$ExternalSyntheticLambda0 sessionsClickListener = new MtUiDictViewController$$ExternalSyntheticLambda0(toolbarViewController, 2, 3);
                                if (view6.getVisibility() != 8) {
                                    view6.setOnTouchListener(lockButtonListener);
                                    view6.setOnClickListener(AsmOnClick.wrapClickListener(sessionsClickListener));
                                }
                                AccessibilityUtils.setNewAccessibilityAction(view6, R.string.bro_foreign_sessions_button_info, accessibilityActionCompat);
                            }
                        }
                        // A home button is set up only without the island bottom bar and when
                        // isBrowser is false. Its icon depends on SEARCH_APP_COMPLEX_NAV.
                        if (!Features.ISLAND_BOTTOM_BAR.isEnabled() && !SuperAppFeatureHelperKt.isBrowser) {
                            ImageButton imageButton = (ImageButton) viewGroup.findViewById(R.id.bro_home_button);
                            toolbarViewController.mHomeButton = imageButton;
                            if (imageButton != null) {
                                Config.isBrowser();
                                if (Features.SEARCH_APP_COMPLEX_NAV.isEnabled()) {
                                    toolbarViewController.mHomeButton.setImageResource(R.drawable.ic_bnt_searchapp_sessionness_logo);
                                } else {
                                    toolbarViewController.mHomeButton.setImageResource(R.drawable.ic_bnt_home_browsing);
                                }
                                toolbarViewController.mHomeButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                                toolbarViewController.mHomeButton.setOnTouchListener(lockButtonListener);
                                toolbarViewController.mHomeButton.setOnClickListener(AsmOnClick.wrapClickListener(new ToolbarViewController$$ExternalSyntheticLambda2(toolbarViewController, 1)));
                            }
                        }
                        ((ViewGroup.MarginLayoutParams) viewGroup.getLayoutParams()).setMargins(0, 0, 0, 0);
                        // Elevation comes from translationZ with a dimension resource; clipping to
                        // the outline is turned off so children can draw outside it.
                        if (Features.EASE_CONTROLS_RENDER_DEPS.isEnabled()) {
                            Config.isBrowser();
                            viewGroup.setTranslationZ(viewGroup.getResources().getDimensionPixelSize(R.dimen.bottom_menu_elevation));
                            viewGroup.setOutlineProvider(new PopupLayout$2(5));
                            viewGroup.setClipToOutline(false);
                        }
                        // Assigning the view marks setup as done; later shows skip straight to
                        // making it visible.
                        toolbarViewController.mToolbarView = viewGroup;
                        // Sets the starting background from the current color scheme; later scheme
                        // changes reach the bar through mBarsColorChangedListener, registered just
                        // below.
                        int bottomBarColor = ((TabListBarsColorManager) providerImpl.get()).currentColorScheme.bottomBarColor;
                        View view7 = toolbarViewController.mToolbarView;
                        if (view7 != null) {
                            view7.setBackgroundColor(bottomBarColor);
                        }
                        ToolbarViewController.isTabListSwitcherEnabled();
                        TabListBarsColorManager tabListBarsColorManager = (TabListBarsColorManager) providerImpl.get();
                        ToolbarViewController$1 barsColorChangedListener = toolbarViewController.mBarsColorChangedListener;
                        tabListBarsColorManager.barsColorChangedObservers.addObserver(barsColorChangedListener);
                        ((ActiveTabGroupId) toolbarViewController.mActiveTabGroupId.get()).getLiveValue().observeForever(new ForwardingLiveData$$ExternalSyntheticLambda0(toolbarViewController, 15));
                    }
                    // On every show the current item is highlighted and the bar fades in from 0 to
                    // 1. Unlike hiding, the duration depends only on alphaAnimationEnabled: 300 ms
                    // or 0 ms.
                    toolbarViewController.highlightItem(toolbarViewController.mCurrentItem);
                    toolbarViewController.mToolbarView.setVisibility(0);
                    AlphaAnimator alphaAnimator2 = new AlphaAnimator(toolbarViewController.mToolbarView, false);
                    alphaAnimator2.animateFloat(0L, alphaAnimationEnabled ? 300 : 0, 0.0f, 1.0f);
                    ViewGroupType viewGroupType = ViewGroupType.TOOLBAR;
                    // The TOOLBAR type is cleared and then re-added for both the bottom and top
                    // toolbar views on each show, so registrations are rebuilt every time.
                    accessibilityManagerController.removeViewType(viewGroupType);
                    accessibilityManagerController.addView(toolbarViewController.mToolbarView, viewGroupType);
                    accessibilityManagerController.addView(toolbarViewController.mTopToolbar.getView().mView, viewGroupType);
                    // Kept so a later onHidden or onShown can end this fade before starting its
                    // own.
                    toolbarViewController.mPendingAnimator = alphaAnimator2.mAnimator;
                    toolbarViewController.mPendingAnimator.addListener(new ZoomView$2(toolbarViewController, 17));
                    toolbarViewController.mPendingAnimator.start();
                    ToolbarOrientationController dateFormatter = (ToolbarOrientationController) toolbarMenu.delegate;
                    Activity activity = (Activity) toolbarMenu.factory;
                    View view8 = ((ToolbarViewProvider) toolbarMenu.delayedClose).getView();
                    // A fresh constraint-set updater is built on each show. Portrait uses the
                    // provider's layout id. Landscape is picked by priority: large sessions
                    // button, then the design pack parameter, then island, then the default
                    // layout. If both the large-button and island features are on, the large
                    // layout wins.
                    ToolbarConstraintSetsUpdater toolbarLayoutUpdater = new ToolbarConstraintSetsUpdater();
                    int portraitLayoutId = com.yandex.browser.omnibar.bars.tool.ToolbarViewProvider.getPortraitLayoutId();
                    LazyString lazyString = new LazyString(activity, portraitLayoutId, 1);
                    toolbarLayoutUpdater.portrait = lazyString;
                    int landscapeLayoutId;
                    if (Features.LARGE_FOREIGN_SESSIONS_BOTTOM_BAR_BUTTON.isEnabled()) {
                        landscapeLayoutId = R.layout.bro_omnibox_bottom_bar_toolbar_landscape_large_tab_group_ref;
                    } else {
                        FabTabFeature designPack = Features.DESIGN_PACK;
                        if (ConfigCore.getParam_gJ3kvFI(designPack, "change_tablist_toolbar", false)) {
                            landscapeLayoutId = R.layout.bro_omnibox_bottom_bar_toolbar_landscape_designpack_ref;
                        } else if (Features.ISLAND_BOTTOM_BAR.isEnabled()) {
                            landscapeLayoutId = R.layout.bro_omnibox_bottom_bar_toolbar_island_redesign_v2_ref;
                        } else {
                            landscapeLayoutId = R.layout.bro_omnibox_bottom_bar_toolbar_landscape_ref;
                        }
                    }
                    LazyString lazyString2 = new LazyString(activity, landscapeLayoutId, 1);
                    toolbarLayoutUpdater.landscape = lazyString2;
                    // With foreign sessions removed, the button is also hidden inside both
                    // constraint sets, so applying either set keeps it hidden just as the view
                    // itself was hidden.
                    if (Features.REMOVE_FOREIGN_SESSIONS.getGetForeignSessionsState() == RemoveForeignSessions$Companion$ForeignSessionsStates.REMOVED_FOREIGN_SESSIONS) {
                        Config.isStartApp();
                        ((ConstraintSet) lazyString.get()).setVisibility(R.id.bro_foreign_sessions_button, 8);
                        ((ConstraintSet) lazyString2.get()).setVisibility(R.id.bro_foreign_sessions_button, 8);
                    }
                    // The cast on the next line throws ClassCastException for any non-null view8
                    // that is not a ConstraintLayout, whatever the assertion does.
                    UtilsKt.assertTrue("Container is not instance of ConstraintLayout", view8 instanceof ConstraintLayout);
                    toolbarLayoutUpdater.container = (ConstraintLayout) view8;
                    // Hands the updater to the orientation controller and then tells its current
                    // state that the view exists.
                    dateFormatter.layoutUpdater = toolbarLayoutUpdater;
                    dateFormatter.currentState.onViewCreated();
                }
                ((TopToolbar) toolbarDemonstrator.mTopToolbar.get()).show(alphaAnimationEnabled);
                break;
            case 4:
                ((TabManagerRestriction) obj).notifyObservers();
                break;
            default:
                for (Object observer : ((TabListStateListenersImpl) obj).mTabListStateObservers) {
                    ActiveScreenResolverImpl$tabVisibilityDispatcher$1 dispatcher = (ActiveScreenResolverImpl$tabVisibilityDispatcher$1) observer;
                    switch (dispatcher.$r8$classId) {
                        case 0:
                            ((ActiveScreenResolverImpl) dispatcher.this$0).notifyScreenChanged();
                            break;
                        default:
                            NtpBottomNavigationToolbarVisibilityControllerImpl visibilityController = (NtpBottomNavigationToolbarVisibilityControllerImpl) dispatcher.this$0;
                            Feature startAppFeature = Features.START_APP_UI_FEATURE;
                            boolean collapsing = false;
                            if (startAppFeature.isEnabled()) {
                                collapsing = ConfigCore.getParam_gJ3kvFI(startAppFeature, "collapsing_bottom_toolbar", false);
                            }
                            // Mirrors the hide branch but passes true as the second argument.
                            visibilityController.setDisturbViewState(4, true, collapsing);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * The owner comes first and the id second. Nothing checks that they match until a callback
     * casts the owner.
     */
    public TurboAppActivatorTabListListener(Object obj, int i) {
        this.classId = i;
        this.owner = obj;
    }
}
