/*
 * Dispatches a menu item click to one of several provider types, chosen by an integer kind fixed
 * at construction. Each provider's create() builds its item with a listener that holds the
 * provider itself and its own kind, and onItemClicked casts the stored provider back to the
 * matching concrete class. The kind and the provider class must therefore agree; a mismatched pair
 * fails with a ClassCastException at click time. Kind 0 calls into StaticMenuItemProvider
 * subclasses, 1 opens article summarization, 2 opens the tab group sheet and 3 opens the store.
 * Kinds 4, 5, 6 and every other value first log a browsing scenario click, then run find in page,
 * printing, sharing or translation.
 */
package com.yandex.browser.omnibar.menu.items;

import androidx.compose.ui.node.NodeChain;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.incognito.IncognitoStateHelperImpl;
import com.yandex.browser.lib.tab.TabController;
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController;
import com.yandex.browser.lib.tabui.group.movegroups.MoveTabGroupStrategyFactory;
import com.yandex.browser.menu.BrowserMenuTabController;
import com.yandex.browser.omnibar.bars.address.tray.icons.SimpleTrayIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.SummarizationIcon;
import com.yandex.browser.omnibar.bars.address.tray.icons.SummarizationIconProvider;
import com.yandex.browser.perf.MiscHelpers;
import com.yandex.browser.summarization.data.model.SummarizationStateModel;
import com.yandex.browser.tabs.fab.translator.ShowFabRule;
import com.yandex.browser.tabs.pagetranslator.TranslatorController;
import com.yandex.browser.utils.DataCleaner$$ExternalSyntheticLambda0;
import com.yandex.browser.yazeka.reporters.browsing.BrowsingScenariosReporterImpl;
import com.yandex.omnibarmenu.items.LazyOmnibarMenuItemProvider;
import com.yandex.omnibarmenu.items.OmnibarMenuItem$ClickListener;

import kotlin.Lazy;

public final class StaticMenuItemClickListener implements OmnibarMenuItem$ClickListener {

    // Selects which provider type the click is dispatched to.
    public final int mKind;
    /**
     * The provider that built this listener; its concrete class must match mKind or the cast in
     * onItemClicked throws.
     */
    public final LazyOmnibarMenuItemProvider mProvider;

    public StaticMenuItemClickListener(LazyOmnibarMenuItemProvider provider, int kind) {
        mKind = kind;
        mProvider = provider;
    }

    @Override
    public final void onItemClicked() {
        switch (mKind) {
            case 0:
                ((StaticMenuItemProvider) mProvider).onMenuItemClick();
                return;
            case 1: {
                SummarizationArticleMenuItemController controller = (SummarizationArticleMenuItemController) mProvider;
                // Stores the clicked flag persistently;
                // SummarizationArticleMenuItemController.onBind reads it and stops highlighting
                // the item once it is true.
                CommonPreferences.setBoolean("summarization_item_clicked", true);
                controller.stateModel.show(SummarizationStateModel.DataType.ARTICLE, 1);
                // Both the icon provider and its lazily created icon may be absent; each is
                // null-checked, so a missing icon only skips the priority bump.
                SummarizationIconProvider iconProvider = (SummarizationIconProvider) controller.summarizationIconProvider.value;
                if (iconProvider != null) {
                    SimpleTrayIcon icon = (SummarizationIcon) ((Lazy) iconProvider.omniboxSummarizationIcon).getValue();
                    if (icon != null) {
                        BrowserMenuTabController activeTabForMenu = controller.menuTabProvider.getActiveTabForMenu();
                        // The priority is raised even when no tab is active, in which case null is
                        // passed as the tab.
                        icon.upPriority(activeTabForMenu != null ? activeTabForMenu.getChromiumTab() : null);
                    }
                }
                // The stored promo click count is bumped only when a promo controller was
                // injected.
                if (controller.neuromenuPromoController.value != null) {
                    MiscHelpers.addToPreference(0, 1, "neuromenu_promo_click_count",
                            "neuromenu_promo_click_count");
                    CommonPreferences.getInt("neuromenu_promo_click_count", 0);
                }
                return;
            }
            case 2: {
                // The move-item provider carries the current tab source, the strategy factory, the
                // active group id and the callback in its fields.
                NodeChain moveItemToGroupMenuItemProvider = ((TabMoveMenuItemController) mProvider).moveItemToGroupMenuItemProvider;
                TabController currentTab = moveItemToGroupMenuItemProvider.getCurrentTab();
                // Without a current tab neither the move strategy is created nor the sheet shown;
                // with one, the strategy for the tab and the active group is created before the
                // sheet opens.
                if (currentTab != null) {
                    ((MoveTabGroupStrategyFactory) moveItemToGroupMenuItemProvider.tail)
                            .createMoveTabStrategy(currentTab.getTabId(),
                                    ((ActiveTabGroupId) moveItemToGroupMenuItemProvider.outerCoordinator).getValue(),
                                    (DataCleaner$$ExternalSyntheticLambda0) moveItemToGroupMenuItemProvider.cachedDiffer);
                    ((TabGroupBottomSheetController) moveItemToGroupMenuItemProvider.innerCoordinator).show(3);
                }
                return;
            }
            case 3:
                ((TurboAppShowcaseMenuItemController) mProvider).mTurboAppsStoreHelper.openStore();
                return;
            // Find in page: when a reporter is injected, the click is logged with code 5, the
            // active tab URL and the incognito flag, and find in page then runs whether or not
            // logging happened.
            case 4: {
                YazekaFindInPageMenuItemController controller = (YazekaFindInPageMenuItemController) mProvider;
                if (controller.browsingScenariosReporter.value != null) {
                    TabController tab = controller.activeTabProvider.getValue();
                    String url;
                    if (tab != null) {
                        url = tab.getUrl();
                    } else {
                        url = null;
                    }
                    // A missing tab or a null URL is logged as an empty string instead of null.
                    BrowsingScenariosReporterImpl.logBrowsingPopupItemClick(5, url == null ? "" : url,
                            ((IncognitoStateHelperImpl) controller.incognitoStateHelper.get()).isIncognito());
                }
                controller.findInPageMenuItem.onItemClick();
                return;
            }
            case 5: {
                // Print follows the same logging pattern with code 6, then prints the menu's
                // active tab.
                YazekaPrintMenuItemController controller = (YazekaPrintMenuItemController) mProvider;
                if (controller.browsingScenariosReporter.value != null) {
                    TabController tab = controller.activeTabProvider.getValue();
                    String url;
                    if (tab != null) {
                        url = tab.getUrl();
                    } else {
                        url = null;
                    }
                    BrowsingScenariosReporterImpl.logBrowsingPopupItemClick(6, url == null ? "" : url,
                            ((IncognitoStateHelperImpl) controller.incognitoStateHelper.get()).isIncognito());
                }
                controller.mPagePrinter.print(controller.mMenuTabProvider.getActiveTab());
                return;
            }
            case 6: {
                // Share logs with code 3, then hands off to the share menu item.
                YazekaShareLinkMenuItemController controller = (YazekaShareLinkMenuItemController) mProvider;
                if (controller.browsingScenariosReporter.value != null) {
                    TabController tab = controller.activeTabProvider.getValue();
                    String url;
                    if (tab != null) {
                        url = tab.getUrl();
                    } else {
                        url = null;
                    }
                    BrowsingScenariosReporterImpl.logBrowsingPopupItemClick(3, url == null ? "" : url,
                            ((IncognitoStateHelperImpl) controller.incognitoStateHelper.get()).isIncognito());
                }
                controller.shareMenuItem.onItemClick();
                return;
            }
            default: {
                // Every kind not matched above is treated as the translator item, and its click is
                // logged with code 4.
                YazekaTranslatorMenuItemController controller = (YazekaTranslatorMenuItemController) mProvider;
                // The rule is read before logging and may be null, which only skips the counter
                // reset.
                ShowFabRule showFabRule = controller.showFabRule;
                if (controller.browsingScenariosReporter.value != null) {
                    TabController tab = controller.activeTabProvider.getValue();
                    String url;
                    if (tab != null) {
                        url = tab.getUrl();
                    } else {
                        url = null;
                    }
                    BrowsingScenariosReporterImpl.logBrowsingPopupItemClick(4, url == null ? "" : url,
                            ((IncognitoStateHelperImpl) controller.incognitoStateHelper.get()).isIncognito());
                }
                BrowserMenuTabController activeTabForMenu = controller.menuTabProvider.getActiveTabForMenu();
                // Translation needs an active tab with web contents; without one the click only
                // logs.
                if (activeTabForMenu != null && activeTabForMenu.getWebContents() != null) {
                    TranslatorController translatorController = activeTabForMenu.getTranslatorController();
                    // The counter is reset only when the tab is not yet in translator mode, and
                    // this happens before switchTranslatorMode(0) is called.
                    if (showFabRule != null && !translatorController.isInTranslatorMode()) {
                        showFabRule.resetPersistentCounter();
                    }
                    translatorController.switchTranslatorMode(0);
                }
                return;
            }
        }
    }
}
