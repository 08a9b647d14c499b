/*
 * Puts the phone address bar into the bottom navigation toolbar and keeps the omnibox background
 * and its buttons matched to the colour theme. The constructor runs initAddressBar at once if the
 * address bar view is ready, and otherwise adds a listener to its provider. It attaches the bottom
 * bar to the omnibar view the same way. initAddressBar collects the buttons and registers theme,
 * tab-type and find-in-page listeners, and onActivityDestroy unregisters them. updateTheme picks
 * the background drawable from the theme ordinal, the active tab type and feature flags, then
 * re-themes every collected button.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import android.view.View;
import android.view.ViewGroup;

import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.Features;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.omnibar.ColorTheme;
import com.yandex.browser.omnibar.OmnibarViewProvider;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.omnibar.bars.bottombar.OmnibarLayout;
import com.yandex.browser.omnibar.bars.findinpage.FindInPageController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.progress.phone.PhoneProgressController$PdfViewerListener;
import com.yandex.browser.tabs.controls.TabTypeController;
import com.yandex.browser.tabs.controls.TabTypeController$TabType;
import com.yandex.browser.tabs.fab.translator.SuccessModeController$1;
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar;
import com.yandex.browser.tabs.search2bro.buttons.CloseTabButtonController;
import com.yandex.browser.tabs.search2bro.buttons.ImageViewOmniboxButtonBase;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;

import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider;

public final class BottomTitlebarViewController implements ActivityDestroy, TabDependenciesCreate {
    public final AddressBarViewProvider mAddressBarViewProvider;
    public final BottomNavigationToolbarViewProvider mBottomBarViewProvider;
    public FindInPageController.Listener mFindOnPageListener;
    /**
     * Buttons re-themed at the end of updateTheme; they are added only by initAddressBar, so the
     * list is empty before that runs.
     */
    public final ArrayList mButtons = new ArrayList();
    public final OmnibarLayout mOmnibarLayout;
    public final TabTypeController mTabTypeController;
    public final Lazy mMenuButtonController;
    public final Lazy mCloseTabButtonController;
    public final Lazy mFindInPageController;
    public final WebSearcher mAddressBarVisibilityController;
    /**
     * Read once at construction. It is true only when the tweak is enabled, its "yellow_serp_omni"
     * param is set and SEARCHAPP_CONTROLS is disabled, so later flag changes do not affect it.
     */
    public final boolean mUseYellowOmni;
    /**
     * This and the other two listener fields stay null until initAddressBar runs;
     * onActivityDestroy uses null to tell whether there is anything to unregister.
     */
    public SuccessModeController$1 mThemeListener;
    public final SwitchThemeController mThemeController;
    public PhoneProgressController$PdfViewerListener mTabTypeListener;

    public BottomTitlebarViewController(BottomNavigationToolbarViewProvider bottomNavigationToolbarViewProvider, AddressBarViewProvider addressBarViewProvider, OmnibarViewProvider omnibarViewProvider, Search2BroOmnibar search2BroOmnibar, SwitchThemeController switchThemeController, ActivityCallbackDispatcher callbackDispatcher, Lazy menuButtonController, Lazy closeTabButtonController,
                                      BottomNavigationToolbarViewProvider bottomNavigationToolbarViewProvider2, TabTypeController tabTypeController, Lazy findInPageController, WebSearcher addressBarVisibilityController) {
        this.mBottomBarViewProvider = bottomNavigationToolbarViewProvider;
        this.mAddressBarViewProvider = addressBarViewProvider;
        this.mOmnibarLayout = search2BroOmnibar;
        this.mThemeController = switchThemeController;
        this.mTabTypeController = tabTypeController;
        this.mMenuButtonController = menuButtonController;
        this.mCloseTabButtonController = closeTabButtonController;
        this.mFindInPageController = findInPageController;
        this.mAddressBarVisibilityController = addressBarVisibilityController;
        this.mUseYellowOmni = Features.TWEAK_SEARCHAPP_CONTROLS.isEnabled() && Features.TWEAK_SEARCHAPP_CONTROLS.getBooleanParam("yellow_serp_omni") && Features.SEARCHAPP_CONTROLS.isDisabled();
        // initAddressBar runs directly only on this path; otherwise a listener is added to the
        // address bar provider instead.
        if (this.mAddressBarViewProvider.isViewPrepared()) {
            initAddressBar();
        } else {
            this.mAddressBarViewProvider.addListener(new BottomTitlebarViewController$$ExternalSyntheticLambda0(this, 0));
        }
        // The bottom bar needs the omnibar's view as its parent, so attaching waits for the
        // provider's listener if that view is not prepared yet.
        if (omnibarViewProvider.isViewPrepared()) {
            this.mBottomBarViewProvider.attachTo((ViewGroup) omnibarViewProvider.getView());
        } else {
            omnibarViewProvider.addListener(provider -> this.mBottomBarViewProvider.attachTo((ViewGroup) provider.getView()));
        }
        // Registers this object so that onActivityDestroy is called.
        callbackDispatcher.addListener(this);
        bottomNavigationToolbarViewProvider2.addListener(new BottomTitlebarViewController$$ExternalSyntheticLambda0(this, 1));
    }

    /**
     * Each call appends to mButtons and registers new listeners, replacing the stored listener
     * references. The menu button always comes first; the close-tab button is added only when the
     * tweak is enabled.
     */
    public final void initAddressBar() {
        this.mButtons.add((ImageViewOmniboxButtonBase) this.mMenuButtonController.get());
        if (Features.TWEAK_SEARCHAPP_CONTROLS.isEnabled()) {
            this.mButtons.add((ImageViewOmniboxButtonBase) this.mCloseTabButtonController.get());
            ((CloseTabButtonController) this.mCloseTabButtonController.get()).mButton.setVisibility(0);
        }
        SwitchThemeController switchThemeController = this.mThemeController;
        // Applies the current theme before the listener is registered, so the background is right
        // before any theme change is reported.
        updateTheme(switchThemeController.mCurrentTheme);
        this.mThemeListener = new SuccessModeController$1(this, 5);
        switchThemeController.addOnThemeUpdateListener(this.mThemeListener);
        this.mTabTypeListener = new PhoneProgressController$PdfViewerListener(this, 2);
        this.mTabTypeController.addObserver(this.mTabTypeListener);
        this.mAddressBarVisibilityController.updateVisibility();
        View view = this.mAddressBarViewProvider.getView();
        this.mBottomBarViewProvider.addAddressBar(view);
        // The bottom toolbar hides while the find bar is open; on close visibility is derived
        // again, which shows it.
        this.mFindOnPageListener = new FindInPageController.Listener() {
            @Override
            public void onFindInPageActivated() {
                mBottomBarViewProvider.setToolbarVisibility(View.GONE);
            }

            @Override
            public void onFindInPageStopped() {
                mAddressBarVisibilityController.updateVisibility();
            }
        };
        ((FindInPageController) this.mFindInPageController.get()).addListener(this.mFindOnPageListener);
        // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so accessibility services skip the
        // address bar view and all of its children.
        view.setImportantForAccessibility(4);
    }

    @Override
    public final void onActivityDestroy() {
        // Each listener is removed only if it was registered, then nulled. A repeated call
        // therefore does nothing, and if initAddressBar never ran, the lazy find-in-page
        // controller is not fetched here.
        if (this.mThemeListener != null) {
            this.mThemeController.removeOnThemeUpdateListener(this.mThemeListener);
            this.mThemeListener = null;
        }
        if (this.mTabTypeListener != null) {
            this.mTabTypeController.removeObserver(this.mTabTypeListener);
            this.mTabTypeListener = null;
        }
        if (this.mFindOnPageListener != null) {
            ((FindInPageController) this.mFindInPageController.get()).removeListener(this.mFindOnPageListener);
            this.mFindOnPageListener = null;
        }
    }

    @Override
    public final void onTabDependenciesCreate() {
    }

    /**
     * Cases 0 and 2 share the regular path, 1 is incognito, 3 uses the dark drawable, and 4 picks
     * among dark variants. Any other ordinal leaves the background unchanged but still re-themes
     * the buttons.
     */
    public final void updateTheme(ColorTheme colorTheme) {
        View viewForOmniboxBackground = this.mAddressBarViewProvider.getViewForOmniboxBackground();
        switch (colorTheme.ordinal()) {
            case 0:
            case 2:
                // Example: with mUseYellowOmni true on a SERP tab, gray bottom controls without a
                // yellow SERP omnibox fall back to the layout's default drawable. Otherwise the
                // big omnibox flag chooses between the big and the redesign SERP backgrounds.
                if (this.mUseYellowOmni && this.mTabTypeController.mActiveTabType == TabTypeController$TabType.SERP) {
                    viewForOmniboxBackground.setBackgroundResource(Features.TWEAK_SEARCHAPP_CONTROLS.isGrayBottomControls() && !Features.TWEAK_SEARCHAPP_CONTROLS.isYellowOmniboxOnSerp() ? this.mOmnibarLayout.getDrawable() : Features.TWEAK_SEARCHAPP_CONTROLS.isBigOmnibox() ? R.drawable.search2bro_omnibox_background_serp_big_omnibox : R.drawable.search2bro_omnibox_background_serp_redesign_n21);
                    break;
                } else {
                    viewForOmniboxBackground.setBackgroundResource(this.mOmnibarLayout.getDrawable());
                    break;
                }
            case 1:
                viewForOmniboxBackground.setBackgroundResource(this.mOmnibarLayout.getIncognitoDrawable());
                break;
            case 3:
                viewForOmniboxBackground.setBackgroundResource(this.mOmnibarLayout.getDarkThemeDrawable());
                break;
            case 4:
                // SEARCHAPP_CONTROLS takes precedence here; only when it is off does the big
                // omnibox flag choose between the two dark SERP backgrounds.
                viewForOmniboxBackground.setBackgroundResource(Features.SEARCHAPP_CONTROLS.isEnabled() ? R.drawable.search2bro_omnibox_background_dark_new_age : Features.TWEAK_SEARCHAPP_CONTROLS.isBigOmnibox() ? R.drawable.search2bro_omnibox_background_dark_serp_big_omnibox : R.drawable.search2bro_omnibox_background_dark_serp_redesign);
                break;
        }
        Iterator it = this.mButtons.iterator();
        while (it.hasNext()) {
            ImageViewOmniboxButtonBase imageViewOmniboxButtonBase = (ImageViewOmniboxButtonBase) it.next();
            // Each button uses the theme from its own dependencies' theme controller, not the
            // colorTheme argument, so the buttons follow that controller even if the two differ.
            imageViewOmniboxButtonBase.applyTheme(imageViewOmniboxButtonBase.mDependencies.themeController.mCurrentTheme);
        }
    }
}
