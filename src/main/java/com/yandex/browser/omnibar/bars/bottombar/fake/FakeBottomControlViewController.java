/*
 * Prepares the fake bottom control that is drawn while the user swipes between tabs. onSwipeStart
 * picks the left or right FakeControlsView and copies its extra-area settings into
 * TabSwitcherResourceProvider. It registers the view's root with the DynamicResourceLoader under
 * one fixed id, sets the title text and colour from the target tab and theme, calls mimicFor and
 * adds a draw listener on the root. updateView later shows the root and either hides the title
 * parts or sizes the title background to match the real address bar. The fields fakeControlsView,
 * swipeToTab and swipeLeft are set by onSwipeStart and read by the other methods.
 */
package com.yandex.browser.omnibar.bars.bottombar.fake;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.yandex.browser.tabs.controls.TabTypeResolver;

import com.yandex.alice.quark.impl.InitErrors;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.keyboard.KeyboardTeaser;
import com.yandex.browser.lib.omnibar.fake.FakeControlsView;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.omnibar.bars.address.BarTitle;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.tabs.BaseTabController;
import com.yandex.browser.tabs.controls.BrowserControl$ControlPart$1;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.nativeui.TabSwitcherResourceProvider;
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar;
import com.yandex.delegateviewgroup.DelegateViewGroup;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.chromium.ui.resources.dynamics.DynamicResourceLoader;
import org.chromium.ui.resources.dynamics.ViewResourceAdapter;
import kotlin.LazyThreadSafetyMode;

public final class FakeBottomControlViewController {

    public final Activity activity;

    public final Resources resources;

    public final SwitchThemeController themeController;

    public final OmnibarLayout omnibarLayout;

    public final Optional swipeReporter;
    public final com.yandex.yatagan.Lazy uiController;

    public final AddressBarViewProvider addressBarViewProvider;

    public final com.yandex.yatagan.Lazy tabTitleController;

    public final TabSwitcherResourceProvider tabSwitcherResourceProvider;

    /**
     * The tab being swiped to. It is set by onSwipeStart and read by updateBackgroundResource, so
     * a swipe must start before that method runs.
     */
    public TabController swipeToTab;

    public boolean swipeLeft;

    /**
     * Holds a kotlin Lazy created in unsynchronized mode, so the default view is built on first
     * access and must be used from one thread.
     */
    public final Object defaultFakeControlsView$delegate;

    /**
     * Replaced with a new adapter each time tryRegisterResource succeeds.
     */
    public ViewResourceAdapter resourceAdapter;

    /**
     * The view for the current swipe side; it is null when that side has no view assigned.
     */
    public FakeControlsView fakeControlsView;

    public FakeControlsView leftFakeControlsView;

    public FakeControlsView rightFakeControlsView;

    /**
     * While this is null, tryRegisterResource does nothing, so no fake control bitmap is
     * registered.
     */
    public DynamicResourceLoader resourceLoader;

    public final FakeBottomControlViewProvider viewProvider;

    public FakeBottomControlViewController(FakeBottomControlViewProvider viewProvider, YandexBrowserMainActivity activity, SwitchThemeController themeController, Search2BroOmnibar omnibarLayout, Optional optional, Resources resources, Optional swipeReporter, com.yandex.yatagan.Lazy uiController, AddressBarViewProvider addressBarViewProvider, com.yandex.yatagan.Lazy tabTitleController, TabSwitcherResourceProvider tabSwitcherResourceProvider) {
        this.viewProvider = viewProvider;
        this.activity = activity;
        this.themeController = themeController;
        this.omnibarLayout = omnibarLayout;
        this.resources = resources;
        this.swipeReporter = swipeReporter;
        this.uiController = uiController;
        this.addressBarViewProvider = addressBarViewProvider;
        this.tabTitleController = tabTitleController;
        this.tabSwitcherResourceProvider = tabSwitcherResourceProvider;
        this.defaultFakeControlsView$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(this, 28));
    }

    public final AddressOnlyFakeControlView getDefaultFakeControlsView() {
        return (AddressOnlyFakeControlView) ((Lazy) this.defaultFakeControlsView$delegate).getValue();
    }

    public final void onSwipeStart(int newMoveDirection, boolean swipeLeft, TabController swipeToTab) {
        // A left swipe uses leftFakeControlsView and any other swipe uses rightFakeControlsView.
        FakeControlsView fakeControlsView = swipeLeft ? this.leftFakeControlsView : this.rightFakeControlsView;
        this.fakeControlsView = fakeControlsView;
        // If the chosen side has no view, the provider gets an extra height of 0 and both
        // extra-part flags become false.
        int extraHeight = fakeControlsView != null ? fakeControlsView.getExtraHeight() : 0;
        this.tabSwitcherResourceProvider.mFakeOmniExtraHeight = extraHeight;
        this.tabSwitcherResourceProvider.mIsFakeExpandedExtraPartEnabled = fakeControlsView != null && fakeControlsView.isExtraEnabledInExpandedOmni();
        this.tabSwitcherResourceProvider.mIsFakeCollapsedExtraPartEnabled = fakeControlsView != null && fakeControlsView.isExtraEnabledInCollapsedOmni();
        tryRegisterResource();
        // Stored before mimicFor and updateBackgroundResource run below, because
        // updateBackgroundResource reads this field.
        this.swipeToTab = swipeToTab;
        this.swipeLeft = swipeLeft;
        // A move direction of 0 or a missing target tab leaves the fake title text and colour as
        // they are.
        if (newMoveDirection != 0 && swipeToTab != null) {
            int tabTypeOrdinal = TabTypeResolver.resolveTabType(swipeToTab instanceof BaseTabController ? (BaseTabController) swipeToTab : null).ordinal();
            // Tab types with ordinals 9 and 10 keep the fake title as it is.
            if (tabTypeOrdinal != 9 && tabTypeOrdinal != 10) {
                // The target tab's raw title is wrapped in a BarTitle and converted to the text
                // the omnibar would show.
                String omnibarText = InitErrors.StartError.getOmnibarTextFromBarTitle(BarTitle.from(swipeToTab.getTitle()));
                FakeControlsView fakeControlsView2 = this.fakeControlsView;
                if (fakeControlsView2 != null) {
                    FakeTitleBar titleBar = fakeControlsView2.getTitleBar();
                    if (titleBar != null) {
                        ((TextView) titleBar.exactSizePx).setText(omnibarText);
                    }
                }
                // The colour comes from the current theme's address-bar strategy. It is also
                // stored in the title bar's index field besides being applied to the text.
                int titleColor = this.themeController.mCurrentTheme.mStrategy.getAddressBarStrategy().getTitleColor(this.resources);
                FakeControlsView fakeControlsView3 = this.fakeControlsView;
                if (fakeControlsView3 != null) {
                    FakeTitleBar titleBar = fakeControlsView3.getTitleBar();
                    if (titleBar != null) {
                        titleBar.index = titleColor;
                        ((TextView) titleBar.exactSizePx).setTextColor(titleColor);
                    }
                }
            }
        }
        // The field is read again because the steps above may have replaced it.
        FakeControlsView currentControlsView = this.fakeControlsView;
        if (currentControlsView != null) {
            TabController targetTab = this.swipeToTab;
            if (targetTab != null) {
                currentControlsView.mimicFor(targetTab);
            }
            updateBackgroundResource(currentControlsView);
        }
        FakeControlsView rootControlsView = this.fakeControlsView;
        // The listener added below receives both the root view and this controller. A listener is
        // added on every swipe start that has a root with an observer.
        View root = rootControlsView != null ? rootControlsView.getRoot() : null;
        if (root != null) {
            ViewTreeObserver viewTreeObserver = root.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnDrawListener(new BrowserControl$ControlPart$1(root, this));
            }
        }
    }

    /**
     * Registers only when both a current view and a loader exist. The old registration under the
     * same id is removed first, so the id ends up pointing at the adapter for the current root.
     */
    public final void tryRegisterResource() {
        FakeControlsView fakeControlsView = this.fakeControlsView;
        if (!(fakeControlsView == null || this.resourceLoader == null)) {
            this.resourceAdapter = new ViewResourceAdapter(fakeControlsView.getRoot());
            if (this.resourceLoader != null) {
                this.resourceLoader.unregisterResource(R.id.bro_fake_bottom_control_container);
            }
            if (this.resourceLoader != null) {
                this.resourceLoader.registerResource(R.id.bro_fake_bottom_control_container, this.resourceAdapter);
            }
        }
    }

    /**
     * Clears the background of the title bar's background view when the title bar has one. The
     * resource and prompt-tab lookups here do not change the outcome.
     */
    public final void updateBackgroundResource(FakeControlsView fakeControlsView) {
        this.activity.getResources();
        TabController tabController = this.swipeToTab;
        TabTypeController.isPromptTab(TabTypeResolver.resolveTabType(tabController instanceof BaseTabController ? (BaseTabController) tabController : null));
        KeyboardTeaser titleBackground = (KeyboardTeaser) fakeControlsView.getTitleBar().bitmap;
        if (titleBackground != null) {
            ((View) titleBackground.application).setBackground(null);
        }
    }

    /**
     * A move direction of 0 hides the title view and its background. Any other direction shows
     * them and fits the background to the real address bar.
     */
    public final void updateView(int newMoveDirection, FakeControlsView fakeControlsView) {
        fakeControlsView.getRoot().setVisibility(View.VISIBLE);
        if (newMoveDirection == 0) {
            FakeTitleBar titleBar = fakeControlsView.getTitleBar();
            ((View) titleBar.offsetPx).setVisibility(View.GONE);
            KeyboardTeaser titleBackground = (KeyboardTeaser) titleBar.bitmap;
            if (titleBackground != null) {
                ((View) titleBackground.application).setVisibility(View.GONE);
            }
            return;
        }
        FakeTitleBar titleBar = fakeControlsView.getTitleBar();
        ((View) titleBar.offsetPx).setVisibility(View.VISIBLE);
        KeyboardTeaser titleBackground = (KeyboardTeaser) titleBar.bitmap;
        if (titleBackground != null) {
            ((View) titleBackground.application).setVisibility(View.VISIBLE);
        }
        KeyboardTeaser currentTitleBackground = (KeyboardTeaser) fakeControlsView.getTitleBar().bitmap;
        if (currentTitleBackground != null) {
            View titleViewContainer = this.addressBarViewProvider.getView().findViewById(R.id.bro_omnibox_title_bar_container);
            // If the real title container is visible, the background copies the real title
            // background's x, width and height. Otherwise, the prompt container is used only if it
            // is visible.
            if (titleViewContainer == null || titleViewContainer.getVisibility() != View.VISIBLE) {
                View promptViewContainer = this.addressBarViewProvider.getView().findViewById(R.id.bro_omnibox_neuro_prompt_container);
                if (promptViewContainer != null && promptViewContainer.getVisibility() == View.VISIBLE) {
                    Config.isBrowser();
                    // Only params.height is read later. Its height dimension depends on the
                    // LARGE_ALICE_BOTTOM_BAR_BUTTON feature.
                    DelegateViewGroup.LayoutParams params = new DelegateViewGroup.LayoutParams(this.resources.getDimensionPixelSize(R.dimen.bro_ios_like_shadow_size), this.resources.getDimensionPixelSize(Features.LARGE_ALICE_BOTTOM_BAR_BUTTON.isEnabled() ? R.dimen.bro_ios_like_bottom_bar_one_row_height : R.dimen.bro_ios_shadow_height_two_rows));
                    params.type = 3;
                    int promptX = (int) promptViewContainer.getX();
                    // The width loses the omnibox left padding. For example, prompt x 48, width
                    // 300 and padding 16 give a left margin of 48 and a width of 284.
                    int originalPromptWidth = promptViewContainer.getWidth();
                    View omniboxView = this.addressBarViewProvider.getView().findViewById(R.id.bro_omnibox);
                    if (omniboxView != null) {
                        originalPromptWidth -= omniboxView.getPaddingLeft();
                    }
                    currentTitleBackground.setLeftMargin(promptX);
                    currentTitleBackground.setWidth(originalPromptWidth);
                    currentTitleBackground.setHeight(params.height);
                }
            } else {
                View titleViewBackground = this.addressBarViewProvider.getTitleViewBackground();
                if (titleViewBackground != null) {
                    currentTitleBackground.setLeftMargin((int) titleViewBackground.getX());
                    currentTitleBackground.setWidth(titleViewBackground.getWidth());
                    currentTitleBackground.setHeight(titleViewBackground.getHeight());
                }
            }
        }
        // Runs after the geometry is set, and on every non-zero direction even when the title bar
        // has no background.
        updateBackgroundResource(fakeControlsView);
        // The title bar's offsetPx view is always given a height of 0 at the end of a
        // non-zero-direction update.
        View offsetPx = (View) fakeControlsView.getTitleBar().offsetPx;
        ViewGroup.LayoutParams layoutParams = offsetPx.getLayoutParams();
        layoutParams.height = 0;
        offsetPx.setLayoutParams(layoutParams);
    }

}
