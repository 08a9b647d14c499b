/*
 * Binds the tab manager's top toolbar: it looks up the title, back, delete and search views inside
 * an already inflated root, sets up promos, and installs either an incognito toggle or a tab-list
 * switcher. The constructor does all lookups and wiring once. After that, the update methods read
 * the mutable fields mCustomTitleView, mTabSwitcherOnScreen and mIsSearchViewExpanded to decide
 * visibility and colors. Changing one of those fields has no visible effect until the matching
 * update method runs. Text and icon colors come from the resource resolver for the active tab
 * group. The container background follows the bars color manager through an observer registered at
 * construction.
 */
package com.yandex.browser.omnibar.bars.tool;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.yandex.alice.assistant.OverlayActivity$$ExternalSyntheticLambda1;
import com.yandex.asm.userclick.AsmOnClick;
import com.yandex.browser.accessibility.utils.AccessibilityUtils;
import com.yandex.browser.base.ui.animators.ValueAnimator;
import com.yandex.browser.base.utils.ViewUtils;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.TabletFeature;
import com.yandex.browser.config.di.CompositeConditions;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tab.params.group.TabGroupId;
import com.yandex.browser.lib.tabui.group.TabManagerPromoController;
import com.yandex.browser.menu.DefaultMenuController$$ExternalSyntheticLambda2;
import com.yandex.browser.menu.theme.ThemeChangeListener;
import com.yandex.browser.newfavorites.WebViewLambda5;
import com.yandex.browser.tablist.view.TabListBarsColorManager;
import com.yandex.browser.tablist.view.TabListResourceResolver;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.toolbar.BottomNavigationTabCounter;
import com.yandex.browser.turboapps.wow.WowViewStateController$1;
import com.yandex.browser.ui.OrientationController;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;


import java.util.EnumMap;
import java.util.Map;

import org.chromium.base.ObserverList;

public final class TopToolbarView {
    /**
     * When non-null, updateTitleVisibility hides the plain title view, and
     * updateCustomTitleViewVisibility shows the custom title container unless search is expanded.
     */
    public View mCustomTitleView;
    public boolean mIsDeleteButtonEnabled;
    /**
     * Gates both collapse methods: while false, tryToCollapseSearchView returns false and leaves
     * the SearchView untouched.
     */
    public boolean mIsSearchViewExpanded;
    public ValueAnimator mPendingAnimator;
    /**
     * unhidePromo does nothing unless this is true.
     */
    public boolean mPromoInTabSwitcher;
    public TopToolbar$$ExternalSyntheticLambda4 mTabListSwitchedListener;
    /**
     * Read only together with mTabListSwitcher: it hides the title and switches to incognito
     * colors only when a switcher exists.
     */
    public boolean mTabSwitcherOnScreen;
    public final WowViewStateController$1 mOrientationListener = new WowViewStateController$1(this, 8);
    public final ObserverList mSearchListeners = new ObserverList();
    public final View mView;
    public final OrientationController mOrientationController;
    public final Optional mTabsCleaner;
    public final ActiveTabGroupId mActiveTabGroupId;
    public final TabListResourceResolver mResourceResolver;
    public final TextView mTitleView;
    public final ImageButton mBackButton;
    public final ImageButton mDeleteButton;
    public final View mSearchContainer;
    public final SearchView mSearchView;
    public final AutoCompleteTextView mSearchTextView;
    /**
     * Captured before any repositioning; repositionSearchButton installs a fresh copy, so this
     * object keeps the original gravity and margins.
     */
    public final FrameLayout.LayoutParams mSearchViewInitialParams;
    public final ImageView mSearchViewButton;
    public final ImageView mSearchCloseButton;
    public final FrameLayout mCustomTitleContainer;
    public final ViewGroup mContainer;
    public final TopToolbarPromoController mTopToolbarPromoController;
    public final Optional mTabManagerDisplayPromoController;
    public final Optional mTabSyncPromoController;
    /**
     * After construction exactly one of this and mTabListSwitcher is non-null, depending on the
     * incognito_in_toolbar branch.
     */
    public final TopToolbarView$IncognitoToggle mTopToolbarIncognitoToggle;
    public final TopToolbarTabListSwitcher mTabListSwitcher;
    public final ViewGroup mSearchViewLayout;

    public TopToolbarView(View view, OrientationController orientationController, TabListBarsColorManager tabListBarsColorManager, Optional tabsCleaner, ActiveTabGroupId activeTabGroupId, DarkTheme darkTheme, TabListResourceResolver tabListResourceResolver, Optional displayPromoController, Optional syncPromoController) {
        this.mView = view;
        this.mOrientationController = orientationController;
        this.mTabsCleaner = tabsCleaner;
        this.mActiveTabGroupId = activeTabGroupId;
        this.mResourceResolver = tabListResourceResolver;
        this.mTitleView = (TextView) ViewUtils.findViewById(R.id.bro_top_toolbar_tabs_count, view);
        // Marks the title as an accessibility heading so screen readers can navigate to it.
        ViewCompat.setAccessibilityHeading(this.mTitleView, true);
        this.mBackButton = (ImageButton) ViewUtils.findViewById(R.id.bro_top_toolbar_back_button, view);
        AccessibilityUtils.setNewAccessibilityAction(this.mBackButton, R.string.bro_back_button_info, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK);
        this.mDeleteButton = (ImageButton) ViewUtils.findViewById(R.id.bro_delete_button, view);
        this.mSearchContainer = ViewUtils.findViewById(R.id.bro_top_toolbar_search_container, view);
        this.mSearchView = (SearchView) ViewUtils.findViewById(R.id.bro_top_toolbar_search, this.mSearchContainer);
        // Lifts SearchView's default width cap so it can stretch across the whole container.
        this.mSearchView.setMaxWidth(Integer.MAX_VALUE);
        // search_src_text, search_button, search_close_btn and search_plate are IDs inside the
        // appcompat SearchView layout, so these lookups reach into the widget's own children.
        this.mSearchTextView = (AutoCompleteTextView) ViewUtils.findViewById(R.id.search_src_text, this.mSearchView);
        this.mSearchViewInitialParams = (FrameLayout.LayoutParams) this.mSearchView.getLayoutParams();
        this.mSearchViewButton = (ImageView) ViewUtils.findViewById(R.id.search_button, this.mSearchView);
        // With accessibility on, the search button's tooltip is cleared.
        if (CompositeConditions.isAccessibilityEnabled()) {
            TooltipCompat.setTooltipText(this.mSearchViewButton, null);
        }
        this.mSearchCloseButton = (ImageView) ViewUtils.findViewById(R.id.search_close_btn, this.mSearchView);
        this.mSearchCloseButton.setBackground(null);
        this.mCustomTitleContainer = (FrameLayout) ViewUtils.findViewById(R.id.bro_top_toolbar_custom_title_container, view);
        this.mContainer = (ViewGroup) ViewUtils.findViewById(R.id.bro_top_toolbar_container, view);
        ViewUtils.findViewById(R.id.bro_top_toolbar_custom_view_container, view);
        TopToolbarPromoController promoController = new TopToolbarPromoController();
        FrameLayout promoContainer = (FrameLayout) ViewUtils.findViewById(R.id.bro_top_toolbar_promo_container, view);
        // Both stubs stay uninflated here; each is handed to its promo entry and inflated later
        // only if needed.
        ViewStub syncPromoStub = (ViewStub) ViewUtils.findViewById(R.id.bro_top_toolbar_sync_promo_stub, promoContainer);
        ViewStub displayPromoStub = (ViewStub) ViewUtils.findViewById(R.id.bro_top_toolbar_display_promo_stub, promoContainer);
        // The promo controller keeps the available promos keyed by their type.
        EnumMap<TopToolbarPromoController$PromoType, TopToolbarPromoController$Promo> promos = new EnumMap<>(TopToolbarPromoController$PromoType.class);
        // An EnumMap iterates in enum declaration order, not insertion order, so the order of
        // TopToolbarPromoController$PromoType constants decides which promo unhidePromo tries
        // first.
        promoController.httpUrlConnectionTweaker = promos;
        // A null value means the Optional is empty; otherwise the Lazy is resolved right away, so
        // the controller is created during this constructor.
        Object displayPromoLazy = displayPromoController.value;
        if (displayPromoLazy != null) {
            TabManagerPromoController controller = (TabManagerPromoController) ((Lazy) displayPromoLazy).get();
            promos.put(TopToolbarPromoController$PromoType.TAB_MANAGER_DISPLAY, new TopToolbarPromoController$Promo(displayPromoStub, controller));
        }
        Object syncPromoLazy = syncPromoController.value;
        if (syncPromoLazy != null) {
            TabManagerPromoController controller = (TabManagerPromoController) ((Lazy) syncPromoLazy).get();
            promos.put(TopToolbarPromoController$PromoType.SYNC, new TopToolbarPromoController$Promo(syncPromoStub, controller));
        }
        this.mTopToolbarPromoController = promoController;
        this.mTabManagerDisplayPromoController = displayPromoController;
        this.mTabSyncPromoController = syncPromoController;
        Config.isBrowser();
        TabletFeature tabGroups = Features.TAB_GROUPS;
        // The toggle is used only when the tab-groups parameter is set and the tab-groups UI is
        // active; in every other case the switcher stub is inflated instead.
        if (ConfigCore.getParam_gJ3kvFI(tabGroups, "incognito_in_toolbar", false) && tabGroups.isTabGroupsUi()) {
            TabGroupId tabGroupId = activeTabGroupId.getValue();
            WebViewLambda5 listener = new WebViewLambda5(this, 9);
            this.mTopToolbarIncognitoToggle = new TopToolbarView$IncognitoToggle(view, tabGroupId, listener);
            this.mTabListSwitcher = null;
        } else {
            Config.isBrowser();
            ViewStub tabListSwitcherStub = (ViewStub) ViewUtils.findViewById(R.id.bro_top_toolbar_tab_list_switcher, view);
            // Inflating removes the ViewStub from the hierarchy, so building a second
            // TopToolbarView over the same root would find no stub here; the provider's caching
            // avoids that.
            View tabListSwitcherRoot = tabListSwitcherStub.inflate();
            TabGroupId tabGroupId = activeTabGroupId.getValue();
            WebViewLambda5 listener = new WebViewLambda5(this, 9);
            TopToolbarTabListSwitcher tabListSwitcher = new TopToolbarTabListSwitcher();
            tabListSwitcher.mView = tabListSwitcherRoot;
            tabListSwitcher.mTabGroupId = tabGroupId;
            tabListSwitcher.mResourceResolver = tabListResourceResolver;
            tabListSwitcher.mListener = listener;
            ViewGroup usualContainer = (ViewGroup) tabListSwitcherRoot.findViewById(R.id.bnt_toolbar_tab_list_switcher_usual_container);
            tabListSwitcher.mUsualContainer = usualContainer;
            BottomNavigationTabCounter counter = (BottomNavigationTabCounter) usualContainer.findViewById(R.id.bro_top_toolbar_tab_list_switcher_usual);
            tabListSwitcher.mCounter = counter;
            ImageView incognitoButton = (ImageView) tabListSwitcherRoot.findViewById(R.id.bro_top_toolbar_tab_list_switcher_incognito);
            tabListSwitcher.mIncognitoButton = incognitoButton;
            // Applies the active group's state before the click listeners are attached, so the
            // switcher starts consistent with the current tab group.
            tabListSwitcher.switchTabList(tabListSwitcher.mTabGroupId);
            usualContainer.setOnClickListener(AsmOnClick.wrapClickListener(new TopToolbarTabListSwitcher$$ExternalSyntheticLambda0(tabListSwitcher, 0)));
            incognitoButton.setOnClickListener(AsmOnClick.wrapClickListener(new TopToolbarTabListSwitcher$$ExternalSyntheticLambda0(tabListSwitcher, 1)));
            AccessibilityUtils.setAccessibilityDelegateButtonClassName(incognitoButton, false);
            Config.isBrowser();
            // The counter starts at 0 tabs, using the active group's incognito flag; the drawables
            // and font are fixed resources.
            counter.bind(0, tabListSwitcher.mTabGroupId.isIncognito(),
                    R.drawable.bnt_tab_list_switcher_tab_counter_outline,
                    R.drawable.bnt_tab_list_switcher_tab_counter_infinity_n21,
                    R.drawable.bnt_tab_list_switcher_tab_counter_outline,
                    R.drawable.bnt_tab_list_switcher_tab_counter_infinity_n21, R.font.ys_text_bold);
            if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
                darkTheme.addObserver(new TopToolbarTabListSwitcher$ColorMaskObserver(tabListSwitcher));
            }
            this.mTabListSwitcher = tabListSwitcher;
            this.mTopToolbarIncognitoToggle = null;
        }
        // The observer handles later color changes; the next line applies the current scheme
        // because the observer does not fire for the existing value.
        tabListBarsColorManager.barsColorChangedObservers.addObserver(new TopToolbarView$1(this));
        this.mContainer.setBackgroundColor(tabListBarsColorManager.currentColorScheme.topBarColor);
        View searchPlate = this.mSearchView.findViewById(R.id.search_plate);
        // The plate and close button are looked up with plain findViewById and may be absent, so
        // each is null-checked before use.
        if (searchPlate != null) {
            // Color 0 is fully transparent, so the plate's own background disappears and the
            // search layout's background shows through.
            searchPlate.setBackgroundColor(0);
        }
        View closeBtn = this.mSearchView.findViewById(R.id.search_close_btn);
        if (closeBtn != null) {
            // Only the end padding is zeroed; the other three sides keep their current values.
            closeBtn.setPadding(closeBtn.getPaddingLeft(), closeBtn.getPaddingTop(), 0, closeBtn.getPaddingBottom());
        }
        this.mSearchViewLayout = (ViewGroup) ViewUtils.findViewById(R.id.bro_top_toolbar_search_bg, this.mSearchContainer);
        TopToolbarView$IncognitoToggle topToolbarIncognitoToggle = this.mTopToolbarIncognitoToggle;
        // With the toggle path the toggle's button is shown (0 is VISIBLE). Otherwise the delete
        // button is shown and tinted with the main text color for the active group's incognito
        // state.
        if (topToolbarIncognitoToggle != null) {
            ((ImageButton) topToolbarIncognitoToggle.shared).setVisibility(0);
        } else {
            this.mDeleteButton.setVisibility(0);
            this.mDeleteButton.setColorFilter(view.getResources().getColor(tabListResourceResolver.getMainTextColor(activeTabGroupId.getValue().isIncognito()), null));
            AccessibilityUtils.setAccessibilityDelegateButtonClassName(this.mDeleteButton, false);
        }
        if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            // 8 is GONE. The light-theme feature drops the shadow, follows theme changes, and
            // applies the initial tint at once.
            ViewUtils.findViewById(R.id.bro_top_toolbar_shadow, view).setVisibility(8);
            darkTheme.addObserver(new ThemeChangeListener(this, 25));
            updateColorFilter();
        }
        // Runs last because it reads mTabListSwitcher, which is assigned only inside the branch
        // above.
        updateTitleVisibility();
    }

    public final void repositionSearchButton(int gravity, int marginEnd) {
        // Copies the current params, not the initial ones, so earlier margins and sizes carry over
        // and only gravity and end margin change.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(this.mSearchView.getLayoutParams());
        params.setMarginEnd(marginEnd);
        params.gravity = gravity;
        this.mSearchView.setLayoutParams(params);
    }

    public final void updateTitleVisibility() {
        // 0 is VISIBLE and 8 is GONE. For example, with no custom title but a switcher present and
        // mTabSwitcherOnScreen true, the title is GONE; with no switcher it is always VISIBLE
        // unless a custom title is set.
        this.mTitleView.setVisibility(this.mCustomTitleView == null && (this.mTabListSwitcher == null || !this.mTabSwitcherOnScreen) ? 0 : 8);
    }

    public final void collapseSearchView() {
        // Checks the flag first; tryToCollapseSearchView repeats the check, so this is only a
        // void-returning shortcut.
        if (this.mIsSearchViewExpanded) {
            tryToCollapseSearchView();
        }
    }

    public final void showBackButton(View.OnClickListener listener) {
        this.mBackButton.setVisibility(0);
        // The click listener is wrapped and combined with this view before reaching the caller's
        // listener.
        this.mBackButton.setOnClickListener(AsmOnClick.wrapClickListener(new OverlayActivity$$ExternalSyntheticLambda1(28, this, listener)));
        // Refreshes the custom title container whenever the back button appears.
        updateCustomTitleViewVisibility();
        // Posting to the search container defers the work to a later main-thread turn rather than
        // running it inside this call.
        this.mSearchContainer.post(new DefaultMenuController$$ExternalSyntheticLambda2(this, 22));
    }

    public final void updateSearchBackground(boolean searchBoxHovering) {
        Context context = this.mSearchView.getContext();
        // A hovering search box gets no background; otherwise the feature flag picks the redesign
        // or classic drawable.
        if (searchBoxHovering) {
            this.mSearchViewLayout.setBackground(null);
        } else if (Features.LIGHT_THEME_IN_TAB_MANAGER.isEnabled()) {
            this.mSearchViewLayout.setBackground(context.getDrawable(R.drawable.bro_top_toolbar_background_redesign));
        } else {
            this.mSearchViewLayout.setBackground(context.getDrawable(R.drawable.bro_top_toolbar_background));
        }
    }

    public final void updateColorFilter() {
        // Incognito colors need all three: an incognito active group, a switcher, and the switcher
        // on screen. For example, an incognito group with mTabSwitcherOnScreen false gets
        // getMainTextColor(false). The toggle path always gets the regular colors here.
        boolean incognitoSwitcherShown = this.mActiveTabGroupId.getValue().isIncognito() && this.mTabListSwitcher != null && this.mTabSwitcherOnScreen;
        View root = this.mView;
        int mainTextColor = this.mResourceResolver.getMainTextColor(incognitoSwitcherShown);
        Resources resources = root.getResources();
        int color = resources.getColor(mainTextColor, null);
        this.mSearchTextView.setTextColor(color);
        this.mSearchViewButton.setColorFilter(color);
        this.mSearchCloseButton.setColorFilter(color);
        this.mDeleteButton.setColorFilter(color);
        this.mBackButton.setColorFilter(color);
        this.mTitleView.setTextColor(color);
    }

    public final void updateCustomTitleViewVisibility() {
        // 4 is INVISIBLE rather than GONE, so the container keeps its layout space while search is
        // expanded.
        this.mCustomTitleContainer.setVisibility((this.mCustomTitleView != null && !this.mIsSearchViewExpanded) ? 0 : 4);
    }

    public final boolean tryToCollapseSearchView() {
        if (!this.mIsSearchViewExpanded) {
            return false;
        }
        // Clears the query without submitting it, drops focus, then iconifies to collapse the
        // widget. The method returns whether a collapse actually happened.
        this.mSearchView.setQuery("", false);
        this.mSearchView.clearFocus();
        this.mSearchView.setIconified(true);
        return true;
    }

    public final void unhidePromo() {
        // Chooses the first type in enum order whose controller reports it can be visible, falling
        // back to NONE. It sets that view up, hides the current promo, and then shows the chosen
        // one.
        if (this.mPromoInTabSwitcher) {
            TopToolbarPromoController topToolbarPromoController = this.mTopToolbarPromoController;
            EnumMap<TopToolbarPromoController$PromoType, TopToolbarPromoController$Promo> promos = (EnumMap<TopToolbarPromoController$PromoType, TopToolbarPromoController$Promo>) topToolbarPromoController.httpUrlConnectionTweaker;
            // The first promo that can be visible wins.
            TopToolbarPromoController$PromoType matchingPromoType = TopToolbarPromoController$PromoType.NONE;
            for (Map.Entry<TopToolbarPromoController$PromoType, TopToolbarPromoController$Promo> entry : promos.entrySet()) {
                if (entry.getValue().controller.canBeVisiblePromo()) {
                    matchingPromoType = entry.getKey();
                    break;
                }
            }
            topToolbarPromoController.setupPromoViewIfNeeded(matchingPromoType);
            topToolbarPromoController.hidePromo();
            // NONE is never put in the map, so when no promo can be shown this get returns null
            // and the call only hides.
            TopToolbarPromoController$Promo promoToShow = promos.get(matchingPromoType);
            if (promoToShow != null) {
                promoToShow.controller.showPromo(promoToShow.promoView);
            }
        }
    }
}
