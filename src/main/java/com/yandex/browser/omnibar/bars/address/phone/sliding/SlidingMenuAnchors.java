/*
 * Computes the two vertical stops of a sliding menu panel, a collapsed one at the omnibar height
 * and an expanded one sized from the menu content, and hands them to a SlidingPanel and a
 * MenuExpandController. The constructor builds both anchors and registers one HeightChangeTracker
 * on the trigger point controller, the layout dimensions and the incognito helper.
 * getExpandedAnchorHeight derives the expanded height from screen size in landscape, or from item
 * counts and from header, widget and row heights in portrait. updateExpandedAnchorHeight replaces
 * the expanded anchor only when that height changes, then runs invalidateAnchors, which resends
 * the list, restores the panel position by anchor name and updates the controller's tops.
 */
package com.yandex.browser.omnibar.bars.address.phone.sliding;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.content.res.Resources;

import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.commonmenu.CommonMenuConfiguration;
import com.yandex.browser.commonmenu.widgets.sync.SyncModelAdapter$rebindWidgetsListener$1;
import com.yandex.browser.config.BroMapiFeature;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.morda.MordaAlicePromoLauncher$$ExternalSyntheticLambda0;
import com.yandex.browser.omnibar.menu.widgets.synchronization.SynchronizationWidgetModel;
import com.yandex.browser.popup.div.DivPopup$$ExternalSyntheticLambda0;
import androidx.lifecycle.SafeLiveDataKt$sam$androidx_lifecycle_Observer$0;
import com.yandex.browser.tabs.search2bro.Search2BroOmnibar;
import com.yandex.browser.ui.OrientationController;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.omnibarmenu.MenuConfiguration;
import com.yandex.omnibarmenu.sliding.MenuExpandController;
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController;
import com.yandex.omnibarmenu.views.SlidingGridLayoutManagerKt;
import com.yandex.omnibarmenu.widgets.onelogin.LoginFacade;
import com.yandex.omnibarmenu.sliding.MenuExpandController$ChangeTracker;
import com.yandex.yazeka.R;

import java.util.ArrayList;
import java.util.Iterator;

import ru.yandex.maps.uikit.slidingpanel.Anchor;
import ru.yandex.maps.uikit.slidingpanel.SlidingPanel;

public final class SlidingMenuAnchors {
    public final Anchor mCollapsedAnchor;
    /**
     * Holds a pending anchor that invalidateAnchors scrolls to by name after the anchors are
     * rebuilt.
     */
    public final SlidingMenuAnchors$AnchorPositionKeeper mPositionKeeper;
    public final MenuExpandController mExpandController;
    public final CommonMenuExpandedHeight mExpandedHeight;
    /**
     * Not final because updateExpandedAnchorHeight swaps in a new anchor object instead of
     * changing the old one's offset.
     */
    public Anchor mExpandedAnchor;
    public final WebLinkModule mAnchorFabric;
    /**
     * Reused list, cleared and refilled on each invalidateAnchors with the collapsed anchor first
     * and the expanded one second.
     */
    public final ArrayList<Anchor> mAnchors = new ArrayList<>();
    /**
     * Extra top gap subtracted from the landscape expanded height; it is 0 when the feature flag
     * is off.
     */
    public final int mMarginForLandscape;
    public final OrientationController mOrientationController;
    public final RootLayoutDimensions mRootLayoutDimensions;
    /**
     * No method here assigns it; while it is null, invalidateAnchors only rebuilds mAnchors and
     * touches neither the panel nor the expand controller.
     */
    public SlidingPanel mSlidingPanel;

    public SlidingMenuAnchors(Resources rs, IncognitoStateHelperImpl incognitoStateHelper, OrientationController orientationController, MenuTriggerPointController triggerPointController, Search2BroOmnibar omnibar, MenuExpandController expandController, RootLayoutDimensions layoutDimensions, BroMapiFeature feature, CommonMenuExpandedHeight expandedHeight) {
        mPositionKeeper = new SlidingMenuAnchors$AnchorPositionKeeper(this);
        mOrientationController = orientationController;
        mExpandController = expandController;
        mAnchorFabric = new WebLinkModule(7);
        mRootLayoutDimensions = layoutDimensions;
        mMarginForLandscape = feature.isEnabled() ? rs.getDimensionPixelSize(R.dimen.bro_common_mobile_menu_land_top_margin) : 0;
        mExpandedHeight = expandedHeight;
        mCollapsedAnchor = WebLinkModule.anchorByAbsolute(omnibar.getHeightPx(), "collapsed");
        // Must come after the orientation controller, layout dimensions, landscape margin and
        // expandedHeight are stored, since getExpandedAnchorHeight reads all of them; in portrait
        // this call also makes the first subscription.
        mExpandedAnchor = WebLinkModule.anchorByAbsolute(getExpandedAnchorHeight(), "expanded");
        if (feature.isEnabled()) {
            // The observer captures this instance and is only registered when the feature is
            // enabled.
            expandedHeight.observers.addObserver(new MordaAlicePromoLauncher$$ExternalSyntheticLambda0(this, 19));
        }
        // One tracker instance is registered on all three sources below, so they all report to the
        // same object.
        SlidingMenuAnchors$HeightChangeTracker invalidator = new SlidingMenuAnchors$HeightChangeTracker(this);
        triggerPointController.observers.addObserver(invalidator);
        layoutDimensions.addObserver(invalidator);
        incognitoStateHelper.addObserver(invalidator);
    }

    /**
     * Returns the expanded anchor's absolute offset in pixels.
     */
    public final int getExpandedAnchorHeight() {
        if (mOrientationController.isLandscape()) {
            // Landscape ignores menu content: a 1080 screen height, 60 top margin and 40 landscape
            // margin give 980. This branch returns before the subscription below, so it never
            // subscribes.
            return mRootLayoutDimensions.mScreenHeight - mRootLayoutDimensions.mCurrentMargins.top - mMarginForLandscape;
        }
        CommonMenuExpandedHeight expandedHeight = mExpandedHeight;
        int widgetsHeight = expandedHeight.widgetsHeight;
        boolean isGridLayout = expandedHeight.isGridLayout;
        SlidingMenuContentController contentController = expandedHeight.slidingMenuContentController;
        SynchronizationWidgetModel synchronizationModel = expandedHeight.synchronizationWidgetModel;
        LoginFacade loginFacade = expandedHeight.loginFacade;
        int headerHeight = expandedHeight.headerHeight;
        int itemHeight = expandedHeight.itemHeight;
        // Subscribes once to everything the expanded height depends on
        if (!expandedHeight.subscribed) {
            loginFacade.getLoginInfo().observe(expandedHeight.lifecycleOwner,
                    new SafeLiveDataKt$sam$androidx_lifecycle_Observer$0(new DivPopup$$ExternalSyntheticLambda0(expandedHeight, 9), 8));
            synchronizationModel.mObservers.addObserver(new SyncModelAdapter$rebindWidgetsListener$1(expandedHeight, 1));
            contentController.mObservers.addObserver(new CommonMenuExpandedHeight$$ExternalSyntheticLambda1(expandedHeight));
            expandedHeight.subscribed = true;
        }
        MenuConfiguration configuration = contentController.mMenuConfiguration;
        if (configuration == null) {
            // Without a menu configuration only header and widgets count, e.g. 120 + 300 = 420.
            return headerHeight + widgetsHeight;
        }
        // Only a CommonMenuConfiguration supplies horizontal items; any other configuration counts
        // zero of them.
        int horizontalItemCount = configuration instanceof CommonMenuConfiguration
                ? ((CommonMenuConfiguration) configuration).horizontalMenuItems.size() : 0;
        int menuItemCount = configuration.getMenuItems().size();
        int horizontalRows;
        if (isGridLayout) {
            // Grid layout spreads horizontal items over rows of MENU_GRID_SPAN_COUNT, rounded up;
            // with a span count of 4, 6 items take 2 rows. List layout always reserves one row,
            // even for zero items.
            horizontalRows = (int) (float) Math.ceil((float) horizontalItemCount / SlidingGridLayoutManagerKt.MENU_GRID_SPAN_COUNT);
        } else {
            horizontalRows = 1;
        }
        int horizontalHeight = horizontalRows * itemHeight;
        // Rows left for menu items under maxRows; can be zero or negative when horizontal rows
        // fill the limit.
        int rowsLeft = expandedHeight.maxRows - horizontalRows;
        // Menu items are divided by the grid span count in both layouts; 10 items with a span of 4
        // give 3 rows.
        int menuRows = (int) (float) Math.ceil((float) menuItemCount / SlidingGridLayoutManagerKt.MENU_GRID_SPAN_COUNT);
        boolean allRowsFit = menuRows <= rowsLeft;
        int menuHeight;
        // When all rows fit, one row beyond menuRows is added: 3 rows at 100 px give 400. In the
        // cut case 3 free rows at 100 px give (3 - 0.3) * 100 = 270, computed in double because
        // 0.3 is a double literal, then truncated.
        if (allRowsFit) {
            menuHeight = (menuRows + 1) * itemHeight;
        } else {
            // The last visible row is cut to show that the menu scrolls
            menuHeight = (int) (((float) rowsLeft - 0.3) * (float) itemHeight);
        }
        int itemSpacing;
        // Spacing is added only in list layout with more than one menu row.
        if (!isGridLayout && menuRows > 1) {
            itemSpacing = expandedHeight.itemSpacing;
        } else {
            itemSpacing = 0;
        }
        int height;
        // With a login value present and synchronization enabled, the height comes from
        // TLocalIoTSource$$ExternalSyntheticOutline0.m$1 over the horizontal, menu and header
        // heights and the spacing; widgetsHeight is not passed in this branch.
        if (loginFacade.getLoginInfo().getValue() != null && synchronizationModel.getSynchronizationEnabled()) {
            height = TLocalIoTSource$$ExternalSyntheticOutline0.m$1(horizontalHeight, menuHeight, headerHeight, itemSpacing);
        } else {
            height = horizontalHeight + menuHeight + headerHeight + widgetsHeight + itemSpacing;
        }
        RootLayoutDimensions layoutDimensions = expandedHeight.layoutDimensions;
        // Ceiling for the height: screen height minus the top margin and the power saving margin
        // held by expandedHeight.
        int maxHeight = layoutDimensions.mScreenHeight - layoutDimensions.mCurrentMargins.top
                - expandedHeight.powerSavingMargin;
        // When every row fit, the first trim removes 30% of an item to leave a cut row; the loop
        // then drops whole rows. Height 1000, maxHeight 820 and itemHeight 100 give 970, then 870,
        // then 770.
        if (allRowsFit && height > maxHeight) {
            height -= (int) ((float) itemHeight * 0.3);
        }
        while (height > maxHeight) {
            height -= itemHeight;
        }
        return height;
    }

    /**
     * Rebuilds the anchor list and, when a panel is attached, hands it over and brings the panel
     * and the expand controller in line with the new offsets.
     */
    public final void invalidateAnchors() {
        mAnchors.clear();
        mAnchors.add(mCollapsedAnchor);
        mAnchors.add(mExpandedAnchor);
        if (mSlidingPanel != null) {
            mSlidingPanel.setAnchors(mAnchors);
            SlidingPanel panel = mSlidingPanel;
            // After a height change the anchors are new objects, so the current position is
            // restored by matching names, not identity; a null current anchor or null name skips
            // this.
            Anchor panelAnchor = panel.getCurrentAnchor();
            if (panelAnchor != null) {
                String name = panelAnchor.name;
                if (name != null) {
                    Iterator localIterator = mAnchors.iterator();
                    while (localIterator.hasNext()) {
                        Anchor anchor = (Anchor) localIterator.next();
                        if (name.equals(anchor.name)) {
                            panel.scrollToAnchor(anchor);
                            break;
                        }
                    }
                }
            }
            // A pending anchor from the position keeper is then applied the same way after the
            // current one, so its scroll comes last; a null name is compared as an empty string.
            SlidingMenuAnchors$AnchorPositionKeeper keeper = mPositionKeeper;
            SlidingMenuAnchors sma = keeper.owner;
            if (sma.mSlidingPanel != null) {
                Anchor pendingAnchor = keeper.mPendingAnchor;
                if (pendingAnchor != null) {
                    String name = pendingAnchor.name;
                    if (name == null) name = "";
                    Iterator localIterator = sma.mAnchors.iterator();
                    while (localIterator.hasNext()) {
                        Anchor anchor = (Anchor) localIterator.next();
                        if (name.equals(anchor.name)) {
                            sma.mSlidingPanel.scrollToAnchor(anchor);
                            break;
                        }
                    }
                }
            }

            MenuExpandController expandController = mExpandController;
            int collapsedOffset = mCollapsedAnchor.absoluteOffset;
            int expandedOffset = mExpandedAnchor.absoluteOffset;
            MenuExpandController$ChangeTracker modelChangeTracker = expandController.changeTracker;
            MenuExpandController$ChangeTracker stepChangeTracker = expandController.changeTracker;
            // Bounds reach the controller only when the expanded offset is not below the collapsed
            // one; otherwise it keeps its old tops.
            if (expandedOffset >= collapsedOffset) {
                // Before the update the tracker's first flag is set and the other four cleared;
                // the last one is set again whenever either top changes.
                modelChangeTracker.isApplePayAvailable = true;
                modelChangeTracker.isGooglePayAvailable = false;
                modelChangeTracker.isSpbQrAvailable = false;
                modelChangeTracker.isNewSbpTokenAvailable = false;
                modelChangeTracker.isCashAvailable = false;
                try {
                    if (expandController.collapsedTop != collapsedOffset) {
                        modelChangeTracker.isCashAvailable = true;
                        expandController.collapsedTop = collapsedOffset;
                    }
                    if (expandController.expandedTop != expandedOffset) {
                        modelChangeTracker.isCashAvailable = true;
                        expandController.expandedTop = expandedOffset;
                    }
                    // On the first update the controller's top is placed at the collapsed offset
                    // and its expand step forced to 0, and a state change is flagged when toState
                    // maps the old and new step differently.
                    if (expandController.areBoundsInitial) {
                        expandController.areBoundsInitial = false;
                        expandController.updateTop(expandController.collapsedTop);
                        float newStep = 0.0f;
                        float oldStep = expandController.expandStep;
                        if (newStep != oldStep) {
                            int oldState = MenuExpandController.toState(oldStep);
                            int newState = MenuExpandController.toState(newStep);
                            expandController.expandStep = newStep;
                            if (newState != oldState) {
                                stepChangeTracker.isGooglePayAvailable = true;
                            }
                            stepChangeTracker.isSpbQrAvailable = true;
                        }
                    } else {
                        // Later updates re-apply the current top against the new bounds through
                        // updateTop and compare the step before and after to flag changes.
                        int top = expandController.currentTop;
                        float oldStep = expandController.expandStep;
                        expandController.updateTop(top);
                        float newStep = expandController.expandStep;
                        if (oldStep != newStep) {
                            int newState = MenuExpandController.toState(newStep);
                            int oldState = MenuExpandController.toState(oldStep);
                            expandController.expandStep = oldStep;
                            if (oldState != newState) {
                                stepChangeTracker.isGooglePayAvailable = true;
                            }
                            stepChangeTracker.isSpbQrAvailable = true;
                        }
                    }
                } finally {
                    // Runs even if the update throws, so recorded changes are always announced and
                    // the first flag cleared afterwards.
                    MenuExpandController$ChangeTracker._access$notifyAboutChanges(modelChangeTracker);
                    modelChangeTracker.isApplePayAvailable = false;
                }
            }
        }
    }

    /**
     * Rebuilds anchors only when the recomputed height differs from the current offset, so an
     * unchanged height causes no panel scroll or controller notification.
     */
    public final void updateExpandedAnchorHeight() {
        int height = getExpandedAnchorHeight();
        if (mExpandedAnchor.absoluteOffset != height) {
            mExpandedAnchor = mAnchorFabric.anchorByAbsolute(height, "expanded");
            invalidateAnchors();
        }
    }
}
